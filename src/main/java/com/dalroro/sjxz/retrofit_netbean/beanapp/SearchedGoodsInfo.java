/*
 * Holds one goods of a search result, filled only by deserialization.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One goods entry of a search result list.
 */
public class SearchedGoodsInfo {
    /**
     * Here goodsId is a primitive long, reading 0 when absent; AppGoodsBlock keeps it as a String.
     */
    private long goodsId;
    private String title;
    private String imgsrc;
    private String piprice;
    private String fullStoreName;

    public long getGoodsId() {
        return goodsId;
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

    public String getFullStoreName() {
        return fullStoreName;
    }
}
