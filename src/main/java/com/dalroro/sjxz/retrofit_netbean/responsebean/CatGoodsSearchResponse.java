package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.SearchedGoodsInfo;

import java.util.List;

/**
 * Answer of catGoodsSearch: a page of goods; hasNext is 1 when more pages follow.
 */
public class CatGoodsSearchResponse extends BaseResponse {
    private int hasNext;
    private List<SearchedGoodsInfo> items;

    public int getHasNext() {
        return hasNext;
    }

    public List<SearchedGoodsInfo> getItems() {
        return items;
    }
}
