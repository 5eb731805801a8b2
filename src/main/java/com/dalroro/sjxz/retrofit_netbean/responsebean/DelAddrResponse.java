package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * 删除地址
 */
public class DelAddrResponse extends BaseResponse {

}
