// Stand-in for Baidu location (com.baidu.location): what LocationClient reports a location to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
