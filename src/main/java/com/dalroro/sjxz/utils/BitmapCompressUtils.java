/*
 * Shrinks bitmaps and starts camera or gallery picks. getBitmapFormUri decodes a content URI in
 * two passes: it first reads only the bounds to pick an integer subsample factor against a 480x800
 * target, then decodes at that factor and passes the result to compressImage, which lowers JPEG
 * quality until the data fits 100 KB. imageZoom and zoomImage instead rescale an in-memory bitmap
 * by pixel size. getImageFromCamera uses request code 6 and getImageFromlocal uses 7, so the
 * calling activity must tell the results apart by those codes.
 */
package com.dalroro.sjxz.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapCompressUtils {

    /**
     * 大图片做缩放处理
     */
    public static Bitmap imageZoom(Bitmap bitmap,double maxSize){
        //将bitmap放至数组中，意在bitmap的大小（与实际读取的原文件要大）
        //此方法是对加载进入内存的Bitmap像素的压缩，并不是对原文件的压缩
        if(bitmap != null){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encodes at quality 100 only to measure the size; the bytes are used for their length
            // and then dropped.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Example: a 400 KB encoding with maxSize 100 gives a ratio of 4 and a square root of
            // 2, so a 2000x1500 bitmap becomes 1000x750. Halving both sides quarters the pixel
            // count.
            byte[] b = baos.toByteArray();
            //将字节换成KB
            double mid = b.length/1024;
            //判断bitmap占用空间是否大于允许最大空间  如果大于则压缩 小于则不压缩
            if (mid > maxSize) {
                //获取bitmap大小 是允许最大大小的多少倍
                double i = mid / maxSize;
                //开始压缩  此处用到平方根 将宽带和高度压缩掉对应的平方根倍
                // （1.保持刻度和高度和原bitmap比率一致，压缩后也达到了最大大小占用空间的大小）
                bitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(i),
                        bitmap.getHeight() / Math.sqrt(i));
            }
        }
        // Returns the input unchanged when it is null or already within maxSize; otherwise it
        // returns the new scaled bitmap, and the original is not recycled here.
        return bitmap;
    }
    /**
     * 按照尺寸压缩Bitmap
     * @param bgimage  需要压缩的bitmap
     * @param newWidth  最终宽度
     * @param newHeight 最终高度
     * @return
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        // 获取图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        // The two scale factors are computed separately, so a target with a different aspect ratio
        // stretches the image; for example, 1000x800 to 500x200 scales by 0.5 and 0.25.
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Applies the matrix over the whole source area with filtering on, giving about newWidth
        // by newHeight pixels; bgimage must not be null, since its size is read first.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }
    /**
     * 获取Bitmap
     * @param context
     * @param uri
     * @return
     */
    public static Bitmap getBitmapFormUri(Activity context, Uri uri) throws FileNotFoundException, IOException
    {
        // This stream is used up by the bounds-only pass, so a fresh one is opened later for the
        // real decode.
        InputStream input = context.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills outWidth
        // and outHeight, so the size can be checked cheaply.
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // BitmapFactory leaves the bounds at -1 when it cannot decode the stream, so a non-image
        // URI returns null here.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        //图片分辨率以480x800为标准
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Example: 1920x1080 gives be = (int)(1920/480) = 4, and 1080x1920 gives (int)(1920/800) =
        // 2. Equal width and height match neither branch, so be stays 1.
        if (originalWidth > originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        if (be <= 0) be = 1;
        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();   //用于生成缩略图图片，节约内存的解码器
        // The decoder shrinks each side by roughly this factor and rounds it down to a power of
        // two, so a be of 3 acts like 2.
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        // The subsampled bitmap then goes through compressImage, which needs it to be non-null.
        return compressImage(bitmap);//再进行质量压缩
    }
    //decode
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // If this first encoding is already 100 KB or less, the loop never runs and these bytes
        // are decoded as they are.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // The loop first repeats quality 100, then drops by 10 each pass (90, 80 and so on) until
        // the JPEG is at most 100 KB or quality 0 has been tried.
        int options = 100;
        //循环判断如果压缩后图片是否大于100kb,大于继续压缩
        while ( baos.toByteArray().length / 1024>100 && options >= 0) {
            // Clearing the stream before each encode leaves only the newest attempt in it, so the
            // size check measures that attempt alone.
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // The new bitmap is decoded from the final JPEG bytes, so it carries the quality loss at
        // the same pixel size; the input bitmap is left untouched.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * 判断相机是否可用
     * @return
     */
    public static boolean isCameraUseable(){
        boolean canUse=true;
        Camera mCamera=null;

        try {
            // Camera.open() opens the first back-facing camera. It throws if the camera is busy,
            // and it returns null when there is none, which makes getParameters throw; both cases
            // land in the catch.
            mCamera=Camera.open();
            Camera.Parameters myParam=mCamera.getParameters();
            mCamera.setParameters(myParam);

        }catch (Exception e){
            canUse=false;
        }
        // release sits outside the try so the camera is freed even when a parameter call fails
        // after a successful open.
        if (mCamera!=null){
            mCamera.release();
        }
        return canUse;
    }

    //获取从相机的图片
    public static void getImageFromCamera(Activity mActivity){
        // Proceeds only when external storage is mounted, because the output file sits under the
        // external directory from getPhotopath.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            Intent getImageByCamera= new Intent("android.media.action.IMAGE_CAPTURE");
            File source=new File(getPhotopath());
            Uri uri=null;
            if (Build.VERSION.SDK_INT>=24){//版本号不小于24使用FileProvider
                getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri=FileProvider.getUriForFile(mActivity,"com.dalroro.sjxz.fileProvider",source);
            }else{
                uri=Uri.fromFile(source);
            }
            // EXTRA_OUTPUT makes the camera app write the full photo to that file, so the result
            // handler should read it from getPhotopath.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,uri);
            // Request code 6 marks this capture in onActivityResult.
            mActivity.startActivityForResult(getImageByCamera,6);
        }else{
            Toast.makeText(mActivity,"请确认已经插入SD卡",Toast.LENGTH_SHORT).show();
        }
    }

    //获取本地图片
    public static void getImageFromlocal(Activity mActivity){
        Intent getImageFromlocal= new Intent();
        getImageFromlocal.setType("image/*");
        getImageFromlocal.setAction("android.intent.action.GET_CONTENT");
        // Request code 7 marks this pick; the chosen image's URI comes back as the result intent's
        // data.
        mActivity.startActivityForResult(getImageFromlocal,7);
    }


    //读取图片路径
    public static String getPhotopath(){
        // The directory is created on every call and the file name never changes, so each capture
        // overwrites the previous imageTest.jpg.
        String tempPath = Environment.getExternalStorageDirectory() + "/DalroRo_SJXZ/tempData/";
        File file = new File(tempPath);
        file.mkdirs();
        return tempPath+"imageTest.jpg";
    }
}
