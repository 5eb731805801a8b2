/*
 * Adds three independent values to BaseResponse: siteName and webSite as strings, which are null
 * until set, and hasSex as a long, which reads 0 when unset. Each getter returns exactly what its
 * setter stored, with no checks.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class LocalSiteResponse extends BaseResponse {
    private String siteName;

    private long hasSex;

    private String webSite;

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public long getHasSex() {
        return hasSex;
    }

    public void setHasSex(long hasSex) {
        this.hasSex = hasSex;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }
}
