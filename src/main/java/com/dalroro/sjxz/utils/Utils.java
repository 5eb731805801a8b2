/*
 * Turns a millisecond count into Chinese day/hour/minute/second text using integer division and
 * remainder; leftover milliseconds are dropped.
 */
package com.dalroro.sjxz.utils;

/**
 * 时间格式转换
 */
public class Utils {

    /**
     * 毫秒转换为"X天X时X分X秒": 90061000 gives "1天1时1分1秒".
     */
    public static String formatDuring(long mss) {
        // The divisors are int products. A day is 86,400,000, which fits in an int, and the long
        // mss makes each division a long one.
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        return days + "天" + hours + "时" + minutes + "分" + seconds + "秒";
    }

    /**
     * 毫秒转换为"X小时X分钟", the days counted into the hours: 90061000 gives "25小时1分钟".
     */
    public static String formatDuringmin(long mss) {
        long hours = mss / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        return hours + "小时" + minutes + "分钟";
    }
}
