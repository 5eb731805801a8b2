/*
 * Carries one long refundId beyond BaseResponse through a plain getter and setter; it reads 0
 * until set.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class RefundMoneyApplyResponse extends BaseResponse{
    private long refundId;


    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }
}
