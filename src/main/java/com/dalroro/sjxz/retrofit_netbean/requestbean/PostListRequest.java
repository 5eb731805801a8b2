/*
 * Builds a signed request from a token, a user address id and a sender id, logging the inputs
 * first. The constructor reads the clock once and places the string fields and the timestamp in a
 * sorted TreeMap. It stores the MD5 of the inherited setSignMap output plus a fixed suffix as
 * signOpenApi. The setters only write fields and leave the signature unchanged.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;
import com.dalroro.sjxz.utils.LogUtils;

import java.util.TreeMap;

public class PostListRequest extends RequestBean {
    private     String  token;
    private     String  addressId;//用户地址id
    private     String  senderId;
    private     Long    postId;

    private     String  signOpenApi;//md5签名
    private     String  timeOpenApi;//请求时间戳

    public PostListRequest(String token, String addressId, String senderId, Long postId){
        this.token = token;
        this.addressId = addressId;
        this.senderId = senderId;
        // Logs the sender id, address id and post id as passed to the constructor, before the
        // clock is read.
        LogUtils.e("当前senderId:"+senderId+"当前addressId:"+addressId+"postId:"+postId);
        String currentTime = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(currentTime);
        // Sorted key order: _addressId, _senderId, _signOpenApi, _timeOpenApi, _token,
        // request_json_str_.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_",currentTime);
        map.put("_token",this.token);
        map.put("_addressId",this.addressId);
        // senderId is a String here and is put without conversion, so a null sender stays a null
        // map value rather than the text "null".
        map.put("_senderId",this.senderId);

        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", currentTime);
        String signAfterMd5 = MD5util.md5Password(setSignMap(map) + "SIGN_KEY_PLACEHOLDER");
        setSignOpenApi(signAfterMd5);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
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
}
