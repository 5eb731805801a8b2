/*
 * Carries a single boxed Long leftTime over BaseResponse, so an unset value reads as null, not 0.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class AppOrderCountdownResponse extends BaseResponse {

    private Long leftTime;


    public Long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(Long leftTime) {
        this.leftTime = leftTime;
    }
}
