package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One sender (shipping agent) an order can be sent by.
 */
public class AppSenderInfoVO {
    private String senderId;
    private String text;

    public String getSenderId() {
        return senderId;
    }

    public String getText() {
        return text;
    }
}
