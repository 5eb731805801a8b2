/*
 * Binds the login screen's views onto a LoginFragment's fields and clears them again. The
 * constructor looks up each id in the given root view and assigns the result to the matching
 * field. unbind nulls the same twelve fields so the fragment keeps no views after its layout is
 * gone. Call the constructor first and unbind once, in that order.
 */
package com.dalroro.sjxz.fragment.login_modular;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it already
   * ran.
   */
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error. A layout change therefore fails here at
    // bind time rather than as a later NullPointerException.
    target.btn_next_login = Utils.findRequiredViewAsType(source, R.id.btn_next_login, "field 'btn_next_login'", Button.class);
    target.et_name_login = Utils.findRequiredViewAsType(source, R.id.et_name_login, "field 'et_name_login'", EditText.class);
    target.et_password_login = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'et_password_login'", EditText.class);
    target.tv_shortmsg_login = Utils.findRequiredViewAsType(source, R.id.tv_shortmsg_login, "field 'tv_shortmsg_login'", TextView.class);
    target.im_wx_login = Utils.findRequiredViewAsType(source, R.id.im_wx_login, "field 'im_wx_login'", ImageView.class);
    target.im_taobao_login = Utils.findRequiredViewAsType(source, R.id.im_taobao_login, "field 'im_taobao_login'", ImageView.class);
    target.tv_forgetpassword_login = Utils.findRequiredViewAsType(source, R.id.tv_forgetpassword_login, "field 'tv_forgetpassword_login'", TextView.class);
    target.ll_taobao_login = Utils.findRequiredViewAsType(source, R.id.ll_taobao_login, "field 'll_taobao_login'", LinearLayout.class);
    target.ll_wx_login = Utils.findRequiredViewAsType(source, R.id.ll_wx_login, "field 'll_wx_login'", LinearLayout.class);
    // The checkbox and the two agreement texts use ids with a login_ prefix that differs from
    // their field names.
    target.cbAgmAndPolicy = Utils.findRequiredViewAsType(source, R.id.login_cbAgmAndPolicy, "field 'cbAgmAndPolicy'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.login_agreement, "field 'tvAgreement'", TextView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.login_policy, "field 'tvPolicy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at the check above instead
    // of nulling the fields twice.
    this.target = null;

    target.btn_next_login = null;
    target.et_name_login = null;
    target.et_password_login = null;
    target.tv_shortmsg_login = null;
    target.im_wx_login = null;
    target.im_taobao_login = null;
    target.tv_forgetpassword_login = null;
    target.ll_taobao_login = null;
    target.ll_wx_login = null;
    target.cbAgmAndPolicy = null;
    target.tvAgreement = null;
    target.tvPolicy = null;
  }
}
