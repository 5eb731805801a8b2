/*
 * Holds a code string and three long counts beyond BaseResponse, each through a plain getter and
 * setter.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class SelTbWindowNumResponse extends BaseResponse {
    private String code;
    private long allCount;
    private long usedCount;
    /**
     * remainCount is stored on its own and never computed from allCount minus usedCount, so the
     * three agree only if whoever sets them keeps them consistent.
     */
    private long remainCount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getAllCount() {
        return allCount;
    }

    public void setAllCount(long allCount) {
        this.allCount = allCount;
    }

    public long getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(long usedCount) {
        this.usedCount = usedCount;
    }

    public long getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(long remainCount) {
        this.remainCount = remainCount;
    }
}
