package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.Addr;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of selAddr: the provinces, or the cities or counties of the one chosen.
 */
public class SelAddrResponse extends BaseResponse {
    private List<Addr> addrs;

    public List<Addr> getAddrs() {
        return addrs;
    }
}
