/*
 * Signs a request that carries the given app version. The constructor stores the version and uses
 * one millisecond timestamp for timeOpenApi and both time entries. It fills a TreeMap with the
 * version and an empty signature entry, then hashes the inherited setSignMap output plus a fixed
 * suffix with MD5util into signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/**
 * 判断是否强制更新入参
 */
public class ForcedUpdateRequest extends RequestBean{

    private   String appVersion;//		当前App版本

	 private String  signOpenApi;  //MD5 签名
	 private String  timeOpenApi;  //发送请求的当前毫秒数

    public ForcedUpdateRequest(String appVersion) {
	super();
	this.appVersion = appVersion;
	String ms=String.valueOf(System.currentTimeMillis());
	setTimeOpenApi(ms);
	TreeMap<String,String> treeMap=new TreeMap<String,String>();
	treeMap.put("request_json_str_", ms);
	// The version text is signed exactly as passed, with no encoding, and a null version is stored
	// as a null map value.
	treeMap.put("_appVersion", this.appVersion);
	treeMap.put("_signOpenApi","");
	treeMap.put("_timeOpenApi", ms);
	String md5=setSignMap(treeMap)+ "YOUR_SIGN_SALT";
	setSignOpenApi(MD5util.md5Password(md5));
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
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
