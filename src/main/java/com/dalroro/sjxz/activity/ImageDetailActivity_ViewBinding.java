/*
 * Binds ImageDetailActivity's single UltraPhotoViewPager from its layout into the activity's field
 * and clears that field on unbind(); a second unbind() throws IllegalStateException.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.UltraPhotoViewPager;

public class ImageDetailActivity_ViewBinding implements Unbinder {
    private ImageDetailActivity target;

    @UiThread
    public ImageDetailActivity_ViewBinding(ImageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageDetailActivity_ViewBinding(ImageDetailActivity target, View source) {
        this.target = target;

        // If the ID is missing, or its view is not an UltraPhotoViewPager, ButterKnife throws an
        // IllegalStateException naming the field.
        target.ultra_imagedetail = Utils.findRequiredViewAsType(source, R.id.ultra_imagedetail, "field 'ultra_imagedetail'", UltraPhotoViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ultra_imagedetail = null;
    }
}
