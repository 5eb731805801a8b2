package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of appSubmitTbOrder: the code of the checkout the Taobao order starts.
 */
public class AppSubmitTbOrderResponse extends BaseResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
