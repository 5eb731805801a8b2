/*
 * Adds no fields; it serves as a distinct response type over BaseResponse.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class AddGoodsToCartResponse extends BaseResponse {

}
