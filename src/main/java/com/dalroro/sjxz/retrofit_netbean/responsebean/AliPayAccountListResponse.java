/*
 * Adds to BaseResponse one list of UserAlipayBind entries with plain accessors. The list stays
 * null until it is set, so callers must check it before iterating.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.UserAlipayBind;

import java.util.List;

public class AliPayAccountListResponse extends BaseResponse {

  //  userAlipayBinds	支付宝账号列表

  private List<UserAlipayBind> userAlipayBinds;

    public List<UserAlipayBind> getUserAlipayBinds() {
        return userAlipayBinds;
    }

    public void setUserAlipayBinds(List<UserAlipayBind> userAlipayBinds) {
        this.userAlipayBinds = userAlipayBinds;
    }
}
