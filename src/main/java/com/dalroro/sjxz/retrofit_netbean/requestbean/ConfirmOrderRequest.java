/*
 * Holds a token and a code for order confirmation and signs them in the constructor. The current
 * millisecond time is stored in timeOpenApi and also used for the request_json_str_ and
 * _timeOpenApi entries. The inputs and an empty _signOpenApi go into a TreeMap, and the inherited
 * setSignMap output plus a fixed suffix is hashed by MD5util into signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/**
 *确认订单入参
 */

public class ConfirmOrderRequest extends RequestBean{
    private String token;//用户token
    private String code;//编码

	 private String  signOpenApi;  //MD5 签名
	 private String  timeOpenApi;  //发送请求的当前毫秒数

    public ConfirmOrderRequest(String token, String code) {
        this.token = token;
        this.code = code;
		String ms=String.valueOf(System.currentTimeMillis());
		setTimeOpenApi(ms);
		TreeMap<String,String> treeMap=new TreeMap<String,String>();
		treeMap.put("request_json_str_", ms);
		// A null token or code is stored as a null map value, which TreeMap accepts; how that
		// appears in the signed text is decided by setSignMap.
		treeMap.put("_token", this.token);
		treeMap.put("_code", this.code);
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
