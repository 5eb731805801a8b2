/*
 * Binds the title bar, refresh layout, order list and state layout of TBOrderActivity by id and
 * sets them back to null on unbind, following ButterKnife's Unbinder contract. The one-argument
 * constructor searches the activity window's decor view. findRequiredViewAsType fails when a view
 * is missing or has another type. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TBOrderActivity_ViewBinding implements Unbinder {
  private TBOrderActivity target;

  @UiThread
  public TBOrderActivity_ViewBinding(TBOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TBOrderActivity_ViewBinding(TBOrderActivity target, View source) {
    this.target = target;

    target.nv_tborder_title = Utils.findRequiredViewAsType(source, R.id.nv_tborder_title, "field 'nv_tborder_title'", NavigationView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_tborder_orderlist = Utils.findRequiredViewAsType(source, R.id.rl_tborder_orderlist, "field 'rl_tborder_orderlist'", RecyclerView.class);
    target.sl_tborder_state = Utils.findRequiredViewAsType(source, R.id.sl_tborder_state, "field 'sl_tborder_state'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call is caught by the null check above and does not clear
    // the fields a second time.
    this.target = null;

    target.nv_tborder_title = null;
    target.refreshLayout = null;
    target.rl_tborder_orderlist = null;
    target.sl_tborder_state = null;
  }
}
