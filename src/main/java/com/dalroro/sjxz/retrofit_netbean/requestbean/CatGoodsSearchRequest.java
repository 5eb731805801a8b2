/*
 * Builds a signed search request for second-level categories. Optional filters are stored and
 * signed only when present; absent ones leave their fields null and add no key, so the signature
 * covers exactly the filters that were given. Paging, ordering and site are always signed, and the
 * map is then hashed through the inherited setSignMap plus a fixed suffix.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/**
 * 二级类别的条件搜索和类别搜索结果一个javabean
 */
public class CatGoodsSearchRequest extends RequestBean {
    private String signOpenApi;
    private String timeOpenApi;

    private Long pid;//输入的一级分类id
    private Long searchCid;
    private String searchKeyWord;
    private Long mid;//城市Id
    private String startPrice;//最低价格
    private String endPrice;//最高价格
    private Integer dayOffset;//排行日期设置 0代表今天 -1代表昨天
    private Integer type;//排行设置 0代表新品排行 1代表爆款排行 2代表优惠排行
    private String orderBy;
    private int page;
    private int pageSize;
    private String webSite;

    /**
     * orderBy, page, pageSize and webSite are assigned directly, while each optional argument is
     * copied into its field only inside its own presence check.
     */
    public CatGoodsSearchRequest(Long pid,Long searchCid, String searchKeyWord,Long mid, String startPrice,
                                 String endPrice,Integer dayOffset, Integer type, String orderBy, int page,
                                 int pageSize, String webSite){
        this.orderBy=orderBy;
        this.page=page;
        this.pageSize=pageSize;
        this.webSite=webSite;
        String time=String.valueOf(System.currentTimeMillis());
        this.setTimeOpenApi(time);

        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_",time);
        // The null check comes first so the unboxing comparison with 0 cannot throw; a pid of 0
        // counts as absent. Example: pid=5 signs "_pid" as "5", while pid=0 leaves pid null and
        // unsigned.
        if (pid != null && pid != 0) {
            this.pid = pid;
            map.put("_pid",String.valueOf(this.pid));
        }
        if (searchCid != null && searchCid != 0) {
            this.searchCid = searchCid;
            map.put("_searchCid",String.valueOf(this.searchCid));
        }
        // An empty keyword counts as absent; a present one is stored and signed only after
        // strTo16.
        if (searchKeyWord != null && !searchKeyWord.equals("")) {
            this.searchKeyWord = strTo16(searchKeyWord);
            //搜索内容转为16进制
            map.put("_searchKeyWord",this.searchKeyWord);
        }
        if (mid != null && mid != 0) {
            this.mid = mid;
            map.put("_mid",String.valueOf(this.mid));
        }
        // Prices stay strings and are signed as given, not parsed; an empty string counts as
        // absent.
        if (startPrice != null && !startPrice.equals("")) {
            this.startPrice = startPrice;
            map.put("_startPrice",this.startPrice);
        }
        if (endPrice != null && !endPrice.equals("")) {
            this.endPrice = endPrice;
            map.put("_endPrice",this.endPrice);
        }
        // A dayOffset of 0 is skipped like null, so the field stays null and no _dayOffset is
        // signed; a nonzero value such as -1 is signed as "-1".
        if (dayOffset != null && dayOffset != 0) {
            this.dayOffset = dayOffset;
            map.put("_dayOffset",String.valueOf( this.dayOffset));
        }
        // A type of 0 is likewise treated as absent and leaves the type field null.
        if (type != null && type != 0) {
            this.type = type;
            map.put("_type",String.valueOf( this.type));
        }

        // These four are put unconditionally, even when orderBy or webSite is null; page and
        // pageSize are signed as decimal text, so page 1 becomes "1".
        map.put("_orderBy",this.orderBy);
        map.put("_page",String.valueOf(this.page));
        map.put("_pageSize",String.valueOf( this.pageSize));
        map.put("_webSite",this.webSite);
        // Left empty since the signature is computed from this map before it exists.
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",time);
        String signStr=setSignMap(map)+"SIGN_KEY_PLACEHOLDER";//用户拼接后所有字段的md5值
        String signOpenApi=MD5util.md5Password(signStr);//服务器密码
        this.setSignOpenApi(signOpenApi);

    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getSearchCid() {
        return searchCid;
    }

    public void setSearchCid(Long searchCid) {
        this.searchCid = searchCid;
    }

    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    public void setSearchKeyWord(String searchKeyWord) {
        this.searchKeyWord = searchKeyWord;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public Integer getDayOffset() {
        return dayOffset;
    }

    public void setDayOffset(Integer dayOffset) {
        this.dayOffset = dayOffset;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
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
