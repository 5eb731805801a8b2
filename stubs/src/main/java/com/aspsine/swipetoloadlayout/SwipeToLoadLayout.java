// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): a plain FrameLayout holding a
// refresh header, a target (the scrolling content) and a load-more footer as its children. The
// header sits just above the top edge and the footer just below the bottom edge, out of sight.
// Pulling the target down at its top (or up at its bottom) past the header's (footer's) height
// starts a refresh (load-more); setRefreshing(true) / setLoadingMore(true) start one from code.
// Starting shows the header (footer), calls its SwipeTrigger / SwipeRefreshTrigger stages if it
// implements them, then the listener; setRefreshing(false) / setLoadingMore(false) put it away.
// No XML attributes are read.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    /** Pull distance, in dp, used while the header or footer has no height yet. */
    private static final int DEFAULT_TRIGGER_DP = 64;

    private final int touchSlop;
    private final int defaultTrigger;

    private View headerView;
    private View footerView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;

    private float lastDownY;
    /** 1 while pulling down for a refresh, -1 while pulling up for a load-more, 0 otherwise. */
    private int dragDirection;
    private float offset;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (DEFAULT_TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeaderView(View view) {
        headerView = view;
        if (view != null && view.getParent() == null) {
            addView(view);
        }
        requestLayout();
    }

    public void setLoadMoreFooterView(View view) {
        footerView = view;
        if (view != null && view.getParent() == null) {
            addView(view);
        }
        requestLayout();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * true starts a refresh (unless one is running or more is loading) and calls the refresh
     * listener; false ends the refresh in progress.
     */
    public void setRefreshing(boolean refresh) {
        if (refresh) {
            if (refreshing || loadingMore) {
                return;
            }
            prepare(headerView);
            moveTo(headerTrigger(), true);
            startRefresh();
        } else if (refreshing) {
            refreshing = false;
            finish(headerView);
        }
    }

    /**
     * true starts loading more (unless that or a refresh is running) and calls the load-more
     * listener; false ends the load in progress.
     */
    public void setLoadingMore(boolean loadMore) {
        if (loadMore) {
            if (refreshing || loadingMore) {
                return;
            }
            prepare(footerView);
            moveTo(-footerTrigger(), true);
            startLoadMore();
        } else if (loadingMore) {
            loadingMore = false;
            finish(footerView);
        }
    }

    private void startRefresh() {
        refreshing = true;
        if (headerView instanceof SwipeTrigger) {
            ((SwipeTrigger) headerView).onRelease();
        }
        if (headerView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) headerView).onRefresh();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        if (footerView instanceof SwipeTrigger) {
            ((SwipeTrigger) footerView).onRelease();
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void prepare(View trigger) {
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onPrepare();
        }
    }

    private void finish(View trigger) {
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onComplete();
        }
        moveTo(0, true);
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onReset();
        }
    }

    private int headerTrigger() {
        return headerView != null && headerView.getHeight() > 0 ? headerView.getHeight() : defaultTrigger;
    }

    private int footerTrigger() {
        return footerView != null && footerView.getHeight() > 0 ? footerView.getHeight() : defaultTrigger;
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    /** Moves header, target and footer together; positive shows the header, negative the footer. */
    private void moveTo(float newOffset, boolean automatic) {
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(newOffset);
        }
        View trigger = newOffset > 0 ? headerView : newOffset < 0 ? footerView : null;
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onMove((int) Math.abs(newOffset), refreshing || loadingMore, automatic);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        if (headerView != null && headerView.getParent() == this) {
            int h = headerView.getMeasuredHeight();
            headerView.layout(headerView.getLeft(), getPaddingTop() - h, headerView.getRight(), getPaddingTop());
        }
        if (footerView != null && footerView.getParent() == this) {
            int h = footerView.getMeasuredHeight();
            int edge = height - getPaddingBottom();
            footerView.layout(footerView.getLeft(), edge, footerView.getRight(), edge + h);
        }
    }

    private boolean targetCanScroll(int direction) {
        View target = target();
        return target != null && target.canScrollVertically(direction);
    }

    /** Decides, from a move of dy since the touch went down, whether a pull starts. */
    private int pullDirection(float dy) {
        if (dy > touchSlop && refreshListener != null && !targetCanScroll(-1)) {
            return 1;
        }
        if (dy < -touchSlop && loadMoreListener != null && !targetCanScroll(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    private void startDrag(float y) {
        dragDirection = pullDirection(y - lastDownY);
        if (dragDirection != 0) {
            lastDownY = y;
            prepare(dragDirection > 0 ? headerView : footerView);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loadingMore) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDrag(ev.getY());
                }
                if (dragDirection != 0) {
                    // The views follow the finger at half speed, only in the pull's direction.
                    float pulled = (ev.getY() - lastDownY) / 2;
                    moveTo(dragDirection > 0 ? Math.max(0, pulled) : Math.min(0, pulled), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (released && dragDirection > 0 && offset >= headerTrigger()) {
                        moveTo(headerTrigger(), false);
                        startRefresh();
                    } else if (released && dragDirection < 0 && -offset >= footerTrigger()) {
                        moveTo(-footerTrigger(), false);
                        startLoadMore();
                    } else {
                        View trigger = dragDirection > 0 ? headerView : footerView;
                        moveTo(0, false);
                        if (trigger instanceof SwipeTrigger) {
                            ((SwipeTrigger) trigger).onReset();
                        }
                    }
                    dragDirection = 0;
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
