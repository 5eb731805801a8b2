/*
 * Holds withdrawal page values beyond BaseResponse through plain accessors. The handling charge
 * and both limits are Strings, and freeWithdrawNum is an int that reads 0 until set.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class WithDrawPageInfoResponse extends BaseResponse {
    private String handlingCharge;
    private int freeWithdrawNum;
    /**
     * The lower and upper limits are never compared here, so any range check on an amount must
     * parse both first.
     */
    private String withdrawLowerLimit;
    private String withdrawUpperLimit;

    public String getHandlingCharge() {
        return handlingCharge;
    }

    public void setHandlingCharge(String handlingCharge) {
        this.handlingCharge = handlingCharge;
    }

    public int getFreeWithdrawNum() {
        return freeWithdrawNum;
    }

    public void setFreeWithdrawNum(int freeWithdrawNum) {
        this.freeWithdrawNum = freeWithdrawNum;
    }

    public String getWithdrawLowerLimit() {
        return withdrawLowerLimit;
    }

    public void setWithdrawLowerLimit(String withdrawLowerLimit) {
        this.withdrawLowerLimit = withdrawLowerLimit;
    }

    public String getWithdrawUpperLimit() {
        return withdrawUpperLimit;
    }

    public void setWithdrawUpperLimit(String withdrawUpperLimit) {
        this.withdrawUpperLimit = withdrawUpperLimit;
    }
}
