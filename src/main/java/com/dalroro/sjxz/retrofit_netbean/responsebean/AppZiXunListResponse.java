/*
 * Holds two independent lists on top of what BaseResponse carries: ZiXun entries and ZiXunCate
 * entries. Each setter stores the list reference it is given and the matching getter returns that
 * same reference, so callers share it. Either list stays null until its setter runs.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ZiXun;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ZiXunCate;

import java.util.List;

public class AppZiXunListResponse extends BaseResponse {

    private List<ZiXun> ziXunList;

    public List<ZiXun> getZiXunList() {
        return ziXunList;
    }

    public void setZiXunList(List<ZiXun> ziXunList) {
        this.ziXunList = ziXunList;
    }

    /**
     * 所有资讯分类信息
     */
    private List<ZiXunCate> ziXunCateList;

    public List<ZiXunCate> getZiXunCateList() {
        return ziXunCateList;
    }

    public void setZiXunCateList(List<ZiXunCate> ziXunCateList) {
        this.ziXunCateList = ziXunCateList;
    }
}
