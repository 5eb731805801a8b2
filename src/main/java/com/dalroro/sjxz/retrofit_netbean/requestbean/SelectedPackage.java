package com.dalroro.sjxz.retrofit_netbean.requestbean;

import java.io.Serializable;

/**
 * One choice of a list the backend offers (refund reasons, refund services): the text shown and
 * the value sent back.
 */
public class SelectedPackage implements Serializable {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
