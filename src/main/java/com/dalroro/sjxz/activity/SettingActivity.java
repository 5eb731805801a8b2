/*
 * Hosts the profile settings screen. It shows SettingFragment in fl_setting_contain, swaps in a
 * change-password fragment on request, and handles picking and uploading a new head image. Picking
 * starts in openPhotoGraphWindow, which checks the storage permissions and then posts message 111
 * to MyHandler to show the dimming photo popup. Item clicks on that popup come back to
 * setOnItemClick, the camera or album result arrives in onActivityResult, and the upload request
 * goes out through netHelper, whose replies land in onResult. initView has to run before any of
 * these, because it creates the handler, net helper, OSS client and popup.
 */
package com.dalroro.sjxz.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.OSS;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.aliupload.OSSManager;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.ClickCallback;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.PhotoGraphPopupWindow;
import com.dalroro.sjxz.fragment.setting.ChangePasswordFragment;
import com.dalroro.sjxz.fragment.setting.SettingFragment;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ImgUploadResponse;
import com.dalroro.sjxz.utils.BitmapCompressUtils;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.ImageCompressUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity implements PhotoGraphPopupWindow.OnItemClickListener, RxjavaNetHelper.OnNetResult, EasyPermissions.PermissionCallbacks {
    /**
     * Both fragments are created lazily and reused. back() compares mCurrentFragment against these
     * two references to decide whether to finish or to pop.
     */
    private SettingFragment settingFragment;
    private ChangePasswordFragment changePasswordFragment;
    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    private RxjavaNetHelper netHelper;
    private PhotoGraphPopupWindow mPopupWindow;
    private OSS oss;
    private MyHandler myHandler;
    /**
     * Both are filled from the launching intent in initView and handed out through getPhoneNum and
     * getHeadImg. They stay null when the extras are absent.
     */
    private String phoneNum = null;
    private String headImg = null;

    /**
     * Holds the activity only through a weak reference, so queued messages do not keep a finished
     * activity reachable; each branch dereferences get() directly.
     */
    private static class MyHandler extends Handler {
        final WeakReference<SettingActivity> activityWeakReference;

        MyHandler(SettingActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 110:
                    CommonRemindShowUtil.ShowCommonRemind("请手动开启读取SD卡权限", activityWeakReference.get().getSupportFragmentManager(), 1, null);
                    break;
                case 111:
                    // Message 111 shows the photo popup anchored at the bottom centre of
                    // ll_setting_root and registers this activity for its item clicks.
                    activityWeakReference.get().mPopupWindow.showAtLocation((View) activityWeakReference.get().findViewById(R.id.ll_setting_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    activityWeakReference.get().mPopupWindow.setOnItemClickListener(activityWeakReference.get());
                    // Dims the whole window to half opacity while the popup is open. The dismiss
                    // listener restores alpha 1.0, so every way of closing the popup undoes the
                    // dim.
                    WindowManager.LayoutParams lp = activityWeakReference.get().getWindow().getAttributes();
                    lp.alpha = 0.5f;
                    activityWeakReference.get().getWindow().setAttributes(lp);
                    activityWeakReference.get().mPopupWindow.setOnDismissListener(() -> {
                        WindowManager.LayoutParams lp1 = activityWeakReference.get().getWindow().getAttributes();
                        lp1.alpha = 1.0f;
                        activityWeakReference.get().getWindow().setAttributes(lp1);
                    });
                    break;
            }
        }
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        // The handler and net helper are created here because the permission callbacks, the popup
        // path and onActivityResult all use them.
        myHandler = new MyHandler(this);
        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        initTab();
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("catetitle");
        headImg = intent.getStringExtra("imageuri");
        oss = OSSManager.initialOSSClient(this);

        // The null checks keep an existing fragment and popup if initView runs again on the same
        // instance. settingFragment is then placed through the inherited switchFragment, starting
        // from whatever mCurrentFragment holds.
        if (settingFragment == null) {
            settingFragment = SettingFragment.getInstance(null);
        }
        switchFragment(mCurrentFragment, settingFragment, R.id.fl_setting_contain);

        if (mPopupWindow == null) {
            mPopupWindow = new PhotoGraphPopupWindow(this);
        }
    }


    private void initTab() {
        titleNavView.link(this);
        titleNavView.setCenterTextView(R.string.selfdata);

        titleNavView.setFragment(true);
        titleNavView.setClickCallback(new ClickCallback() {
            @Override
            public void onLeftClick() {
                // The nav bar's back arrow follows the same path as the hardware back key.
                back();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onRightImgClick() {
            }
        });
    }

    /**
     * Request code for the storage permission request. onPermissionsGranted matches on it to open
     * the popup once access is granted.
     */
    private final int requestCodeForExternalStorage = 12;

    /**
     * The popup is shown only when both storage permissions are held. Otherwise the permissions
     * are requested and the popup opens later from onPermissionsGranted. In both cases the popup
     * is shown through message 111 rather than directly.
     */
    public void openPhotoGraphWindow() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "是否允许星座进货宝访问您的相册", requestCodeForExternalStorage, perms);
        } else
            myHandler.sendEmptyMessage(111);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that the fragment-aware back() decides between popping and
        // finishing; other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * From the settings page, or with no current fragment, the activity finishes. From the
     * change-password page it pops the back-stack entry added by jumpToFragment, resets
     * mCurrentFragment and restores the title. With any other current fragment it does nothing.
     */
    public void back() {
        if (mCurrentFragment != null) {
            if (mCurrentFragment == settingFragment)
                finish();
            else if (mCurrentFragment == changePasswordFragment) {
                getSupportFragmentManager().popBackStack();
                mCurrentFragment = settingFragment;
                titleNavView.setCenterTextView(getString(R.string.selfdata));
            }
        } else {
            finish();
        }
    }



    /**
     * 此方法触发跳转到修改密码
     */
    public void jumpToFragment(int pageCode) {
        // Only page code 1000 is handled; any other value leaves the fragment and the title
        // unchanged.
        if (pageCode == 1000) { //跳转修改密码
            if (changePasswordFragment == null) {
                changePasswordFragment = ChangePasswordFragment.getInstance(null);
            }
            // mCurrentFragment is set before the transaction so that back() knows to pop instead
            // of finishing.
            mCurrentFragment = changePasswordFragment;

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.replace(R.id.fl_setting_contain, new ChangePasswordFragment());
            // back() later pops this back-stack entry to return to the settings page.
            // commitAllowingStateLoss lets the switch go through even after state has been saved,
            // but the change is then not restored.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
            titleNavView.setCenterTextView(getString(R.string.changepassword));
        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }


    public String getPhoneNum() {
        return phoneNum;
    }

    public String getHeadImg() {
        return headImg;
    }

    @Override
    public void setOnItemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_photographpopupwindow_photo:
                String[] perms = {Manifest.permission.CAMERA};
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    mPopupWindow.dismiss();
                    EasyPermissions.requestPermissions(this, "是否允许星座进货宝访问您的相机", 11, perms);
                } else
                    BitmapCompressUtils.getImageFromCamera(this);
                break;
            case R.id.tv_photographpopupwindow_album:
                BitmapCompressUtils.getImageFromlocal(this);
                break;
            case R.id.tv_photographpopupwindow_cancle:
                mPopupWindow.dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result closes the popup first. The image is processed only while the
        // settings fragment and its head image view exist. UploadToAli gets the request code,
        // result code and data and returns a path; a null path skips the server call.
        mPopupWindow.dismiss();
        if (settingFragment != null && settingFragment.getHeadProtrait() != null) {
            ImageCompressUtils imgCompress = new ImageCompressUtils();
            String currentPhotoPath = imgCompress.UploadToAli(oss, this, requestCode, resultCode, data, settingFragment.getHeadProtrait());
            if (currentPhotoPath != null)
                try {
                    // The server gets the picture URL built from that path plus the saved login
                    // token. An encoding failure is only printed.
                    netHelper.imgUpload(OSSManager.getCurrentPicUrl(currentPhotoPath), UserInfoHelper.getToken(this));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResult(int requestCode, Object result) {
        // Only code 626 is handled, with the result cast to ImgUploadResponse. A failure whose
        // error message equals the login-expired text sends the user to LoginActivity with the
        // time-out message under "logintimeout". Any other failure shows an upload-failed remind.
        if (requestCode == 626) {
            ImgUploadResponse response = (ImgUploadResponse) result;
            if (response.isSuccess()) {
                CommonRemindShowUtil.ShowCommonRemind("上传成功", getSupportFragmentManager(), 2, null);
            } else {
                if (response.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("logintimeout", getString(R.string.logintimeout));
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else
                    CommonRemindShowUtil.ShowCommonRemind("上传失败", getSupportFragmentManager(), 1, null);
            }
        }
    }

    @Override
    public void onNetError(int errorCode, Throwable t) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the storage request reopens the popup path. Grants for other codes, such as the
        // camera request, are ignored here.
        if (requestCode == requestCodeForExternalStorage)
            myHandler.sendEmptyMessage(111);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Every denial, whatever its request code, goes to the inherited permissionsDenyAct.
        permissionsDenyAct(perms);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

}
