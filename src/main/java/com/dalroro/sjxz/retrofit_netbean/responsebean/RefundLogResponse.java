/*
 * Holds a refund log result as plain fields with getters and setters, on top of whatever
 * BaseResponse carries. It keeps counts as ints, the cost and fail reason as Strings, a list of
 * ApplyUserLog entries, and three child-order strings. No method derives or checks any value.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.ApplyUserLog;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

public class RefundLogResponse extends BaseResponse {
    private int afterGoodsNum;
    /**
     * afterSaleCost is kept as text, so any arithmetic on it needs the caller to parse it first.
     */
    private String afterSaleCost;
    private String failReason;
    private int failNum;
    /**
     * Null until setApplylist is called; the getter returns the stored List reference itself, so
     * changes made through it show up in this object.
     */
    private List<ApplyUserLog> applylist;
    private String childOrderCode;
    private String childOrderColor;
    private String childOrderSize;



    public int getAfterGoodsNum() {
        return afterGoodsNum;
    }

    public void setAfterGoodsNum(int afterGoodsNum) {
        this.afterGoodsNum = afterGoodsNum;
    }

    public String getAfterSaleCost() {
        return afterSaleCost;
    }

    public void setAfterSaleCost(String afterSaleCost) {
        this.afterSaleCost = afterSaleCost;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public int getFailNum() {
        return failNum;
    }

    public void setFailNum(int failNum) {
        this.failNum = failNum;
    }

    public List<ApplyUserLog> getApplylist() {
        return applylist;
    }

    public void setApplylist(List<ApplyUserLog> applylist) {
        this.applylist = applylist;
    }

    public String getChildOrderCode() {
        return childOrderCode;
    }

    public void setChildOrderCode(String childOrderCode) {
        this.childOrderCode = childOrderCode;
    }

    public String getChildOrderColor() {
        return childOrderColor;
    }

    public void setChildOrderColor(String childOrderColor) {
        this.childOrderColor = childOrderColor;
    }

    public String getChildOrderSize() {
        return childOrderSize;
    }

    public void setChildOrderSize(String childOrderSize) {
        this.childOrderSize = childOrderSize;
    }
}
