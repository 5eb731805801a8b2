package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppGoodsBlock;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of itemCollect: a page of the user's favourite goods.
 */
public class ItemCollectResponse extends BaseResponse {
    private boolean hasNext;
    private List<AppGoodsBlock> items;

    public boolean getHasNext() {
        return hasNext;
    }

    public List<AppGoodsBlock> getItems() {
        return items;
    }
}
