/*
 * Binds the fragment's five view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each view by id and type, and unbind sets the fields to null so the
 * fragment keeps no views afterwards. unbind can run only once per binding.
 */
package com.dalroro.sjxz.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultForGoodsFragment_ViewBinding implements Unbinder {
  private SearchResultForGoodsFragment target;

  @UiThread
  public SearchResultForGoodsFragment_ViewBinding(SearchResultForGoodsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another type, and the quoted
    // field name appears in that message.
    target.tl_searchforgoodsresult = Utils.findRequiredViewAsType(source, R.id.tl_searchforgoodsresult, "field 'tl_searchforgoodsresult'", TabLayout.class);
    target.rl_searchforgoodsresult_list = Utils.findRequiredViewAsType(source, R.id.rl_searchforgoodsresult_list, "field 'rl_searchforgoodsresult_list'", RecyclerView.class);
    target.sl_searchforgoodsresult_state = Utils.findRequiredViewAsType(source, R.id.sl_searchforgoodsresult_state, "field 'sl_searchforgoodsresult_state'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fl_searchforgoodsresult_scrolltotop = Utils.findRequiredViewAsType(source, R.id.fl_searchforgoodsresult_scrolltotop, "field 'fl_searchforgoodsresult_scrolltotop'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultForGoodsFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_searchforgoodsresult = null;
    target.rl_searchforgoodsresult_list = null;
    target.sl_searchforgoodsresult_state = null;
    target.refreshLayout = null;
    target.fl_searchforgoodsresult_scrolltotop = null;
  }
}
