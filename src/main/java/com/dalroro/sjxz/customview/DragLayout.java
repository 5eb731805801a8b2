package com.dalroro.sjxz.customview;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two full-height pages stacked vertically: the first page (first child) and, below it, the
 * second page (second child). Dragging the first page up past a third of the height, or flinging
 * it up, brings the second page in; dragging the second page down the same way goes back. The
 * pages' own scroll views hand a drag over to this layout only at their edge (CustScrollView at
 * its bottom, DetailSecondPageScrollView at its top).
 */
public class DragLayout extends ViewGroup {

    /** Fling speed, in dp per second, that turns the page whatever the distance dragged. */
    private static final int VEL_THRESHOLD_DP = 100;

    private final ViewDragHelper mDragHelper;
    private final int velThreshold;

    private View frameView1;
    private View frameView2;
    private int viewHeight;
    /** Top of the first page: 0 while it shows, -viewHeight while the second page shows. */
    private int firstPageTop = 0;
    private float downX;
    private float downY;
    private boolean secondPageShown = false;

    private OnShowNextPageListener nextPageListener;
    private ScrollTopCallBack scrollTopCallBack;
    private OnGoBottomListener goBottomListener;

    public interface OnShowNextPageListener {
        void onShowNext();
    }

    public interface ScrollTopCallBack {
        void scrollTop();
    }

    public interface OnGoBottomListener {
        void goBottom();
    }

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDragHelper = ViewDragHelper.create(this, 10f, new DragHelperCallback());
        velThreshold = (int) (VEL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        frameView1 = getChildAt(0);
        frameView2 = getChildAt(1);
    }

    private void ensurePages() {
        if (frameView1 == null) {
            frameView1 = getChildAt(0);
        }
        if (frameView2 == null) {
            frameView2 = getChildAt(1);
        }
    }

    public void setOnShowNextPageListener(OnShowNextPageListener listener) {
        this.nextPageListener = listener;
    }

    /**
     * Slides back to the first page; the callback runs once the first page shows (at once if it
     * already does).
     */
    public void goTop(ScrollTopCallBack callBack) {
        ensurePages();
        if (frameView1 == null || frameView1.getTop() == 0) {
            if (callBack != null) {
                callBack.scrollTop();
            }
            return;
        }
        scrollTopCallBack = callBack;
        if (mDragHelper.smoothSlideViewTo(frameView1, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Slides to the second page; the listener runs once the second page shows (at once if it
     * already does).
     */
    public void goBottom(OnGoBottomListener listener) {
        ensurePages();
        if (frameView2 == null || frameView2.getTop() == 0) {
            if (listener != null) {
                listener.goBottom();
            }
            return;
        }
        goBottomListener = listener;
        if (mDragHelper.smoothSlideViewTo(frameView1, 0, -viewHeight)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Each page is exactly as large as this layout.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensurePages();
        if (frameView1 == null) {
            return;
        }
        int width = r - l;
        int height = b - t;
        if (viewHeight != height) {
            // A new height keeps the page that shows.
            firstPageTop = secondPageShown ? -height : 0;
            viewHeight = height;
        }
        frameView1.layout(0, firstPageTop, width, firstPageTop + height);
        if (frameView2 != null) {
            frameView2.layout(0, firstPageTop + height, width, firstPageTop + 2 * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensurePages();
        if (frameView2 == null) {
            return false;
        }
        boolean helperIntercepts = mDragHelper.shouldInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return helperIntercepts;
            case MotionEvent.ACTION_MOVE:
                // Only a mostly vertical move turns the page.
                return helperIntercepts && Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX);
            default:
                return helperIntercepts;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensurePages();
        if (frameView2 == null) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void onSettled() {
        if (frameView1.getTop() == 0) {
            secondPageShown = false;
            if (scrollTopCallBack != null) {
                ScrollTopCallBack callBack = scrollTopCallBack;
                scrollTopCallBack = null;
                callBack.scrollTop();
            }
        } else if (frameView2.getTop() == 0) {
            boolean arrived = !secondPageShown;
            secondPageShown = true;
            if (arrived && nextPageListener != null) {
                nextPageListener.onShowNext();
            }
            if (goBottomListener != null) {
                OnGoBottomListener listener = goBottomListener;
                goBottomListener = null;
                listener.goBottom();
            }
        }
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == frameView1 || child == frameView2;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return viewHeight;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The first page moves between 0 and -height, the second between height and 0.
            if (child == frameView1) {
                return Math.max(-viewHeight, Math.min(0, top));
            }
            return Math.max(0, Math.min(viewHeight, top));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The other page moves with it, so the two always touch.
            if (changedView == frameView1) {
                frameView2.offsetTopAndBottom(dy);
            } else {
                frameView1.offsetTopAndBottom(dy);
            }
            firstPageTop = frameView1.getTop();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int distanceThreshold = viewHeight / 3;
            int finalTop;
            if (releasedChild == frameView1) {
                // Up by a third of the height, or a fling upwards: the second page comes in.
                if (yvel < -velThreshold || (yvel <= velThreshold && releasedChild.getTop() < -distanceThreshold)) {
                    finalTop = -viewHeight;
                } else {
                    finalTop = 0;
                }
            } else {
                // Down by a third of the height, or a fling downwards: back to the first page.
                if (yvel > velThreshold || (yvel >= -velThreshold && releasedChild.getTop() > distanceThreshold)) {
                    finalTop = viewHeight;
                } else {
                    finalTop = 0;
                }
            }
            // When no settling is needed the helper goes idle at once, which calls onSettled.
            if (mDragHelper.settleCapturedViewAt(0, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(DragLayout.this);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                onSettled();
            }
        }
    }
}
