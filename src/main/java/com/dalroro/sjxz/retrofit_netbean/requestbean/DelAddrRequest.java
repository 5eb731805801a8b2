/*
 * Signs an address-deletion request in its constructor. The address id text is URL-encoded in the
 * signed map, while the field keeps the raw text. The timestamp, token, encoded ids and an empty
 * signature entry go into a TreeMap. The inherited setSignMap output plus a fixed suffix is hashed
 * by MD5util, and the result is kept with the timestamp.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

/**
 *删除收货地址入参
 */

public class DelAddrRequest extends  RequestBean{
    private  String token;//用户token
    private  String addressIds;//收货地址编号

	 private String  signOpenApi;  //MD5 签名
	 private String  timeOpenApi;  //发送请求的当前毫秒数
    
	/**
	 * addressIds must be non-null, because URLEncoder.encode throws NullPointerException on null
	 * and this constructor has no guard for it.
	 */
	public DelAddrRequest(String token, String addressIds) throws UnsupportedEncodingException {
		super();
		this.token = token;
		this.addressIds = addressIds; 
		String ms=String.valueOf(System.currentTimeMillis());
    	setTimeOpenApi(ms);
		TreeMap<String,String> treeMap=new TreeMap<String,String>();
		treeMap.put("request_json_str_", ms);
		treeMap.put("_token", this.token);
		// With UTF-8, "3,7" is encoded as "3%2C7" and a space becomes "+", so the signature covers
		// the encoded form rather than the value getAddressIds returns.
		treeMap.put("_addressIds", URLEncoder.encode(this.addressIds,"UTF-8"));
		treeMap.put("_signOpenApi","");
		treeMap.put("_timeOpenApi", ms);
		String md5=setSignMap(treeMap)+ "YOUR_SIGN_SALT";
		setSignOpenApi(MD5util.md5Password(md5));
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getAddressIds() {
		return addressIds;
	}

	public void setAddressIds(String addressIds) {
		this.addressIds = addressIds;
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
}
