/*
 * Immutable record of a region choice: the constructor sets all six values once and there are no
 * setters, so a receiver reads exactly what the sender built. Nothing is checked, so any value may
 * be null.
 */
package com.dalroro.sjxz.event.bean;

/**
 * The province, city and county picked in the region dialog, ids and names.
 */
public class CollectProvinceBean {
    /**
     * Boxed Long, so an id can be absent (null) rather than 0.
     */
    private Long provId;
    private Long cityId;
    private Long countyId;
    private String provName;
    private String cityName;
    private String countyName;

    public CollectProvinceBean(Long provId, Long cityId, Long countyId, String provName, String cityName, String countyName) {
        this.provId = provId;
        this.cityId = cityId;
        this.countyId = countyId;
        this.provName = provName;
        this.cityName = cityName;
        this.countyName = countyName;
    }

    public Long getProvId() {
        return provId;
    }

    public Long getCityId() {
        return cityId;
    }

    public Long getCountyId() {
        return countyId;
    }

    public String getProvName() {
        return provName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }
}
