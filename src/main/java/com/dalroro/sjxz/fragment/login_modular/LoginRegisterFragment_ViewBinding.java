/*
 * Binds and unbinds the registration screen's views for LoginRegisterFragment. The constructor
 * fills nine fields from the inflated root, and unbind nulls all nine and can run only once. After
 * unbind, tv_forgetpassword is null, which the fragment's countdown checks before touching it.
 */
package com.dalroro.sjxz.fragment.login_modular;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class LoginRegisterFragment_ViewBinding implements Unbinder {
  private LoginRegisterFragment target;

  @UiThread
  public LoginRegisterFragment_ViewBinding(LoginRegisterFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from source or the widget has another class,
    // naming the field in the message.
    target.btn_next_register = Utils.findRequiredViewAsType(source, R.id.btn_next_register, "field 'btn_next_register'", Button.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_name_register = Utils.findRequiredViewAsType(source, R.id.et_name_register, "field 'et_name_register'", EditText.class);
    target.tv_forgetpassword = Utils.findRequiredViewAsType(source, R.id.tv_forgetpassword, "field 'tv_forgetpassword'", TextView.class);
    // The divider is a plain View, so it is looked up without a type check.
    target.v_line_register = Utils.findRequiredView(source, R.id.v_line_register, "field 'v_line_register'");
    target.et_invitecode_register = Utils.findRequiredViewAsType(source, R.id.et_invitecode_register, "field 'et_invitecode_register'", EditText.class);
    // These three use login_ ids, the same ones the login screen binds.
    target.cbAgmAndPolicy = Utils.findRequiredViewAsType(source, R.id.login_cbAgmAndPolicy, "field 'cbAgmAndPolicy'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.login_agreement, "field 'tvAgreement'", TextView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.login_policy, "field 'tvPolicy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.btn_next_register = null;
    target.et_password = null;
    target.et_name_register = null;
    target.tv_forgetpassword = null;
    target.v_line_register = null;
    target.et_invitecode_register = null;
    target.cbAgmAndPolicy = null;
    target.tvAgreement = null;
    target.tvPolicy = null;
  }
}
