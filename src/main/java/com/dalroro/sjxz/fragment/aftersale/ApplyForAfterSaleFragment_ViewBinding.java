/*
 * Binds the after-sale application form's views, including the back row, the refund reason and
 * refund count rows, the explanation input, the goods summary and the price lines, into the
 * fragment's fields by id. The constructor fills every field, and unbind() nulls the same fields.
 * No listeners are attached here, so all click handling is left to the fragment. unbind() works
 * once; a second call throws.
 */
package com.dalroro.sjxz.fragment.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

/**
 * Implements Unbinder so the caller can release all of these views through one unbind() call when
 * the fragment's view goes away.
 */
public class ApplyForAfterSaleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); unbind() checks this field to catch a
   * repeated call.
   */
  private ApplyForAfterSaleFragment target;

  /**
   * All lookups are required, so construction fails as soon as one id is missing from the inflated
   * layout or has the wrong view type. Fields are assigned in a fixed order, so an earlier failure
   * leaves later fields unset.
   */
  @UiThread
  public ApplyForAfterSaleFragment_ViewBinding(ApplyForAfterSaleFragment target, View source) {
    // The fragment is stored before any lookup so that unbind() can reach it later.
    this.target = target;

    // The back row is bound only as a RelativeLayout; the fragment has to attach its own click
    // behaviour.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_applyforaftersale_title = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_title, "field 'tv_applyforaftersale_title'", TextView.class);
    target.tv_applyforaftersale_servicemode = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_servicemode, "field 'tv_applyforaftersale_servicemode'", TextView.class);
    target.rl_applyforaftersale_reasonforrefunds = Utils.findRequiredViewAsType(source, R.id.rl_applyforaftersale_reasonforrefunds, "field 'rl_applyforaftersale_reasonforrefunds'", RelativeLayout.class);
    target.tv_applyforaftersale_choosereason = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_choosereason, "field 'tv_applyforaftersale_choosereason'", TextView.class);
    // The two goods divider lines are bound as plain View, so no cast is done for them.
    target.v_applyforaftersale_goodsline3 = Utils.findRequiredView(source, R.id.v_applyforaftersale_goodsline3, "field 'v_applyforaftersale_goodsline3'");
    // The explanation input is the only EditText in this binding; all of the other text views are
    // display-only TextViews as far as this binding goes.
    target.et_applyforaftersale_aftersaleexplain = Utils.findRequiredViewAsType(source, R.id.et_applyforaftersale_aftersaleexplain, "field 'et_applyforaftersale_aftersaleexplain'", EditText.class);
    target.v_applyforaftersale_goodsline5 = Utils.findRequiredView(source, R.id.v_applyforaftersale_goodsline5, "field 'v_applyforaftersale_goodsline5'");
    target.tv_applyforaftersale_numberforreturns = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_numberforreturns, "field 'tv_applyforaftersale_numberforreturns'", TextView.class);
    target.rl_applyforaftersale_refundsnum = Utils.findRequiredViewAsType(source, R.id.rl_applyforaftersale_refundsnum, "field 'rl_applyforaftersale_refundsnum'", RelativeLayout.class);
    // The goods icon is the only ImageView; the fragment has to load its image after binding.
    target.im_applyforaftersale_goodsicon = Utils.findRequiredViewAsType(source, R.id.im_applyforaftersale_goodsicon, "field 'im_applyforaftersale_goodsicon'", ImageView.class);
    target.tv_applyforaftersale_describe = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_describe, "field 'tv_applyforaftersale_describe'", TextView.class);
    target.tv_applyforaftersale_colorsize = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_colorsize, "field 'tv_applyforaftersale_colorsize'", TextView.class);
    target.tv_applyforaftersale_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_ordernum, "field 'tv_applyforaftersale_ordernum'", TextView.class);
    target.tv_applyforaftersale_maketime = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_maketime, "field 'tv_applyforaftersale_maketime'", TextView.class);
    target.tv_applyforaftersale_goodsprice = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_goodsprice, "field 'tv_applyforaftersale_goodsprice'", TextView.class);
    target.tv_applyforaftersale_freight = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_freight, "field 'tv_applyforaftersale_freight'", TextView.class);
    target.tv_applyforaftersale_serviceprice = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_serviceprice, "field 'tv_applyforaftersale_serviceprice'", TextView.class);
    target.tv_applyforaftersale_allamount = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_allamount, "field 'tv_applyforaftersale_allamount'", TextView.class);
    target.tv_applyforaftersale_refundamount = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_refundamount, "field 'tv_applyforaftersale_refundamount'", TextView.class);
    target.tv_applyforaftersale_mostpay = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_mostpay, "field 'tv_applyforaftersale_mostpay'", TextView.class);
    // The commit control is bound as a TextView with no listener, so the fragment must wire the
    // submit action itself.
    target.tv_applyforaftersale_commit = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_commit, "field 'tv_applyforaftersale_commit'", TextView.class);
    target.tv_applyforaftersale_ordercode = Utils.findRequiredViewAsType(source, R.id.tv_applyforaftersale_ordercode, "field 'tv_applyforaftersale_ordercode'", TextView.class);
  }

  /**
   * Drops every view reference the constructor set, in the same order, so a view that has been
   * destroyed is not kept alive through the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyForAfterSaleFragment target = this.target;
    // Throws on a repeated call because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first; the local copy is then used to null the fragment's fields.
    this.target = null;

    target.rl_back = null;
    target.tv_applyforaftersale_title = null;
    target.tv_applyforaftersale_servicemode = null;
    target.rl_applyforaftersale_reasonforrefunds = null;
    target.tv_applyforaftersale_choosereason = null;
    target.v_applyforaftersale_goodsline3 = null;
    target.et_applyforaftersale_aftersaleexplain = null;
    target.v_applyforaftersale_goodsline5 = null;
    target.tv_applyforaftersale_numberforreturns = null;
    target.rl_applyforaftersale_refundsnum = null;
    target.im_applyforaftersale_goodsicon = null;
    target.tv_applyforaftersale_describe = null;
    target.tv_applyforaftersale_colorsize = null;
    target.tv_applyforaftersale_ordernum = null;
    target.tv_applyforaftersale_maketime = null;
    target.tv_applyforaftersale_goodsprice = null;
    target.tv_applyforaftersale_freight = null;
    target.tv_applyforaftersale_serviceprice = null;
    target.tv_applyforaftersale_allamount = null;
    target.tv_applyforaftersale_refundamount = null;
    target.tv_applyforaftersale_mostpay = null;
    target.tv_applyforaftersale_commit = null;
    // This is the last field set by the constructor; any field added there needs a matching null
    // here.
    target.tv_applyforaftersale_ordercode = null;
  }
}
