/*
 * Fills the three TextView fields of a ShopPhoneCall from a given view tree and nulls them on
 * unbind. ShopPhoneCall.onCreateView creates it through ButterKnife.bind(this, view) and keeps it
 * as its Unbinder.
 */
package com.dalroro.sjxz.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ShopPhoneCall_ViewBinding implements Unbinder {
  private ShopPhoneCall target;

  /**
   * Takes an explicit source because a fragment is not itself a view.
   */
  @UiThread
  public ShopPhoneCall_ViewBinding(ShopPhoneCall target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, when the view is created.
    target.tv_phonecall_cancle = Utils.findRequiredViewAsType(source, R.id.tv_popupwindowphonecall_cancle, "field 'tv_phonecall_cancle'", TextView.class);
    target.tv_phonecall_confirm = Utils.findRequiredViewAsType(source, R.id.tv_popupwindowphonecall_confirm, "field 'tv_phonecall_confirm'", TextView.class);
    target.tv_phonecall_phonenum = Utils.findRequiredViewAsType(source, R.id.tv_popupwindow_shopphonecall, "field 'tv_phonecall_phonenum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPhoneCall target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phonecall_cancle = null;
    target.tv_phonecall_confirm = null;
    target.tv_phonecall_phonenum = null;
  }
}
