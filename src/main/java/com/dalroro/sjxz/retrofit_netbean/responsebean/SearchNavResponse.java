package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppSearchNav;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of searchNav: the tabs of the new-goods page.
 */
public class SearchNavResponse extends BaseResponse {
    private List<AppSearchNav> navs;

    public List<AppSearchNav> getNavs() {
        return navs;
    }
}
