package com.dalroro.sjxz.common;

/**
 * App-wide constants and values shared between screens.
 */
public class Cotain {
    /**
     * SharedPreferences key (file HIS_SEARCH) of the goods and shop search history, stored as the
     * keywords joined with "##", newest first.
     */
    public static final String CurrentSearchKey = "HIS_SEARCHFOR_GOODS";

    /**
     * 全部订单: the order-state filter of the order search. It sets no state, so the request leaves
     * the status out and every state matches, as on the "all" tab of the order list.
     */
    public static final Integer ALLORDER = null;

    /**
     * Height in px of the title bar (55dp) plus the status bar, measured by SplashActivity.
     */
    public static int mCurrentTitleHeight;
}
