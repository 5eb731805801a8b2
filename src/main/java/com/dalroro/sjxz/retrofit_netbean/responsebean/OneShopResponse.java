/*
 * Holds one shop's header data: avatar, market and shop number as text, a phone number, and int
 * counts of items, items added today and stars, plus a collect id.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of oneShop: one shop's profile.
 */
public class OneShopResponse extends BaseResponse {
    private String shopHeadUrl;
    private String market;
    /**
     * shopNum is a string, while the counts below are ints that default to 0 when unset.
     */
    private String shopNum;
    private String telephone;
    private int itemNum;
    private int todayAdd;
    private int starNum;
    private int collectId;

    public String getShopHeadUrl() {
        return shopHeadUrl;
    }

    public String getMarket() {
        return market;
    }

    public String getShopNum() {
        return shopNum;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getItemNum() {
        return itemNum;
    }

    public int getTodayAdd() {
        return todayAdd;
    }

    public int getStarNum() {
        return starNum;
    }

    public int getCollectId() {
        return collectId;
    }
}
