package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopCat;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of shopCat: a shop's categories and its number of goods.
 */
public class ShopCatResponse extends BaseResponse {
    private Integer totalItemNum;
    private List<AppShopCat> cats;

    public Integer getTotalItemNum() {
        return totalItemNum;
    }

    public List<AppShopCat> getCats() {
        return cats;
    }
}
