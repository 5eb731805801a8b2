package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * 店铺收藏
 */
public class DoStoreCollectResponse extends BaseResponse {

}
