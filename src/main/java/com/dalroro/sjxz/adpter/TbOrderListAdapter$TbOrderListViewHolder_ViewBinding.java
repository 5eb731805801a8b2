/*
 * Wires the seven views of an order row holder to its fields by resource id, and nulls them all on
 * unbind. Six are TextViews and one is the nested RecyclerView of child orders. Each id is looked
 * up with a required finder inside the source view, so a row layout missing any one of them fails
 * as soon as the holder is built.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class TbOrderListAdapter$TbOrderListViewHolder_ViewBinding implements Unbinder {
  private TbOrderListAdapter.TbOrderListViewHolder target;

  @UiThread
  public TbOrderListAdapter$TbOrderListViewHolder_ViewBinding(
      TbOrderListAdapter.TbOrderListViewHolder target, View source) {
    this.target = target;

    // The string argument only names the field in the failure message; the id and class arguments
    // decide what is looked up and what it is cast to.
    target.tv_tborder_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_tborder_ordernum, "field 'tv_tborder_ordernum'", TextView.class);
    target.tv_tborder_dealtime = Utils.findRequiredViewAsType(source, R.id.tv_tborder_dealtime, "field 'tv_tborder_dealtime'", TextView.class);
    target.rl_tborder_orderlist = Utils.findRequiredViewAsType(source, R.id.rl_tborder_orderlist, "field 'rl_tborder_orderlist'", RecyclerView.class);
    target.tv_tborder_address = Utils.findRequiredViewAsType(source, R.id.tv_tborder_address, "field 'tv_tborder_address'", TextView.class);
    target.tv_tborder_placeorder = Utils.findRequiredViewAsType(source, R.id.tv_tborder_placeorder, "field 'tv_tborder_placeorder'", TextView.class);
    target.tv_tborder_status = Utils.findRequiredViewAsType(source, R.id.tv_tborder_status, "field 'tv_tborder_status'", TextView.class);
    target.tv_tborder_profit = Utils.findRequiredViewAsType(source, R.id.tv_tborder_profit, "field 'tv_tborder_profit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbOrderListAdapter.TbOrderListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind throws instead of nulling an
    // already released holder again.
    this.target = null;

    target.tv_tborder_ordernum = null;
    target.tv_tborder_dealtime = null;
    target.rl_tborder_orderlist = null;
    target.tv_tborder_address = null;
    target.tv_tborder_placeorder = null;
    target.tv_tborder_status = null;
    target.tv_tborder_profit = null;
  }
}
