/*
 * Assigns AgreementAndPolicyActivity's three bound fields from its layout and routes clicks on the
 * back image to the activity's onClick; unbind reverses both, leaving the fields null.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.Html5Webview;

public class AgreementAndPolicyActivity_ViewBinding implements Unbinder {
  private AgreementAndPolicyActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's imageBack field has
   * been cleared.
   */
  private View view2131362271;

  @UiThread
  public AgreementAndPolicyActivity_ViewBinding(AgreementAndPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementAndPolicyActivity_ViewBinding(final AgreementAndPolicyActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the imageBack field and the click handler; castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.im_backtolast, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.im_backtolast, "field 'imageBack'", ImageView.class);
    view2131362271 = view;
    // A click that follows another too quickly is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.agmAndPolicy_wb, "field 'webView'", Html5Webview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementAndPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.tvTitle = null;
    target.webView = null;

    // Clearing the listener drops its hold on the activity, which the anonymous listener captured
    // as a final target.
    view2131362271.setOnClickListener(null);
    view2131362271 = null;
  }
}
