/*
 * Connects PayOrderFragment's nine @BindView fields to views in the given root view and releases
 * them again. The constructor looks up each id and assigns the view to the matching field. unbind
 * sets every field back to null and clears target, so it can run only once.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class PayOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private PayOrderFragment target;

  @UiThread
  public PayOrderFragment_ViewBinding(PayOrderFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails with an exception
    // whose message uses the quoted field description.
    target.tv_payorder_orderprice = Utils.findRequiredViewAsType(source, R.id.tv_payorder_orderprice, "field 'tv_payorder_orderprice'", TextView.class);
    target.tv_payorder_confirm = Utils.findRequiredViewAsType(source, R.id.tv_payorder_confirm, "field 'tv_payorder_confirm'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_paymodel_xzpay = Utils.findRequiredViewAsType(source, R.id.tv_paymodel_xzpay, "field 'tv_paymodel_xzpay'", TextView.class);
    target.cb_payorder_xzpay = Utils.findRequiredViewAsType(source, R.id.cb_payorder_xzpay, "field 'cb_payorder_xzpay'", CheckBox.class);
    target.cb_payorder_alipay = Utils.findRequiredViewAsType(source, R.id.cb_payorder_alipay, "field 'cb_payorder_alipay'", CheckBox.class);
    target.rl_payorder_xzpay = Utils.findRequiredViewAsType(source, R.id.rl_payorder_xzpay, "field 'rl_payorder_xzpay'", RelativeLayout.class);
    target.rl_payorder_alipay = Utils.findRequiredViewAsType(source, R.id.rl_payorder_alipay, "field 'rl_payorder_alipay'", RelativeLayout.class);
    target.rl_payorder_root = Utils.findRequiredViewAsType(source, R.id.rl_payorder_root, "field 'rl_payorder_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.tv_payorder_orderprice = null;
    target.tv_payorder_confirm = null;
    target.rl_back = null;
    target.tv_paymodel_xzpay = null;
    target.cb_payorder_xzpay = null;
    target.cb_payorder_alipay = null;
    target.rl_payorder_xzpay = null;
    target.rl_payorder_alipay = null;
    target.rl_payorder_root = null;
  }
}
