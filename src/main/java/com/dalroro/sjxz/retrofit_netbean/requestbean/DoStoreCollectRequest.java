/*
 * Signs a request that adds or removes a shop favourite. The constructor stores the shop id, the
 * flag and the token, and takes one millisecond timestamp for timeOpenApi and both time entries.
 * It converts each value to text in a TreeMap that also holds an empty signature entry. It then
 * hashes the inherited setSignMap output plus a fixed suffix with MD5util into signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/**
 * 操作店铺收藏入参
 */

public class DoStoreCollectRequest extends RequestBean{
    private Long shopId;//		店铺id
    /**
     * A boxed Boolean, so three values can reach the signature: "true", "false" or, when null,
     * "null".
     */
    private Boolean yesOrNo;//	是否收藏
    private String token;//用户token
    
	 private String  signOpenApi;  //MD5 签名
	 private String  timeOpenApi;  //发送请求的当前毫秒数

    public DoStoreCollectRequest(Long shopId, Boolean yesOrNo, String token) {
	super();
	this.shopId = shopId;
	this.yesOrNo = yesOrNo;
	this.token = token;
	String ms=String.valueOf(System.currentTimeMillis());
	setTimeOpenApi(ms);
	TreeMap<String,String> treeMap=new TreeMap<String,String>();
	treeMap.put("request_json_str_", ms);
    	// String.valueOf turns a null Long or Boolean into "null" instead of throwing; for
    	// example, shopId 12 with yesOrNo true is signed as "12" and "true".
    	treeMap.put("_shopId", String.valueOf(this.shopId));
    	treeMap.put("_yesOrNo", String.valueOf(this.yesOrNo));
    	treeMap.put("_token", this.token);
	treeMap.put("_signOpenApi","");
	treeMap.put("_timeOpenApi", ms);
	String md5=setSignMap(treeMap)+ "YOUR_SIGN_SALT";
	setSignOpenApi(MD5util.md5Password(md5));
    }

	public String getSignOpenApi() {
		return signOpenApi;
	}

	public void setSignOpenApi(String signOpenApi) {
		this.signOpenApi = signOpenApi;
	}

	public String getTimeOpenApi() {
		return timeOpenApi;
	}

	public void setTimeOpenApi(String timeOpenApi) {
		this.timeOpenApi = timeOpenApi;
	}

	public Long getShopId() {
		return shopId;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public Boolean getYesOrNo() {
		return yesOrNo;
	}

	public void setYesOrNo(Boolean yesOrNo) {
		this.yesOrNo = yesOrNo;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
