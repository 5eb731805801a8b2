package com.dalroro.sjxz.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tmall.ultraviewpager.UltraViewPager;

/**
 * The pager of the picture detail screen, whose pages hold zoomable PhotoViews. While a page is
 * pinch-zoomed the pager's touch handling can be handed a pointer that is already gone, which
 * makes it throw IllegalArgumentException ("pointerIndex out of range"); such an event is dropped
 * instead.
 */
public class UltraPhotoViewPager extends UltraViewPager {

    public UltraPhotoViewPager(Context context) {
        super(context);
    }

    public UltraPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
