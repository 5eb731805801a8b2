/*
 * Builds a signed request from a goods ID, a user token and an uploadedId. The constructor copies
 * the three values and stamps the current millisecond time into timeOpenApi. It signs a TreeMap
 * iterating as _goodsId, _signOpenApi, _timeOpenApi, _token, _uploadedId, request_json_str_. The
 * setSignMap output plus a fixed suffix is passed to MD5util.md5Password to give signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class InstockMyItemRequest extends RequestBean {
    /**
    goodsId
    */
    private Long goodsId;
    /**
    _token(このユーザーの_token)
    */
    private String token;
    /**
    uploadedId
    */
    private String uploadedId;
    /**
     * Signatureリクエストサーバーのパラメータの後、再びmd5暗号化処理。
     */
    private String signOpenApi;
    /**
     * パラメータのリクエストタイムスタンプとしてsingOpenApi。
     */
    private String timeOpenApi;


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

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUploadedId() {
        return uploadedId;
    }

    public void setUploadedId(String uploadedId) {
        this.uploadedId = uploadedId;
    }

    /**
     * The signature is fixed at construction; the setters change fields without re-signing, so
     * they must not be relied on to update signOpenApi.
     */
    public InstockMyItemRequest(Long goodsId, String token, String uploadedId) {
        super();
        this.goodsId = goodsId;
        this.token = token;
        this.uploadedId=uploadedId;

        String timeStamp=String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String,String> map= new TreeMap<>();
        map.put("request_json_str_",timeStamp);
        map.put("_token",this.token);
        // A null goodsId is signed as the text "null" through String.valueOf, whereas uploadedId
        // goes into the map unchanged.
        map.put("_goodsId", String.valueOf(goodsId));
        map.put("_uploadedId",this.uploadedId);
        map.put("_signOpenApi","");
        // The same timestamp as timeOpenApi, so the server-side time and the signed time agree.
        map.put("_timeOpenApi",timeStamp);
        String sign= MD5util.md5Password(setSignMap(map)+ "YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }
}
