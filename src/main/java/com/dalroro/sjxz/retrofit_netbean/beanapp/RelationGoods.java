/*
 * Holds one goods offered for linking a Taobao order line, filled only by deserialization.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One goods that a Taobao order line can be linked to.
 */
public class RelationGoods {
    private long goodsId;
    private String title;
    /**
     * imgSrc uses a capital S, so its JSON key differs from the imgsrc that other beans use.
     */
    private String imgSrc;
    private String goodsNo;
    private String marketName;
    private String storeNum;
    /**
     * The price is text here, not a number.
     */
    private String price;

    public long getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public String getPrice() {
        return price;
    }
}
