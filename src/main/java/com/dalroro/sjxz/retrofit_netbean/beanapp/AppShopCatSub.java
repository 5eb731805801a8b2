package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One sub-category of a shop category.
 */
public class AppShopCatSub {
    private String scid;
    private String catName;

    public String getScid() {
        return scid;
    }

    public String getCatName() {
        return catName;
    }
}
