// Stand-in for UltraViewPager (com.tmall.ultraviewpager): settings of the page indicator, a row of
// dots drawn over the pager, one per page, the current one in the focus colour. Obtained from
// UltraViewPager.getIndicator() after initIndicator(); build() shows it with these settings.
package com.tmall.ultraviewpager;

public interface IUltraIndicatorBuilder {

    IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation);

    IUltraIndicatorBuilder setFocusColor(int color);

    IUltraIndicatorBuilder setNormalColor(int color);

    /** Dot radius in pixels. */
    IUltraIndicatorBuilder setRadius(int radius);

    /** Space in pixels between the dots and the pager's edges. */
    IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom);

    /** Where in the pager the row of dots sits, as android.view.Gravity flags. */
    IUltraIndicatorBuilder setGravity(int gravity);

    void build();
}
