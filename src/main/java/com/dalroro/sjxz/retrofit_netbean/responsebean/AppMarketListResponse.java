/*
 * Extends BaseResponse with a single list of AppMarkerSimpleInfo and its getter and setter. The
 * field stays null until the setter is called.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppMarkerSimpleInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

public class AppMarketListResponse extends BaseResponse {
    // marketList	市场及供货商列表

    private List<AppMarkerSimpleInfo> marketList;
    public List<AppMarkerSimpleInfo> getMarketList() {
        return marketList;
    }

    public void setMarketList(List<AppMarkerSimpleInfo> marketList) {
        this.marketList = marketList;
    }
}
