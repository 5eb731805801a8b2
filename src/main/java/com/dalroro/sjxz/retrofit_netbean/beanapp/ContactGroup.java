/*
 * Groups one site's customer-service contacts. A missing contacts key leaves the list null.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.util.List;

/**
 * The customer-service contacts of one site.
 */
public class ContactGroup {
    private String siteName;
    private List<ContactInfo> contacts;

    public String getSiteName() {
        return siteName;
    }

    public List<ContactInfo> getContacts() {
        return contacts;
    }
}
