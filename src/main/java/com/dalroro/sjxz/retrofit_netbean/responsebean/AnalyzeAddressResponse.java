/*
 * Holds the parts a free-text address was split into, with fields that match AddressInfoResponse
 * one for one.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of analyzeAddress: a free-text address split into name, phone, area and detail.
 */
public class AnalyzeAddressResponse extends BaseResponse {
    private String name;
    private String mobilePhone;
    /**
     * The ids are boxed and can be null, so check them before unboxing; unboxing a null throws
     * NullPointerException.
     */
    private Long provId;
    private String provName;
    private Long cityId;
    private String cityName;
    private Long countyId;
    private String countyName;
    /**
     * Keeps the detail line as text, apart from the area names above it.
     */
    private String address;

    public String getName() {
        return name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public Long getProvId() {
        return provId;
    }

    public String getProvName() {
        return provName;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Long getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getAddress() {
        return address;
    }
}
