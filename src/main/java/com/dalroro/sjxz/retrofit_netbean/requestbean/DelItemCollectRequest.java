/*
 * Signs a request that deletes item favourites. The constructor stores the collect ids and the
 * token, then stamps the millisecond time. It URL-encodes the ids into a TreeMap together with the
 * token, the timestamp and an empty signature entry. It then hashes the inherited setSignMap
 * output plus a fixed suffix with MD5util into signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

/**
 *删除商品收藏入参
 */

public class DelItemCollectRequest extends RequestBean{
    private String collectIds;//		收藏id
    private String token;//用户token
    
	 private String  signOpenApi;  //MD5 签名
	 private String  timeOpenApi;  //发送请求的当前毫秒数

    /**
     * The collect ids come first and the token second, the reverse of DelStoreCollectRequest;
     * swapped arguments would be stored and signed under the wrong keys.
     */
    public DelItemCollectRequest(String collectIds, String token) throws UnsupportedEncodingException {
	super();
	this.collectIds = collectIds;
	this.token = token;
	String ms=String.valueOf(System.currentTimeMillis());
	setTimeOpenApi(ms);
	TreeMap<String,String> treeMap=new TreeMap<String,String>();
	treeMap.put("request_json_str_", ms);
	// A null collectIds is signed as an empty string, because URLEncoder.encode would throw on
	// null; the field itself stays null.
	if(collectIds!=null) {
		treeMap.put("_collectIds", URLEncoder.encode(this.collectIds,"UTF-8"));
	    }else {
		    treeMap.put("_collectIds", "");
	    }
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

	public String getCollectIds() {
		return collectIds;
	}

	public void setCollectIds(String collectIds) {
		this.collectIds = collectIds;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
    
    
}
