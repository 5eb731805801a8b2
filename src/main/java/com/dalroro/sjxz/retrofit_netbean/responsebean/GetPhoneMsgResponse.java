package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of getPhoneMsg: the MD5 of the SMS code that was sent, which the phone compares with what
 * the user types.
 */
public class GetPhoneMsgResponse extends BaseResponse {
    private String msgCode;

    public String getMsgCode() {
        return msgCode;
    }
}
