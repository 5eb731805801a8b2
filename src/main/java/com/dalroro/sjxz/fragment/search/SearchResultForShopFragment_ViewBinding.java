/*
 * Binds the four view fields of the shop search fragment from its inflated layout and clears them
 * again on unbind. Each id is looked up as required and typed, so a view that is missing or of the
 * wrong type fails when binding is created, not later when it is used. unbind sets the fields to
 * null and works only once.
 */
package com.dalroro.sjxz.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultForShopFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings were already cleared.
   */
  private SearchResultForShopFragment target;

  @UiThread
  public SearchResultForShopFragment_ViewBinding(SearchResultForShopFragment target,
      View source) {
    this.target = target;

    target.rl_searchforshopnameresult_list = Utils.findRequiredViewAsType(source, R.id.rl_searchforshopnameresult_list, "field 'rl_searchforshopnameresult_list'", RecyclerView.class);
    target.sl_searchforshopresult_state = Utils.findRequiredViewAsType(source, R.id.sl_searchforshopresult_state, "field 'sl_searchforshopresult_state'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fl_searchforshopnameresult_scrolltotop = Utils.findRequiredViewAsType(source, R.id.fl_searchforshopnameresult_scrolltotop, "field 'fl_searchforshopnameresult_scrolltotop'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultForShopFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_searchforshopnameresult_list = null;
    target.sl_searchforshopresult_state = null;
    target.refreshLayout = null;
    target.fl_searchforshopnameresult_scrolltotop = null;
  }
}
