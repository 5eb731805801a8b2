/*
 * Signs a request that takes no parameters. The only map entries are the millisecond timestamp,
 * under both request_json_str_ and _timeOpenApi, and an empty _signOpenApi. The inherited
 * setSignMap output plus a fixed suffix is hashed by MD5util into signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/**
 * 获取通讯录请求入参
 */
public class ContactGroupRequest extends RequestBean{

    public ContactGroupRequest() {
        String ms=String.valueOf(System.currentTimeMillis());
        // The constructor can call these setters even though the fields are declared below it,
        // because the fields have no initializers that could overwrite the values.
        setTimeOpenApi(ms);
        TreeMap<String,String> treeMap=new TreeMap<String,String>();
        treeMap.put("request_json_str_", ms);
        treeMap.put("_signOpenApi","");
        treeMap.put("_timeOpenApi", ms);
        String md5=setSignMap(treeMap)+ "YOUR_SIGN_SALT";
        setSignOpenApi(MD5util.md5Password(md5));
    }

    private  String  signOpenApi;  //MD5 签名
    private  String  timeOpenApi;  //发送请求的当前毫秒数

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
