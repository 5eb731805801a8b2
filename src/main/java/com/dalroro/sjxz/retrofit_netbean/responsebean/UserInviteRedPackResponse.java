/*
 * Holds an int beUsed and a String balance beyond BaseResponse through plain accessors. balance
 * stays text, so any sum needs parsing by the caller.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class UserInviteRedPackResponse extends BaseResponse {
    private int beUsed;
    private String balance;

    public int getBeUsed() {
        return beUsed;
    }

    public void setBeUsed(int beUsed) {
        this.beUsed = beUsed;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
