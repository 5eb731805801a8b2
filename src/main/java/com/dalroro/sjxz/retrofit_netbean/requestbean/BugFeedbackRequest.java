/*
 * Builds a signed bug-feedback request: the constructor converts or URL-encodes the device and
 * report values, collects them with the time into a key-sorted TreeMap, and signs that map. It
 * overrides setSignMap, so the first hashing step is the local loop that joins keys and values. A
 * null token is left out of both the field and the signature.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class BugFeedbackRequest extends RequestBean {
    private String signOpenApi;
    private String timeOpenApi;

    private String token;
    private String brand;
    private String mobileModel;
    private String osVersion;
    private String openVersion;
    private String bugs;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public BugFeedbackRequest(String token,String brand, String mobileModel, String osVersion, String openVersion, String bugs) throws UnsupportedEncodingException{
        this.brand = brand;
        // mobileModel and bugs are stored after strTo16, and those stored values are the ones that
        // get signed.
        this.mobileModel = strTo16(mobileModel);
        this.osVersion = osVersion;
        this.openVersion = openVersion;
        this.bugs = strTo16(bugs);
        // The same time string feeds timeOpenApi, request_json_str_ and _timeOpenApi, so all three
        // match.
        String time=String.valueOf(System.currentTimeMillis());
        this.setTimeOpenApi(time);

        TreeMap<String, String> map = new TreeMap<>();
        // With a null token the field stays null and no _token key is signed; any other value,
        // including an empty string, is signed.
        if (token != null) {
            this.token = token;
            map.put("_token", token);
        }
        map.put("request_json_str_",time);
        // brand, osVersion and openVersion are signed in URL-encoded UTF-8 form while their fields
        // keep the raw values; each must be non-null, since URLEncoder.encode rejects null.
        map.put("_brand",URLEncoder.encode(brand,"UTF-8"));
        map.put("_mobileModel",this.mobileModel);
        map.put("_osVersion",URLEncoder.encode(osVersion,"UTF-8"));
        map.put("_openVersion",URLEncoder.encode(openVersion,"UTF-8"));
        map.put("_bugs", this.bugs);

        // Signed with an empty value because the signature is computed before it is set.
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",time);
        String signStr=setSignMap(map)+"SIGN_KEY_PLACEHOLDER";//用户拼接后所有字段的md5值
        String signOpenApi=MD5util.md5Password(signStr);//服务器密码
        this.setSignOpenApi(signOpenApi);

    }

    public String getOpenVersion() {
        return openVersion;
    }

    public void setOpenVersion(String openVersion) {
        this.openVersion = openVersion;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getBugs() {
        return bugs;
    }

    public void setBugs(String bugs) {
        this.bugs = bugs;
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

    /**
     * Joins every entry as key followed by value in ascending key order, then hashes the joined
     * text once with MD5util.md5Password; the constructor appends a fixed suffix to this hash and
     * hashes again. Every value must be non-null because toString is called on each. Example:
     * entries _osVersion="9" and request_json_str_="7" join to "_osVersion9request_json_str_7"
     * before hashing.
     */
    @Override
    public String setSignMap(TreeMap<String, String> map) {
        String signStr = "";
        //遍历Map，以key-value的形式
        for (Map.Entry entry : map.entrySet()) {
            System.out.println("Key = " + entry.getKey());
            signStr = signStr + entry.getKey().toString() + entry.getValue().toString();
        }

        String str = MD5util.md5Password(signStr);
        System.out.println("排序后的map的加密值" + str);

        return str;
    }
}
