/*
 * Message carrying a list of AppShopCatandSubBean items. The list reference is stored and returned
 * as given.
 */
package com.dalroro.sjxz.event.message;

import com.dalroro.sjxz.bean.AppShopCatandSubBean;

import java.util.List;

public class ClasscifyShopCatEvent {
    private List<AppShopCatandSubBean> mDatas;

    public ClasscifyShopCatEvent(List<AppShopCatandSubBean> mDatas) {
        this.mDatas = mDatas;
    }

    public List<AppShopCatandSubBean> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<AppShopCatandSubBean> mDatas) {
        this.mDatas = mDatas;
    }
}
