/*
 * Holds one shop entry of a shop list. It is filled only by deserialization, since there are no
 * setters. Gson matches JSON keys to these field names exactly, so renaming a field breaks parsing
 * of that key.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One shop of a shop list (search result or favourites).
 */
public class AppShopBlock {
    /**
     * A primitive long, so a missing key leaves 0, not null.
     */
    private long shopId;
    private String marketCollectId;
    private String shopHeadUrl;
    private String market;
    private String shopNum;
    private String mainCase;
    private String telephone;
    /**
     * starNum stays text; nothing here converts it to a number.
     */
    private String starNum;
    /**
     * A primitive int, so an absent count reads as 0.
     */
    private int itemNum;

    public long getShopId() {
        return shopId;
    }

    public String getMarketCollectId() {
        return marketCollectId;
    }

    public String getShopHeadUrl() {
        return shopHeadUrl;
    }

    public String getMarket() {
        return market;
    }

    public String getShopNum() {
        return shopNum;
    }

    public String getMainCase() {
        return mainCase;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getStarNum() {
        return starNum;
    }

    public int getItemNum() {
        return itemNum;
    }
}
