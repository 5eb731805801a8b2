/*
 * Holds one shop on a floor, filled only by deserialization. Its storeId and isNew are primitives,
 * so missing keys read as 0.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One shop on a market floor.
 */
public class AppShopInFloor {
    private long storeId;
    private String num;
    private int isNew;

    public long getStoreId() {
        return storeId;
    }

    public String getNum() {
        return num;
    }

    public int getIsNew() {
        return isNew;
    }
}
