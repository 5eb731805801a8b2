package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppTbOrder;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of appTbOrder: a page of Taobao orders; hasNext is 1 when more pages follow.
 */
public class AppTbOrderResponse extends BaseResponse {
    private int hasNext;
    private List<AppTbOrder> tbOrders;

    public int getHasNext() {
        return hasNext;
    }

    public List<AppTbOrder> getTbOrders() {
        return tbOrders;
    }
}
