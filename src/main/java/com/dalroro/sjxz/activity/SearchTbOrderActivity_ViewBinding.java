/*
 * Fills the five view fields of SearchTbOrderActivity by ID and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view. Each lookup with
 * ButterKnife's findRequiredViewAsType throws when the ID is missing or the view has a different
 * type, so the layout must hold all five. unbind may run only once.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchTbOrderActivity_ViewBinding implements Unbinder {
  private SearchTbOrderActivity target;

  @UiThread
  public SearchTbOrderActivity_ViewBinding(SearchTbOrderActivity target) {
    // Looking in the decor view lets the lookups find any view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTbOrderActivity_ViewBinding(SearchTbOrderActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.im_searchtborder_back = Utils.findRequiredViewAsType(source, R.id.im_searchtborder_back, "field 'im_searchtborder_back'", ImageView.class);
    target.et_searchtborder_keywords = Utils.findRequiredViewAsType(source, R.id.et_searchtborder_keywords, "field 'et_searchtborder_keywords'", EditText.class);
    target.rl_searchtborder_orderlist = Utils.findRequiredViewAsType(source, R.id.rl_searchtborder_orderlist, "field 'rl_searchtborder_orderlist'", RecyclerView.class);
    target.sl_searchtborder_state = Utils.findRequiredViewAsType(source, R.id.sl_searchtborder_state, "field 'sl_searchtborder_state'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTbOrderActivity target = this.target;
    // A second unbind throws instead of silently running again, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails with the check above.
    this.target = null;

    target.refreshLayout = null;
    target.im_searchtborder_back = null;
    target.et_searchtborder_keywords = null;
    target.rl_searchtborder_orderlist = null;
    target.sl_searchtborder_state = null;
  }
}
