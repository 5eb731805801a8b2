package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of cartOrderNum.
 */
public class CartOrderNumResponse extends BaseResponse {
}
