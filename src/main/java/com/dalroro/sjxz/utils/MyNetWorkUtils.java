/*
 * Maps the system's active network to one of the four constants. No connectivity manager or no
 * connected network gives NETWORK_NONE, and Wi-Fi and mobile get their own values. Every other
 * connected type, such as Ethernet, falls to NETWORK_OTHER.
 */
package com.dalroro.sjxz.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class MyNetWorkUtils {
    /**没有网络*/
    public static final int NETWORK_NONE = -1;
    /**WIFI网络*/
    public static final int NETWORK_WIFI = 1;
    /**移动网络*/
    public static final int NETWORK_MOBILE = 2;
    /**其他网络(以太网等)*/
    public static final int NETWORK_OTHER = 3;

    /**
     * 获取当前的网络类型: -1 when there is no connected network.
     */
    public static int getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NETWORK_NONE;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A network can be active yet not connected, for example while it is still connecting;
        // both cases count as no network.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return NETWORK_NONE;
        }
        int type = networkInfo.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        return NETWORK_OTHER;
    }
}
