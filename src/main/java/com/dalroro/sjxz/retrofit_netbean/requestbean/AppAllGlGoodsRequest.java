/*
 * Signs a paged goods search for one web site. The constructor stores the token, site, page and
 * pageSize, and signs page and pageSize as decimal text. It adds the keyword only when it is
 * non-null and non-empty, after converting it with the inherited strTo16. Without a keyword, the
 * field stays null and _keyword is absent from the signed map.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AppAllGlGoodsRequest extends RequestBean{
    private String token;
    /**
     * Holds the strTo16 form of the search text, not the raw text.
     */
    private String keyword;
    private String webSite;
    private int page;
    private int  pageSize;

    private String signOpenApi;
    private String timeOpenApi;

    public AppAllGlGoodsRequest( String token, String keyword, String webSite, int page, int pageSize ){
        this.token = token;
        this.webSite = webSite;
        this.page = page;
        this.pageSize = pageSize;
        String time_ = String.valueOf( System.currentTimeMillis() );
        setTimeOpenApi( time_ );
        TreeMap<String, String> map = new TreeMap<>();
        map.put( "request_json_str_", time_);
        map.put( "_token", token);
        map.put( "_webSite", this.webSite);
        map.put( "_page", String.valueOf( this.page ) );
        // Page 2 with pageSize 20 is signed as "2" and "20"; neither value is checked for range.
        map.put( "_pageSize",  String.valueOf( this.pageSize ) );
        // An empty keyword is treated like null, so a blank search signs the same entries as no
        // search at all.
        if ( null != keyword && !keyword.equals( "" ) ){
            this.keyword = strTo16( keyword );
            map.put( "_keyword", this.keyword);
        }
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

    public String getKeyword() {
        return keyword;
    }

    /**
     * Setting the keyword stores it as given, without strTo16, and does not re-sign.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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
