/*
 * Builds a signed upload request from a file string and a user token. The constructor converts the
 * file with strTo16 and stamps the current millisecond time into timeOpenApi. It signs a TreeMap
 * iterating as _file, _signOpenApi, _timeOpenApi, _token, request_json_str_. The setSignMap output
 * plus a fixed suffix goes to MD5util.md5Password, giving signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

public class ImgUploadRequest extends RequestBean {
    /**
     * file(アップロードされるイメージファイル)
     */
    private String file;

    /**
     * _token(このユーザーの_token)
     */
    private String token;

    /**
     * Signatureリクエストサーバーのパラメータの後、再びmd5暗号化処理。
     */
    private String signOpenApi;
    /**
     * パラメータのリクエストタイムスタンプとしてsingOpenApi。
     */
    private String timeOpenApi;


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

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public ImgUploadRequest(String file,String token) throws UnsupportedEncodingException {
        // The map below reads this.file, so the signed value is the strTo16 result that the field
        // holds, not the raw argument.
        this.file = strTo16(file);
        this.token=token;
        // A single timestamp serves both timeOpenApi and the two time entries in the map, keeping
        // the sent and signed times equal.
        String timeStamp=String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String,String> map= new TreeMap<>();
        map.put("request_json_str_",timeStamp);
        map.put("_token",token);
        map.put("_file",this.file);
        // Empty because the signature is the value being computed; calling setFile or setToken
        // afterwards does not re-sign.
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",timeStamp);
        String sign= MD5util.md5Password(setSignMap(map)+ "YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }
}
