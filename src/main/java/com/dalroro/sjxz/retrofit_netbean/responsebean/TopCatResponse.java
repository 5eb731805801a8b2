/*
 * Carries a List of TopCat beyond BaseResponse. It is null until set, and the getter returns the
 * stored reference itself.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.TopCat;

import java.util.List;

public class TopCatResponse extends BaseResponse {
    private List<TopCat> topCats;

    public List<TopCat> getTopCats() {
        return topCats;
    }

    public void setTopCats(List<TopCat> topCats) {
        this.topCats = topCats;
    }
}
