/*
 * Binds the search screen's views into the activity's fields and routes two taps to the activity's
 * single onViewClicked handler. The constructor looks up each required view by id, casts it and
 * stores it, and unbind later clears those fields and detaches the listeners. Each binding must be
 * unbound at most once.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TbRelationSearchActivity_ViewBinding implements Unbinder {
  private TbRelationSearchActivity target;

  /**
   * Kept only so unbind can detach the click listener from the switch root.
   */
  private View view2131361992;

  /**
   * Kept only so unbind can detach the click listener from the back image, which has no field on
   * the activity.
   */
  private View view2131362326;

  @UiThread
  public TbRelationSearchActivity_ViewBinding(TbRelationSearchActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TbRelationSearchActivity_ViewBinding(final TbRelationSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports every binding
    // that needed it.
    view = Utils.findRequiredView(source, R.id.cl_searchrelation_switchroot, "field 'cl_searchrelation_switchroot' and method 'onViewClicked'");
    target.cl_searchrelation_switchroot = Utils.castView(view, R.id.cl_searchrelation_switchroot, "field 'cl_searchrelation_switchroot'", ConstraintLayout.class);
    view2131361992 = view;
    // Both listeners forward the tapped view to the same onViewClicked, so the activity tells the
    // two taps apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_searchrelatio_switch = Utils.findRequiredViewAsType(source, R.id.tv_searchrelatio_switch, "field 'tv_searchrelatio_switch'", TextView.class);
    target.et_searchrelation_keywords = Utils.findRequiredViewAsType(source, R.id.et_searchrelation_keywords, "field 'et_searchrelation_keywords'", EditText.class);
    target.rl_searchrelation_orderlist = Utils.findRequiredViewAsType(source, R.id.rl_searchrelation_orderlist, "field 'rl_searchrelation_orderlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sl_searchrelation_state = Utils.findRequiredViewAsType(source, R.id.sl_searchrelation_state, "field 'sl_searchrelation_state'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.im_searchrelation_back, "method 'onViewClicked'");
    view2131362326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TbRelationSearchActivity target = this.target;
    // A second unbind throws rather than silently nulling fields that may already belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_searchrelation_switchroot = null;
    target.tv_searchrelatio_switch = null;
    target.et_searchrelation_keywords = null;
    target.rl_searchrelation_orderlist = null;
    target.refreshLayout = null;
    target.sl_searchrelation_state = null;

    // Detaching the listeners drops their references to the activity held by the anonymous
    // classes.
    view2131361992.setOnClickListener(null);
    view2131361992 = null;
    view2131362326.setOnClickListener(null);
    view2131362326 = null;
  }
}
