package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopCat;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of updateTbShopcat: the categories of the Taobao shop fetched anew; code "3" asks for a
 * new Taobao login.
 */
public class UpdateTbShopcatResponse extends BaseResponse {
    private String code;
    private List<AppShopCat> shopcats;

    public String getCode() {
        return code;
    }

    public List<AppShopCat> getShopcats() {
        return shopcats;
    }
}
