/*
 * ScrollView meant to sit inside a parent that also reacts to vertical drags. On each touch-down
 * it asks the parent not to intercept, so the scroll view keeps the gesture. When the content is
 * at the top and the finger moves down, it releases the gesture and lets the parent intercept. It
 * also caches the scroll range on the first scroll and passes every scroll change to a listener.
 */
package com.dalroro.sjxz.customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class DetailSecondPageScrollView extends ScrollView {
    public final static int ALPHA_START = 20;
    public final static int ALPHA_END = 255;
    /**
     * Typed with CustScrollView's listener interface, the same type the setter takes, rather than
     * the interface nested below.
     */
    private CustScrollView.OnScrollChangedListener mOnScrollChangedListener;

    private int oldY;
    private int fadingOffset;
    boolean allowDragBottom = true;
    float downY = 0;
    boolean needConsumeTouch = true;
    int maxScroll = -1;

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    public DetailSecondPageScrollView(Context context) {
        this(context, null);
    }

    public DetailSecondPageScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailSecondPageScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Gestures with two or more pointers are never intercepted here, so children can still
        // handle them.
        if (ev.getPointerCount() > 1) {//保证多点触摸对ScrollView方法无影响
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            oldY = (int) ev.getRawY();

            downY = ev.getRawY();
            needConsumeTouch = true;

            // True when the bottom of the viewport is within 2 px of the content end; e.g. with
            // maxScroll 2000, height 800 and scrollY 1199, 1999 >= 1998 gives true. Before the
            // first scroll maxScroll is -1, so it is false.
            if (maxScroll > 0 && (getScrollY() + getMeasuredHeight() >= maxScroll - 2))
                allowDragBottom = true;
            else
                allowDragBottom = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            //如果事件是move，并且内容在顶部-那么说明是下拉
            if (downY - ev.getRawY() < -2 && getScrollY() == 0) {
                //不处理了，交给滚动元素
                needConsumeTouch = false;
                //这行代码很重要！保证在不用消耗事件，以下代码才有用
                getParent().requestDisallowInterceptTouchEvent(false);
                // For example, with downY 300 and rawY 305, 300 - 305 = -5 < -2, so a downward
                // pull at the top returns here; needConsumeTouch stays false until the next
                // touch-down.
                return false;
            }
        }
        // Runs on every event that is not released above, repeating the parent request the
        // touch-down set.
        getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);

        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (maxScroll < 0) {
            // The content height is read once and kept, so later changes in content size do not
            // update maxScroll.
            maxScroll = computeVerticalScrollRange();
        }

        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollChangedListener(CustScrollView.OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    private boolean mDisableEdgeEffects = true;


    @Override
    protected float getTopFadingEdgeStrength() {
        // Before Honeycomb the fading edges are turned off by returning a strength of 0.
        if (mDisableEdgeEffects && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            return 0;
        return super.getTopFadingEdgeStrength();
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        if (mDisableEdgeEffects && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            return 0;
        return super.getBottomFadingEdgeStrength();
    }
}
