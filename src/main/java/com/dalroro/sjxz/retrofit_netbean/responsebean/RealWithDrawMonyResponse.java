/*
 * Holds one String, realMony, on BaseResponse; it is declared after its accessors, is null until
 * set, and must be parsed before any arithmetic.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class RealWithDrawMonyResponse extends BaseResponse {

    public String getRealMony() {
        return realMony;
    }

    public void setRealMony(String realMony) {
        this.realMony = realMony;
    }

    private String realMony;
}
