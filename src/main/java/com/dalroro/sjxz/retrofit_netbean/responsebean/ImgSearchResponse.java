/*
 * Extends BaseResponse with a list of AppGoodsBlock items; setItems stores the given reference and
 * getItems returns it, or null when never set.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppGoodsBlock;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

public class ImgSearchResponse extends BaseResponse {
    private List<AppGoodsBlock> items;

    public void setItems(List<AppGoodsBlock> items) {
        this.items = items;
    }

    public List<AppGoodsBlock> getItems() {
        return items;
    }

}
