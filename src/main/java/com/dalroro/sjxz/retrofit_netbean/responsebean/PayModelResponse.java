package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of payModel: the amount to pay, the wallet balance and whether a pay password is set
 * (notSetPassword 1: not yet).
 */
public class PayModelResponse extends BaseResponse {
    private String amountPay;
    private String currentAmount;
    private int notSetPassword;

    public String getAmountPay() {
        return amountPay;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public int getNotSetPassword() {
        return notSetPassword;
    }
}
