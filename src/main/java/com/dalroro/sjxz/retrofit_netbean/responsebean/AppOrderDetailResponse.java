/*
 * Holds the detail of one order over BaseResponse: two state numbers, creation and deal times, an
 * OrderAddrInfo, child orders as AppSubMyOrder entries, several price fields, a remaining time and
 * an outerId. Every field has only plain accessors, with no checks or derived values.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppSubMyOrder;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.OrderAddrInfo;

import java.util.List;

public class AppOrderDetailResponse extends BaseResponse {

    private int mainState ;//主订单状态

    /**
     * Times are held as strings, and this class does no parsing or formatting on them.
     */
    private String orderCreateTime;

    /**
     * Boxed Long, so an unset order id reads as null, unlike the primitive leftTime below, which
     * reads as 0.
     */
    private Long orderId;

    private String orderDealTime;

    private OrderAddrInfo orderAddrInfo;

    /**
     * Stays null until set, and the getter returns the stored list itself, not a copy.
     */
    private List<AppSubMyOrder> childOrders;

    /**
     * A separate int from mainState; both read 0 when never set.
     */
    private int orderStateNum;

    /**
     * Prices are kept as strings and this class does no arithmetic between them, so
     * orderTotalPrice holds whatever value was set, not a computed total.
     */
    private String expressPrice;//运费信息

    private String servicePrice;

    private String childOrderPrice;

    private String orderTotalPrice;

    private long leftTime;

    private  String outerId;


    public int getMainState() {
        return mainState;
    }

    public void setMainState(int mainState) {
        this.mainState = mainState;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderDealTime() {
        return orderDealTime;
    }

    public void setOrderDealTime(String orderDealTime) {
        this.orderDealTime = orderDealTime;
    }

    public OrderAddrInfo getOrderAddrInfo() {
        return orderAddrInfo;
    }

    public void setOrderAddrInfo(OrderAddrInfo orderAddrInfo) {
        this.orderAddrInfo = orderAddrInfo;
    }

    public List<AppSubMyOrder> getChildOrders() {
        return childOrders;
    }

    public void setChildOrders(List<AppSubMyOrder> childOrders) {
        this.childOrders = childOrders;
    }

    public int getOrderStateNum() {
        return orderStateNum;
    }

    public void setOrderStateNum(int orderStateNum) {
        this.orderStateNum = orderStateNum;
    }

    public String getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(String expressPrice) {
        this.expressPrice = expressPrice;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getChildOrderPrice() {
        return childOrderPrice;
    }

    public void setChildOrderPrice(String childOrderPrice) {
        this.childOrderPrice = childOrderPrice;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public void setOuterId(String outerId) {
        this.outerId = outerId;
    }

    public String getOuterId() {
        return outerId;
    }
}
