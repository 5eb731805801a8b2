/*
 * Adds no members; it is a plain BaseResponse under its own type.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class ForgetPasswordResponse extends BaseResponse {

}
