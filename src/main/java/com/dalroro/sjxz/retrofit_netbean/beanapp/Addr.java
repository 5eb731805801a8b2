package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One province, city or county of the address picker.
 */
public class Addr {
    private Long addrId;
    private String name;

    public Long getAddrId() {
        return addrId;
    }

    public String getName() {
        return name;
    }
}
