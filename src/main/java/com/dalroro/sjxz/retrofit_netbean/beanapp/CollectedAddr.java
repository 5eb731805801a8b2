/*
 * Holds one delivery address. It can come from the answer or be built on the phone with its
 * constructor. Being Serializable, it can travel by Java serialization, for example inside a
 * Bundle. setAddressId is its only setter, so only the id can change after the object is built.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.io.Serializable;

/**
 * A delivery address from the user's address book. A temporary address built on the phone has a
 * null addressId until the backend stores it.
 */
public class CollectedAddr implements Serializable {
    private String addressId;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String town;
    private String address;

    /**
     * The arguments go in the same order as the fields. A Gson-built instance skips this
     * constructor because the class has no no-arg one.
     */
    public CollectedAddr(String addressId, String name, String phone, String province, String city,
                         String town, String address) {
        this.addressId = addressId;
        this.name = name;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.town = town;
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    /**
     * Lets an address first built with a null id take the id the backend assigns, without
     * rebuilding the other six fields.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getTown() {
        return town;
    }

    public String getAddress() {
        return address;
    }
}
