/*
 * Carries a List of WebsiteCat beyond BaseResponse. It is null until set, and the getter returns
 * the stored reference itself.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.WebsiteCat;

import java.util.List;

public class TopCatChildrenResponse extends BaseResponse {

    private List<WebsiteCat> cats;

    public List<WebsiteCat> getCats() {
        return cats;
    }

    public void setCats(List<WebsiteCat> cats) {
        this.cats = cats;
    }
}
