/*
 * Connects ImagePagerItemFragment's two view fields to views found by id in an inflated layout,
 * and clears them again on unbind.
 */
package com.dalroro.sjxz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ImagePagerItemFragment_ViewBinding implements Unbinder {
  private ImagePagerItemFragment target;

  @UiThread
  public ImagePagerItemFragment_ViewBinding(ImagePagerItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change surfaces here at bind time.
    target.im_imagepageritem = Utils.findRequiredViewAsType(source, R.id.im_imagepageritem, "field 'im_imagepageritem'", PhotoView.class);
    target.rl_imagepager_out = Utils.findRequiredViewAsType(source, R.id.rl_imagepager_out, "field 'rl_imagepager_out'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerItemFragment target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_imagepageritem = null;
    target.rl_imagepager_out = null;
  }
}
