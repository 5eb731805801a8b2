package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ViewOrder;

import java.util.List;

/**
 * Answer of viewOrders: the goods lines of the order being confirmed.
 */
public class ViewOrdersResponse extends BaseResponse {
    private List<ViewOrder> orders;

    public List<ViewOrder> getOrders() {
        return orders;
    }
}
