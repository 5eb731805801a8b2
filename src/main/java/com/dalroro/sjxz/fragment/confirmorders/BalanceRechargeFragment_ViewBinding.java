/*
 * Binds the five views of BalanceRechargeFragment. The constructor looks each one up by id in the
 * inflated view, checks its type and stores it in the fragment's fields. unbind() reverses this by
 * nulling those fields so the fragment no longer holds views after they are gone.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class BalanceRechargeFragment_ViewBinding implements Unbinder {
  private BalanceRechargeFragment target;

  @UiThread
  public BalanceRechargeFragment_ViewBinding(BalanceRechargeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different class.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.et_balancerecharge_rechargeamount = Utils.findRequiredViewAsType(source, R.id.et_balancerecharge_rechargeamount, "field 'et_balancerecharge_rechargeamount'", EditText.class);
    target.tv_balancerecharge_confirm = Utils.findRequiredViewAsType(source, R.id.tv_balancerecharge_confirm, "field 'tv_balancerecharge_confirm'", TextView.class);
    target.cb_balancerecharge_agree = Utils.findRequiredViewAsType(source, R.id.cb_balancerecharge_agree, "field 'cb_balancerecharge_agree'", CheckBox.class);
    target.tv_balancerecharge_agreement = Utils.findRequiredViewAsType(source, R.id.tv_balancerecharge_agreement, "field 'tv_balancerecharge_agreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceRechargeFragment target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.et_balancerecharge_rechargeamount = null;
    target.tv_balancerecharge_confirm = null;
    target.cb_balancerecharge_agree = null;
    target.tv_balancerecharge_agreement = null;
  }
}
