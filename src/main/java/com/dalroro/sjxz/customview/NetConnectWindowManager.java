/*
 * Shows a network-connection reminder as a full-width bar in its own system window, placed a
 * little below the top of the screen. The constructor adds the bar straight away. Tapping the bar
 * removes it and opens the system settings screen. addWindow and removeWindow add or take away the
 * same view. The hasShowWindow flag makes a repeated call to either one do nothing.
 */
package com.dalroro.sjxz.customview;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.utils.DensityUtil;

public class NetConnectWindowManager {

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams layoutParams;
    private View contentView;

    private Context mContext;
    private boolean hasShowWindow;
    private Context activityContext;

    public NetConnectWindowManager(Context context) {
        // The window service comes from the application context. Inflation and the settings launch
        // use the context passed in.
        mContext = context.getApplicationContext();
        this.activityContext = context;
        initWindow(context);
    }

    /**
     * 初始化悬浮窗口
     */
    public void initWindow(Context activityContext) {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // TYPE_PHONE draws over other apps, which needs the overlay permission.
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        // Touches outside the bar, and key events, reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 0;
        // With top-left gravity, x and y are offsets from that corner, so the bar starts
        // DensityUtil.dip2px(47) down from the top.
        layoutParams.y = DensityUtil.dip2px(mContext, 47);
        View view = setUpView();
        mWindowManager.addView(view, layoutParams);
        hasShowWindow = true;
    }

    public View setUpView() {
        // Inflated without a parent, because the window manager supplies the layout params when
        // the view is added.
        contentView = LayoutInflater.from(activityContext).inflate(R.layout.view_netconnectremind, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeWindow();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                activityContext.startActivity(intent);
            }
        });
        return contentView;
    }

    /**
     * 添加网络链接提示窗口
     */
    public void addWindow() {
        if (!hasShowWindow) {
            if (mWindowManager != null && layoutParams != null && contentView != null) {
                mWindowManager.addView(contentView, layoutParams);
            }
            // The flag becomes true even when a null member kept the view from being added.
            hasShowWindow = true;
        }
    }

    /**
     * 移除网络链接提示窗口
     */
    public void removeWindow() {
        if (hasShowWindow) {
            if (mWindowManager != null && contentView != null) {
                mWindowManager.removeView(contentView);
            }
            hasShowWindow = false;
        }
    }
}
