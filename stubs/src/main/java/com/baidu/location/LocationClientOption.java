// Stand-in for Baidu location (com.baidu.location): how LocationClient locates.
package com.baidu.location;

public class LocationClientOption {
    private boolean needAddress;

    /** Whether the reported location carries its province and city; false by default. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
