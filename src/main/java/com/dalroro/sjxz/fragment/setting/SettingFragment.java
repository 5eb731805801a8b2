/*
 * Builds the main settings page, which shows the cache size, app version, phone number and avatar,
 * and turns taps into navigation or account actions. Taps either start another activity or call
 * into the SettingActivity host stored in onAttach. Logout deletes the stored user record and lets
 * the host finish with a result code, and clear-cache opens a confirmation dialog. The dialog
 * reports its buttons back through setOnItemClick, which uses the instance kept in mPopupWindow,
 * so that field is read only after a clear-cache tap has created it.
 */
package com.dalroro.sjxz.fragment.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.PrivacyManagementActivity;
import com.dalroro.sjxz.activity.SettingActivity;
import com.dalroro.sjxz.activity.SettingPayPasswordActivity;
import com.dalroro.sjxz.activity.TradeMarkRegisterActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.ShopPhoneCall;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.utils.CircleImageView;
import com.dalroro.sjxz.utils.CleanMessageUtil;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class SettingFragment extends BaseFragment implements View.OnClickListener,
        ShopPhoneCall.OnItemClickListener {
    @BindView(R.id.tv_setting_exitloginstate)
    TextView tv_setting_exitloginstate;
    @BindView(R.id.rl_selfdata_changepassword)
    RelativeLayout rl_selfdata_changepassword;
    @BindView(R.id.tv_selfdata_phonenumber)
    TextView tv_selfdata_phonenumber;
    @BindView(R.id.im_selfdata_portrait)
    CircleImageView im_selfdata_portrait;
    @BindView(R.id.rl_setting_clearstorage)
    RelativeLayout rl_setting_clearstorage;//清除缓存
    @BindView(R.id.tv_myselfpager_clearmemory)
    TextView tv_myselfpager_clearmemory;
    @BindView(R.id.tv_setting_version)
    TextView tv_setting_version;
    @BindView(R.id.rl_setting_aboutxz)
    RelativeLayout rl_setting_aboutxz;//关于
    /**
     * Host captured in onAttach. All actions go through it except the privacy and pay-password
     * launches, which use getActivity.
     */
    private SettingActivity settingActivity;
    /**
     * Created again on each clear-cache tap that finds a non-empty cache, and setOnItemClick
     * dismisses whichever instance was shown last.
     */
    private ShopPhoneCall mPopupWindow;
    @BindView(R.id.rl_selfdata_changepaypassword)
    RelativeLayout rlSelfdataChangepaypassword;
    @BindView(R.id.rl_setting_privacyManagement)
    RelativeLayout rlPrivacyManagement;

    /**
     * Each call returns a new fragment with the bundle set as its arguments.
     */
    public static synchronized SettingFragment getInstance(Bundle bundle) {
        SettingFragment settingFragment = new SettingFragment();
        settingFragment.setArguments(bundle);
        return settingFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a SettingActivity.
        settingActivity = (SettingActivity) activity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView() {
        initClick();
        try {
            // The size text comes straight from CleanMessageUtil. If that call throws, the label
            // keeps its layout text and the error is only printed.
            tv_myselfpager_clearmemory.setText(CleanMessageUtil.getTotalCacheSize(settingActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        PackageManager manager = settingActivity.getPackageManager();
        try {
            // Flag 0 asks for no optional package data. The label is built by MyUtil from a fixed
            // prefix and versionName.
            PackageInfo info = manager.getPackageInfo(settingActivity.getPackageName(), 0);
            LogUtils.e("版本" + info.versionName);
            tv_setting_version.setText(MyUtil.getStringBuilderValue("版本", info.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_selfdata_phonenumber.setText(settingActivity.getPhoneNum());
        // Skipped when there is no image source. Otherwise it loads a centre-cropped bitmap with
        // the head mipmap for the loading, error and null cases, and caches the decoded resource
        // on disk.
        if (settingActivity.getHeadImg() != null) {
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head)
                    .fallback(R.mipmap.head)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(settingActivity).asBitmap()
                    .load(settingActivity.getHeadImg())
                    .apply(options)
                    .into(im_selfdata_portrait);
        }
    }

    /**
     * view的点击事件
     */
    private void initClick() {
        im_selfdata_portrait.setOnClickListener(this);
        rl_selfdata_changepassword.setOnClickListener(this);
        tv_setting_exitloginstate.setOnClickListener(this);
        rl_setting_clearstorage.setOnClickListener(this);
        rl_setting_aboutxz.setOnClickListener(this);
        rlSelfdataChangepaypassword.setOnClickListener(this);
        rlPrivacyManagement.setOnClickListener(this);
    }

    /**
     * view的点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_privacyManagement: {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PrivacyManagementActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_selfdata_changepaypassword: {
                Intent intent = new Intent(getActivity(), SettingPayPasswordActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.im_selfdata_portrait://头像
                settingActivity.openPhotoGraphWindow();
                break;
            case R.id.rl_selfdata_changepassword://修改登陆密码
                settingActivity.jumpToFragment(1000);
                break;
            case R.id.tv_setting_exitloginstate: {//退出登陆
                // Logout acts only when a user record with id 1L exists, and otherwise the tap
                // does nothing. The record is deleted before the reminder appears. The callback
                // sets result -6 and finishes the host only if isStateEnable returns true.
                if (UserInfoHelper.SearchUserInfo(settingActivity, 1L) != null) {
                    UserInfoHelper.delete(settingActivity, 1L);
                    CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.exitsuccess)
                            , getFragmentManager(), 2, () -> {
                                LogUtils.e("准备关闭");
                                if (settingActivity.isStateEnable()) {
                                    LogUtils.e("关闭成功");
                                    settingActivity.setResult(-6);
                                    settingActivity.finish();
                                }
                            });
                }
                break;
            }
            case R.id.rl_setting_aboutxz: {//关于
                // Opens TradeMarkRegisterActivity with the aboutxz string as catetitle and a fixed
                // page address as loadpath.
                Intent intent = new Intent();
                intent.setClass(settingActivity, TradeMarkRegisterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("catetitle", getString(R.string.aboutxz));
                bundle.putString("loadpath", "https://m.mall.example/datas/about.htm");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.rl_setting_clearstorage:
                try {
                    // The dialog appears only when the size text is not exactly "0KB". Example:
                    // "0KB" skips it, and any other text shows it.
                    if (!CleanMessageUtil.getTotalCacheSize(settingActivity).equals("0KB")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE", "确定清空缓存");
                        mPopupWindow = ShopPhoneCall.getInstance(bundle);
                        mPopupWindow.setOnItemClickListener(this);
                        mPopupWindow.show(settingActivity.getSupportFragmentManager(), "EditTextDialog");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取头像框
     */
    public ImageView getHeadProtrait() {
        // Null while the view field is not bound, for example after the binding has cleared it.
        if (im_selfdata_portrait != null)
            return im_selfdata_portrait;
        return null;
    }

    /**
     * 自定义pop的回调
     */
    @Override
    public void setOnItemClick(View v) {
        // Handles the two buttons of the dialog created in onClick. This fragment registers itself
        // only on that dialog, so mPopupWindow is already set when this runs.
        switch (v.getId()) {
            case R.id.tv_popupwindowphonecall_cancle://关闭
                mPopupWindow.dismiss();
                break;
            case R.id.tv_popupwindowphonecall_confirm://确定
                mPopupWindow.dismiss();
                // The dialog is dismissed first, then clearAllCache runs, and the size is read
                // again so the label shows what remains.
                CleanMessageUtil.clearAllCache(settingActivity);
                try {
                    tv_myselfpager_clearmemory.setText(CleanMessageUtil.getTotalCacheSize(settingActivity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
