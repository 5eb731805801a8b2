/*
 * Binds the fragment's single image view from its layout and clears it again on unbind; a second
 * unbind throws because the target reference is dropped first.
 */
package com.dalroro.sjxz.fragment.share_to_friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ShareImageNineFragment_ViewBinding implements Unbinder {
  private ShareImageNineFragment target;

  @UiThread
  public ShareImageNineFragment_ViewBinding(ShareImageNineFragment target, View source) {
    this.target = target;

    // Fails at bind time if share_image_iv is missing from source or is not an ImageView.
    target.shareImageIv = Utils.findRequiredViewAsType(source, R.id.share_image_iv, "field 'shareImageIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareImageNineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareImageIv = null;
  }
}
