package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppImgBanner;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of appStartAdvert: the adverts of the start page.
 */
public class AppStartAdvertResponse extends BaseResponse {
    private List<AppImgBanner> spreads;

    public List<AppImgBanner> getSpreads() {
        return spreads;
    }
}
