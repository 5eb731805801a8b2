/*
 * Pairs a ZiXunInfoBean from the com.dalroro.sjxz.bean package with a shareAddress string over
 * BaseResponse, each exposed through a plain getter and setter.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.bean.ZiXunInfoBean;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class AppZiXunInfoResponse  extends BaseResponse {
    private String shareAddress;
    private ZiXunInfoBean ziXunInfo;

    public String getShareAddress() {
        return shareAddress;
    }

    public void setShareAddress(String shareAddress) {
        this.shareAddress = shareAddress;
    }

    public ZiXunInfoBean getZiXunInfo() {
        return ziXunInfo;
    }

    public void setZiXunInfo(ZiXunInfoBean ziXunInfo) {
        this.ziXunInfo = ziXunInfo;
    }
}
