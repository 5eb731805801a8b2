/*
 * Carries a List of AppSenderInfoVO beyond BaseResponse. The list is null until set, and the
 * getter hands back the stored reference rather than a copy.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppSenderInfoVO;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

public class SenderListResponse extends BaseResponse {
    private List<AppSenderInfoVO> senderInfos;

    public List<AppSenderInfoVO> getSenderInfos() {
        return senderInfos;
    }

    public void setSenderInfos(List<AppSenderInfoVO> senderInfos) {
        this.senderInfos = senderInfos;
    }
}
