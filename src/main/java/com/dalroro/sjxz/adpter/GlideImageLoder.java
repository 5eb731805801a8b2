/*
 * Loads banner images through Glide for the banner library's ImageLoader hook, and shares one
 * lazily created instance. getInstance returns the instance held by a nested holder class, which
 * the JVM initialises on first access. createImageView supplies a fit-center ImageView.
 * displayImage loads the given path into that view with center cropping and no animation. One
 * drawable serves as the placeholder, the error image and the fallback for a null path.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.widget.ImageView;

import com.dalroro.sjxz.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoder extends ImageLoader {

    public static GlideImageLoder getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    //尝试用单例模式生成唯一实例
    private static class GlideLoadUtilsHolder {
        private static final GlideImageLoder INSTANCE = new GlideImageLoder();
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.acq)
                .error(R.mipmap.acq)
                .fallback(R.mipmap.acq)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // With a null context nothing is loaded, and the view keeps whatever it showed before.
        if (context != null) {
            Glide.with(context)
                    .asDrawable()
                    .load(path)
                    .apply(options)
                    .into(imageView);
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }
}
