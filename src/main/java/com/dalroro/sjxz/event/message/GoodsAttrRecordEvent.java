/*
 * Message carrying one string, goodsRecord, describing goods attributes.
 */
package com.dalroro.sjxz.event.message;

public class GoodsAttrRecordEvent {
    private String goodsRecord ;

    public GoodsAttrRecordEvent(String goodsRecord) {
        this.goodsRecord = goodsRecord;
    }

    public String getGoodsRecord() {
        return goodsRecord;
    }

    public void setGoodsRecord(String goodsRecord) {
        this.goodsRecord = goodsRecord;
    }
}
