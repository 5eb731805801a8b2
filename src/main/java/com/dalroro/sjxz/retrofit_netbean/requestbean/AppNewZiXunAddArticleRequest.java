/*
 * Builds the signed parameters for publishing an article. Title and context are passed through
 * strTo16 before they are stored and signed. Pics are stored raw but signed in their URL-encoded
 * form, and only when they are non-empty. One millisecond timestamp feeds timeOpenApi and both
 * time keys. The sorted map goes through setSignMap, a fixed suffix is appended, and
 * MD5util.md5Password yields signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

/***
 *  功能介绍:资讯发布文章  <br>
 */

public class AppNewZiXunAddArticleRequest extends RequestBean {


    /**
     * 参数名       数据类型 数据格式 备注
     * token String 线上infoEnc,线下mabyById 用户id
     * title String 测试 标题（必传，填写多个url时，标题是发布文章的公用标题）
     * context String 测试 内容（必传，填写多个url时，内容是发布文章的公用内容）
     * pics String url1,url2 图片列表（选传，但图片不能同时为空）
     */
    private String token;
    /**
     * type is a primitive, so it is always signed, and 0 is signed as "0".
     */
    private int type;
    private String pics;
    private String title;
    private String context;

    private String signOpenApi;
    private String timeOpenApi;

    /**
     * URLEncoder.encode declares UnsupportedEncodingException for its charset name, so callers
     * must handle it even though the name is fixed as "utf-8".
     */
    public AppNewZiXunAddArticleRequest(String token, int type, String pics, String title, String context) throws UnsupportedEncodingException {

        this.token = token;
        this.type = type;

        // The getters return these converted values. A value passed to setTitle or setContext is
        // stored as given and is not converted.
        this.title = strTo16(title);
        this.context = strTo16(context);

        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_", time);

        treeMap.put("_token", this.token);

        treeMap.put("_title", this.title);
        treeMap.put("_context", this.context);
        // A null or empty pics string adds no _pics key and leaves the field null. For a non-empty
        // value, URLEncoder turns a comma into %2C, so "url1,url2" is signed as "url1%2Curl2"
        // while the field keeps "url1,url2".
        if (!(pics == null || pics.equals(""))) {
            this.pics = pics;
            treeMap.put("_pics", URLEncoder.encode(this.pics, "utf-8"));
        }
        treeMap.put("_type", String.valueOf(this.type));


        // The signature key carries an empty value in the signed string, because the signature is
        // still being computed.
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", time);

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPics() {
        return pics;
    }

    /**
     * Changing a field through a setter does not re-sign, so the signature still covers the
     * constructor's values.
     */
    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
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
