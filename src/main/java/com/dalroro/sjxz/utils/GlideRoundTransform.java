/*
 * Works as a Glide BitmapTransformation. transform center-crops to the requested size, then paints
 * the crop through a BitmapShader into a pooled ARGB bitmap as a rounded rectangle, so the corners
 * stay transparent. equals, hashCode and updateDiskCacheKey all derive from the class id and the
 * pixel radius. As a result, Glide's caches treat two instances with the same radius as the same
 * transformation.
 */
package com.dalroro.sjxz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide圆角图片: center-crops the picture to the target size and rounds its corners by 4dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.dalroro.sjxz.utils.GlideRoundTransform";
    /**
     * CHARSET comes from Glide's Key interface; these bytes go into the disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final float radius;

    /**圆角半径(dp)*/
    private static final int RADIUS_DP = 4;

    public GlideRoundTransform(Context context) {
        // The radius is in px: 4dp on a density of 3.0 gives 12px, so results made on screens of
        // different density are cached separately.
        this.radius = context.getResources().getDisplayMetrics().density * RADIUS_DP;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // A bitmap taken from the pool may be marked opaque; without alpha, the cut corners would
        // not come out transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Detaches the canvas from result before the bitmap is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
