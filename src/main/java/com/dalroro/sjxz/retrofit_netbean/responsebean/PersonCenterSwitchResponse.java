/*
 * Holds two int switches on BaseResponse with plain accessors. Neither getter checks the value
 * against the documented codes 1 and 2, and a switch that was never set reads as 0, which matches
 * neither code. No code here links inviteActivity to myAward.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * 个人中心接口字段，用于控制我的拼友和我的奖励入口
 */
public class PersonCenterSwitchResponse extends BaseResponse {

    //myAward
    //int值
    //1：需要开放我的奖励功能，展示给用户
    //2：拼友中心和我的奖励都不用开放，不用显示给用户
    private int myAward;

    //inviteActivity
    //int值
    //1：显示我的拼友入口给用户
    //2：不用显示
    private int inviteActivity;

    public int getMyAward() {
        return myAward;
    }

    public void setMyAward(int myAward) {
        this.myAward = myAward;
    }

    public int getInviteActivity() {
        return inviteActivity;
    }

    public void setInviteActivity(int inviteActivity) {
        this.inviteActivity = inviteActivity;
    }
}
