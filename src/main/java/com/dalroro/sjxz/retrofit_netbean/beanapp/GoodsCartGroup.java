/*
 * Holds one goods of the cart with its colour and size lines, between CartOrder and
 * CartChildOrder. It is filled only by deserialization.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.util.List;

/**
 * One goods in the cart with its child orders.
 */
public class GoodsCartGroup {
    /**
     * Lowercase goodsid is matched to the JSON key exactly, unlike goodsId elsewhere.
     */
    private long goodsid;
    private String imgsrc;
    private String title;
    private String goodsNo;
    private String webSite;
    /**
     * A missing key leaves this list null, not empty.
     */
    private List<CartChildOrder> childOrders;

    public long getGoodsid() {
        return goodsid;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getTitle() {
        return title;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getWebSite() {
        return webSite;
    }

    public List<CartChildOrder> getChildOrders() {
        return childOrders;
    }
}
