/*
 * Connects LoginActivity's three view fields to the views with matching ids, looked up under the
 * window's decor view unless another root is given. No click listeners are set here; LoginActivity
 * attaches its own in initClick. unbind nulls the fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tv_register_login = Utils.findRequiredViewAsType(source, R.id.tv_register_login, "field 'tv_register_login'", TextView.class);
    target.im_backtolast = Utils.findRequiredViewAsType(source, R.id.im_backtolast, "field 'im_backtolast'", ImageView.class);
    target.tv_login_title = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tv_login_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_register_login = null;
    target.im_backtolast = null;
    target.tv_login_title = null;
  }
}
