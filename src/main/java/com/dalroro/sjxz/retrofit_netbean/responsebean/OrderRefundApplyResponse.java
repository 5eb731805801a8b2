/*
 * Adds one long refundId to BaseResponse; being a primitive, an id that was never set reads as 0.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * 申请退款
 */
public class OrderRefundApplyResponse extends BaseResponse {
    private long refundId;

    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }
}
