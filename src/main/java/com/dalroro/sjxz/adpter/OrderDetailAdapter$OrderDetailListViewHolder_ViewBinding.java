/*
 * Fills the view fields of an OrderDetailAdapter.OrderDetailListViewHolder from one inflated row
 * and clears them again. The constructor looks up each field's view under the source row. unbind
 * releases the holder and nulls every field it filled, and it may run only once per binding.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class OrderDetailAdapter$OrderDetailListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private OrderDetailAdapter.OrderDetailListViewHolder target;

  @UiThread
  public OrderDetailAdapter$OrderDetailListViewHolder_ViewBinding(
      OrderDetailAdapter.OrderDetailListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType searches below source for the id and casts the view to the given
    // class. If the id is absent it throws, and the quoted description names the field in the
    // message.
    target.im_orderdetail_goodsicon = Utils.findRequiredViewAsType(source, R.id.im_orderdetail_goodsicon, "field 'im_orderdetail_goodsicon'", ImageView.class);
    // The divider is kept as a plain View, so no cast class is passed.
    target.v_orderdetail_line = Utils.findRequiredView(source, R.id.v_orderdetail_line, "field 'v_orderdetail_line'");
    target.tv_orderdetail_title = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_title, "field 'tv_orderdetail_title'", TextView.class);
    target.tv_orderdetail_singleprice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_singleprice, "field 'tv_orderdetail_singleprice'", TextView.class);
    target.tv_orderdetail_pendingpay = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_pendingpay, "field 'tv_orderdetail_pendingpay'", TextView.class);
    target.tv_orderdetail_applicationforrefund = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_applicationforrefund, "field 'tv_orderdetail_applicationforrefund'", TextView.class);
    target.ll_orderdetail_orderstatus = Utils.findRequiredViewAsType(source, R.id.ll_orderdetail_orderstatus, "field 'll_orderdetail_orderstatus'", LinearLayout.class);
    target.tv_orderdetail_colorsize = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_colorsize, "field 'tv_orderdetail_colorsize'", TextView.class);
    target.tv_orderdetail_goodsnum = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_goodsnum, "field 'tv_orderdetail_goodsnum'", TextView.class);
    target.ll_orderdetail_saleafterstatus = Utils.findRequiredViewAsType(source, R.id.ll_orderdetail_saleafterstatus, "field 'll_orderdetail_saleafterstatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.OrderDetailListViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call hits the
    // check above.
    this.target = null;

    target.im_orderdetail_goodsicon = null;
    target.v_orderdetail_line = null;
    target.tv_orderdetail_title = null;
    target.tv_orderdetail_singleprice = null;
    target.tv_orderdetail_pendingpay = null;
    target.tv_orderdetail_applicationforrefund = null;
    target.ll_orderdetail_orderstatus = null;
    target.tv_orderdetail_colorsize = null;
    target.tv_orderdetail_goodsnum = null;
    target.ll_orderdetail_saleafterstatus = null;
  }
}
