package com.dalroro.sjxz.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView of the first page of the goods detail inside DragLayout. It keeps touches while it
 * scrolls, and hands an upward drag that starts at its bottom back to the parent, which then pulls
 * up the second page. Scroll changes are reported to an OnScrollChangedListener.
 */
public class CustScrollView extends ScrollView {
    private OnScrollChangedListener mOnScrollChangedListener;

    private float downY = 0;
    private boolean allowDragBottom = false;
    private boolean needConsumeTouch = true;

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    public CustScrollView(Context context) {
        this(context, null);
    }

    public CustScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            needConsumeTouch = true;
            // A gesture may go to the parent only if it starts with the content scrolled to its
            // end.
            allowDragBottom = !canScrollVertically(1);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Moving up by more than 2px at the bottom: the gesture is released to the parent and
            // this view skips it until the next ACTION_DOWN.
            if (needConsumeTouch && allowDragBottom && downY - ev.getRawY() > 2) {
                needConsumeTouch = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            if (!needConsumeTouch) {
                return false;
            }
        }
        // Every other event re-asserts the claim, so the parent cannot intercept mid-scroll.
        getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }
}
