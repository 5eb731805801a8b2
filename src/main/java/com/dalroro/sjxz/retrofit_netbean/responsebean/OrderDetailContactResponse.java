package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ContactInfo;

import java.util.List;

/**
 * Answer of orderDetailContact: who to contact about an order.
 */
public class OrderDetailContactResponse extends BaseResponse {
    private List<ContactInfo> contacts;

    public List<ContactInfo> getContacts() {
        return contacts;
    }
}
