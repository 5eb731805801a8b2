/*
 * Holds one page of trade log entries along with currentPage and totalPages as ints.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUserPayTrade;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of appUserPayTrade and appRedPackRecord: a page of wallet records.
 */
public class AppUserPayTradeResponse extends BaseResponse {
    private int currentPage;
    private int totalPages;
    /**
     * getTradeLog returns this held list itself, not a copy.
     */
    private List<AppUserPayTrade> tradeLog;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<AppUserPayTrade> getTradeLog() {
        return tradeLog;
    }
}
