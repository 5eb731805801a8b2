// Stand-in for Baidu location (com.baidu.location): one location fix, with its province and city
// (null when the option asked for no address).
package com.baidu.location;

public class BDLocation {
    private final String province;
    private final String city;

    BDLocation(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
