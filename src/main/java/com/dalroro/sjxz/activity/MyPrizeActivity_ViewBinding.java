/*
 * Assigns MyPrizeActivity's four view fields from its layout by id and clears them again in
 * unbind. Each lookup fails at once if the id is absent or the view has another type. No click
 * listeners are set here; the back control's listener is attached in the activity's initView.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class MyPrizeActivity_ViewBinding implements Unbinder {
  private MyPrizeActivity target;

  @UiThread
  public MyPrizeActivity_ViewBinding(MyPrizeActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrizeActivity_ViewBinding(MyPrizeActivity target, View source) {
    this.target = target;

    target.wb_myprize_loadpage = Utils.findRequiredViewAsType(source, R.id.wb_myprize_loadpage, "field 'wb_myprize_loadpage'", WebView.class);
    target.tv_setting_title = Utils.findRequiredViewAsType(source, R.id.tv_setting_title, "field 'tv_setting_title'", TextView.class);
    // The field name differs from the id: the rl_back view fills rl_myprize_back.
    target.rl_myprize_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_myprize_back'", RelativeLayout.class);
    target.progress_webloading = Utils.findRequiredViewAsType(source, R.id.progress_webloading, "field 'progress_webloading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizeActivity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb_myprize_loadpage = null;
    target.tv_setting_title = null;
    target.rl_myprize_back = null;
    target.progress_webloading = null;
  }
}
