package com.dalroro.sjxz.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalroro.sjxz.localsavesql.ClothesChange;
import com.dalroro.sjxz.localsavesql.ClothesChangeHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen: sets the layout from getLayout(), binds the views with ButterKnife, then
 * runs initView(). It also switches fragments in a container, styles the status bar, asks for the
 * app's permissions and reports whether the activity state still allows fragment transactions.
 * Permission results are handed to EasyPermissions, which calls back subclasses that implement
 * EasyPermissions.PermissionCallbacks.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Request code of requiresMultiPermission.
     */
    private static final int REQUEST_CODE_MULTI_PERMISSION = 100;

    /**
     * The permissions the app asks for once the user has accepted the privacy terms: storage (crash
     * log, update package, pictures), camera (scan and photo search) and location (home city).
     */
    private static final String[] MULTI_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * The fragment shown in the container by switchFragment and jumpNewFragment.
     */
    public Fragment mCurrentFragment;

    /**
     * The fragment shown before, for subclasses that keep their own fragment stack.
     */
    protected WeakReference<Fragment> mWRCurrentFragment;

    /**
     * False from onSaveInstanceState until the activity is started again. Fragment transactions
     * and dialogs are only safe while it is true.
     */
    private boolean mStateEnable = true;

    /**
     * 布局文件
     */
    public abstract int getLayout();

    /**
     * 初始化控件, called once the layout is set and the views are bound.
     */
    public abstract void initView();

    /**
     * True makes a touch outside the focused EditText hide the soft keyboard.
     */
    public abstract boolean isNeedTouchListen();

    /**
     * 页面统计开始, called on every resume.
     */
    public void uApp_EventStatisticStart() {
    }

    /**
     * 页面统计结束, called on every pause.
     */
    public void uApp_EventStatisticEnd() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStateEnable = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStateEnable = true;
        uApp_EventStatisticStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        uApp_EventStatisticEnd();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mStateEnable = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStateEnable = false;
    }

    /**
     * 是否可以进行fragment事务和弹窗
     */
    public boolean isStateEnable() {
        return mStateEnable;
    }

    /**
     * 切换fragment
     * Hides the fragment shown now and shows the target in the container, adding it first when it
     * is not added yet. Each switch is one back-stack entry, so popBackStack returns to the
     * previous fragment. Switching to the fragment already shown does nothing.
     */
    public void switchFragment(Fragment from, Fragment to, int containerId) {
        if (to == null || from == to) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to);
        }
        mCurrentFragment = to;
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 跳转新的fragment
     * Like switchFragment from the current fragment. A non-null bundle becomes the new fragment's
     * arguments.
     */
    public void jumpNewFragment(Fragment newFragment, int containerId, Bundle bundle) {
        if (bundle != null) {
            newFragment.setArguments(bundle);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null && mCurrentFragment != newFragment) {
            transaction.hide(mCurrentFragment);
        }
        if (newFragment.isAdded()) {
            transaction.show(newFragment);
        } else {
            transaction.add(containerId, newFragment);
        }
        mCurrentFragment = newFragment;
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 设置状态栏颜色
     * The status bar takes the colour and dark icons, as the pages using it have light title bars.
     */
    public void setWindowStatusBarColor(int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, colorResId));
        }
        setStatusBarFontIconDark(true);
    }

    /**
     * 沉浸式状态栏
     * The content is laid out under a transparent status bar; the page adds getStatusBarHeight()
     * of spacing itself.
     */
    public void setTranslucentStatus() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int visibility = decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(visibility);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏字体图标颜色
     * True gives dark icons for a light bar, false light icons for a dark or picture bar. Other
     * system UI flags are kept.
     */
    public void setStatusBarFontIconDark(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int visibility = decorView.getSystemUiVisibility();
            if (dark) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(visibility);
        }
    }

    /**
     * 获取系统状态栏高度, 0 when the platform dimen is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 男女切换后首页和商品页需要刷新
     * Marks the ClothesChange rows of the home page (1) and the goods page (2) for refresh.
     */
    public void setClothesRefresh() {
        ClothesChange mainPage = new ClothesChange();
        mainPage.setId(ClothesChangeHelper.MAIN_PAGE);
        mainPage.setIsRefresh(true);
        ClothesChangeHelper.insertOrReplace(this, mainPage);

        ClothesChange typePage = new ClothesChange();
        typePage.setId(ClothesChangeHelper.TYPE_PAGE);
        typePage.setIsRefresh(true);
        ClothesChangeHelper.insertOrReplace(this, typePage);
    }

    /**
     * 申请应用所需权限
     * Asks for the permissions that are not granted yet, all in one request.
     */
    public void requiresMultiPermission() {
        if (!EasyPermissions.hasPermissions(this, MULTI_PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "需要存储、相机和定位权限，以便正常使用应用", REQUEST_CODE_MULTI_PERMISSION, MULTI_PERMISSIONS);
        }
    }

    /**
     * 权限被拒绝
     * When a denied permission can no longer be asked for ("don't ask again"), offers to open the
     * app's settings page; otherwise the next use asks again.
     */
    public void permissionsDenyAct(List<String> perms) {
        if (!isFinishing() && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setMessage("所需权限已被禁止，部分功能将无法使用，请在设置中打开权限")
                    .setPositiveButton("去设置", (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted/Denied on
        // subclasses implementing its PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isNeedTouchListen() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (isTouchOutsideEditText(focus, ev)) {
                hideKeyboard(focus.getWindowToken());
                focus.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when the focused view is an EditText and the touch is outside its bounds.
     */
    private boolean isTouchOutsideEditText(View focus, MotionEvent ev) {
        if (focus instanceof EditText) {
            int[] location = {0, 0};
            focus.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + focus.getWidth();
            int bottom = top + focus.getHeight();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
