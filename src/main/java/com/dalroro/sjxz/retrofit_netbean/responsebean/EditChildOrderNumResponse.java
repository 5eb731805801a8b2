package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * 修改子订单号
 */
public class EditChildOrderNumResponse extends BaseResponse {

}
