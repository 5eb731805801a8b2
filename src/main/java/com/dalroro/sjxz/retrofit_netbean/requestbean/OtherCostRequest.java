/*
 * Builds a signed request from a token, a post id, a user address id, a code and a sender id. The
 * constructor captures one timestamp and collects the fields under underscore-prefixed keys in a
 * TreeMap. It stores the MD5 of the inherited setSignMap output plus a fixed suffix as
 * signOpenApi. Setters called afterwards leave that signature as it was, so a changed field no
 * longer matches what was signed.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class OtherCostRequest extends RequestBean {
    private String  token;
    private long    postId;
    private String  addressId;//用户地址id
    private String  code;
    /**
     * senderId is a boxed Long, so it may be null; String.valueOf then writes the text "null" into
     * the signed map instead of failing.
     */
    private Long senderId;

    private String  signOpenApi;//md5签名
    private String  timeOpenApi;//请求时间戳


    public OtherCostRequest(String token, long postId, String addressId, String code, Long senderId){
        this.token = token;
        this.postId = postId;
        this.addressId = addressId;
        this.code = code;
        this.senderId = senderId;
        // One clock read feeds timeOpenApi, request_json_str_ and _timeOpenApi, so the three
        // always carry the same value.
        String currentTime = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(currentTime);
        // Sorted key order here is _addressId, _code, _postId, _senderId, _signOpenApi,
        // _timeOpenApi, _token, request_json_str_.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_",currentTime);
        map.put("_token",this.token);
        map.put("_postId",String.valueOf(this.postId));
        // code and addressId go in unchanged, so a null argument becomes a null map value, which
        // TreeMap accepts.
        map.put("_code",this.code);
        map.put("_addressId",this.addressId);
        map.put("_senderId",String.valueOf(this.senderId));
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

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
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
