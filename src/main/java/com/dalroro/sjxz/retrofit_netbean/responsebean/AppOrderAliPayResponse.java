package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of appOrderAliPay: the order string handed to Alipay.
 */
public class AppOrderAliPayResponse extends BaseResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
