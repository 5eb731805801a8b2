/*
 * Supplies the banner widget with image views and fills each slide through Glide as a bitmap:
 * createImageView builds a plain view, then displayImage loads the slide's path into it.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.widget.ImageView;

import com.dalroro.sjxz.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class AdvertiseImageLoder extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // The placeholder shows while loading and also when path is null (fallback); load_fail
        // shows if the load fails. Only the transformed resource is cached on disk.
        options.centerCrop().dontAnimate()
                .placeholder(R.mipmap.acq)
                .error(R.mipmap.load_fail)
                .fallback(R.mipmap.acq)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The bitmap is already centre-cropped by the options, and FIT_CENTER then scales that
        // result into the view.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(options)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }
}
