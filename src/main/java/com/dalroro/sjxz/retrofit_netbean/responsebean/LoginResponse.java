/*
 * Holds the logged-in AppUser in a field named users; it holds a single user, not a list.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUser;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of login.
 */
public class LoginResponse extends BaseResponse {
    private AppUser users;

    public AppUser getUsers() {
        return users;
    }
}
