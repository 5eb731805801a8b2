/*
 * Attaches the three password-screen views of LoginRegisterConfirmPassswordFragment to its fields
 * and detaches them. Construct it once with the inflated root, then call unbind once.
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

public class LoginRegisterConfirmPassswordFragment_ViewBinding implements Unbinder {
  private LoginRegisterConfirmPassswordFragment target;

  @UiThread
  public LoginRegisterConfirmPassswordFragment_ViewBinding(LoginRegisterConfirmPassswordFragment target,
      View source) {
    this.target = target;

    // Throws at bind time if any id is absent from source or belongs to another widget type.
    target.et_register_password = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'et_register_password'", EditText.class);
    target.et_register_confirmpassword = Utils.findRequiredViewAsType(source, R.id.et_register_confirmpassword, "field 'et_register_confirmpassword'", EditText.class);
    target.btn_next_register = Utils.findRequiredViewAsType(source, R.id.btn_next_register, "field 'btn_next_register'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegisterConfirmPassswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.et_register_password = null;
    target.et_register_confirmpassword = null;
    target.btn_next_register = null;
  }
}
