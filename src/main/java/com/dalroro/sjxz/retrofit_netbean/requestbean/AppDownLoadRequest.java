/*
 * Signs a request that carries only an int type and no token, so the signed map holds the type,
 * the time twice, and an empty signature entry.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AppDownLoadRequest extends RequestBean {
    private int  type;

    private String   signOpenApi;
    private String   timeOpenApi;

    public AppDownLoadRequest( int type ){
        this.type = type;
        String time_ = String.valueOf( System.currentTimeMillis() );
        setTimeOpenApi( time_ );
        TreeMap<String, String> map = new TreeMap<>();
        map.put( "request_json_str_", time_);
        // An int type such as 2 is signed as "2"; any int value is accepted.
        map.put( "_type", String.valueOf( type) );
        map.put( "_signOpenApi", "");
        map.put( "_timeOpenApi", time_ );
        String para = setSignMap( map );
        setSignOpenApi( MD5util.md5Password( para + "YOUR_SIGN_SALT" ) );
    }

    public int getType() {
        return type;
    }

    /**
     * Changing type here leaves signOpenApi computed for the constructor's value.
     */
    public void setType(int type) {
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
