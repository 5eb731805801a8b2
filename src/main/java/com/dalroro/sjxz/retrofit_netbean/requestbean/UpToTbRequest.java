/*
 * Builds the signed request for uploading a goods listing, covering images, title, profit,
 * postage, seller categories, promise, start time, showcase flag, detail and goods id. The
 * constructor decides per parameter whether it is optional and converts some values before storing
 * them. Each kept value goes into a TreeMap whose sorted entries pass through setSignMap. The
 * result plus a fixed suffix goes to MD5util.md5Password, kept in signOpenApi beside the
 * millisecond timestamp in timeOpenApi. Fields hold the same converted text that was signed,
 * except sellerCids, which is signed URL-encoded but stored raw.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

public class UpToTbRequest extends RequestBean{

    private String token;

    private String propImgs;

    private String mainImgs;

    private String title;

    private String profit;

    private String postageId;

    private String sellerCids;

    private String sellPromise;

    private String startTime;

    private String hasShowcase;

    private String detail;

    private String goodsId;

    private String signOpenApi;

    private String timeOpenApi;

    /**
     * token, mainImgs, title, profit, sellPromise, startTime and goodsId are always put into the
     * map, even when null. propImgs, postageId, sellerCids and detail are skipped when null or
     * empty, and hasShowcase only when null. The declared UnsupportedEncodingException comes from
     * the UTF-8 encoding of sellerCids.
     */
    public UpToTbRequest(String token, String propImgs, String mainImgs, String title, String profit,
                         String postageId, String sellerCids, String sellPromise, String startTime,
                         String hasShowcase, String detail, String goodsId) throws UnsupportedEncodingException {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String, String> treeMap = new TreeMap<>();

        this.token = token;
        treeMap.put("_token", token);
        if (propImgs != null && propImgs.length() != 0) {
            // The strTo16 output, not the argument, is kept in the field and signed, so
            // getPropImgs returns the converted text; mainImgs, title and detail follow the same
            // pattern.
            this.propImgs = strTo16(propImgs);
            treeMap.put("_propImgs", this.propImgs);
        }

        this.mainImgs = strTo16(mainImgs);
        treeMap.put("_mainImgs", this.mainImgs);

        this.title = strTo16(title);
        treeMap.put("_title", this.title);

        this.profit = profit;

        treeMap.put("_profit", profit);

        // String.valueOf returns postageId itself here, since it is already a non-null String.
        if (postageId != null && !postageId.equals("")) {
            this.postageId = postageId;
            treeMap.put("_postageId", String.valueOf(postageId));
        }

        if (sellerCids != null && !sellerCids.equals("")) {
            this.sellerCids = sellerCids;
            treeMap.put("_sellerCids", URLEncoder.encode(sellerCids, "UTF-8"));
        }

        this.sellPromise = sellPromise;
        treeMap.put("_sellPromise", sellPromise);

        this.startTime = startTime;
        treeMap.put("_startTime", startTime);

        // Only null is tested, so an empty hasShowcase is still stored and signed with an empty
        // value.
        if (hasShowcase != null) {
            this.hasShowcase = hasShowcase;
            treeMap.put("_hasShowcase", hasShowcase);
        }

        if (detail != null && !detail.equals("")) {
            this.detail = strTo16(detail);
            treeMap.put("_detail", this.detail);
        }

        this.goodsId = goodsId;
        treeMap.put("_goodsId", goodsId);

        // The timestamp keys are added last, but the TreeMap orders keys by String comparison, so
        // insertion order has no effect. Every underscore-prefixed key sorts before
        // request_json_str_ because '_' precedes 'r'.
        treeMap.put("request_json_str_", timeStamp);
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", timeStamp);

        setSignOpenApi(MD5util.md5Password(setSignMap(treeMap) + "YOUR_SIGN_SECRET"));
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPropImgs() {
        return propImgs;
    }

    public void setPropImgs(String propImgs) {
        this.propImgs = propImgs;
    }

    public String getMainImgs() {
        return mainImgs;
    }

    public void setMainImgs(String mainImgs) {
        this.mainImgs = mainImgs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getPostageId() {
        return postageId;
    }

    public void setPostageId(String postageId) {
        this.postageId = postageId;
    }

    public String getSellerCids() {
        return sellerCids;
    }

    public void setSellerCids(String sellerCids) {
        this.sellerCids = sellerCids;
    }

    public String getSellPromise() {
        return sellPromise;
    }

    public void setSellPromise(String sellPromise) {
        this.sellPromise = sellPromise;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getHasShowcase() {
        return hasShowcase;
    }

    public void setHasShowcase(String hasShowcase) {
        this.hasShowcase = hasShowcase;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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
