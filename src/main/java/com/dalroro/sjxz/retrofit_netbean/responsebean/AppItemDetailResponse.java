/*
 * Holds the detail reply for one goods: ids, title and goods number, a price range and profit as
 * text, shop contact data, int counters and status values, image and service lists, and the
 * SkuColor list. Every field has a getter and no setter.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.SkuColor;

import java.util.List;

/**
 * Answer of appItemDetail: one goods with its colours, sizes and prices.
 */
public class AppItemDetailResponse extends BaseResponse {
    /**
     * These are primitive ids, so a value that was never set reads as 0, never as null.
     */
    private long goodsId;
    private long storeId;
    private String title;
    private String goodsNo;
    /**
     * Prices and profit stay strings, so parse them before comparing or summing; compared as text,
     * "9" ranks above "10".
     */
    private String lowestPrice;
    private String highestPrice;
    private String profit;
    private String market;
    private String storeNum;
    private String createTime;
    private String h5Url;
    private String shopHeadUrl;
    private String shopTelephone;
    /**
     * The int counters and flags default to 0, so an absent value can't be told apart from a real
     * 0.
     */
    private int starNum;
    private int viewNum;
    private int collectId;
    private int onSale;
    private int onlineSale;
    private int lastup;
    /**
     * The list getters return the stored list reference itself, so a change made through it
     * changes this object.
     */
    private List<String> imgSrcs;
    private List<String> services;
    private List<SkuColor> skuColors;

    public long getGoodsId() {
        return goodsId;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public String getHighestPrice() {
        return highestPrice;
    }

    public String getProfit() {
        return profit;
    }

    public String getMarket() {
        return market;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getShopHeadUrl() {
        return shopHeadUrl;
    }

    public String getShopTelephone() {
        return shopTelephone;
    }

    public int getStarNum() {
        return starNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getCollectId() {
        return collectId;
    }

    public int getOnSale() {
        return onSale;
    }

    public int getOnlineSale() {
        return onlineSale;
    }

    public int getLastup() {
        return lastup;
    }

    public List<String> getImgSrcs() {
        return imgSrcs;
    }

    public List<String> getServices() {
        return services;
    }

    public List<SkuColor> getSkuColors() {
        return skuColors;
    }
}
