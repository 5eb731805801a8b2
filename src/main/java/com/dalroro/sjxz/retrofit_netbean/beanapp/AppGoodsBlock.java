/*
 * Holds one goods entry of a goods-list answer. Every field is private and has only a getter, so
 * its values come only from deserialization. With the default Gson that ApiManager installs, JSON
 * keys are matched to field names exactly.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One goods block of a goods list (favourites, new goods, picture search results).
 */
public class AppGoodsBlock {
    private String collectId;
    private String goodsId;
    private String fullStoreName;
    private String imgsrc;
    /**
     * piprice is text, so no numeric parsing or rounding happens here.
     */
    private String piprice;
    private String title;

    public String getCollectId() {
        return collectId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getFullStoreName() {
        return fullStoreName;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getPiprice() {
        return piprice;
    }

    public String getTitle() {
        return title;
    }
}
