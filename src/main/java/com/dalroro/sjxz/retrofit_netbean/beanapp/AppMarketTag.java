package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One market name tag.
 */
public class AppMarketTag {
    private String name;

    public String getName() {
        return name;
    }
}
