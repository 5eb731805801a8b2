/*
 * Signs a password-reset request. The constructor stores the phone number and the SMS code and
 * keeps the new password only in its strTo16 form. It stamps the millisecond time and builds a
 * TreeMap of these values with an empty signature entry. It then hashes the inherited setSignMap
 * output plus a fixed suffix with MD5util into signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/**
 * 忘记密码请求入参
 */
public class ForgetPasswordRequest extends RequestBean{

    private   String telephone;//手机号
    private   String msgCode; //		短信验证码
    private   String newPassword;//		密码

	 private String  signOpenApi;  //MD5 签名
	 private String  timeOpenApi;  //发送请求的当前毫秒数
    
   
	
	
    public ForgetPasswordRequest(String telephone, String msgCode, String plainPassword) {
	super();
	this.telephone = telephone;
	this.msgCode = msgCode;
	// The plain password is not kept in any field; only the strTo16 result is stored, returned by
	// getNewPassword and signed.
	this.newPassword = strTo16(plainPassword);
	String ms=String.valueOf(System.currentTimeMillis());
	setTimeOpenApi(ms);
	TreeMap<String,String> treeMap=new TreeMap<String,String>();
	treeMap.put("request_json_str_", ms);
	treeMap.put("_telephone", this.telephone);
	treeMap.put("_msgCode", this.msgCode);
	// When plainPassword is null, the _newPassword key is left out of the map entirely rather than
	// given a null value, so the signed map has one entry fewer.
	if(plainPassword!=null) {
		treeMap.put("_newPassword",this.newPassword);
	    }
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

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMsgCode() {
		return msgCode;
	}

	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
    
    
    
}
