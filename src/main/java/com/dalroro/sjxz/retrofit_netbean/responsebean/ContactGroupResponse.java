/*
 * Extends BaseResponse with two independent lists: ContactGroup entries, and ContactInfo entries
 * in defaultContacts. Each setter stores the list it gets and the matching getter returns it
 * unchanged; neither list is filled from the other.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ContactInfo;

import java.util.List;

/**
 * 获取ContactGroup的返回数据
 */
public class ContactGroupResponse extends BaseResponse {
    private List<com.dalroro.sjxz.retrofit_netbean.beanapp.ContactGroup> contactGroup;

    public List<com.dalroro.sjxz.retrofit_netbean.beanapp.ContactGroup> getContactGroup() {
        return contactGroup;
    }

    public void setContactGroup(List<com.dalroro.sjxz.retrofit_netbean.beanapp.ContactGroup> contactGroup) {
        this.contactGroup = contactGroup;
    }  private List<ContactInfo> defaultContacts;

    /**
     * Returns the stored defaultContacts list, whose field is declared on the line closing
     * setContactGroup; null until setDefaultContacts runs.
     */
    public List<ContactInfo> getDefaultContacts() {
        return defaultContacts;
    }

    public void setDefaultContacts(List<ContactInfo> defaultContacts) {
        this.defaultContacts = defaultContacts;
    }
}
