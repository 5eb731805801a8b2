/*
 * Holds a list of AppFloorSimpleInfo over BaseResponse. The getter returns the stored list itself,
 * so changes made through it affect this object.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppFloorSimpleInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

public class AppFloorListResponse extends BaseResponse {


   // floorList	楼层信息列表

    private List<AppFloorSimpleInfo> floorList;

    public List<AppFloorSimpleInfo> getFloorList() {
        return floorList;
    }

    public void setFloorList(List<AppFloorSimpleInfo> floorList) {
        this.floorList = floorList;
    }
}
