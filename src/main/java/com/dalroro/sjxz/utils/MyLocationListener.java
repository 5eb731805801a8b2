package com.dalroro.sjxz.utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * 百度定位回调: logs each location fix; the page overrides onReceiveLocation to use it.
 */
public class MyLocationListener extends BDAbstractLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            LogUtils.e("定位结果: " + location.getProvince() + " " + location.getCity());
        }
    }
}
