/*
 * Groups invalid cart items: a count, the CartChildOrder list, a double total, the id, image and
 * title of one goods entry, and a last-change value.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.util.List;

/**
 * 淘宝无效商品
 *
 */
public class InvalidGoodsCartGroup {

	/**
     * 无效商品数量
     */
    private int invalidNum;
    /**
     * 淘宝商品集
     */
    private List<CartChildOrder> childOrders;
    /**
     * total is a double, so sums carry binary floating-point rounding.
     */
    private double total;
    private long goodsid;
    private String imgsrc;
    private String title;
    /**
     * 最近操作时间
     */
    private long lastModify;

    /**
     * invalidNum is stored apart from childOrders and is not checked against the list's size.
     */
    public int getInvalidNum() {
        return invalidNum;
    }

    public void setInvalidNum(int invalidNum) {
        this.invalidNum = invalidNum;
    }

    public List<CartChildOrder> getChildOrders() {
        return childOrders;
    }

    public void setChildOrders(List<CartChildOrder> childOrders) {
        this.childOrders = childOrders;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public long getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(long goodsid) {
        this.goodsid = goodsid;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * lastModify is a raw long, and this class does not fix its unit.
     */
    public long getLastModify() {
        return lastModify;
    }

    public void setLastModify(long lastModify) {
        this.lastModify = lastModify;
    }
}
