/*
 * Holds one top category entry, filled only by deserialization.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One top category.
 */
public class TopCat {
    private long topCatId;
    /**
     * A boxed Long, so an absent pid stays null, while a missing topCatId reads 0.
     */
    private Long pid;
    private String cateName;

    public long getTopCatId() {
        return topCatId;
    }

    public Long getPid() {
        return pid;
    }

    public String getCateName() {
        return cateName;
    }
}
