/*
 * Signs a record request for a goods item on a given web site, where the token is optional: the
 * constructor signs the site, the goods id and the current time, and adds the token only when one
 * is given.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AddUpToWxRecordRequest extends RequestBean{
    private String    webSite;
    private Long      goodsId;
    private String    token;

    private String  signOpenApi;
    private String  timeOpenApi;

    public AddUpToWxRecordRequest( String webSite, Long  goodsId,  String token ){
        this.webSite = webSite;
        this.goodsId = goodsId;
        String time_ = String.valueOf( System.currentTimeMillis() );
        setTimeOpenApi( time_ );
        TreeMap<String, String> map = new TreeMap<>();
        map.put( "request_json_str_", time_);
        map.put( "_webSite", webSite);
        // String.valueOf on a null Long yields the text "null", so a null goodsId is still signed,
        // as that word.
        map.put( "_goodsId", String.valueOf( goodsId) );
        // A null token leaves the field null and keeps _token out of the signed map. An empty
        // string is not null, so it is stored and signed.
        if( null != token ) {
            this.token = token;
            map.put( "_token", this.token);
        }
        map.put( "_signOpenApi", "");
        map.put( "_timeOpenApi", time_ );
        String para = setSignMap( map );
        setSignOpenApi( MD5util.md5Password( para + "YOUR_SIGN_SALT" ) );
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

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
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

}
