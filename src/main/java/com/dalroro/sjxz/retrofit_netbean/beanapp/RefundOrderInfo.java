/*
 * Holds the order part of an after-sale case. The id is a long, which reads 0 if missing. The time
 * and all four amounts are Strings, so no number or date parsing happens here.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * Order part of an after-sale case: the main order's id, time and amounts.
 */
public class RefundOrderInfo {
    private long orderId;
    private String orderDealTime;
    /**
     * Each amount is a separate delivered text; nothing checks that goods, express and service add
     * up to the total.
     */
    private String orderGoodsPrice;
    private String orderExpressPrice;
    private String orderServicePrice;
    private String orderTotalPrice;

    public long getOrderId() {
        return orderId;
    }

    public String getOrderDealTime() {
        return orderDealTime;
    }

    public String getOrderGoodsPrice() {
        return orderGoodsPrice;
    }

    public String getOrderExpressPrice() {
        return orderExpressPrice;
    }

    public String getOrderServicePrice() {
        return orderServicePrice;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }
}
