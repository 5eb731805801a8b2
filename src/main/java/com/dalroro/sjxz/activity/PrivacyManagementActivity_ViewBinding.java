/*
 * Binds PrivacyManagementActivity's navigation bar and web view fields from its layout. Debounced
 * clicks on the title bar's left image are sent to onViewClicked(). unbind clears both fields and
 * that listener, and throws if called a second time.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.Html5Webview;
import com.dalroro.sjxz.customview.NavigationView;

public class PrivacyManagementActivity_ViewBinding implements Unbinder {
  private PrivacyManagementActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View leftImageView;

  @UiThread
  public PrivacyManagementActivity_ViewBinding(PrivacyManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyManagementActivity_ViewBinding(final PrivacyManagementActivity target, View source) {
    this.target = target;

    View view;
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.privateManage_wb, "field 'webView'", Html5Webview.class);
    view = Utils.findRequiredView(source, R.id.titlebar_left_image, "method 'onViewClicked'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNavView = null;
    target.webView = null;

    // The listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
