// Stand-in for Baidu location (com.baidu.location): one location fix, or the lack of one.
// getLocType() tells which: TypeNetWorkLocation for a fix, TypeCriteriaException when there is
// none (then province and city are null).
package com.baidu.location;

public class BDLocation {
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final String province;
    private final String city;

    BDLocation(int locType, String province, String city) {
        this.locType = locType;
        this.province = province;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
