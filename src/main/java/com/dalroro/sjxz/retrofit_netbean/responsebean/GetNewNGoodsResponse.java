/*
 * Holds a page of goods blocks plus a boolean hasNext, which is read through isHasNext rather than
 * as an int compared with 1.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppGoodsBlock;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of getNewNGoods: a page of new goods.
 */
public class GetNewNGoodsResponse extends BaseResponse {
    private boolean hasNext;
    private List<AppGoodsBlock> items;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<AppGoodsBlock> getItems() {
        return items;
    }
}
