package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * 从拼团订单移除至收藏
 */
public class MoveOrderToCollectResponse extends BaseResponse {

}
