/*
 * Builds the signed parameters for a like action on an article. The constructor stores the token,
 * article ID and type, and captures one millisecond timestamp. All three values and the timestamp
 * go into a TreeMap along with an empty signature entry. setSignMap turns the map into a string, a
 * fixed suffix is appended, and MD5util.md5Password produces signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/***
 *  功能介绍:资讯详情页点赞  <br>
 */

public class AppNewZiXunGiveLikeRequest extends RequestBean {

    /**
     * 参数名         参数类型  数据类型            数据格式      参数备注
     * token       String   线上infoEnc,线下mabyById     用户id
     * articleId   Long    2                文章id
     * type        String    0（1-点赞、2-取消、其他值为状态）  点赞状态

     */

    private String token;
    private long articleId;
    /**
     * type is a String and is signed exactly as given, with no conversion.
     */
    private String type;

    private  String signOpenApi;
    private String timeOpenApi;

    public AppNewZiXunGiveLikeRequest(String token, long articleId, String type){
        this.token =token;
        this.articleId = articleId;
        this.type = type;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_",time);
        treeMap.put("_token", this.token);
        treeMap.put("_articleId", String.valueOf(this.articleId));
        // A null type is put into the map as null rather than as the text "null", unlike
        // articleId, which goes through String.valueOf.
        treeMap.put("_type",this.type);
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", time);



        // The key order used here is _articleId, _signOpenApi, _timeOpenApi, _token, _type,
        // request_json_str_. Setters called later change fields without changing this signature.
        String json_str = setSignMap(treeMap);
        json_str += "SIGN_SALT_PLACEHOLDER";
        this.setSignOpenApi(MD5util.md5Password(json_str));
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
