/*
 * Finds the five views of an order-confirmation row (goods icon, description, category, price,
 * count) in the row view and writes them into the holder's fields. The constructor runs once per
 * holder and fails when an id is missing or has the wrong type. unbind clears the target reference
 * first and then every field, so calling it twice throws.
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

public class ConfirmOrdersDetailAdapter$ConfirmOrdersDetailViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrdersDetailAdapter.ConfirmOrdersDetailViewHolder target;

  @UiThread
  public ConfirmOrdersDetailAdapter$ConfirmOrdersDetailViewHolder_ViewBinding(ConfirmOrdersDetailAdapter.ConfirmOrdersDetailViewHolder target,
      View source) {
    this.target = target;

    // The quoted label only names the field in the error raised when the view cannot be found or
    // cast.
    target.im_confirmordersdetail_goodsicon = Utils.findRequiredViewAsType(source, R.id.im_confirmordersdetail_goodsicon, "field 'im_confirmordersdetail_goodsicon'", ImageView.class);
    target.tv_confirmordersdetail_describe = Utils.findRequiredViewAsType(source, R.id.tv_confirmordersdetail_describe, "field 'tv_confirmordersdetail_describe'", TextView.class);
    target.tv_confirmordersdetail_category = Utils.findRequiredViewAsType(source, R.id.tv_confirmordersdetail_category, "field 'tv_confirmordersdetail_category'", TextView.class);
    target.tv_confirmordersdetail_price = Utils.findRequiredViewAsType(source, R.id.tv_confirmordersdetail_price, "field 'tv_confirmordersdetail_price'", TextView.class);
    target.tv_confirmordersdetail_count = Utils.findRequiredViewAsType(source, R.id.tv_confirmordersdetail_count, "field 'tv_confirmordersdetail_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrdersDetailAdapter.ConfirmOrdersDetailViewHolder target = this.target;
    // Guard against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_confirmordersdetail_goodsicon = null;
    target.tv_confirmordersdetail_describe = null;
    target.tv_confirmordersdetail_category = null;
    target.tv_confirmordersdetail_price = null;
    target.tv_confirmordersdetail_count = null;
  }
}
