/*
 * Builds a signed image search request from an image URL and a site. The constructor converts the
 * URL with strTo16 and stamps the current millisecond time into timeOpenApi. It signs a TreeMap
 * iterating as _imgurl, _signOpenApi, _timeOpenApi, _webSite, request_json_str_. The setSignMap
 * output plus a fixed suffix is passed to MD5util.md5Password, giving signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

public class ImgSearchRequest extends RequestBean {


    private String signOpenApi;
    private String timeOpenApi;


    /**
     * imgurl（strTo16で変換済みの画像URL）
     */
    private String imgurl;
    /**
     * サイトAddress
     */
    private String webSite;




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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public ImgSearchRequest(String imgurl, String webSite) throws UnsupportedEncodingException {
        super();
        // strTo16 runs before the null test below, so it also receives a null URL.
        this.imgurl = strTo16(imgurl);
        this.webSite = webSite;
        String timeStamp=String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String,String> map= new TreeMap<>();
        map.put("request_json_str_",timeStamp);
        // The test looks at the raw argument, not the converted field: with a null URL, "_imgurl"
        // is signed as "" while imgurl keeps whatever strTo16 returned.
        if (imgurl != null) {
            map.put("_imgurl", this.imgurl);
        } else {
            map.put("_imgurl", "");
        }
        map.put("_webSite",webSite);
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",timeStamp);

        String sign= MD5util.md5Password(setSignMap(map)+ "YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }
}
