package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of appRechagePay: the order string handed to Alipay.
 */
public class AppRechagePayResponse extends BaseResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
