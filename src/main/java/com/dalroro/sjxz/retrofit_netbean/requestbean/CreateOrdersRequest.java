/*
 * Collects the parameters for creating an order and signs them in its constructor. The constructor
 * stores the inputs and takes one millisecond timestamp for both time entries. It puts every
 * parameter as text into a TreeMap, then hashes the inherited setSignMap output plus a fixed
 * suffix with MD5util. The hash is kept in signOpenApi beside timeOpenApi. The setters change
 * fields without re-signing.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/**
 * 创建订单入参
 */

public class CreateOrdersRequest extends RequestBean{
    private String token;//用户token
    private String code;//商品code
    /**
     * Boxed Long, so it may be null; the constructor then signs the text "null" for it, and the
     * same holds for postId.
     */
    private Long senderId; //		寄件人Id
    private String addressId; //		收货地址Id
    private Long postId; //		邮费ID
    private int orderFrom;//	订单来源

	 private String  signOpenApi;  //MD5 签名
	 private String  timeOpenApi;  //发送请求的当前毫秒数

    public CreateOrdersRequest(String token, String code, Long senderId, String addressId, Long postId, int orderFrom) {
        this.token = token;
        this.code = code;
        this.senderId = senderId;
        this.addressId = addressId;
        this.postId = postId;
        this.orderFrom = orderFrom;
		String ms=String.valueOf(System.currentTimeMillis());
		setTimeOpenApi(ms);
		TreeMap<String,String> treeMap=new TreeMap<String,String>();
		treeMap.put("request_json_str_", ms);
		treeMap.put("_token", this.token);
		treeMap.put("_code", this.code);
		// String.valueOf on a boxed Long turns null into the string "null" instead of throwing, so
		// a missing senderId or postId is still signed; for example, senderId 15 gives "15" and
		// null gives "null".
		treeMap.put("_senderId", String.valueOf(this.senderId));
		treeMap.put("_addressId", this.addressId);
		treeMap.put("_postId", String.valueOf(this.postId));
		// orderFrom is a primitive int and always has a value; for example, 0 is signed as "0".
		treeMap.put("_orderFrom", String.valueOf(this.orderFrom));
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

    public Long getSenderId() {
        return senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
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

	public int getOrderFrom() {
		return orderFrom;
	}

	public void setOrderFrom(int orderFrom) {
		this.orderFrom = orderFrom;
	}
}
