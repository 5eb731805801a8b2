package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUser;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of wxLogin. type 1: the WeChat account is bound and users holds the user; type 0: it
 * still has to be bound to a phone number.
 */
public class WxLoginResponse extends BaseResponse {
    private int type;
    private String body;
    private AppUser users;

    public int getType() {
        return type;
    }

    public String getBody() {
        return body;
    }

    public AppUser getUsers() {
        return users;
    }
}
