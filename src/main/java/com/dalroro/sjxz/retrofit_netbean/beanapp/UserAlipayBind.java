/*
 * Holds one bound Alipay account as the answer delivers it. The boxed Long id reads null, not 0,
 * when absent.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One Alipay account bound to the user's wallet.
 */
public class UserAlipayBind {
    private Long aliAccountId;
    private String aliAccount;
    private String userRealName;

    public Long getAliAccountId() {
        return aliAccountId;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public String getUserRealName() {
        return userRealName;
    }
}
