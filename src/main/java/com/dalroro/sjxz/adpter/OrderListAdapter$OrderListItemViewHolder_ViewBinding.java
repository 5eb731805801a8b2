/*
 * Fills the eight view fields of an order row holder by looking each one up by id in the row view,
 * casting it to the field's type, and failing with the quoted field description if an id is absent
 * or the type is wrong. unbind later drops the holder reference first and then nulls every field
 * it set, so the holder stops referring to the row's views.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class OrderListAdapter$OrderListItemViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderListItemViewHolder target;

  @UiThread
  public OrderListAdapter$OrderListItemViewHolder_ViewBinding(
      OrderListAdapter.OrderListItemViewHolder target, View source) {
    this.target = target;

    target.tv_myorder_ordertitle = Utils.findRequiredViewAsType(source, R.id.tv_myorder_ordertitle, "field 'tv_myorder_ordertitle'", TextView.class);
    target.tv_myorder_colorsize = Utils.findRequiredViewAsType(source, R.id.tv_myorder_colorsize, "field 'tv_myorder_colorsize'", TextView.class);
    target.tv_myorder_goodsprice = Utils.findRequiredViewAsType(source, R.id.tv_myorder_goodsprice, "field 'tv_myorder_goodsprice'", TextView.class);
    target.im_myorder_orderbg = Utils.findRequiredViewAsType(source, R.id.im_myorder_orderbg, "field 'im_myorder_orderbg'", ImageView.class);
    // The divider is looked up without a cast because the holder declares it as a plain View.
    target.v_bottomline = Utils.findRequiredView(source, R.id.v_bottomline, "field 'v_bottomline'");
    target.tv_myorder_status = Utils.findRequiredViewAsType(source, R.id.tv_myorder_status, "field 'tv_myorder_status'", TextView.class);
    target.tv_myorder_hasbeenout = Utils.findRequiredViewAsType(source, R.id.tv_myorder_hasbeenout, "field 'tv_myorder_hasbeenout'", TextView.class);
    target.tv_myorder_goodsnum = Utils.findRequiredViewAsType(source, R.id.tv_myorder_goodsnum, "field 'tv_myorder_goodsnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderListItemViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a holder that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields assigned in the constructor are reset here, including tv_myorder_status.
    target.tv_myorder_ordertitle = null;
    target.tv_myorder_colorsize = null;
    target.tv_myorder_goodsprice = null;
    target.im_myorder_orderbg = null;
    target.v_bottomline = null;
    target.tv_myorder_status = null;
    target.tv_myorder_hasbeenout = null;
    target.tv_myorder_goodsnum = null;
  }
}
