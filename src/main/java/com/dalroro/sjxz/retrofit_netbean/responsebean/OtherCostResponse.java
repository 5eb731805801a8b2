/*
 * Holds three cost values on BaseResponse, freePostCost, postPrice and servicePrice, all as
 * Strings, so callers must parse them before any arithmetic; each is null until its setter runs
 * and no method relates one to another.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * 其他费用
 */
public class OtherCostResponse extends BaseResponse {

    private String freePostCost;
    private String postPrice;
    private String servicePrice;

    public String getFreePostCost() {
        return freePostCost;
    }

    public void setFreePostCost(String freePostCost) {
        this.freePostCost = freePostCost;
    }

    public String getPostPrice() {
        return postPrice;
    }

    public void setPostPrice(String postPrice) {
        this.postPrice = postPrice;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }
}
