package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of makePhoneDetail; code "3" asks for a new Taobao login.
 */
public class MakePhoneDetailResponse extends BaseResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
