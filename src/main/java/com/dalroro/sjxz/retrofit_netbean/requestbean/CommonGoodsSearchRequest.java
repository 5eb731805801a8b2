/*
 * Builds the parameters for a goods search and signs them once, in the constructor. The keyword is
 * converted through strTo16 before it is stored. One millisecond timestamp is stored in
 * timeOpenApi and also goes into the signed map. Every parameter goes into a TreeMap as a string,
 * and the inherited setSignMap output plus a fixed suffix is hashed with MD5util into signOpenApi.
 * The setters change fields only, so a value changed after construction is no longer covered by
 * the stored signature.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class CommonGoodsSearchRequest extends RequestBean {
    private  String webSite;//网站标识
    private   String keyWord;//关键词
    private   int type;//搜索类型
    private int page;//分页页码
    private int pageSize;//每页数量
    private  String orderBy;//排序

	 private String  signOpenApi;  //MD5 签名
	 private String  timeOpenApi;  //发送请求的当前毫秒数
    
    public CommonGoodsSearchRequest(String webSite, String keyWord, int type, int page, int pageSize, String orderBy) {
        this.webSite = webSite;
        // The keyword is kept in its strTo16 form, so the signature and getKeyWord both use the
        // converted text; setKeyWord later stores whatever it receives without converting it.
        this.keyWord = strTo16(keyWord);
        this.type = type;
        this.page = page;
        this.pageSize = pageSize;
        this.orderBy = orderBy;
        String ms=String.valueOf(System.currentTimeMillis());
    	setTimeOpenApi(ms);
		// A TreeMap keeps its keys in String order, so these keys iterate as _keyWord, _orderBy,
		// _page, _pageSize, _signOpenApi, _timeOpenApi, _type, _webSite and then
		// request_json_str_, because '_' sorts before lowercase letters.
		TreeMap<String,String> treeMap=new TreeMap<String,String>();
		treeMap.put("request_json_str_", ms);
		treeMap.put("_webSite", this.webSite);
		treeMap.put("_keyWord", this.keyWord);
		treeMap.put("_type", String.valueOf(this.type));
		treeMap.put("_page", String.valueOf(this.page));
		treeMap.put("_pageSize", String.valueOf(this.pageSize));
		treeMap.put("_orderBy", this.orderBy);
		// The signature entry is signed as an empty string, because its real value exists only
		// after hashing.
		treeMap.put("_signOpenApi","");
		treeMap.put("_timeOpenApi", ms);
		String md5=setSignMap(treeMap)+ "YOUR_SIGN_SALT";
		setSignOpenApi(MD5util.md5Password(md5));
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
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
