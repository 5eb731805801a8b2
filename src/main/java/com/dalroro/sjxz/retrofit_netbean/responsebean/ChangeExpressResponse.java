package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * 我要修改物流单号
 */
public class ChangeExpressResponse extends BaseResponse {

}
