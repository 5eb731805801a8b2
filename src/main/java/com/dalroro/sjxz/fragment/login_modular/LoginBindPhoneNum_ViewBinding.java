/*
 * Connects the five views of the phone-binding layout to LoginBindPhoneNum's fields by id and
 * clears them again on unbind. The fragment's click handlers, countdown and event handler all work
 * through these fields, so they must be set before initView runs.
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

public class LoginBindPhoneNum_ViewBinding implements Unbinder {
  private LoginBindPhoneNum target;

  @UiThread
  public LoginBindPhoneNum_ViewBinding(LoginBindPhoneNum target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its view is missing or has another type. A layout
    // lacking any of these ids therefore fails at bind time rather than on first use.
    target.tv_forgetpassword_bindphonenum = Utils.findRequiredViewAsType(source, R.id.tv_forgetpassword_bindphonenum, "field 'tv_forgetpassword_bindphonenum'", TextView.class);
    target.et_name_bindphonenum = Utils.findRequiredViewAsType(source, R.id.et_name_bindphonenum, "field 'et_name_bindphonenum'", EditText.class);
    target.et_password_bindphonenum = Utils.findRequiredViewAsType(source, R.id.et_password_bindphonenum, "field 'et_password_bindphonenum'", EditText.class);
    target.btn_next_bindphonenum = Utils.findRequiredViewAsType(source, R.id.btn_next_bindphonenum, "field 'btn_next_bindphonenum'", Button.class);
    target.ll_bindphonenum_root = Utils.findRequiredViewAsType(source, R.id.ll_bindphonenum_root, "field 'll_bindphonenum_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBindPhoneNum target = this.target;
    // Unbinding twice throws. Afterwards every field is null, and the countdown's null check in
    // onNext relies on that to stop touching the link.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_forgetpassword_bindphonenum = null;
    target.et_name_bindphonenum = null;
    target.et_password_bindphonenum = null;
    target.btn_next_bindphonenum = null;
    target.ll_bindphonenum_root = null;
  }
}
