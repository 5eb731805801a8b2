/*
 * Signs a request that changes the quantity in one child order. The constructor stores the token,
 * the child order id and the quantity, and takes one millisecond timestamp for timeOpenApi and
 * both time entries. It puts the values as text into a TreeMap with an empty signature entry. It
 * then hashes the inherited setSignMap output plus a fixed suffix with MD5util into signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/**
 * 编辑订单中商品数量入参
 */

public class EditChildOrderNumRequest extends RequestBean{
    private String token;//用户token
    /**
     * A primitive long, so it always has a value, while num is a boxed Integer and may be null.
     */
    private long childOrderId;//		子订单id
    private Integer num;//		数量

	 private String  signOpenApi;  //MD5 签名
	 private String  timeOpenApi;  //发送请求的当前毫秒数

    public EditChildOrderNumRequest(String token, long childOrderId, Integer num) {
	super();
	this.token = token;
	this.childOrderId = childOrderId;
	this.num = num;
	String ms=String.valueOf(System.currentTimeMillis());
	setTimeOpenApi(ms);
	TreeMap<String,String> treeMap=new TreeMap<String,String>();
	treeMap.put("request_json_str_", ms);
	treeMap.put("_token", this.token);
	treeMap.put("_childOrderId", String.valueOf(this.childOrderId));
	// A null num is signed as "null" by String.valueOf, while a num of 3 is signed as "3".
	treeMap.put("_num", String.valueOf(this.num));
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

    public long getChildOrderId() {
        return childOrderId;
    }

    public void setChildOrderId(long childOrderId) {
        this.childOrderId = childOrderId;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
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
