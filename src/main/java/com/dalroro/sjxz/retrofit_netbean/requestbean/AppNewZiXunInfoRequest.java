/*
 * Builds the signed parameters for an article's detail view. The article ID is always added. The
 * token is added only when it is non-null. One millisecond timestamp goes into timeOpenApi and two
 * map keys. setSignMap turns the sorted map into a string, a fixed suffix is appended, and
 * MD5util.md5Password gives signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/***
 *  功能介绍: 资讯详情页 <br>
 */

public class AppNewZiXunInfoRequest extends RequestBean {

    /**
     * 参数名         参数类型 数据类型 数据格式 参数备注
     * articleId   必须 Long 43 文章id
     * token  否 String 用户id
     */
    private long articleId;
    private String token;
    private  String signOpenApi;
    private String timeOpenApi;

    /**
     * Key order with a token is _articleId, _signOpenApi, _timeOpenApi, _token, request_json_str_.
     */
    public AppNewZiXunInfoRequest(long articleId, String token){
        this.articleId =articleId;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_",time);
        treeMap.put("_articleId",String.valueOf(this.articleId));
        // A null token leaves the field null and adds no _token key.
        if (token!=null){
            this.token=token;
            treeMap.put("_token",this.token);
        }

        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", time);

        // The signature covers only what is in the map at this point. Setting a field later does
        // not update signOpenApi.
        String json_str = setSignMap(treeMap);
        json_str += "SIGN_SALT_PLACEHOLDER";
        this.setSignOpenApi(MD5util.md5Password(json_str));

    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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
