package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppItemSpread;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of itemSpread: promoted goods or shops of the home page.
 */
public class ItemSpreadResponse extends BaseResponse {
    private List<AppItemSpread> spreads;

    public List<AppItemSpread> getSpreads() {
        return spreads;
    }
}
