/*
 * Fills the personal page: it loads the user's profile, order counts and page switches from the
 * server, and keeps the phone number and avatar for the settings screen. getUserInfo always
 * requests the page switches, and also the profile and order counts if the view has a token;
 * otherwise it shows the page as logged out. onResult dispatches each reply by flag; failed
 * profile, order-count or Tb-status replies reset the page to logged out and open login. A
 * successful profile is saved as JSON in a cached PageInfo record, and onNetError rebuilds the
 * profile from that cache when the profile request fails.
 */
package com.dalroro.sjxz.mvp_pattern.presenter.main;

import android.app.Activity;
import android.content.Intent;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.SettingActivity;
import com.dalroro.sjxz.event.message.LoginBackEvent;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.mvp_pattern.view.main.IMySelfPageView;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AboutMeResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppTbStatusResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GroupOrderNumResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.PersonCenterSwitchResponse;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public class MySelfPagePresenter implements RxjavaNetHelper.OnNetResult {
    private IMySelfPageView mySelfPageView = null;
    private Gson gson = null;
    private Activity mActivity = null;
    private RxjavaNetHelper  netHelper = null;
    private String phoneNum = null;
    private String headImg = null;
    /**
     * The cached record used as the offline fallback for the profile; it is loaded once in the
     * constructor and written back whenever a profile reply succeeds.
     */
    private final PageInfo pageInfo;
    public MySelfPagePresenter(RxAppCompatActivity mActivity, IMySelfPageView  mySelfPageView){
            this.mActivity = mActivity;
            this.mySelfPageView = mySelfPageView;
            netHelper = new RxjavaNetHelper(mActivity);
            netHelper.setOnNetResult(this);
            // The record is looked up with the fixed key 1L, so every instance reads and writes
            // the same cached entry.
            pageInfo = PageInfoHelper.SearchPageInfo(mActivity, 1L);
            gson = new Gson();
    }
    public String getPhoneNum(){
        return phoneNum;
    }
    public String getHeadImg(){
        return headImg;
    }
    //获取个人信息  用户token为空  登录的请去请求其他的数据
    public void getUserInfo(){
        // The page-switch request goes out whether or not a user is logged in.
        netHelper.personCenterSwitch();
        if (mySelfPageView.getUserToken()!=null){
            //aboutme
            netHelper.aboutMe(mySelfPageView.getUserToken());
            netHelper.groupOrderNum(mySelfPageView.getUserToken());
        }else {
            mySelfPageView.setLoginstyle(mActivity.getString(R.string.loginorregister), false);
            // headImg is cleared but phoneNum is not, so after logout jumpToSetting can still pass
            // a phone number left over from an earlier profile.
            headImg = null;
            EventBus.getDefault().post(new LoginBackEvent(true));

        }
    }
    //获取淘宝身份
    public void getTbStatus(){
        netHelper.getAppTbStatus(mySelfPageView.getUserToken());
    }

    //点击设置跳转
    public void jumpToSetting(){
        // Extras are added only when the values are set, so before any profile has loaded the
        // settings screen gets neither.
        Intent intent = new Intent(mActivity, SettingActivity.class);
        if (phoneNum!=null)
            intent.putExtra("catetitle", phoneNum);
        if (headImg!=null)
            intent.putExtra("imageuri", headImg);
        // The result comes back to the activity under request code 6.
        mActivity.startActivityForResult(intent, 6);

    }
    @Override
    public void onResult(int flag, Object data) {
        // Any reply, even a failed one, marks the network as working before the flag is checked.
        mySelfPageView.isNetSuccess(true);
        if (flag == 605){
            AboutMeResponse aboutMeResponse = (AboutMeResponse) data;
            if (((AboutMeResponse) data).isSuccess()){
                // The whole reply is stored as JSON and written to storage at once, which is what
                // onNetError reads back later.
                pageInfo.setAboutme(gson.toJson(aboutMeResponse));
                PageInfoHelper.insertOrReplace(mActivity, pageInfo);
                mySelfPageView.setIsNeedJumpToLogin(true);
                mySelfPageView.setLoginstyle(aboutMeResponse.getUserNick(),true);
                // Kept for jumpToSetting and for the getters.
                phoneNum = aboutMeResponse.getPhoneBind();
                headImg = aboutMeResponse.getHeadUrl();
                mySelfPageView.setHeadImg(aboutMeResponse.getHeadUrl());
            }else {
                // Whatever the error message, both paths reset the label to logged out and open
                // login.
                if (aboutMeResponse.getException()!=null&&aboutMeResponse.getException().getErrMsg()!=null
                        &&aboutMeResponse.getException().getErrMsg().equals(mActivity.getResources().getString(R.string.loginexpired))
                        &&mySelfPageView.isNeedToJumpLogin()){
                    mySelfPageView.setLoginstyle(mActivity.getString(R.string.loginorregister),false);
                    mySelfPageView.jumpToLogin(null);
                }else {
                    mySelfPageView.setLoginstyle(mActivity.getString(R.string.loginorregister),false);
                    mySelfPageView.jumpToLogin(null);
                }
            }
        }
        else if (flag == 696){
            GroupOrderNumResponse groupOrderNumResponse = (GroupOrderNumResponse) data;
            if (groupOrderNumResponse.isSuccess()){
                // The four counts go to the view in this order: waiting payment, waiting shipment,
                // Sh orders, Tb orders.
                mySelfPageView.setOrderNum(groupOrderNumResponse.getWaitPayNum(),groupOrderNumResponse.getWaitSendNum(),groupOrderNumResponse.getShOrderNum(),groupOrderNumResponse.getTbOrderNum());
            }else {
                if (groupOrderNumResponse.getException()!=null&&groupOrderNumResponse.getException().getErrMsg()!=null
                        &&groupOrderNumResponse.getException().getErrMsg().equals(mActivity.getResources().getString(R.string.loginexpired))
                        &&mySelfPageView.isNeedToJumpLogin()){
                    mySelfPageView.setLoginstyle(mActivity.getString(R.string.loginorregister),false);
                    mySelfPageView.jumpToLogin(null);
                }else {
                    mySelfPageView.setLoginstyle(mActivity.getString(R.string.loginorregister),false);
                    mySelfPageView.jumpToLogin(null);
                }
            }

        }
        else if (flag == 749){
            PersonCenterSwitchResponse personCenterSwitchResponse = (PersonCenterSwitchResponse) data;
            // The switches are passed to the view only on success; a failed reply leaves the page
            // as it was.
            if (personCenterSwitchResponse.isSuccess())
                mySelfPageView.showMySelfSetting(personCenterSwitchResponse);
        }else if (flag==722){
            AppTbStatusResponse appTbStatusResponse = (AppTbStatusResponse) data;
            if (appTbStatusResponse.isSuccess()){
                // On success the view receives the status value and decides where to go with it.
                mySelfPageView.jumpToTbOrder(appTbStatusResponse.getStatus());
            }else {
                if (appTbStatusResponse.getException()!=null&& appTbStatusResponse.getException().getErrMsg()!=null&& appTbStatusResponse.getException().getErrMsg().equals(mActivity.getResources().getString(R.string.loginexpired))
                        &&mySelfPageView.isNeedToJumpLogin()){
                    mySelfPageView.setLoginstyle(mActivity.getString(R.string.loginorregister),false);
                    mySelfPageView.jumpToLogin(null);
                }else {
                    mySelfPageView.setLoginstyle(mActivity.getString(R.string.loginorregister),false);
                    mySelfPageView.jumpToLogin(null);
                }            }
        }
    }

    @Override
    public void onNetError(int flag, Throwable e) {
        // Only a failed profile request is handled; errors for the other flags leave the view
        // unchanged.
        if (flag == 605){
            String aboutme = pageInfo.getAboutme();
            if (aboutme !=null&& !aboutme.equals("")){
                // The cached JSON is turned back into an AboutMeResponse, and the nickname, phone
                // number and avatar are restored from it, as after a live reply.
                AboutMeResponse aboutMeResponse = gson.fromJson(aboutme,AboutMeResponse.class);
                    mySelfPageView.setIsNeedJumpToLogin(true);
                    mySelfPageView.setNickName(aboutMeResponse.getUserNick());
                    phoneNum = aboutMeResponse.getPhoneBind();
                    headImg = aboutMeResponse.getHeadUrl();
                    mySelfPageView.setHeadImg(aboutMeResponse.getHeadUrl());
            }else {
                // With no cache, for example when a profile has never loaded successfully, the
                // network is reported as failed.
                mySelfPageView.isNetSuccess(false);
            }
        }
    }
}
