package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.io.Serializable;

/**
 * One express company that can carry an order. checked is the phone's own selection mark (1
 * selected, 0 not).
 */
public class AppPostVO implements Serializable {
    private Long postId;
    private String text;
    private int checked;

    public Long getPostId() {
        return postId;
    }

    public String getText() {
        return text;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
