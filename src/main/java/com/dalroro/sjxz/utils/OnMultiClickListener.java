package com.dalroro.sjxz.utils;

/**
 * 防止重复点击
 */
public class OnMultiClickListener {
    /**两次点击的最短间隔(毫秒)*/
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;

    /**
     * True when the click may go ahead: at least MIN_CLICK_DELAY_TIME since the last click that
     * went ahead. A click at 5000 ms after one at 4500 ms returns false.
     */
    public static synchronized boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
