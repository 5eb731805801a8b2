/*
 * Holds one Tb order for display: its tbId, dates kept as strings, points, address, two int flags
 * and the AppTbSubOrder items it contains. There is no logic beyond getters and setters.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.util.List;

public class AppTbOrder {
    /**
     * 淘宝订单id
     */
    private String tbId;
    /**
     * 订单日期
     */
    private String payTime;
    /**
     * 截至支付日期 淘宝订单最后付款日期
     */
    private String lastTime;
    /**
     * 返利积分
     */
    private String profits;
    /**
     * 地址
     */
    private String address;
    /**
     * 是否补单状态
     */
    private int canOrder;
    /**
     * 子订单集合
     */
    private List<AppTbSubOrder> childOrders;
    /**
     *   0 :就显示一个官网 ,1：多个官网查看
     */
    private int multiWebSite;

    public String getTbId() {
        return tbId;
    }

    public void setTbId(String tbId) {
        this.tbId = tbId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * profits is text, so any arithmetic on it needs parsing elsewhere.
     */
    public String getProfits() {
        return profits;
    }

    public void setProfits(String profits) {
        this.profits = profits;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * canOrder is a plain int; the class does not restrict it to any set of values.
     */
    public int getCanOrder() {
        return canOrder;
    }

    public void setCanOrder(int canOrder) {
        this.canOrder = canOrder;
    }

    /**
     * Returns the stored list itself; a null list stays null rather than becoming empty.
     */
    public List<AppTbSubOrder> getChildOrders() {
        return childOrders;
    }

    public void setChildOrders(List<AppTbSubOrder> childOrders) {
        this.childOrders = childOrders;
    }

    /**
     * Values other than 0 and 1 are not rejected here.
     */
    public int getMultiWebSite() {
        return multiWebSite;
    }

    public void setMultiWebSite(int multiWebSite) {
        this.multiWebSite = multiWebSite;
    }
}
