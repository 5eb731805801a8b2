/*
 * Butter Knife view binding for UploadToTBActivity: the constructor looks up the back button,
 * refresh button and title views by id and stores them in the activity's fields, and unbind clears
 * them again.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class UploadToTBActivity_ViewBinding implements Unbinder {
  private UploadToTBActivity target;

  @UiThread
  public UploadToTBActivity_ViewBinding(UploadToTBActivity target) {
    // When no root view is given, views are searched from the window's decor view, which covers
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadToTBActivity_ViewBinding(UploadToTBActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.rl_uploadtotaobao_back = Utils.findRequiredViewAsType(source, R.id.rl_uploadtotaobao_back, "field 'rl_uploadtotaobao_back'", RelativeLayout.class);
    target.tv_uploadtotaobao_refresh = Utils.findRequiredViewAsType(source, R.id.tv_uploadtotaobao_refresh, "field 'tv_uploadtotaobao_refresh'", TextView.class);
    target.tv_uploadtotaobao_title = Utils.findRequiredViewAsType(source, R.id.tv_uploadtotaobao_title, "field 'tv_uploadtotaobao_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadToTBActivity target = this.target;
    // A second unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_uploadtotaobao_back = null;
    target.tv_uploadtotaobao_refresh = null;
    target.tv_uploadtotaobao_title = null;
  }
}
