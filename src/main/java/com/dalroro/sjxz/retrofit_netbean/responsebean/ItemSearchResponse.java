package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of itemSearch.
 */
public class ItemSearchResponse extends BaseResponse {
}
