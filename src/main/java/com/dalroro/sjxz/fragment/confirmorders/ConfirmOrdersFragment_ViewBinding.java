/*
 * Looks up the order-confirmation views by id under a root view, stores them in a
 * ConfirmOrdersFragment's fields, and releases them again in unbind. The constructor has to finish
 * before the fragment reads any of these fields, since until then they are unset. Every lookup is
 * required: a missing id or a view of the wrong class makes the constructor throw, naming the
 * field in the message. unbind clears each field it set, then forgets the target, so calling it
 * twice throws.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ConfirmOrdersFragment_ViewBinding implements Unbinder {
  private ConfirmOrdersFragment target;

  @UiThread
  public ConfirmOrdersFragment_ViewBinding(ConfirmOrdersFragment target, View source) {
    // The target is kept only so that unbind can reach the same fields later.
    this.target = target;

    // The fields are filled in declaration order; if one lookup fails, the ones before it are
    // already set and the rest stay unset.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // The address block is a LinearLayout holding three TextViews, which are bound next as the
    // hint, name, phone and address fields.
    target.ll_confirmorders_receivingaddress = Utils.findRequiredViewAsType(source, R.id.ll_confirmorders_receivingaddress, "field 'll_confirmorders_receivingaddress'", LinearLayout.class);
    target.tv_confirmorders_hint = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_hint, "field 'tv_confirmorders_hint'", TextView.class);
    target.tv_confirmorders_name = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_name, "field 'tv_confirmorders_name'", TextView.class);
    target.tv_confirmorders_phone = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_phone, "field 'tv_confirmorders_phone'", TextView.class);
    target.tv_confirmorders_address = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_address, "field 'tv_confirmorders_address'", TextView.class);
    target.rl_confirmorders_chooseexpress = Utils.findRequiredViewAsType(source, R.id.rl_confirmorders_chooseexpress, "field 'rl_confirmorders_chooseexpress'", RelativeLayout.class);
    target.tv_confirmorders_goodscount = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_goodscount, "field 'tv_confirmorders_goodscount'", TextView.class);
    // Three fixed ImageView slots plus a separate "more" ImageView are bound, so this layout has
    // room for exactly three goods images.
    target.im_confirmorders_goods1 = Utils.findRequiredViewAsType(source, R.id.im_confirmorders_goods1, "field 'im_confirmorders_goods1'", ImageView.class);
    target.im_confirmorders_goods2 = Utils.findRequiredViewAsType(source, R.id.im_confirmorders_goods2, "field 'im_confirmorders_goods2'", ImageView.class);
    target.im_confirmorders_goods3 = Utils.findRequiredViewAsType(source, R.id.im_confirmorders_goods3, "field 'im_confirmorders_goods3'", ImageView.class);
    target.im_confirmorders_more = Utils.findRequiredViewAsType(source, R.id.im_confirmorders_more, "field 'im_confirmorders_more'", ImageView.class);
    target.rl_confirmorders_goodsdetail = Utils.findRequiredViewAsType(source, R.id.rl_confirmorders_goodsdetail, "field 'rl_confirmorders_goodsdetail'", RelativeLayout.class);
    // The mode, goods-total, express, freight, service-charge and total-price fields are each
    // bound as plain TextViews.
    target.tv_confirmorders_generationmode = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_generationmode, "field 'tv_confirmorders_generationmode'", TextView.class);
    target.tv_confirmorders_goodsallprice = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_goodsallprice, "field 'tv_confirmorders_goodsallprice'", TextView.class);
    target.tv_confirmorders_express = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_express, "field 'tv_confirmorders_express'", TextView.class);
    target.tv_confirmorders_freightprice = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_freightprice, "field 'tv_confirmorders_freightprice'", TextView.class);
    target.tv_confirmorders_servicecharge = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_servicecharge, "field 'tv_confirmorders_servicecharge'", TextView.class);
    target.tv_confirmorders_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_totalprice, "field 'tv_confirmorders_totalprice'", TextView.class);
    // A ViewFlipper is bound for the notice area, so that area cycles among its child views rather
    // than showing a single text.
    target.vf_confirmorders_notice = Utils.findRequiredViewAsType(source, R.id.vf_confirmorders_notice, "field 'vf_confirmorders_notice'", ViewFlipper.class);
    target.tv_confirmorders_commit = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_commit, "field 'tv_confirmorders_commit'", TextView.class);
    // The postage-reduced row is a RelativeLayout with its own TextView, bound as a separate pair.
    target.rl_confirmorders_postagehasbeenreduced = Utils.findRequiredViewAsType(source, R.id.rl_confirmorders_postagehasbeenreduced, "field 'rl_confirmorders_postagehasbeenreduced'", RelativeLayout.class);
    target.tv_confirmorders_posthasbeenreduced = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_posthasbeenreduced, "field 'tv_confirmorders_posthasbeenreduced'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrdersFragment target = this.target;
    // Throwing here rather than returning keeps the single-unbind rule visible to any caller that
    // breaks it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later line failed, a retry would be
    // rejected.
    this.target = null;

    // The same fields set in the constructor are nulled here; a field added to one list and not
    // the other would leave a view reference behind after unbinding.
    target.rl_back = null;
    target.ll_confirmorders_receivingaddress = null;
    target.tv_confirmorders_hint = null;
    target.tv_confirmorders_name = null;
    target.tv_confirmorders_phone = null;
    target.tv_confirmorders_address = null;
    target.rl_confirmorders_chooseexpress = null;
    target.tv_confirmorders_goodscount = null;
    target.im_confirmorders_goods1 = null;
    target.im_confirmorders_goods2 = null;
    target.im_confirmorders_goods3 = null;
    target.im_confirmorders_more = null;
    target.rl_confirmorders_goodsdetail = null;
    target.tv_confirmorders_generationmode = null;
    target.tv_confirmorders_goodsallprice = null;
    target.tv_confirmorders_express = null;
    target.tv_confirmorders_freightprice = null;
    target.tv_confirmorders_servicecharge = null;
    target.tv_confirmorders_totalprice = null;
    target.vf_confirmorders_notice = null;
    target.tv_confirmorders_commit = null;
    target.rl_confirmorders_postagehasbeenreduced = null;
    target.tv_confirmorders_posthasbeenreduced = null;
  }
}
