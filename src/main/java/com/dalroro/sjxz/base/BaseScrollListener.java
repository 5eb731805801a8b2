package com.dalroro.sjxz.base;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Scroll listener of the long lists: it sums the vertical scroll distance and shows the
 * back-to-top button once the list has moved more than one list height down, hiding it again
 * near the top. A tap on the button runs the given back-to-top action, or scrolls the list to its
 * first row when none is given, and resets the distance. Subclasses add the paging on top.
 */
public abstract class BaseScrollListener extends RecyclerView.OnScrollListener {

    private final RecyclerView mListView;
    private final FloatingActionButton mTopButton;
    private final OnScrollToTopListener mScrollToTopListener;
    /**纵向滚动的累计距离*/
    private int mScrollYDistance = 0;

    public BaseScrollListener(RecyclerView recyclerView, FloatingActionButton scrollToTopButton) {
        this(recyclerView, scrollToTopButton, null);
    }

    public BaseScrollListener(RecyclerView recyclerView, FloatingActionButton scrollToTopButton, OnScrollToTopListener onScrollToTopListener) {
        mListView = recyclerView;
        mTopButton = scrollToTopButton;
        mScrollToTopListener = onScrollToTopListener;
        mTopButton.setVisibility(View.GONE);
        mTopButton.setOnClickListener(v -> {
            if (mScrollToTopListener != null) {
                mScrollToTopListener.onScrollToTop();
            } else {
                mListView.scrollToPosition(0);
            }
            resetScrollYDistance();
        });
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mScrollYDistance += dy;
        if (mScrollYDistance < 0) {
            mScrollYDistance = 0;
        }
        if (mScrollYDistance > recyclerView.getHeight()) {
            if (mTopButton.getVisibility() != View.VISIBLE) {
                mTopButton.setVisibility(View.VISIBLE);
            }
        } else if (mTopButton.getVisibility() == View.VISIBLE) {
            mTopButton.setVisibility(View.GONE);
        }
    }

    /**
     * 重置滚动距离, for when the list is back at its top (new data or a scroll to the top); the
     * back-to-top button hides.
     */
    public void resetScrollYDistance() {
        mScrollYDistance = 0;
        mTopButton.setVisibility(View.GONE);
    }

    /**
     * 回到顶部
     */
    public interface OnScrollToTopListener {
        void onScrollToTop();
    }
}
