/*
 * Binds the SMS login fragment's four view fields: the constructor looks each one up by id in the
 * inflated root view and assigns it to the target's field, and unbind sets them back to null.
 */
package com.dalroro.sjxz.fragment.login_modular;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class LoginShortMsgAuthentication_ViewBinding implements Unbinder {
  private LoginShortMsgAuthentication target;

  @UiThread
  public LoginShortMsgAuthentication_ViewBinding(LoginShortMsgAuthentication target, View source) {
    this.target = target;

    // If an id is not found or has the wrong type, the lookup throws an exception that uses the
    // quoted description to name the field.
    target.tv_forgetpassword_shortmsglogin = Utils.findRequiredViewAsType(source, R.id.tv_forgetpassword_shortmsglogin, "field 'tv_forgetpassword_shortmsglogin'", TextView.class);
    target.et_name_shortmsglogin = Utils.findRequiredViewAsType(source, R.id.et_name_shortmsglogin, "field 'et_name_shortmsglogin'", EditText.class);
    target.et_password_shortmsglogin = Utils.findRequiredViewAsType(source, R.id.et_password_shortmsglogin, "field 'et_password_shortmsglogin'", EditText.class);
    target.btn_next_shortmsglogin = Utils.findRequiredViewAsType(source, R.id.btn_next_shortmsglogin, "field 'btn_next_shortmsglogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginShortMsgAuthentication target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment's null checks, such as the one in the countdown
    // observer, skip work after unbinding.
    target.tv_forgetpassword_shortmsglogin = null;
    target.et_name_shortmsglogin = null;
    target.et_password_shortmsglogin = null;
    target.btn_next_shortmsglogin = null;
  }
}
