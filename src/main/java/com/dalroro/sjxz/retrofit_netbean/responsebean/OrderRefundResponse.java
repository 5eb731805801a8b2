/*
 * Carries what a refund request needs on BaseResponse: RefundOrderInfo and RefundSubOrderInfo
 * objects plus two lists of SelectedPackage, one of refund reasons and one of refund types. The
 * lists are typed as ArrayList, not List, so the setters accept only that class; each getter
 * returns the stored reference, null until set.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RefundOrderInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RefundSubOrderInfo;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelectedPackage;

import java.util.ArrayList;

public class OrderRefundResponse extends BaseResponse {

    private RefundOrderInfo refundOrderInfo;
    private RefundSubOrderInfo refundSubOrderInfo;

    //退款原因
    private ArrayList<SelectedPackage> reasons;
    //退款类型
    private ArrayList<SelectedPackage> services;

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

    /**
     * Returns the stored reasons list itself, so changes a caller makes to it are seen by every
     * later caller of this getter.
     */
    public ArrayList<SelectedPackage> getReasons() {
        return reasons;
    }

    public void setReasons(ArrayList<SelectedPackage> reasons) {
        this.reasons = reasons;
    }

    public ArrayList<SelectedPackage> getServices() {
        return services;
    }

    public void setServices(ArrayList<SelectedPackage> services) {
        this.services = services;
    }
}
