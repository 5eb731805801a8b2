package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUser;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of regist: the new user, logged in.
 */
public class RegistResponse extends BaseResponse {
    private AppUser users;

    public AppUser getUsers() {
        return users;
    }
}
