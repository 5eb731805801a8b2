/*
 * Reshapes the tab views inside a support TabLayout by reaching into its child strip. setIndicator
 * reads the strip through a private field and gives each tab an equal share of the width, with
 * side margins given in dip. reflex posts its work to run later, then takes the strip as the
 * layout's first child and sizes each tab to its label's width with 10dp margins. Both methods
 * replace or edit the layout params of the strip's children and invalidate them. They share no
 * state.
 */
package com.dalroro.sjxz.decoration;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalroro.sjxz.utils.DensityUtil;

import java.lang.reflect.Field;

public class TabIndicator {
    /**
     * 反射的方法 动态设置TablayOut底部Line的宽度
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the runtime class itself and not its superclasses. So
            // tabs must be a plain TabLayout whose own fields include this exact name.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts using the system display metrics and truncates. For example, 10 dip at density
        // 3.0 becomes 30 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly among all tabs. Fresh params replace
            // any the tab already had.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static void reflex(final TabLayout tabLayout) {
        // Posting defers the work until the view's message queue runs it. Tabs laid out by then
        // already report a width.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //拿到tabLayout的mTabStrip属性
                LinearLayout mTabStrip = null;
                try {
                    // Relies on the strip LinearLayout being the TabLayout's first child.
                    mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp10 = DensityUtil.dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度，tab与文字等宽
                        int width = mTextView.getWidth();
                        // A label that has not been laid out reports width 0. Measuring with (0,
                        // 0), which is an unspecified spec, yields its natural text width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab的宽度和外边距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Makes the tab exactly as wide as its text, with dp10 on each side.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
