/*
 * Signs a request that removes the account identified by aliAccountId. The constructor stores the
 * token and the account id, then stamps the millisecond time. It builds a TreeMap of the
 * timestamp, the token, the URL-encoded account id and an empty signature entry. It then hashes
 * the inherited setSignMap output plus a fixed suffix with MD5util into signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

public class DeleteAliPayAccountRequest extends RequestBean {

	private  String  signOpenApi;//签名

	private  String  timeOpenApi ;//请求时间

	public String getAliAccountId() {
		return aliAccountId;
	}

	public void setAliAccountId(String aliAccountId) {
		this.aliAccountId = aliAccountId;
	}

	private  String  aliAccountId ;//支付宝账号id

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

	/**
	 * aliAccountId must be non-null, because URLEncoder.encode throws NullPointerException on null
	 * and only UnsupportedEncodingException is caught below.
	 */
	public DeleteAliPayAccountRequest(String token, String aliAccountId) {
		this.token = token;
		this.aliAccountId = aliAccountId;

		String ms=String.valueOf(System.currentTimeMillis());

		setTimeOpenApi(ms);

		TreeMap<String,String> treeMap=new TreeMap<String,String>();

		treeMap.put("request_json_str_", ms);

		treeMap.put("_token", this.token);

		// Every Java platform must support UTF-8, so this catch does not fire in practice; if it
		// did, _aliAccountId would be absent from the signed map and signing would go on.
		try {
			treeMap.put("_aliAccountId", URLEncoder.encode(this.aliAccountId, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		treeMap.put("_signOpenApi","");
		treeMap.put("_timeOpenApi", ms);
		String md5=setSignMap(treeMap)+ "YOUR_SIGN_SALT";
		setSignOpenApi(MD5util.md5Password(md5));
	}

	private String token;//用户操作的token

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
