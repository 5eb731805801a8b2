/*
 * Builds a signed login request from a nickname and a unionid, and stores the nickname after the
 * inherited strTo16 conversion. The constructor takes the millisecond time, puts the fields into a
 * sorted map, and stores an MD5 signature of the setSignMap output plus a fixed suffix. It
 * declares UnsupportedEncodingException, so callers must catch it or rethrow it.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

public class WxLoginRequest extends RequestBean{

    private String nickname;
    private String unionid;

    private String       signOpenApi;
    private String       timeOpenApi;

    public WxLoginRequest( String nickname ,String unionid   ) throws UnsupportedEncodingException {
        this.nickname = strTo16(nickname);
        this.unionid = unionid;



        long nd = System.currentTimeMillis();
        String timeOpenApi = String.valueOf(nd);

        setTimeOpenApi(timeOpenApi);
        TreeMap<String, String> sortedMap = new TreeMap<String, String>();

         sortedMap.put("request_json_str_", timeOpenApi);

        // The test checks the raw argument, not the converted field. With a null nickname, the map
        // gets an empty _imgurl entry instead of _nickname, so the signed key set differs between
        // the two cases.
        if( nickname != null)
            sortedMap.put("_nickname", this.nickname);
        else
            sortedMap.put("_imgurl", "");

        sortedMap.put("_unionid", this.unionid);

        sortedMap.put("_signOpenApi", "");
        sortedMap.put("_timeOpenApi", timeOpenApi);

        String sign = MD5util.md5Password(setSignMap(sortedMap)+"SIGN_KEY_PLACEHOLDER");

        setSignOpenApi(sign);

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }



}
