/*
 * Holds one wallet record. All four fields are Strings, so the amount and time come through
 * unparsed exactly as the answer wrote them.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One wallet record.
 */
public class AppUserPayTrade {
    private String outTradeNo;
    private String flowDirection;
    private String totalPrice;
    private String createTime;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getFlowDirection() {
        return flowDirection;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCreateTime() {
        return createTime;
    }
}
