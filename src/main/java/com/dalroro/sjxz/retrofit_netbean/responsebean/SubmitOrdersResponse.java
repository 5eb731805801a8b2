package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of submitOrders: the code of the checkout the chosen cart lines start.
 */
public class SubmitOrdersResponse extends BaseResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
