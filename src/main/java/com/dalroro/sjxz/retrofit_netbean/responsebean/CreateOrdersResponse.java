package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of createOrders: the id of the new order.
 */
public class CreateOrdersResponse extends BaseResponse {
    private long orderId;

    public long getOrderId() {
        return orderId;
    }
}
