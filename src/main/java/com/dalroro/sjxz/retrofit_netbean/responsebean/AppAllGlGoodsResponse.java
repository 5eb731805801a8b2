package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RelationGoods;

import java.util.List;

/**
 * Answer of appAllGlGoods: a page of goods that can be linked; hasNext is 1 when more pages
 * follow.
 */
public class AppAllGlGoodsResponse extends BaseResponse {
    private int hasNext;
    private List<RelationGoods> relationGoods;

    public int getHasNext() {
        return hasNext;
    }

    public List<RelationGoods> getRelationGoods() {
        return relationGoods;
    }
}
