/*
 * Holds one int, finished, beyond BaseResponse through a plain getter and setter; it reads 0 until
 * set.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class SelInviteActivityStatusResponse extends BaseResponse {
    private int finished;

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }
}
