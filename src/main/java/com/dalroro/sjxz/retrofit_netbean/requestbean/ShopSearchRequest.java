/*
 * Builds a signed, paged shop search request for a site. The constructor stores the keyword as
 * returned by strTo16, records the site, page index and size, stamps the time, and signs the
 * sorted parameters with a constant suffix into signOpenApi. It declares
 * UnsupportedEncodingException, which callers must handle.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

public class ShopSearchRequest extends RequestBean {
    private String keyword;//搜索内容
    private String webSite;
    private Integer index;//页
    private Integer size;//条

    private String timeOpenApi, signOpenApi;


    public ShopSearchRequest(String keyword, String webSite, int index, int size) throws UnsupportedEncodingException {
        // strTo16 runs before the null check below, so it receives the keyword even when that
        // keyword is null.
        this.keyword = strTo16(keyword);
        this.webSite = webSite;
        this.index = index;
        this.size = size;

        String request_json_str_ =System.currentTimeMillis()+"";

        setTimeOpenApi(request_json_str_);


        TreeMap map = new TreeMap();
        map.put("request_json_str_", request_json_str_);
        // The check tests the raw argument. A null keyword is signed as an empty _keyword value,
        // so the key is always present, while the field keeps whatever strTo16 returned.
        if (keyword != null) {
            map.put("_keyword", this.keyword);
        }else {
            map.put("_keyword","");
        }
        map.put("_webSite", webSite);
        // index and size are primitive ints here, so they are boxed into the Integer fields and
        // always sign as decimal text.
        map.put("_index", String.valueOf(index));
        map.put("_size", String.valueOf(size));

        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", request_json_str_);     // 请求json串的时间戳

       String cpy = setSignMap(map);
       String md5=MD5util.md5Password(cpy+"SIGN_SECRET_PLACEHOLDER");
        setSignOpenApi(md5);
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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public void setSize(Integer size) {
        this.size = size;
    }
}
