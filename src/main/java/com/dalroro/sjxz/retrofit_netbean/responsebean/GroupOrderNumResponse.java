/*
 * Adds four independent long counters to BaseResponse, each with a plain getter and setter; no
 * method derives one counter from another. Because they are primitives, a counter that was never
 * set reads as 0 rather than null, so a real zero cannot be told apart from an absent value.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * 获取拼团的订单的数量
 */
public class GroupOrderNumResponse extends BaseResponse {
    private long waitPayNum;
    private long waitSendNum;
    private long shOrderNum;
    private long tbOrderNum;

    public long getWaitPayNum() {
        return waitPayNum;
    }

    public void setWaitPayNum(long waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public long getWaitSendNum() {
        return waitSendNum;
    }

    public void setWaitSendNum(long waitSendNum) {
        this.waitSendNum = waitSendNum;
    }

    public long getShOrderNum() {
        return shOrderNum;
    }

    public void setShOrderNum(long shOrderNum) {
        this.shOrderNum = shOrderNum;
    }

    public long getTbOrderNum() {
        return tbOrderNum;
    }

    public void setTbOrderNum(long tbOrderNum) {
        this.tbOrderNum = tbOrderNum;
    }
}
