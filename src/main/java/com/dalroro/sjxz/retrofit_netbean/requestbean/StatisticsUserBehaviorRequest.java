/*
 * Builds a signed request reporting one user action by type and detail, together with an app store
 * id and versions. The constructor copies the arguments into fields, takes the current time in
 * milliseconds as a string, and collects the parameters in a TreeMap under underscore-prefixed
 * keys. setSignMap from RequestBean renders that map, a fixed suffix is appended, and the
 * MD5util.md5Password result is kept in signOpenApi. The same timestamp fills timeOpenApi and two
 * map entries. Setters change fields only and never recompute the signature.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

public class StatisticsUserBehaviorRequest extends RequestBean {

    private String signOpenApi;

    private String timeOpenApi;

    private String token;

    private String appstoreid;

    private String versions;

    private int type;

    private String detail;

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

    public String getAppstoreid() {
        return appstoreid;
    }

    public void setAppstoreid(String appstoreid) {
        this.appstoreid = appstoreid;
    }

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Declares UnsupportedEncodingException because detail is URL-encoded with a named charset.
     * The detail field keeps the raw text while the signed map holds the encoded form. For
     * example, "a b" is stored as "a b" but signed as "a+b".
     */
    public StatisticsUserBehaviorRequest(String token, String appstoreid, String versions, int type, String detail)
            throws UnsupportedEncodingException {
        this.appstoreid = appstoreid;
        this.versions = versions;
        this.type = type;
        this.detail = detail;
        String timeStamp = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_", timeStamp);

        // A null or empty token leaves the token field null and omits _token from the map, so the
        // signature then covers one key fewer.
        if (token != null && !token.equals("")) {
            this.token = token;
            treeMap.put("_token", token);
        }
        treeMap.put("_appstoreid", appstoreid);
        treeMap.put("_versions", versions);
        treeMap.put("_detail", URLEncoder.encode(detail, "UTF-8"));
        treeMap.put("_type", String.valueOf(type));
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", timeStamp);

        setSignOpenApi(MD5util.md5Password(setSignMap(treeMap) + "YOUR_SIGN_SECRET"));
    }
}
