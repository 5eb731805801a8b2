package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of appTbStatus: the state of the user's Taobao authorisation.
 */
public class AppTbStatusResponse extends BaseResponse {
    private int status;

    public int getStatus() {
        return status;
    }
}
