/*
 * Holds one shop's part of the cart. Each CartOrder contains GoodsCartGroup entries, and each of
 * those contains CartChildOrder lines. Totals and counts arrive ready-made from the answer;
 * nothing here recomputes them from the nested lines.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.util.List;

/**
 * One shop's part of the cart: its goods groups and totals.
 */
public class CartOrder {
    private long orderId;
    private long shopId;
    private String marketName;
    private String storeNum;
    /**
     * sendPalce is matched to the JSON key with exactly this spelling.
     */
    private String sendPalce;
    private String webSite;
    private int childOrderNum;
    /**
     * total is a double taken as delivered, not summed from the child orders' prices.
     */
    private double total;
    /**
     * A missing key leaves this list null, not empty.
     */
    private List<GoodsCartGroup> goodsCartGroup;

    public long getOrderId() {
        return orderId;
    }

    public long getShopId() {
        return shopId;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public String getSendPalce() {
        return sendPalce;
    }

    public String getWebSite() {
        return webSite;
    }

    public int getChildOrderNum() {
        return childOrderNum;
    }

    public double getTotal() {
        return total;
    }

    public List<GoodsCartGroup> getGoodsCartGroup() {
        return goodsCartGroup;
    }
}
