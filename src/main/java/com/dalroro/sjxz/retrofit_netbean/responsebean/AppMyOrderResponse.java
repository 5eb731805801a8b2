/*
 * Holds one page of order records together with the page number and the page count.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppMyOrder;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of appMyOrder: a page of the user's orders.
 */
public class AppMyOrderResponse extends BaseResponse {
    /**
     * Paging comes as two ints here, where other page replies use a single hasNext flag.
     */
    private int currentPage;
    private int totalPages;
    private List<AppMyOrder> appMyOrders;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<AppMyOrder> getAppMyOrders() {
        return appMyOrders;
    }
}
