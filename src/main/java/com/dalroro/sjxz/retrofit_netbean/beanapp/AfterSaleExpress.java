package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * The express waybill of an after-sale return.
 */
public class AfterSaleExpress {
    private String code;

    public String getCode() {
        return code;
    }
}
