/*
 * Carries a refund's result data on BaseResponse: a boxed refund id, a string total,
 * RefundOrderInfo, RefundSubOrderInfo and RefundEndInfo objects, a refusal reason text and an int
 * state. Each field has a plain getter and setter and none is derived from another; object fields
 * are null until set.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RefundEndInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RefundOrderInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RefundSubOrderInfo;

/**
 * 我已经收到了货或者拒绝退款展示信息
 */
public class OrderRefundMoneyInfoResponse extends BaseResponse {

    /**
     * A boxed Long, so an absent id stays null unlike the int state here; unboxing it into a long
     * while it is null throws NullPointerException.
     */
    private Long refundId;
    private String totalRefund;
    private RefundOrderInfo refundOrderInfo;
    private RefundSubOrderInfo refundSubOrderInfo;
    private RefundEndInfo refundEndInfo;

    //带文字拒绝理由
    private String refuseReason;
    //退款状态
    private int refundStateNum;

    public Long getRefundId() {
        return refundId;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    public String getTotalRefund() {
        return totalRefund;
    }

    public void setTotalRefund(String totalRefund) {
        this.totalRefund = totalRefund;
    }

    /**
     * Returns the refund state as an int, 0 if never set; nothing here restricts which values it
     * takes.
     */
    public int getRefundStateNum() {
        return refundStateNum;
    }

    public void setRefundStateNum(int refundStateNum) {
        this.refundStateNum = refundStateNum;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public RefundOrderInfo getRefundOrderInfo() {
        return refundOrderInfo;
    }

    public void setRefundOrderInfo(RefundOrderInfo refundOrderInfo) {
        this.refundOrderInfo = refundOrderInfo;
    }

    public RefundSubOrderInfo getRefundSubOrderInfo() {
        return refundSubOrderInfo;
    }

    public void setRefundSubOrderInfo(RefundSubOrderInfo refundSubOrderInfo) {
        this.refundSubOrderInfo = refundSubOrderInfo;
    }

    public RefundEndInfo getRefundEndInfo() {
        return refundEndInfo;
    }

    public void setRefundEndInfo(RefundEndInfo refundEndInfo) {
        this.refundEndInfo = refundEndInfo;
    }
}
