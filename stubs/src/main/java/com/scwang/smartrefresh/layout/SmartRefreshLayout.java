// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a plain FrameLayout that
// holds its content view and does pull-to-refresh itself. Pulling the content down while it is
// scrolled to its top, past the trigger distance, starts a refresh; autoRefresh() starts one from
// code. A refresh shows a spinner above the content and calls the OnRefreshListener once;
// finishRefresh() ends it. setEnableLoadMore only records the flag (the app pages by itself and
// sets no load-more listener). No XML attributes are read.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** How far the content must be pulled, in dp, before letting go starts a refresh. */
    private static final int TRIGGER_DP = 64;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ProgressBar header;
    private final int touchSlop;
    private final int triggerDistance;

    private OnRefreshListener refreshListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;

    private float lastDownY;
    private boolean dragging;
    private float dragOffset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
        // Added before the XML children, so the content is drawn over it and uncovers it as it
        // moves down.
        header = new ProgressBar(context);
        header.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(triggerDistance * 3 / 4, triggerDistance * 3 / 4,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = triggerDistance / 8;
        addView(header, lp);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
    }

    /**
     * Starts a refresh on the next turn of the main loop, so whatever the caller sets right after
     * this call is in place when the listener runs. Does nothing while a refresh is going on.
     */
    @Override
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        mainHandler.post(() -> {
            if (!refreshing) {
                startRefresh();
            }
        });
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        moveContent(0);
    }

    private void startRefresh() {
        refreshing = true;
        moveContent(triggerDistance);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                return child;
            }
        }
        return null;
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.setVisibility(offset > 0 ? View.VISIBLE : View.GONE);
    }

    private boolean contentCanScrollUp() {
        View content = content();
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - lastDownY > touchSlop && !contentCanScrollUp()) {
                    dragging = true;
                    lastDownY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - lastDownY > touchSlop && !contentCanScrollUp()) {
                    dragging = true;
                    lastDownY = ev.getY();
                }
                if (dragging) {
                    // The content follows the finger at half speed.
                    dragOffset = Math.max(0, ev.getY() - lastDownY) / 2;
                    moveContent(dragOffset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dragOffset >= triggerDistance) {
                        startRefresh();
                    } else {
                        moveContent(0);
                    }
                    dragOffset = 0;
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
