package com.dalroro.sjxz.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The nested scrolling pair of the shop page: a parent that scrolls the shop header away first,
 * and a child container that holds the goods list below the header. In XML the nested classes are
 * named with a '$', e.g. "com.dalroro.sjxz.customview.CustomNestScrollView$ShopInfoPageListNestedScrollParentL".
 */
public class CustomNestScrollView {

    /**
     * Scroll parent of the shop page. When the goods list inside it is scrolled up, this view
     * takes the scroll first until the header above the list is out of sight (its own scroll range
     * is used up); only then does the list scroll. Scrolling down, the list scrolls back to its top
     * before the header comes back (NestedScrollView takes what the list leaves). Every change of this view's scroll position is reported to the
     * OnNestScrollListener.
     */
    public static class ShopInfoPageListNestedScrollParentL extends NestedScrollView {
        private OnNestScrollListener mOnNestScrollListener;

        public interface OnNestScrollListener {
            void onScroll(int mScrollY);
        }

        public ShopInfoPageListNestedScrollParentL(Context context) {
            super(context);
        }

        public ShopInfoPageListNestedScrollParentL(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ShopInfoPageListNestedScrollParentL(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public void setOnNestScrollListener(OnNestScrollListener listener) {
            this.mOnNestScrollListener = listener;
        }

        /** How far this view can scroll: the content's height beyond its own. */
        private int getMaxScrollY() {
            if (getChildCount() == 0) {
                return 0;
            }
            View child = getChildAt(0);
            return Math.max(0, child.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
        }

        @Override
        public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
            // An upward scroll of the list (dy > 0) first hides the header. For example, with 120
            // px of header left and dy 50, this view scrolls 50 and the list none.
            if (dy > 0 && getScrollY() < getMaxScrollY()) {
                int delta = Math.min(dy, getMaxScrollY() - getScrollY());
                scrollBy(0, delta);
                consumed[1] = delta;
                return;
            }
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }

        @Override
        public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
            // An upward fling while the header still shows scrolls this view instead of the list.
            if (velocityY > 0 && getScrollY() < getMaxScrollY()) {
                fling((int) velocityY);
                return true;
            }
            return super.onNestedPreFling(target, velocityX, velocityY);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (mOnNestScrollListener != null) {
                mOnNestScrollListener.onScroll(t);
            }
        }
    }

    /**
     * Container (a LinearLayout, oriented as its layout says) below the shop header, sized by the
     * shop page to the height left under the title bar; it holds the goods list, whose scrolling
     * the parent above takes part in.
     */
    public static class ShopPageInfoListNestedScrollChildL extends LinearLayout {

        public ShopPageInfoListNestedScrollChildL(Context context) {
            super(context);
        }

        public ShopPageInfoListNestedScrollChildL(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ShopPageInfoListNestedScrollChildL(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }
}
