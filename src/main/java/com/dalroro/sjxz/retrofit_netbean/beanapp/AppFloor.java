package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.util.List;

/**
 * One floor of a market with its shops.
 */
public class AppFloor {
    private String title;
    private List<AppShopInFloor> stores;

    public String getTitle() {
        return title;
    }

    public List<AppShopInFloor> getStores() {
        return stores;
    }
}
