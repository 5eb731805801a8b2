package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One tab of the new-goods page.
 */
public class AppSearchNav {
    private long navId;
    private String name;

    public long getNavId() {
        return navId;
    }

    public String getName() {
        return name;
    }
}
