/*
 * Shows the user's phone number and avatar on a profile page and forwards taps to the hosting
 * SettingActivity. An avatar tap calls its openPhotoGraphWindow, and the change-password row calls
 * its jumpToFragment. The host supplies both the displayed data and the navigation, so this
 * fragment only works inside a SettingActivity. setHeadProtrait and getHeadProtrait let outside
 * code set or read the avatar view.
 */
package com.dalroro.sjxz.fragment.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.SettingActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.utils.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class SelfDataFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_selfdata_phonenumber)
    TextView tv_selfdata_phonenumber;
    @BindView(R.id.im_selfdata_portrait)
    CircleImageView im_selfdata_portrait;
    @BindView(R.id.rl_selfdata_changepassword)
    RelativeLayout rl_selfdata_changepassword;

    /**
     * Assigned in initView. Clicks can only reach onClick after initClick in that same method has
     * attached the listeners, so the field is set before any click is handled.
     */
    private SettingActivity settingActivity;

    /**
     * 创建实例的时候调用
     */
    public synchronized static SelfDataFragment getInstance(Bundle bundle) {
        SelfDataFragment selfDataFragment = new SelfDataFragment();
        selfDataFragment.setArguments(bundle);
        return selfDataFragment;
    }

    /**
     * 获取布局
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_setting_selfdata;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        // Listeners are attached before the host is cast, and a host that is not a SettingActivity
        // throws a ClassCastException on the next line.
        initClick();
        settingActivity = (SettingActivity) getActivity();
        tv_selfdata_phonenumber.setText(settingActivity.getPhoneNum());
        // With no image source, the layout's own avatar stays. Otherwise Glide loads a
        // centre-cropped bitmap without animation, shows the head mipmap while loading, on error
        // and for a null model, and caches the decoded resource on disk.
        if (settingActivity.getHeadImg() != null) {
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head)
                    .fallback(R.mipmap.head)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(getActivity()).asBitmap()
                    .load(settingActivity.getHeadImg())
                    .apply(options).into(im_selfdata_portrait);
        }
    }

    /**
     * view的点击事件
     */
    private void initClick() {
        im_selfdata_portrait.setOnClickListener(this);
        rl_selfdata_changepassword.setOnClickListener(this);
    }

    /**
     * 给头像赋值
     */
    public void setHeadProtrait(Bitmap bitmap) {
        // A null bitmap is ignored, so the current avatar is kept.
        if (bitmap != null) {
            im_selfdata_portrait.setImageBitmap(bitmap);
        }
    }

    /**
     * 获取头像框
     */
    public ImageView getHeadProtrait() {
        // Returns null while the view field is not bound, for example after the binding has
        // cleared it.
        if (im_selfdata_portrait != null)
            return im_selfdata_portrait;
        return null;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_selfdata_portrait://头像
                settingActivity.openPhotoGraphWindow();
                break;
            case R.id.rl_selfdata_changepassword://修改登录密码
                // The value 1000 is passed to the host unchanged, and the host decides what it
                // selects.
                settingActivity.jumpToFragment(1000);
                break;
        }
    }

    /**
     * 友盟统计开始
     */
    @Override
    public void uApp_EventStatisticStart() {

    }

    /**
     * 友盟统计结束
     */
    @Override
    public void uApp_EventStatisticEnd() {

    }
}
