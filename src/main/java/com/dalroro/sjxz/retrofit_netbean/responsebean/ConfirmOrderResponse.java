/*
 * Holds the summary of an order under confirmation: two int counts, the total fee as text, image
 * addresses and a list of text lines.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of confirmOrder: what the order being confirmed holds and costs.
 */
public class ConfirmOrderResponse extends BaseResponse {
    private int kind;
    private int total;
    /**
     * totalFee is text, so it has to be parsed before any arithmetic.
     */
    private String totalFee;
    private List<String> imgs;
    private List<String> goatText;

    public int getKind() {
        return kind;
    }

    public int getTotal() {
        return total;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<String> getGoatText() {
        return goatText;
    }
}
