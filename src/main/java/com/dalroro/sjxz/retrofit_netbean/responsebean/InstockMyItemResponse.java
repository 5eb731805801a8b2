package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of instockMyItem. type 1: the goods was taken off the Taobao shelf.
 */
public class InstockMyItemResponse extends BaseResponse {
    private int type;

    public int getType() {
        return type;
    }
}
