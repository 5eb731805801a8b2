/*
 * Holds the profile reply's nickname, avatar URL and phoneBind text, each read through a getter
 * with no setter.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of aboutMe: the user's profile.
 */
public class AboutMeResponse extends BaseResponse {
    private String userNick;
    private String headUrl;
    private String phoneBind;

    public String getUserNick() {
        return userNick;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getPhoneBind() {
        return phoneBind;
    }
}
