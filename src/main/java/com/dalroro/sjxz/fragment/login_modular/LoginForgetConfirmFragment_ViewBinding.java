/*
 * Binds the three views of LoginForgetConfirmFragment from the inflated layout into its
 * package-visible fields and sets them back to null on unbind.
 */
package com.dalroro.sjxz.fragment.login_modular;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class LoginForgetConfirmFragment_ViewBinding implements Unbinder {
  private LoginForgetConfirmFragment target;

  @UiThread
  public LoginForgetConfirmFragment_ViewBinding(LoginForgetConfirmFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view is of another
    // class, so a layout lacking these ids cannot bind.
    target.et_register_password = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'et_register_password'", EditText.class);
    target.et_register_confirmpassword = Utils.findRequiredViewAsType(source, R.id.et_register_confirmpassword, "field 'et_register_confirmpassword'", EditText.class);
    target.btn_next_register = Utils.findRequiredViewAsType(source, R.id.btn_next_register, "field 'btn_next_register'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForgetConfirmFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_register_password = null;
    target.et_register_confirmpassword = null;
    target.btn_next_register = null;
  }
}
