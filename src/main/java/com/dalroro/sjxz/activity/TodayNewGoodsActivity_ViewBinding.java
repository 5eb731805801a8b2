/*
 * Binds the new-goods activity's tab strip, pager, state layout and title bar from its layout, and
 * clears those fields on unbind. No listeners are attached, so unbind only has fields to null.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;

public class TodayNewGoodsActivity_ViewBinding implements Unbinder {
  private TodayNewGoodsActivity target;

  @UiThread
  public TodayNewGoodsActivity_ViewBinding(TodayNewGoodsActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayNewGoodsActivity_ViewBinding(TodayNewGoodsActivity target, View source) {
    // The target is kept so unbind can null its fields. Clearing it also marks the binding as
    // used.
    this.target = target;

    target.tab_todaynewgoods_categroyname = Utils.findRequiredViewAsType(source, R.id.tab_todaynewgoods_categroyname, "field 'tab_todaynewgoods_categroyname'", TabLayout.class);
    target.vp_todaynewgoods_goodspage = Utils.findRequiredViewAsType(source, R.id.vp_todaynewgoods_goodspage, "field 'vp_todaynewgoods_goodspage'", ViewPager.class);
    target.sl_todaynewgoods_error = Utils.findRequiredViewAsType(source, R.id.sl_todaynewgoods_error, "field 'sl_todaynewgoods_error'", StateLayout.class);
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TodayNewGoodsActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_todaynewgoods_categroyname = null;
    target.vp_todaynewgoods_goodspage = null;
    target.sl_todaynewgoods_error = null;
    target.titleNavView = null;
  }
}
