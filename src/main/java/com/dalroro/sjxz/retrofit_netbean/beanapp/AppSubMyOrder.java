/*
 * Holds one goods line of an order as the answer delivers it. It nests the line's after-sale cases
 * as AppAfterSale objects. Every field has only a getter, so the object is read-only once Gson has
 * filled it.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.util.ArrayList;

/**
 * One child order (a goods line) of an order.
 */
public class AppSubMyOrder {
    private long childOrderId;
    private long goodsId;
    private String title;
    private String imgsrc;
    private String goodsNo;
    private String color;
    private String size;
    private String price;
    private int num;
    /**
     * The counts here (num, stockoutNum, haveTakeGoodsNum, refundCount) are separate ints. Nothing
     * in this class checks one against another, and each reads 0 when its key is missing.
     */
    private int stockoutNum;
    private String haveGoodsTime;
    private int haveTakeGoodsNum;
    /**
     * hasAfter and downIs are ints taken as delivered, not booleans, and read 0 when absent.
     */
    private int hasAfter;
    private int refundCount;
    private int downIs;
    /**
     * A concrete ArrayList field makes Gson build an ArrayList. A missing key leaves it null, not
     * empty, so check for null before iterating.
     */
    private ArrayList<AppAfterSale> afterSales;

    public long getChildOrderId() {
        return childOrderId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public int getStockoutNum() {
        return stockoutNum;
    }

    public String getHaveGoodsTime() {
        return haveGoodsTime;
    }

    public int getHaveTakeGoodsNum() {
        return haveTakeGoodsNum;
    }

    public int getHasAfter() {
        return hasAfter;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public int getDownIs() {
        return downIs;
    }

    public ArrayList<AppAfterSale> getAfterSales() {
        return afterSales;
    }
}
