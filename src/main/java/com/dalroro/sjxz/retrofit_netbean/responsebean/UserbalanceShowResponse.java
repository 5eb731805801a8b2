/*
 * Holds balance and blockedMoney as Strings and hasPayPwd as an int beyond BaseResponse, all
 * through plain accessors. Nothing here parses or checks the money values, and the int reads 0
 * until set.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class UserbalanceShowResponse extends BaseResponse{

    private String balance;
    private int hasPayPwd;
    private String blockedMoney;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getHasPayPwd() {
        return hasPayPwd;
    }

    public void setHasPayPwd(int hasPayPwd) {
        this.hasPayPwd = hasPayPwd;
    }

    public String getBlockedMoney() {
        return blockedMoney;
    }

    public void setBlockedMoney(String blockedMoney) {
        this.blockedMoney = blockedMoney;
    }
}
