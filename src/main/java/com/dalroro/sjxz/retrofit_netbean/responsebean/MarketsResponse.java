/*
 * Wraps a single AppMarket in a BaseResponse; getMarket returns the object setMarket stored, or
 * null before any call.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppMarket;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class MarketsResponse extends BaseResponse {
    private AppMarket market;

    public AppMarket getMarket() {
        return market;
    }

    public void setMarket(AppMarket market) {
        this.market = market;
    }
}
