/*
 * Carries only a list of ZiXun entries beside BaseResponse's members; the getter returns the
 * stored reference unchanged, or null before setZiXunList is called.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ZiXun;

import java.util.List;

public class AppZiXunSearchListResponse extends BaseResponse {

    private List<ZiXun> ziXunList;

    public List<ZiXun> getZiXunList() {
        return ziXunList;
    }

    public void setZiXunList(List<ZiXun> ziXunList) {
        this.ziXunList = ziXunList;
    }
}
