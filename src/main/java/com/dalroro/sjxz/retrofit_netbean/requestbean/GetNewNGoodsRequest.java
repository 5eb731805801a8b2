/*
 * Builds a signed request for a paged goods list filtered by navId and webSite. The constructor
 * copies the four inputs and stamps the current millisecond time into timeOpenApi. It then signs a
 * TreeMap of the parameters, whose keys iterate as _index, _navId, _signOpenApi, _size,
 * _timeOpenApi, _webSite, request_json_str_. setSignMap flattens the map, a fixed suffix is
 * appended, and MD5util.md5Password produces signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class GetNewNGoodsRequest extends RequestBean {
    /**
     * Set once by the constructor; later setter calls on the other fields do not refresh it.
     */
    private String signOpenApi;
    private String timeOpenApi;

    private Long navId;
    private String webSite;
    private Integer index;
    private Integer size;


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

    public Long getNavId() {
        return navId;
    }

    public void setNavId(Long navId) {
        this.navId = navId;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer pageSize) {
        this.size = pageSize;
    }


    public GetNewNGoodsRequest(Long navId, String webSite, Integer index, Integer size) {
        super();
        this.navId = navId;
        this.webSite = webSite;
        this.index = index;
        this.size = size;

        String timeStamp=String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String,String> map= new TreeMap<>();
        map.put("request_json_str_",timeStamp);
        // String.valueOf on a null Long or Integer yields the text "null", so a missing navId,
        // index or size is signed as "null" rather than failing.
        map.put("_navId", String.valueOf(navId));
        map.put("_webSite",webSite);
        map.put("_index", String.valueOf(index));
        map.put("_size", String.valueOf(size));
        // Left empty in the signed map, since the signature being computed cannot include itself.
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",timeStamp);
        String sign= MD5util.md5Password(setSignMap(map)+ "YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }



}
