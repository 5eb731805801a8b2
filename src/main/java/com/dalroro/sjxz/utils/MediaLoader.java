/*
 * Gives the album picker image loading through Glide. An album file is loaded by its path. Every
 * load shares one options object, built on first use, that center-crops, shows a placeholder while
 * loading and an error image on failure, and caches decoded resources on disk.
 */
package com.dalroro.sjxz.utils;

import android.widget.ImageView;

import com.dalroro.sjxz.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class MediaLoader implements AlbumLoader {

    private RequestOptions options;

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        if (options == null) {
            options = new RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.acq)
                    .error(R.mipmap.load_fail)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
        // Every url is logged at error level through LogUtils.
        LogUtils.e("图片url:" + url);
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

}
