package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * 删除店铺收藏
 */
public class DelStoreCollectResponse extends BaseResponse {

}
