/*
 * Carries search filter values: keywords, a price range kept as unparsed strings, marketid, cid,
 * pid and dayOffset. The constructor sets every field and each has a plain getter and setter.
 */
package com.dalroro.sjxz.event.message;

public class ScreeningDataEvent {
    /**
     * The keywords and price range are strings and may be null. They are passed through without
     * parsing or validation.
     */
    private String keywords = null;
    private String startPrice = null;
    private String endPrice = null;
    /**
     * pid and dayOffset are boxed types, so they may be null. marketid and cid are primitives and
     * always hold a number, 0 by default.
     */
    private Long pid = null;
    private long marketid;
    private long cid;
    private Integer dayOffset ;

    /**
     * The argument order differs from the field order: marketid and cid come second and third, and
     * pid comes before dayOffset.
     */
    public ScreeningDataEvent(String keywords, long marketid, long cid, String startPrice, String endPrice, Long pid, Integer dayOffset) {
        this.keywords = keywords;
        this.marketid = marketid;
        this.cid = cid;
        this.startPrice = startPrice;
        this.endPrice = endPrice;
        this.dayOffset = dayOffset;
        this.pid = pid;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public long getMarketid() {
        return marketid;
    }

    public void setMarketid(long marketid) {
        this.marketid = marketid;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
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

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Integer getDayOffset() {
        return dayOffset;
    }

    public void setDayOffset(Integer dayOffset) {
        this.dayOffset = dayOffset;
    }
}
