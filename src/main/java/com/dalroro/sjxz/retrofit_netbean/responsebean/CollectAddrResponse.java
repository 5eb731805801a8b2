package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of collectAddr: the id the stored address got.
 */
public class CollectAddrResponse extends BaseResponse {
    private String addressId;

    public String getAddressId() {
        return addressId;
    }
}
