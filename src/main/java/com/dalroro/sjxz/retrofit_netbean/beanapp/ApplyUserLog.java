/*
 * Holds one log entry of an after-sale case, filled only by deserialization. Its numeric codes are
 * kept as raw ints and its texts as delivered Strings.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One entry of an after-sale case's log. userType tells who wrote it.
 */
public class ApplyUserLog {
    /**
     * An int code, kept without mapping; a missing key reads as 0.
     */
    private int userType;
    private String userNickname;
    private String userHeadimg;
    private String recordTime;
    private String recordContent;
    /**
     * An int, not a boolean, so the answer's numeric value is kept as is and reads 0 when absent.
     */
    private int afterSaleInfoShowIs;

    public int getUserType() {
        return userType;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public int getAfterSaleInfoShowIs() {
        return afterSaleInfoShowIs;
    }
}
