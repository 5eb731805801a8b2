/*
 * Builds a signed request from a token, an alipayId, a payNum string and a payment password. The
 * password goes through the inherited strTo16 before it is stored, so both the field and the
 * signed map hold the converted form. The constructor then signs the sorted fields, the time stamp
 * and an empty signature entry with MD5 over the setSignMap output plus a fixed suffix.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class WithDrawRequest extends RequestBean{

    private String token;

    private long alipayId;
    private String       payNum;
    private String       payPassword;



    private String       signOpenApi;
    private String       timeOpenApi;



    public WithDrawRequest( String token,long alipayId,String payNum,String payPassword  ){
        this.token = token ;
        this.alipayId = alipayId ;
        this.payNum = payNum ;
        // The conversion happens only here; setPayPassword stores its argument as given and makes
        // no new signature.
        this.payPassword = strTo16(payPassword) ;

        long nd = System.currentTimeMillis();
        String timeOpenApi = String.valueOf(nd);

        setTimeOpenApi(timeOpenApi);
        // The keys sort as _alipayId, _payNum, _payPassword, _signOpenApi, _timeOpenApi, _token,
        // request_json_str_; _payNum comes before _payPassword because uppercase N sorts before P.
        TreeMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("request_json_str_", timeOpenApi);
        sortedMap.put("_token", this.token);
        sortedMap.put("_alipayId", String.valueOf(this.alipayId));
        sortedMap.put("_payNum", this.payNum);
        sortedMap.put("_payPassword", this.payPassword);


        sortedMap.put("_signOpenApi", "");
        sortedMap.put("_timeOpenApi", timeOpenApi);

        String sign = MD5util.md5Password(setSignMap(sortedMap)+"SIGN_KEY_PLACEHOLDER");

        setSignOpenApi(sign);


    }

    public long getAlipayId() {
        return alipayId;
    }

    public void setAlipayId(long alipayId) {
        this.alipayId = alipayId;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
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
