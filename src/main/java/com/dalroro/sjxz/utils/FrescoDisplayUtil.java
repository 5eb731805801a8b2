/*
 * Loads an image URI into a SimpleDraweeView through a new Fresco controller, with animated images
 * not set to play on their own. Fresco must be initialized before this runs.
 */
package com.dalroro.sjxz.utils;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 关于frecso的第二层封装
 */

public class FrescoDisplayUtil {
    public static void displayImage(Uri mUri, SimpleDraweeView mSimpleDraweeView, Context mContext) {
        DraweeController controller;

            controller =  Fresco.newDraweeControllerBuilder()
                    .setUri(mUri)
                    .setAutoPlayAnimations(false)
                    .build();
        // Replaces whatever controller the view had with the new one for mUri.
        mSimpleDraweeView.setController(controller);
    }
}
