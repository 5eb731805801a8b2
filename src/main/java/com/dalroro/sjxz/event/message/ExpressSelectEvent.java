/*
 * Message carrying a single AppPostVO as the selected express option. The reference is stored as
 * given.
 */
package com.dalroro.sjxz.event.message;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppPostVO;

public class ExpressSelectEvent {
    private AppPostVO appPostVO;

    public ExpressSelectEvent(AppPostVO appPostVO) {
        this.appPostVO = appPostVO;
    }

    public AppPostVO getAppPostVO() {
        return appPostVO;
    }

    public void setAppPostVO(AppPostVO appPostVO) {
        this.appPostVO = appPostVO;
    }
}
