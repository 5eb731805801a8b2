package com.dalroro.sjxz.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 分享图片的处理: scaling, compressing and joining pictures into a long picture or a nine-grid.
 */
public class PhotoUtils {

    /**九宫格每一格的边长(px)*/
    private static final int NINE_CELL_SIZE = 300;

    /**
     * 按宽度等比缩放: the height follows the width. Null in, null out.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth) {
        if (bitmap == null || bitmap.getWidth() == 0) {
            return null;
        }
        float scale = (float) newWidth / bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 质量压缩: lowers the JPEG quality in steps of 10 until the picture takes at most maxSizeMb
     * megabytes (or the quality reaches 10), and decodes the result. Null in, null out.
     */
    public static Bitmap comp(Bitmap image, int maxSizeMb) {
        if (image == null) {
            return null;
        }
        int maxBytes = maxSizeMb * 1024 * 1024;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > maxBytes && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 给图片加背景色: the picture drawn over a canvas filled with the colour, so transparent parts
     * (the gaps of the nine-grid) take it. Null in, null out.
     */
    public static Bitmap drawBg4Bitmap(int color, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * 拼接长图: the second picture under the first, as wide as the wider of the two.
     */
    public static Bitmap newLongBitmap(Bitmap top, Bitmap bottom) {
        int width = Math.max(top.getWidth(), bottom.getWidth());
        Bitmap result = Bitmap.createBitmap(width, top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return result;
    }

    /**
     * 拼接九宫格: up to nine pictures (from their file paths) as square cells, center-cropped, with
     * `gap` px between cells. One picture fills one cell, two and four use two columns, the rest
     * three. The gaps stay transparent. A picture that cannot be decoded leaves its cell empty.
     */
    public static Bitmap newNineBitmap(int gap, List<String> paths) {
        int count = Math.min(paths.size(), 9);
        int columns = count == 1 ? 1 : (count == 2 || count == 4) ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int width = columns * NINE_CELL_SIZE + (columns - 1) * gap;
        int height = rows * NINE_CELL_SIZE + (rows - 1) * gap;
        Bitmap result = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < count; i++) {
            Bitmap cell = decodeSampled(paths.get(i), NINE_CELL_SIZE);
            if (cell == null) {
                continue;
            }
            int left = (i % columns) * (NINE_CELL_SIZE + gap);
            int top = (i / columns) * (NINE_CELL_SIZE + gap);
            // Center-crop: the largest centred square of the picture.
            int side = Math.min(cell.getWidth(), cell.getHeight());
            int srcLeft = (cell.getWidth() - side) / 2;
            int srcTop = (cell.getHeight() - side) / 2;
            Rect src = new Rect(srcLeft, srcTop, srcLeft + side, srcTop + side);
            Rect dst = new Rect(left, top, left + NINE_CELL_SIZE, top + NINE_CELL_SIZE);
            canvas.drawBitmap(cell, src, dst, paint);
            cell.recycle();
        }
        return result;
    }

    /**
     * Decodes the file at a sample size that keeps its shorter side at least reqSize px.
     */
    private static Bitmap decodeSampled(String path, int reqSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int shorter = Math.min(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (shorter / (sampleSize * 2) >= reqSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
