/*
 * Holds a session token and, from construction, a millisecond timestamp and a signature computed
 * over both, using the same map-then-digest steps as the other request beans here.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AccountInfoRequest  extends RequestBean{
    private String  signOpenApi;
    private String  timeOpenApi;
    private String  token;

    public AccountInfoRequest( String token ){
        this.token = token;
        String time_ = String.valueOf( System.currentTimeMillis() );
        setTimeOpenApi( time_ );

        TreeMap<String, String> map = new TreeMap<>();
        map.put( "request_json_str_", time_);
        map.put( "_token", this.token);
        map.put( "_signOpenApi", "");
        map.put( "_timeOpenApi", time_ );
        // setSignMap, inherited from RequestBean, builds the string from the key-sorted map, and
        // that string is digested with the fixed suffix appended.
        String para = setSignMap( map );
        setSignOpenApi( MD5util.md5Password( para + "YOUR_SIGN_SALT" ) );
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
