package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of makePhoneToTb; code "3" asks for a new Taobao login.
 */
public class MakePhoneToTbResponse extends BaseResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
