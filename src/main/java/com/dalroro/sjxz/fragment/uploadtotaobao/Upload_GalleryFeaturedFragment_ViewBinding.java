/*
 * Binds the window-choice fragment's count text and its two choice rows from the given root view,
 * and unbind nulls those three fields.
 */
package com.dalroro.sjxz.fragment.uploadtotaobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class Upload_GalleryFeaturedFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private Upload_GalleryFeaturedFragment target;

  @UiThread
  public Upload_GalleryFeaturedFragment_ViewBinding(Upload_GalleryFeaturedFragment target,
      View source) {
    this.target = target;

    // If any of the three ids is missing from source, or is bound to another view class, the
    // constructor throws.
    target.tv_uploadgallery_gallerycount = Utils.findRequiredViewAsType(source, R.id.tv_uploadgallery_gallerycount, "field 'tv_uploadgallery_gallerycount'", TextView.class);
    target.rl_uploadgallery_join = Utils.findRequiredViewAsType(source, R.id.rl_uploadgallery_join, "field 'rl_uploadgallery_join'", RelativeLayout.class);
    target.rl_uploadgallery_unjoin = Utils.findRequiredViewAsType(source, R.id.rl_uploadgallery_unjoin, "field 'rl_uploadgallery_unjoin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Upload_GalleryFeaturedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the three views so they can be collected while the fragment object itself may live
    // on.
    target.tv_uploadgallery_gallerycount = null;
    target.rl_uploadgallery_join = null;
    target.rl_uploadgallery_unjoin = null;
  }
}
