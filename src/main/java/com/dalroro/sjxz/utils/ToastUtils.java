package com.dalroro.sjxz.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast的显示
 */
public class ToastUtils {

    /**
     * 屏幕中间显示短提示
     */
    public static void showMessageCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 指定位置显示提示
     *
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     * @param gravity  Gravity of the toast, with the offsets in px
     */
    public static void showMsgLocation(Context context, String msg, int duration, int gravity, int xOffset, int yOffset) {
        Toast toast = Toast.makeText(context, msg, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
