package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUser;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of bindUser: the user the third-party account is now bound to.
 */
public class BindUserResponse extends BaseResponse {
    private AppUser users;

    public AppUser getUsers() {
        return users;
    }
}
