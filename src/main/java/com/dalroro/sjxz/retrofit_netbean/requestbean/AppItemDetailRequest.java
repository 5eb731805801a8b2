/*
 * Signs a detail request for one item on a web site, where the token is optional. A non-empty
 * token is stored and signed; otherwise the field stays null and the signed map has no _token key.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AppItemDetailRequest  extends RequestBean {
    private String  token;
    private long itemId ;
    private String webSite;

    private String   signOpenApi;
    private String   timeOpenApi;

    public AppItemDetailRequest( String  token ,long itemId, String webSite  ) {
        // The token is not stored up front, because the check below decides whether it is kept at
        // all.
        this.itemId = itemId;
        this.webSite = webSite;

        String time_ = String.valueOf( System.currentTimeMillis() );
        setTimeOpenApi( time_ );
        TreeMap<String, String> map = new TreeMap<>();
        map.put( "request_json_str_", time_);
        // Unlike AddUpToWxRecordRequest, an empty token counts as absent here, so "" and null give
        // the same signed entries.
        if( null != token && !token.equals( "" ) ) {
            this.token = token;
            map.put( "_token", this.token);
        }
        // The item id is signed as decimal text, e.g. 88 becomes "88".
        map.put( "_itemId", String.valueOf( itemId) );
        map.put( "_webSite", this.webSite);
        map.put( "_signOpenApi", "");
        map.put( "_timeOpenApi", time_ );
        String para = setSignMap( map );
        setSignOpenApi( MD5util.md5Password( para + "YOUR_SIGN_SALT" ) );
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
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
