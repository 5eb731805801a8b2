/*
 * Extends BaseResponse with one list of CollectedAddr held in addrList; setAddrList keeps the
 * caller's list reference and getAddrList hands it back, null if never set.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.CollectedAddr;

import java.util.List;

public class CollectedAddrListResponse extends BaseResponse {

    private List<CollectedAddr> addrList;

    public List<CollectedAddr> getAddrList() {
        return addrList;
    }

    public void setAddrList(List<CollectedAddr> addrList) {
        this.addrList = addrList;
    }

}
