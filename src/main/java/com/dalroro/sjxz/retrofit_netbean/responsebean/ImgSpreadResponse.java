package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppImgBanner;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of imgSpread: the banner pictures of the home page.
 */
public class ImgSpreadResponse extends BaseResponse {
    private String body;
    private List<AppImgBanner> spreads;

    public String getBody() {
        return body;
    }

    public List<AppImgBanner> getSpreads() {
        return spreads;
    }
}
