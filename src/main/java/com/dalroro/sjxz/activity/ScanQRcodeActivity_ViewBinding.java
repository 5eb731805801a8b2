/*
 * Connects ScanQRcodeActivity's four view fields to their layout views by id under a root view,
 * and clears them again in unbind, which may run only once per binding.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.dalroro.sjxz.R;

public class ScanQRcodeActivity_ViewBinding implements Unbinder {
  private ScanQRcodeActivity target;

  @UiThread
  public ScanQRcodeActivity_ViewBinding(ScanQRcodeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRcodeActivity_ViewBinding(ScanQRcodeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type.
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zbar_scanqr, "field 'mQRCodeView'", QRCodeView.class);
    target.im_scanqr_back = Utils.findRequiredViewAsType(source, R.id.im_scanqr_back, "field 'im_scanqr_back'", ImageView.class);
    target.im_scanqr_choosepic = Utils.findRequiredViewAsType(source, R.id.im_scanqr_choosepic, "field 'im_scanqr_choosepic'", ImageView.class);
    target.im_scanqr_flashlamp = Utils.findRequiredViewAsType(source, R.id.im_scanqr_flashlamp, "field 'im_scanqr_flashlamp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRcodeActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.im_scanqr_back = null;
    target.im_scanqr_choosepic = null;
    target.im_scanqr_flashlamp = null;
  }
}
