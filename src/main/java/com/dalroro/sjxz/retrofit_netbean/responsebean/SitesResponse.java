package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppSite;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of sites: every site of the app.
 */
public class SitesResponse extends BaseResponse {
    private List<AppSite> sites;

    public List<AppSite> getSites() {
        return sites;
    }
}
