/*
 * Builds a signed login request. The constructor converts the user name and password with the
 * inherited strTo16, stamps the current time in milliseconds, gathers the values into a key-sorted
 * TreeMap, and stores in signOpenApi the hash of the inherited setSignMap output for that map plus
 * a fixed key string. The signature is computed only once, in the constructor, so later setter
 * calls change fields without refreshing it.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class LoginRequest  extends RequestBean{


    private  String userName;
    private String password;
    private Integer type;
    private String signOpenApi;
    private String timeOpenApi;

    public String getSignOpenApi() {
        return signOpenApi;
    }

    public void setSignOpenApi(String signOpenApi) {
        this.signOpenApi = signOpenApi;
        // Prints the value to standard output every time it is set, including the call the
        // constructor makes.
        System.out.println("当前验签" + signOpenApi);
    }

    public String getTimeOpenApi() {
        return timeOpenApi;
    }

    public void setTimeOpenApi(String timeOpenApi) {
        // Also prints on every call, so constructing a LoginRequest writes two lines to standard
        // output.
        System.out.println("当前时间" + timeOpenApi);
        this.timeOpenApi = timeOpenApi;
    }

    public LoginRequest(String userName, String password, Integer type) {
        this.userName = strTo16(userName);
        this.password = strTo16(password);
        this.type = type;

        // One timestamp feeds the field, "request_json_str_" and "_timeOpenApi", so the stored
        // time always equals the hashed one.
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("request_json_str_", time);
        // The test looks at the raw argument, not the converted field, and a null name is hashed
        // as an empty string.
        if(null != userName) {
            params.put("_userName", this.userName);
        } else {
            params.put("_userName", "");
        }
        params.put("_password", this.password);
        // String.valueOf on a null Integer gives the text "null", and that text is what gets
        // hashed.
        params.put("_type", String.valueOf(type));
        // The signature key is present but empty, because its real value is the digest of this
        // same map.
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);

        // signature: MD5 of the sorted parameters followed by the app key
        setSignOpenApi(MD5util.md5Password(setSignMap(params) + "YOUR_SIGN_KEY"));
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
