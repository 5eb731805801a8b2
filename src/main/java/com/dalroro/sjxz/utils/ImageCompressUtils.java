package com.dalroro.sjxz.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.OSS;
import com.dalroro.sjxz.aliupload.OSSManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

//此类用来压缩图片大小
public class ImageCompressUtils {

    /**
     * Decode the image file at the given path
     *
     * @param srcPath
     * @return
     */
    public Bitmap getBitmap(String srcPath) {
        // Decodes at full resolution (inSampleSize 1). RGB_565 uses 2 bytes per pixel and has no
        // alpha, so a 4000x3000 photo needs 24,000,000 bytes. Returns null when the file cannot be
        // decoded.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = false;
        // Both flags are deprecated and ignored on newer Android releases, so they do not free
        // memory there.
        newOpts.inPurgeable = true;// 同时设置才会有效
        newOpts.inInputShareable = true;// 当系统内存不够时候图片自动被回收
        newOpts.inSampleSize = 1;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        return bitmap;

    }

    /**
     * <p>
     * Save the given bitmap to the specified path, out as JPEG format
     * </p>
     *
     * @param bitmap
     * @param destPath
     * @throws FileNotFoundException
     */
    public void storeImage(Bitmap bitmap, String destPath) throws FileNotFoundException {
        FileOutputStream outputStream = new FileOutputStream(destPath);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scale the given picture
     *
     * @param srcPath     The path of source image
     * @param maxWidth  max width of wanted image
     * @param maxHeight max height of wanted image
     * @return Scaled bitmap
     */
    public Bitmap ratio(String srcPath, float maxWidth, float maxHeight) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The first pass allocates nothing and only fills outWidth and outHeight.
        newOpts.inJustDecodeBounds = true;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(srcPath, newOpts);
        // 图片真实的原始大小
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        // 得到缩放倍数
        int zoom = 1;
        // Only the longer side is checked; a square image (w == h) is checked by its width. For
        // example, 4000x3000 with maxWidth 400 gives zoom 10. The decoder rounds inSampleSize down
        // to a power of two, so 8 is used and the result is 500x375, above the limit.
        if (w >= h && w > maxWidth) {
            zoom = (int) (newOpts.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {
            zoom = (int) (newOpts.outHeight / maxHeight);
        }
        if (zoom <= 0)
            zoom = 1;
        newOpts.inSampleSize = zoom;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    /**
     * Scale the given bitmap
     *
     * @param srcSource    The bitmap of source image
     * @param maxWidth  max width of wanted image
     * @param maxHeight max height of wanted image
     * @return Scaled bitmap
     */
    public Bitmap ratio(Bitmap srcSource, float maxWidth, float maxHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        srcSource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Because of integer division, the quality-50 re-encode happens only from 1,049,600 bytes
        // (1025 KB) up.
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            srcSource.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        // The result is decoded from JPEG bytes, not from srcSource, so it always has JPEG
        // artifacts and no alpha.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(isBm, null, newOpts);
        // 图片真实的原始大小
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        // 得到缩放倍数
        int zoom = 1;
        if (w >= h && w > maxWidth) {
            zoom = (int) (newOpts.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {
            zoom = (int) (newOpts.outHeight / maxHeight);
        }
        if (zoom <= 0)
            zoom = 1;
        newOpts.inSampleSize = zoom;
        // A new stream is needed because the bounds pass has already read isBm to the end.
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, newOpts);
        return bitmap;
    }

    /**
     * Compress given bitmap and then save it to the destination path
     *
     * @param src      The bitmap of source image
     * @param destPath The destination path of compressed image
     * @param maxSize  Max size of compressed image (by KB)
     * @throws IOException
     */
    public void compressAndGenImage(Bitmap src, String destPath, int maxSize) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // Quality goes 90, 80, ..., 0, and pixel dimensions never change. If even quality 0 is
        // larger than maxSize (for example, maxSize 0), the quality-0 result is written.
        while (baos.toByteArray().length / 1024 > maxSize && options > 0) {
            // 循环判断如果压缩后图片是否大于maxSize,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            src.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }

        FileOutputStream fos = new FileOutputStream(destPath);
        fos.write(baos.toByteArray());
        fos.flush();
        fos.close();
    }

    /**
     * Compress given picture and then save it to the destination path
     *
     * @param srcPath      The picture to be compressed
     * @param destPath     The destination path of compressed image
     * @param maxSize      Max size of compressed image (by KB)
     * @param isDeleteSrcFile Weather delete the source image
     * @throws IOException
     */
    public void compressAndGenImage(String srcPath, String destPath, int maxSize, boolean isDeleteSrcFile)
            throws IOException {
        // The source is decoded at full size. An undecodable file gives null and fails here,
        // before anything is written or deleted.
        this.compressAndGenImage(getBitmap(srcPath), destPath, maxSize);
        if (isDeleteSrcFile) {
            File file = new File(srcPath);
            if (file.exists())
                file.delete();
        }

    }

    /**
     * Scale the given bitmap and save it to the specified path
     *
     * @param src        The bitmap of source image
     * @param destPath   The destination path of ratio bitmap
     * @param maxWidth  Max width of ratio bitmap
     * @param maxHeight Max height of ratio bitmap
     * @throws FileNotFoundException
     */
    public void ratioAndGenThumb(Bitmap src, String destPath, float maxWidth, float maxHeight)
            throws FileNotFoundException {
        Bitmap bitmap = this.ratio(src, maxWidth, maxHeight);
        this.storeImage(bitmap, destPath);

    }

    /**
     * Scale the picture and then save it to the destination path
     *
     * @param srcPath        The picture to be compressed
     * @param destPath       The destination path of ratio bitmap
     * @param width         Max width of ratio bitmap
     * @param height        Max height of ratio bitmap
     * @param isDeleteSrcFile Weather delete the source image
     * @throws FileNotFoundException
     */
    public void ratioAndGenThumb(String srcPath, String destPath, float width, float height, boolean isDeleteSrcFile)
            throws FileNotFoundException {
        Bitmap src = this.ratio(srcPath, width, height);
        this.storeImage(src, destPath);
        if (isDeleteSrcFile) {
            File file = new File(srcPath);
            if (file.exists())
                file.delete();
        }
    }


    //------------------高品质图片上传到阿里云-------------------------
    public String UploadToAli(OSS oss, Context context, int requestCode, int resultCode, Intent data, ImageView imageView) {
        // Code 6 reads the file at BitmapCompressUtils.getPhotopath(), and code 7 reads the Uri in
        // data. Both need resultCode -1, which is Activity.RESULT_OK. Returns the object key on
        // success and null otherwise.
        Bitmap fileBmp = null;
        if (requestCode == 6 && resultCode == -1) {
            try {
                String fileName = BitmapCompressUtils.getPhotopath();
                File tempFile = new File(fileName);

                Uri photoUri = Uri.fromFile(tempFile);
                // context must be an Activity, or this cast throws ClassCastException.
                fileBmp = getBitmapFormUri( (Activity)context,photoUri);

            } catch (IOException e) {
                e.printStackTrace();
            }

            if (fileBmp != null) {
                if(imageView != null){
                    imageView.setImageBitmap(fileBmp);
                }
                // Each call that gets here adds the bitmap to the device's media store, and that
                // copy's path is what gets uploaded.
                String insertedPath = MediaStore.Images.Media.insertImage(context.getContentResolver(), fileBmp, null,null);
                if (insertedPath == null) {
                    return null;
                }
                Uri uri_img =  Uri.parse(insertedPath);
                String objectKey = "imgSearch" + OSSManager.getCurrentData();
                if(OSSManager.UploadToAliOSS(oss, OSSManager.getRealPathFromUri(context, uri_img), objectKey)){
                    return objectKey;
                }else {
                    return null;
                }
            } else {
                return null;
            }
        } else if (requestCode == 7 && resultCode == -1) {
            Uri uri = data.getData();
            ContentResolver cr = context.getContentResolver();
            Bitmap bitmap = null;
            try {
                InputStream in = cr.openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(in);
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                // About 400 px on the longer side, then a JPEG round trip. Unlike code 6, there is
                // no 100 KB limit.
                Bitmap fixBitmap = ratio(bitmap, 400.0f, 400.0f);
                if(imageView != null){
                    imageView.setImageBitmap(fixBitmap);
                }
                String insertedPath = MediaStore.Images.Media.insertImage(context.getContentResolver(), fixBitmap, null,null);
                if (insertedPath == null) {
                    return null;
                }
                Uri uri_img =  Uri.parse(insertedPath);
                String objectKey = "imgSearch" + OSSManager.getCurrentData();
                if(OSSManager.UploadToAliOSS(oss, OSSManager.getRealPathFromUri(context, uri_img), objectKey)){
                    return objectKey;
                }else {
                    return null;
                }
            } else {
                return null;
            }
        }else {
            return null;
        }
    }

    public String UploadToAli(OSS oss,Context context,String filePath){
        // Uploads the file unscaled and uncompressed. The path is mapped to a content Uri and back
        // to a real path first.
        Uri uriOne = ImgFileUtils.getImageContentUri(context, filePath);
        String objKey = "imgSearch" + OSSManager.getCurrentData();
        if(OSSManager.UploadToAliOSS(oss, OSSManager.getRealPathFromUri(context, uriOne), objKey)){
            return objKey;
        }else {
            return null;
        }
    }

    /**
     * width is the target for the shorter side and height for the longer. With (300, 400), a
     * 600x800 bitmap becomes 300x400 and an 800x600 one becomes 400x300. The source bitmap is
     * recycled.
     */
    private Bitmap getBitmapFromUrl(String uri, double width, double height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(uri);
        opts.inJustDecodeBounds = false;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = 1;
        float scaleHeight = 1;
        if (w <= h) {
            scaleWidht = (float) (width / w);
            scaleHeight = (float) (height / h);
        } else {
            scaleHeight = (float) (width / h);
            scaleWidht = (float) (height / w);
        }
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap bitmapde = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        bitmap.recycle();
        return bitmapde;
    }

    /**
     * The Uri is opened twice, because the bounds pass consumes the first stream. Returns null
     * when the header cannot be read (size -1). For example, 3000x4000 gives be 10, which the
     * decoder rounds to 8, so the result is 375x500 before compressImage.
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws FileNotFoundException, IOException {
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        //图片分辨率以400x400为标准
        float hh = 400f;//这里设置高度为400f
        float ww = 400f;//这里设置宽度为400f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        if (originalWidth >= originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return compressImage(bitmap);//再进行质量压缩
    }

    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // options is lowered after compressing, so the first pass repeats quality 100. The loop
        // stops below 103,424 bytes. If that is never reached, the quality-0 result is kept.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {    //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // The decoded bitmap has the same pixel dimensions as image, so memory use does not
        // shrink, only quality.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }


}
