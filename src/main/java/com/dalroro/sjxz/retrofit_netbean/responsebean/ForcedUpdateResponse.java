package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of forcedUpdate. needUpdate "1": a newer version is out; forced 1: it must be installed.
 */
public class ForcedUpdateResponse extends BaseResponse {
    private String needUpdate;
    private int forced;
    private String updateContent;
    private String updateUrl;

    public String getNeedUpdate() {
        return needUpdate;
    }

    public int getForced() {
        return forced;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
