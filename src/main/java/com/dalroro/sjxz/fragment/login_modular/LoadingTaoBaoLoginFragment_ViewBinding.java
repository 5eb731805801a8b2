/*
 * Connects the fragment's WebView field to the view with id web_loadtaobaologin, and clears that
 * field on unbind.
 */
package com.dalroro.sjxz.fragment.login_modular;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class LoadingTaoBaoLoginFragment_ViewBinding implements Unbinder {
  private LoadingTaoBaoLoginFragment target;

  @UiThread
  public LoadingTaoBaoLoginFragment_ViewBinding(LoadingTaoBaoLoginFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a WebView.
    target.web_loadtaobaologin = Utils.findRequiredViewAsType(source, R.id.web_loadtaobaologin, "field 'web_loadtaobaologin'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingTaoBaoLoginFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_loadtaobaologin = null;
  }
}
