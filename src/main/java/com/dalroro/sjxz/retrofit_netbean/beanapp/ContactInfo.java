package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One way to reach customer service. contactType tells what contactInfo holds.
 */
public class ContactInfo {
    private int contactType;
    private String contactName;
    private String contactInfo;

    public int getContactType() {
        return contactType;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactInfo() {
        return contactInfo;
    }
}
