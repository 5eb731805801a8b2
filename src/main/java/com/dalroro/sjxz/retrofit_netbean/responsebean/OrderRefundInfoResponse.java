/*
 * Groups the parts of a refund record on BaseResponse: nested RefundOrderInfo, RefundSubOrderInfo,
 * BuyerAddrInfo, RefundEndInfo, AfterSaleExpress and ReturnStatusInfo objects, plus strings for
 * the id, total and contacts and one int flag. Every member is a plain field with its own getter
 * and setter. No method reads or combines another field, so callers must null-check each nested
 * object.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AfterSaleExpress;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BuyerAddrInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RefundEndInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RefundOrderInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RefundSubOrderInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ReturnStatusInfo;

/**
 * 我要填快递号界面
 */
public class OrderRefundInfoResponse extends BaseResponse {
    //退款编号
    private String refundId;
    private RefundOrderInfo refundOrderInfo;
    private BuyerAddrInfo buyerAddrInfo;
    private RefundEndInfo refundEndInfo;
    private AfterSaleExpress afterSaleExpress;

    //用于修改物流单号功能
    private int canChangeExpress;
    private RefundSubOrderInfo refundSubOrderInfo;

    /**
     * Returns the refund id as a String, whereas OrderRefundApplyResponse holds it as a primitive
     * long and OrderRefundMoneyInfoResponse as a boxed Long, so moving an id between them needs
     * parsing or conversion.
     */
    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    /**
     * totalRefund is a String rather than a number, so any arithmetic or comparison on it needs
     * parsing first; it is null until set.
     */
    private String totalRefund;

    public String getTotalRefund() {
        return totalRefund;
    }

    public void setTotalRefund(String totalRefund) {
        this.totalRefund = totalRefund;
    }


    public String getImAliww() {
        return imAliww;
    }

    public void setImAliww(String imAliww) {
        this.imAliww = imAliww;
    }

    /**
     * Declared after its accessors; field order has no effect on the getter, which returns null
     * until setImAliww runs.
     */
    private String imAliww;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Like imAliww, a contact string declared below its accessors and null until setTelephone
     * runs.
     */
    private String telephone;

    public RefundOrderInfo getRefundOrderInfo() {
        return refundOrderInfo;
    }

    public void setRefundOrderInfo(RefundOrderInfo refundOrderInfo) {
        this.refundOrderInfo = refundOrderInfo;
    }

    public BuyerAddrInfo getBuyerAddrInfo() {
        return buyerAddrInfo;
    }

    public void setBuyerAddrInfo(BuyerAddrInfo buyerAddrInfo) {
        this.buyerAddrInfo = buyerAddrInfo;
    }

    public RefundEndInfo getRefundEndInfo() {
        return refundEndInfo;
    }

    public void setRefundEndInfo(RefundEndInfo refundEndInfo) {
        this.refundEndInfo = refundEndInfo;
    }

    public AfterSaleExpress getAfterSaleExpress() {
        return afterSaleExpress;
    }

    public void setAfterSaleExpress(AfterSaleExpress afterSaleExpress) {
        this.afterSaleExpress = afterSaleExpress;
    }

    public ReturnStatusInfo getReturnStatusInfo() {
        return returnStatusInfo;
    }

    public void setReturnStatusInfo(ReturnStatusInfo returnStatusInfo) {
        this.returnStatusInfo = returnStatusInfo;
    }

    private ReturnStatusInfo returnStatusInfo;

    /**
     * Returns the int flag as stored; it is 0 whenever setCanChangeExpress was never called, and
     * no code here limits its values.
     */
    public int getCanChangeExpress() {
        return canChangeExpress;
    }

    public void setCanChangeExpress(int canChangeExpress) {
        this.canChangeExpress = canChangeExpress;
    }

    public RefundSubOrderInfo getRefundSubOrderInfo() {
        return refundSubOrderInfo;
    }

    public void setRefundSubOrderInfo(RefundSubOrderInfo refundSubOrderInfo) {
        this.refundSubOrderInfo = refundSubOrderInfo;
    }
}
