package com.dalroro.sjxz.bean;

/**
 * The WeChat account data exported by the share SDK after an authorisation (parsed with Gson).
 */
public class WX_UserBean {
    private String nickname;
    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }
}
