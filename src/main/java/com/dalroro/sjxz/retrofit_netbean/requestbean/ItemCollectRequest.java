/*
 * Builds a signed, paged request for a user's items on a site. The constructor copies token,
 * webSite, index and size and stamps the current millisecond time into timeOpenApi. It signs a
 * TreeMap iterating as _index, _signOpenApi, _size, _timeOpenApi, _token, _webSite,
 * request_json_str_. setSignMap flattens the map, a fixed suffix is appended, and
 * MD5util.md5Password gives signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class ItemCollectRequest extends RequestBean {
    /**
     *_token(このユーザーの_token)
     */
    private String token;

    /**
     * サイトアドレス
     */
    private String webSite;

    /**
     * ページインデックス
     */
    private Integer index;

    /**
     * ページサイズ
     */
    private Integer size;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public ItemCollectRequest(String _token, String webSite, Integer index, Integer size) {
        super();
        this.token = _token;
        this.webSite = webSite;
        this.index = index;
        this.size = size;

        // One timestamp feeds timeOpenApi and both time entries, so the sent time and the signed
        // time always agree.
        String timeStamp=String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String,String> map= new TreeMap<>();
        map.put("request_json_str_",timeStamp);
        map.put("_token",_token);
        map.put("_webSite",webSite);
        // String.valueOf writes a null index or size as "null"; index 0 and size 20 are signed as
        // "0" and "20".
        map.put("_index", String.valueOf(index));
        map.put("_size", String.valueOf(size));
        map.put("_signOpenApi","");
        // Empty because signOpenApi is the value being computed; setters called later do not
        // recompute it.
        map.put("_timeOpenApi",timeStamp);
        String sign= MD5util.md5Password(setSignMap(map)+ "YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }
}
