/*
 * Binds the refresh layout, the list, the state layout and the scroll-to-top button of the goods
 * fragment from its layout by id, and sets those four fields to null on unbind. Every lookup
 * happens in the constructor. unbind drops its target reference first, so calling it a second time
 * throws.
 */
package com.dalroro.sjxz.fragment.todaynewgoods;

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

public class TodayNewGoodsFragment_ViewBinding implements Unbinder {
  private TodayNewGoodsFragment target;

  @UiThread
  public TodayNewGoodsFragment_ViewBinding(TodayNewGoodsFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in the error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_baseitem_list = Utils.findRequiredViewAsType(source, R.id.rl_baseitem_list, "field 'rl_baseitem_list'", RecyclerView.class);
    target.sl_baseitem_state = Utils.findRequiredViewAsType(source, R.id.sl_baseitem_state, "field 'sl_baseitem_state'", StateLayout.class);
    target.fl_baseitem_scrolltotop = Utils.findRequiredViewAsType(source, R.id.fl_baseitem_scrolltotop, "field 'fl_baseitem_scrolltotop'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayNewGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // TodayNewGoodsFragment's onResult and onNetError null-check refreshLayout and
    // sl_baseitem_state, so results that arrive after these fields are cleared skip those views.
    target.refreshLayout = null;
    target.rl_baseitem_list = null;
    target.sl_baseitem_state = null;
    target.fl_baseitem_scrolltotop = null;
  }
}
