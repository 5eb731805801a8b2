/*
 * Every image setter leads into initializeBitmap, which turns the current drawable into a bitmap
 * and calls setup. onSizeChanged also calls setup, so the shader is rebuilt whenever the picture
 * or the view size changes. setup builds a BitmapShader whose matrix scales and centres the
 * bitmap, and onDraw paints a single circle with that shader. mBitmap, mRadius and the
 * shader-carrying paint are the state these steps share.
 */
package com.dalroro.sjxz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像: draws its picture center-cropped into the largest circle that fits the view.
 */
public class CircleImageView extends ImageView {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    private Bitmap mBitmap;
    private BitmapShader mBitmapShader;
    /**
     * Half the shorter padded side of the view; it stays 0 until setup has run with a bitmap and a
     * non-zero size.
     */
    private float mRadius;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        initializeBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        initializeBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        initializeBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        initializeBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setup();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no picture, nothing is drawn at all, not even the ImageView's own drawable, because
        // super.onDraw is never called.
        if (mBitmap == null) {
            return;
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mRadius, mBitmapPaint);
    }

    private void initializeBitmap() {
        mBitmap = getBitmapFromDrawable(getDrawable());
        setup();
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a ColorDrawable that reports -1, are
        // rendered at 2x2 px.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 2;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 2;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Scales the picture so its shorter side fills the circle and centres it.
     */
    private void setup() {
        // Before layout the width is 0, so setup only invalidates; onSizeChanged calls setup again
        // once the size is known.
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            invalidate();
            return;
        }
        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(viewWidth, viewHeight);
        mRadius = diameter / 2f;
        // Dividing the diameter by the bitmap's shorter side makes that side exactly fill the
        // circle. A 200x100 bitmap in a 100x100 view gives scale 1.0, and dx = (100 - 200) / 2 =
        // -50 centres the crop.
        float scale = diameter / Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        float dx = (getWidth() - mBitmap.getWidth() * scale) / 2f;
        float dy = (getHeight() - mBitmap.getHeight() * scale) / 2f;
        mShaderMatrix.set(null);
        mShaderMatrix.setScale(scale, scale);
        mShaderMatrix.postTranslate(dx, dy);
        mBitmapShader.setLocalMatrix(mShaderMatrix);
        mBitmapPaint.setShader(mBitmapShader);
        invalidate();
    }
}
