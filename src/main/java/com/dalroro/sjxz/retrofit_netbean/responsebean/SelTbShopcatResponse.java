package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopCat;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of selTbShopcat: the categories of the Taobao shop; code "3" asks for a new Taobao login.
 */
public class SelTbShopcatResponse extends BaseResponse {
    private String code;
    private List<AppShopCat> shopcats;

    public String getCode() {
        return code;
    }

    public List<AppShopCat> getShopcats() {
        return shopcats;
    }
}
