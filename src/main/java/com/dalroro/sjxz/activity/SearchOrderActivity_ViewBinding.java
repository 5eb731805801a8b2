/*
 * Butter Knife binding that fills the activity's annotated view fields from a root view and sends
 * clicks on the back and switch views to onViewClicked. Every view is looked up as required, so a
 * missing id or a wrong type fails at bind time instead of leaving a null field. unbind clears the
 * fields and click listeners, and calling it a second time throws.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchOrderActivity_ViewBinding implements Unbinder {
  private SearchOrderActivity target;

  private View llSearchorderBackView;
  private View tvSearchorderSwitchView;

  @UiThread
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    // The window's decor view serves as the root, so the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_searchorder_back, "field 'll_searchorder_back' and method 'onViewClicked'");
    target.ll_searchorder_back = Utils.castView(view, R.id.ll_searchorder_back, "field 'll_searchorder_back'", LinearLayout.class);
    llSearchorderBackView = view;
    // The debouncing listener ignores rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_searchorder_switch, "field 'tv_searchorder_switch' and method 'onViewClicked'");
    target.tv_searchorder_switch = Utils.castView(view, R.id.tv_searchorder_switch, "field 'tv_searchorder_switch'", TextView.class);
    tvSearchorderSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_searchorder_search = Utils.findRequiredViewAsType(source, R.id.et_searchorder_search, "field 'et_searchorder_search'", EditText.class);
    target.rl_searchorder_searchresult = Utils.findRequiredViewAsType(source, R.id.rl_searchorder_searchresult, "field 'rl_searchorder_searchresult'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sl_ordersearch_state = Utils.findRequiredViewAsType(source, R.id.sl_ordersearch_state, "field 'sl_ordersearch_state'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderActivity target = this.target;
    // target is set to null below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_searchorder_back = null;
    target.tv_searchorder_switch = null;
    target.et_searchorder_search = null;
    target.rl_searchorder_searchresult = null;
    target.refreshLayout = null;
    target.sl_ordersearch_state = null;

    // The listeners are removed so the views no longer hold a reference to the activity.
    llSearchorderBackView.setOnClickListener(null);
    llSearchorderBackView = null;
    tvSearchorderSwitchView.setOnClickListener(null);
    tvSearchorderSwitchView = null;
  }
}
