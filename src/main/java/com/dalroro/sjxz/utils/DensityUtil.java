package com.dalroro.sjxz.utils;

import android.content.Context;

/**
 * dp与px的转换
 */
public class DensityUtil {

    /**
     * dp to px, rounded: 7dp on a density of 3.0 gives 21px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px to dp, rounded: 1080px on a density of 3.0 gives 360dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
