/*
 * Binds the five views of LoginForgetPasswordFragment from the inflated layout into its
 * package-visible fields and sets them back to null on unbind.
 */
package com.dalroro.sjxz.fragment.login_modular;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class LoginForgetPasswordFragment_ViewBinding implements Unbinder {
  private LoginForgetPasswordFragment target;

  @UiThread
  public LoginForgetPasswordFragment_ViewBinding(LoginForgetPasswordFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the stated class;
    // the quoted string names the field in that error.
    target.btn_next_register = Utils.findRequiredViewAsType(source, R.id.btn_next_register, "field 'btn_next_register'", Button.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_name_register = Utils.findRequiredViewAsType(source, R.id.et_name_register, "field 'et_name_register'", EditText.class);
    target.tv_forgetpassword = Utils.findRequiredViewAsType(source, R.id.tv_forgetpassword, "field 'tv_forgetpassword'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForgetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.btn_next_register = null;
    target.et_password = null;
    target.et_name_register = null;
    // Once this is null, the fragment's countdown observer treats its text view as gone and stops
    // updating it.
    target.tv_forgetpassword = null;
    target.ll = null;
  }
}
