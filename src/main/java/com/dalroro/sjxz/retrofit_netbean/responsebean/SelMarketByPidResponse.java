/*
 * Carries a List of AppMarkerSimpleInfo beyond BaseResponse. The getter returns the same reference
 * the setter stored, and the list is null until set, so callers iterating it should check for null
 * first.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppMarkerSimpleInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

public class SelMarketByPidResponse extends BaseResponse {
    private List<AppMarkerSimpleInfo> marketList;

    public List<AppMarkerSimpleInfo> getMarketList() {
        return marketList;
    }

    public void setMarketList(List<AppMarkerSimpleInfo> marketList) {
        this.marketList = marketList;
    }
}
