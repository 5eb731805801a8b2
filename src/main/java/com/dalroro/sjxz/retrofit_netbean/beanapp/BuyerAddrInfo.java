package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * Address of the buyer in an after-sale case.
 */
public class BuyerAddrInfo {
    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
