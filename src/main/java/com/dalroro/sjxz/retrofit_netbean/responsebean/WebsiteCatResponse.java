/*
 * Carries a List of WebsiteBigCat beyond BaseResponse. It is null until set, and the getter
 * returns the stored reference rather than a copy.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.WebsiteBigCat;

import java.util.List;

public class WebsiteCatResponse extends BaseResponse{
    private List<WebsiteBigCat> bigCat;

    public List<WebsiteBigCat> getBigCat() {
        return bigCat;
    }

    public void setBigCat(List<WebsiteBigCat> bigCat) {
        this.bigCat = bigCat;
    }
}
