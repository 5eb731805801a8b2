package com.dalroro.sjxz.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalroro.sjxz.R;

/**
 * Glide加载图片和清理缓存
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    public static synchronized GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * 加载图片, keeping source and result in the disk cache; the common picture placeholder shows
     * while loading and on failure.
     */
    public void useGlideCache(ImageView imageView, Context context, String url) {
        useGlideCache(imageView, context, url, R.mipmap.acq);
    }

    /**
     * 加载图片 with the given placeholder, also shown on failure.
     */
    public void useGlideCache(ImageView imageView, Context context, String url, int placeholder) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 清除图片磁盘缓存: Glide requires a background thread for this.
     */
    public void clearImageDiskCache(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * 清除图片内存缓存: only on the main thread.
     */
    public void clearImageMemoryCache(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    /**
     * 清除图片所有缓存
     */
    public void clearImageAllCache(Context context) {
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
    }
}
