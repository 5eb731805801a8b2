/*
 * Holds an order's delivery address as three delivered Strings; the address is one combined text.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * Delivery address of an order.
 */
public class OrderAddrInfo {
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
