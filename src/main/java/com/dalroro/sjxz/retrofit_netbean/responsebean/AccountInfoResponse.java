/*
 * Adds two account amounts, currentAmount and redPackAmount, to BaseResponse and holds them as
 * strings; this class does no parsing or arithmetic on them.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class AccountInfoResponse extends BaseResponse {

    private String currentAmount;
    private String redPackAmount;

    public String getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }


    public String getRedPackAmount() {
        return redPackAmount;
    }

    public void setRedPackAmount(String redPackAmount) {
        this.redPackAmount = redPackAmount;
    }
}
