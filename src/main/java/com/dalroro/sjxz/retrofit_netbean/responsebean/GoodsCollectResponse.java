package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

//收藏普通（拼团、淘宝客）宝贝
public class GoodsCollectResponse extends BaseResponse {

}
