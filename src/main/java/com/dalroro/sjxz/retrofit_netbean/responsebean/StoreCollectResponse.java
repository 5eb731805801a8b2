package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopBlock;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of storeCollect: a page of the user's favourite shops.
 */
public class StoreCollectResponse extends BaseResponse {
    private boolean hasNext;
    private List<AppShopBlock> shops;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<AppShopBlock> getShops() {
        return shops;
    }
}
