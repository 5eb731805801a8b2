/*
 * Runs a camera QR scanner with a back button, a gallery-image picker and a flashlight toggle, and
 * routes each decoded text according to currentScanMode, read from the SCANMODE extra. In mode 0
 * jumpToShareActivity parses the text into a product id and opens ShareToFriendsActivity. In any
 * other mode an all-digit text is treated as an order id: live scans return it through setResult,
 * and picked images post it as a ScanExpressNumEvent on EventBus. Live results arrive in
 * onScanQRCodeSuccess, while picked images come back in onActivityResult and are decoded off the
 * main thread with RxJava. The camera starts in onStart and recognition starts in onResume;
 * rejected results call startSpot so scanning continues, in several paths after a reminder dialog.
 */
package com.dalroro.sjxz.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.ProgressBarPopupWindow;
import com.dalroro.sjxz.event.message.ScanExpressNumEvent;
import com.dalroro.sjxz.fragment.dialogfragment.EditTextDialogFragment;
import com.dalroro.sjxz.utils.BitmapCompressUtils;
import com.dalroro.sjxz.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：二维码扫描页面
 */
public class ScanQRcodeActivity extends BaseActivity implements QRCodeView.Delegate,
                                            View.OnClickListener,EasyPermissions.PermissionCallbacks {

    /**
     * Filled in by ScanQRcodeActivity_ViewBinding, like the three ImageViews below, so these
     * fields hold views only after binding has run.
     */
    @BindView(R.id.zbar_scanqr)
    QRCodeView mQRCodeView;
    @BindView(R.id.im_scanqr_back)//左上角返回键
    ImageView im_scanqr_back;
    @BindView(R.id.im_scanqr_choosepic)//选择二维码图片
    ImageView im_scanqr_choosepic;
    @BindView(R.id.im_scanqr_flashlamp)//开启闪光灯
    ImageView im_scanqr_flashlamp;
    /**
     * Passed to EasyPermissions when the gallery permissions are requested, and handed back to the
     * permission callbacks with the result.
     */
    private final int requestCodeForExternalStorage = 12;//请求权限的 requestcode
    private ProgressBarPopupWindow mPopupWindow;//加载框
    /**
     * Tracks the flashlight state for the toggle button; onStop clears it.
     */
    private boolean isOpenFlashLight;//是否打开闪光灯
    private MyApplication app;
    /**
     * A value of 0 (the default) sends decoded text to jumpToShareActivity; any other value
     * accepts only all-digit text as an order id.
     */
    private int currentScanMode = 0;//当前扫描的模式 若为0 则跳转到商品分享页面
    /**
     * Created on first use in showRemindDialog and then reused for every later reminder.
     */
    private EditTextDialogFragment editTextDialog=null;

    @Override
    public int getLayout() {
        return R.layout.activity_scanqrcode;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void initView() {
        // A missing intent or missing extra leaves the mode at 0.
        Intent intent=getIntent();
        if (intent!=null){
            currentScanMode=intent.getIntExtra("SCANMODE",0);
        }
        // Makes this activity receive onScanQRCodeSuccess, onScanQRCodeOpenCameraError and
        // onCameraAmbientBrightnessChanged.
        mQRCodeView.setDelegate(this);
        app = (MyApplication)getApplication() ;

        // Created once here; showProgressBar and dismissWindow still check it for null before use.
        mPopupWindow =new ProgressBarPopupWindow(this);
        initClick();
    }

    private void initClick(){
        im_scanqr_back.setOnClickListener(this);
        im_scanqr_choosepic.setOnClickListener(this);
        im_scanqr_flashlamp.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 打开后置摄像头开始预览，但是并未开始识别
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recognition starts on every resume, after onStart has already opened the camera preview.
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mQRCodeView.stopCamera();
        // Resetting the flag makes the first flashlight tap after the activity comes back call
        // openFlashlight.
        isOpenFlashLight=false;
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the superclass tears the activity down.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Gives 200 ms of vibration as feedback for each scan result.
            vibrator.vibrate(200);
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
       vibrate();
       LogUtils.e("扫码结果"+result);
       if (currentScanMode==0){
           jumpToShareActivity(result);
       }else {//单据识别模式，将结果返回给前一个页面
           // Only all-digit text is accepted; it goes back under the ORDERID extra with result
           // code 1, and the page closes.
           if (isNumeric(result)){
               Intent intent=new Intent();
               intent.putExtra("ORDERID",result);
               setResult(1,intent);
               finish();
           }else {
               // Other text is dropped without a dialog, and recognition continues.
               mQRCodeView.startSpot();
           }
       }
    }

    /**
     * 判断一个字符串是否是数字，可抵挡特殊字符和中文
     * @param str
     * @return true:数字
     */
    public static boolean isNumeric(String str){
        // The pattern allows zero digits, so matches() gives "123" → true, "12a" → false and "" →
        // true; callers that must reject empty text check for it separately.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.e("扫码失败");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.im_scanqr_back://返回
                finish();
                break;
            case R.id.im_scanqr_choosepic://选择二维码图片
                // Both read and write storage permissions must already be held before the picker
                // opens.
                String[] permission={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!EasyPermissions.hasPermissions(this,permission)){
                    // onPermissionsGranted below does nothing, so after granting, the picker opens
                    // only on a later tap.
                    EasyPermissions.requestPermissions(this,"是否允许星座进货宝访问您的相册",requestCodeForExternalStorage,permission);
                }else {
                    // The progress popup stays up until onActivityResult or jumpToShareActivity
                    // calls dismissWindow.
                    showProgressBar();
                    BitmapCompressUtils.getImageFromlocal(this);
                }
                break;
            case R.id.im_scanqr_flashlamp://打开关闭闪光灯
                // The flag decides whether this tap closes or opens the flashlight, and it flips
                // to match.
                if (isOpenFlashLight){
                    mQRCodeView.closeFlashlight();
                    isOpenFlashLight=false;
                }else {
                    mQRCodeView.openFlashlight();
                    isOpenFlashLight=true;
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 7 with RESULT_OK is decoded; any other result, including a cancelled
        // pick, just hides the progress popup.
        if (requestCode==7&&resultCode==RESULT_OK){
            // The picked image is read and decoded on a new thread, and the outcome is handled on
            // the main thread. An error is signalled if the stream can't be opened or the image
            // can't be decoded.
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                    // Runs on the new thread chosen by subscribeOn, so the URI is opened and
                    // decoded off the main thread.
                    Uri uri = data.getData();
                    ContentResolver cr = ScanQRcodeActivity.this.getContentResolver();
                    Bitmap bitmap = null;
                    // try-with-resources closes the stream; an IOException, including a file that
                    // can't be opened, is only logged, which leaves bitmap null and leads to
                    // onError below.
                    try (InputStream in = cr.openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(in);

                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    if (null != bitmap) {
                       e.onNext(bitmap);
                    } else {
                       e.onError(new FileNotFoundException(String.valueOf(uri)));
                    }
                }
            }).map(new Function<Bitmap, String>() {
                @Override
                public String apply(Bitmap bitmap) throws Exception {
                    String result=QRCodeDecoder.syncDecodeQRCode(bitmap);
                    // A failed decode is mapped to an empty string because RxJava 2 does not
                    // accept null values from map; the subscriber then rejects the empty string.
                    if (result==null){
                        return "";
                    }else {
                        return result;
                    }
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    LogUtils.e("扫码结果"+s);
                    // In mode 0 even an empty string goes to jumpToShareActivity, which rejects it
                    // because it lacks the offer-page marker.
                    if (currentScanMode==0){//若为查货模式则继续原来的跳转方式
                        jumpToShareActivity(s);
                    }else {//若为单据识别模式则传递给前一个页面
                        dismissWindow();
                        // The empty check is needed because isNumeric returns true for an empty
                        // string.
                        if (s!=null&&!s.equals("")&&isNumeric(s)) {
                            // Unlike onScanQRCodeSuccess, this path delivers the number as a
                            // ScanExpressNumEvent instead of through setResult.
                            finish();
                            EventBus.getDefault().post(new ScanExpressNumEvent(s));
                        }else {
                            showRemindDialog(getString(R.string.scanerror));
                            mQRCodeView.startSpot();
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable t) throws Exception {
                    dismissWindow();
                    // The dialog and restart run only while isStateEnable() returns true; the
                    // popup is dismissed in either case.
                    if (isStateEnable()){
                        showRemindDialog(getString(R.string.scanerror));
                        mQRCodeView.startSpot();
                    }
                }
            });
            super.onActivityResult(requestCode, resultCode, data);
        }else {
            dismissWindow();
        }
    }

    /**
     * Extracts a hex product id from a scanned link and opens ShareToFriendsActivity with half its
     * value; each failing branch shows the scan-error dialog and restarts recognition when
     * isStateEnable() is true, and the page stays open.
     */
    public void jumpToShareActivity(String result){
        //截取商品id
        dismissWindow();
        // The popup is already hidden, so every branch leaves it closed; the text must contain the
        // offer-page marker to go further.
        if (result != null && result.contains("571xz.com/offer/")) {
            String[] goodsStrings = result.split("offer/");
            if (goodsStrings.length > 1) {
                // The part after "offer/" is split on literal dots, and the text before the first
                // dot is the hex id, e.g. "a3.html" gives "a3"; a part made only of dots, such as
                // ".", splits into an empty array and takes the else branch.
                String[] strings = goodsStrings[1].split("\\.");
                if (strings.length > 0) {
                    //16转10
                    long goodsId;
                    try {
                        // Parsing as an int means empty text, non-hex characters or values above
                        // 7fffffff throw NumberFormatException and end in the error dialog.
                        goodsId = Integer.parseInt(strings[0], 16);
                    } catch (NumberFormatException ex) {
                        if (isStateEnable()){
                            showRemindDialog(getString(R.string.scanerror));
                            mQRCodeView.startSpot();
                        }
                        return;
                    }
                    String goodsIdString = strings[0];
                    // Integer division halves the parsed value: "a3" parses to 163, so the item id
                    // sent is 81.
                    goodsId = goodsId / 2;
                    LogUtils.e("扫码结果:" + result + "截取后goodsid:" + goodsIdString + "转换后goodsid:" + goodsId);
                    Intent shareIntent = new Intent(this, ShareToFriendsActivity.class);
                    // Sent as a long extra under the key "itemid".
                    shareIntent.putExtra("itemid", goodsId);
                    startActivity(shareIntent);
                    finish();
                }else {
                    if (isStateEnable()){
                        showRemindDialog(getString(R.string.scanerror));
                        mQRCodeView.startSpot();
                    }
                }
            } else {
                if (isStateEnable()){
                    showRemindDialog(getString(R.string.scanerror));
                    mQRCodeView.startSpot();
                }
            }
        }else {
            if (isStateEnable()){
                showRemindDialog(getString(R.string.scanerror));
                mQRCodeView.startSpot();
            }
        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        permissionsDenyAct(perms);
    }

    /*显示提醒框*/
    public void showRemindDialog(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("DIALOGCONTAINMSG", message);
        // One fragment instance is kept for the activity's lifetime and only gets new arguments
        // when it is shown.
        if (editTextDialog == null) {
            editTextDialog = new EditTextDialogFragment();
        }
        // Skipped while the dialog is already added, so a second error during the same display
        // neither changes its message nor shows it twice.
        if (!editTextDialog.isAdded()) {
            editTextDialog.setArguments(bundle);
            // Any click reported by the dialog just dismisses it.
            editTextDialog.setOnDialogClickListener(v -> editTextDialog.dismiss());
            editTextDialog.show(getSupportFragmentManager(), "EditTextDialog");
        }
    }

    public void showProgressBar(){
        if (mPopupWindow!=null&&!isFinishing()){
            // Centred over R.id.rl_scanqr_root; nothing is shown once the activity is finishing.
            mPopupWindow.showAtLocation((View) findViewById(R.id.rl_scanqr_root), Gravity.CENTER,0,0);
        }
    }

    public void dismissWindow(){
        // Dismisses only a popup that is showing, and not while the activity is finishing.
        if (!isFinishing()&&mPopupWindow!=null&&mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
    }
}
