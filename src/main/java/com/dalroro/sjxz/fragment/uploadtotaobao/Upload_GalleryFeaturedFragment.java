/*
 * Shows how many store windows the signed-in user has and lets them choose whether the item joins
 * one. initView registers for events and requests the counts with the saved token, or opens login
 * when there is no token. A login result only sets two flags, and onResume acts on them: a cancel
 * leaves the screen, a success repeats the request. Tapping either row posts the choice and
 * returns to the previous screen.
 */
package com.dalroro.sjxz.fragment.uploadtotaobao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.LoginToTbActivity;
import com.dalroro.sjxz.activity.UploadToTBActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.event.message.LoginCancleEvent;
import com.dalroro.sjxz.event.message.UploadTB_WindowChoiceEvent;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelTbWindowNumResponse;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 淘宝橱窗选择
 */
public class Upload_GalleryFeaturedFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult,
        View.OnClickListener {

    /**
     * Host activity, set in onAttach; it supplies the context for network and token calls and the
     * backToLast navigation.
     */
    private UploadToTBActivity activity;
    @BindView(R.id.tv_uploadgallery_gallerycount)
    TextView tv_uploadgallery_gallerycount;
    @BindView(R.id.rl_uploadgallery_join)
    RelativeLayout rl_uploadgallery_join;
    @BindView(R.id.rl_uploadgallery_unjoin)
    RelativeLayout rl_uploadgallery_unjoin;
    //请求回调
    private RxjavaNetHelper netHelper;
    /**
     * Written by LoginBackResult, then read and reset once by onResume.
     */
    private boolean isLogin, isCancle;

    /**
     * Builds a new fragment on each call, with args attached as its arguments.
     */
    public synchronized static Upload_GalleryFeaturedFragment getInstance(Bundle args) {
        Upload_GalleryFeaturedFragment f = new Upload_GalleryFeaturedFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(this.activity);
        // The cast throws ClassCastException if the host is any other activity.
        this.activity = (UploadToTBActivity) activity;
    }

    @Override
    public void initView() {
        LogUtils.e("正在初始化");
        // Registered before the login screen may be opened below, so a login event posted while
        // that screen is showing reaches LoginBackResult.
        EventBus.getDefault().register(this);
        netHelper = new RxjavaNetHelper(activity);
        netHelper.setOnNetResult(this);
        initClick();
        //请求淘宝橱窗数
        if (UserInfoHelper.getToken(activity) != null) {
            try {
                netHelper.selTbWindowNum(UserInfoHelper.getToken(activity));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, LoginToTbActivity.class);
            startActivity(intent);
        }
    }

    private void initClick() {
        rl_uploadgallery_join.setOnClickListener(this);
        rl_uploadgallery_unjoin.setOnClickListener(this);
    }

    /**
     * 登录回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginBackResult(LoginCancleEvent event) {
        LogUtils.e("登陆返回");
        isCancle = event.getLoginBackResult().isLoginCancle();
        isLogin = event.getLoginBackResult().isLoginSuccess();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancel is checked first: if both flags are set, the screen goes back and isLogin stays
        // true.
        if (isCancle) {
            isCancle = false;
            activity.backToLast();
        } else {
            // netHelper is null until initView has run, so a resume before then requests nothing.
            if (isLogin && netHelper != null) {
                isLogin = false;
                if (UserInfoHelper.getToken(activity) != null) {
                    try {
                        netHelper.selTbWindowNum(UserInfoHelper.getToken(activity));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both rows post the same event type carrying the text of R.string.join or
        // R.string.dontjoin, so subscribers tell the two choices apart by that string.
        switch (v.getId()) {
            case R.id.rl_uploadgallery_join:
                //抛出选择事件
                EventBus.getDefault().post(new UploadTB_WindowChoiceEvent(getResources().getString(R.string.join)));
                // The choice is posted before this screen is left.
                activity.backToLast();
                break;

            case R.id.rl_uploadgallery_unjoin:
                //抛出选择事件
                EventBus.getDefault().post(new UploadTB_WindowChoiceEvent(getResources().getString(R.string.dontjoin)));
                activity.backToLast();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResult(int communType, Object result) {
        // 645: 淘宝橱窗数请求
        if (communType == 645) {
            SelTbWindowNumResponse windowNumResponse = (SelTbWindowNumResponse) result;
            // On success the text alternates fixed words with the reply's total, used and
            // remaining counts, in that order.
            if (windowNumResponse.isSuccess()) {
                tv_uploadgallery_gallerycount.setText(MyUtil.getStringBuilderValue("您现在有",
                        String.valueOf(windowNumResponse.getAllCount()), "个橱窗,已使用",
                        String.valueOf(windowNumResponse.getUsedCount()), "个,剩余", String.valueOf(windowNumResponse.getRemainCount())
                        , "个"));
            } else {
                // Code 3 opens login; any other failure code leaves the count text unchanged.
                if (windowNumResponse.getCode().equals("3")) {
                    Intent intent = new Intent();
                    intent.setClass(activity, LoginToTbActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Network errors are ignored, leaving the count text as it was.
     */
    @Override
    public void onNetError(int communType, Throwable e) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register call in initView; the check skips a fragment
        // that never reached it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_uploadgrallaryfeature;
    }

    /**
     * Statistics hooks are left empty, so this screen records nothing.
     */
    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
