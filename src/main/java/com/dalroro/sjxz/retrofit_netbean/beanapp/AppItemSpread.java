/*
 * Holds one promoted entry of the home page as the answer delivers it. It is filled only by
 * deserialization and read through getters.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One promoted goods or shop of the home page.
 */
public class AppItemSpread {
    /**
     * Both ids are Strings, so an id missing from the answer reads as null, not 0.
     */
    private String goodsId;
    private String storeId;
    private String title;
    private String imgsrc;
    private String piprice;
    private String marketText;
    private String storeNum;

    public String getGoodsId() {
        return goodsId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getPiprice() {
        return piprice;
    }

    public String getMarketText() {
        return marketText;
    }

    public String getStoreNum() {
        return storeNum;
    }
}
