/*
 * Connects LoginToTbActivity's four annotated view fields to the views in its layout and releases
 * them again on unbind.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class LoginToTbActivity_ViewBinding implements Unbinder {
  private LoginToTbActivity target;

  @UiThread
  public LoginToTbActivity_ViewBinding(LoginToTbActivity target) {
    // The one-argument constructor uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginToTbActivity_ViewBinding(LoginToTbActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id and casts it to the declared type, throwing when the
    // id is missing.
    target.web_loginfortb = Utils.findRequiredViewAsType(source, R.id.web_loginfortb, "field 'web_loginfortb'", WebView.class);
    target.progress_webloading = Utils.findRequiredViewAsType(source, R.id.progress_webloading, "field 'progress_webloading'", ProgressBar.class);
    target.im_backtolast = Utils.findRequiredViewAsType(source, R.id.im_backtolast, "field 'im_backtolast'", ImageView.class);
    target.tv_login_title = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tv_login_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginToTbActivity target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_loginfortb = null;
    target.progress_webloading = null;
    target.im_backtolast = null;
    target.tv_login_title = null;
  }
}
