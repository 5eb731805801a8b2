/*
 * Adds no fields or methods; everything it carries comes from BaseResponse.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class XzPayResponse extends BaseResponse {
}
