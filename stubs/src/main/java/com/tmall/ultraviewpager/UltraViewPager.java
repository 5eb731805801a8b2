// Stand-in for UltraViewPager (com.tmall.ultraviewpager): a plain support ViewPager that can turn
// its pages by itself (setAutoScroll, wrapping from the last page to the first) and draw a page
// indicator over itself (initIndicator, getIndicator, build). Pages scroll horizontally, the one
// scroll mode. No XML attributes are read.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A ViewPager that turns its pages on a main-thread timer and draws a dot indicator in
 * dispatchDraw; unlike the library's UltraViewPager, which is a RelativeLayout wrapping an inner
 * pager, this class is the pager itself.
 */
public class UltraViewPager extends ViewPager {

    /**
     * Only HORIZONTAL exists in this stub, while the library also offers VERTICAL.
     */
    public enum ScrollMode {
        HORIZONTAL
    }

    public enum Orientation {
        HORIZONTAL
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    private int autoScrollInterval;
    private Indicator indicator;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    /**
     * Only records the mode; nothing reads scrollMode, so changing it has no effect in this stub.
     */
    public void setScrollMode(ScrollMode mode) {
        scrollMode = mode;
    }

    /** Turns to the next page every intervalInMillis; 0 or less stops it. */
    public void setAutoScroll(int intervalInMillis) {
        autoScrollInterval = intervalInMillis;
        handler.removeCallbacks(turnPage);
        if (autoScrollInterval > 0) {
            handler.postDelayed(turnPage, autoScrollInterval);
        }
    }

    /** Starts a new indicator with default settings; it shows once its build() is called. */
    public void initIndicator() {
        indicator = new Indicator();
    }

    public IUltraIndicatorBuilder getIndicator() {
        return indicator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollInterval > 0) {
            handler.removeCallbacks(turnPage);
            handler.postDelayed(turnPage, autoScrollInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicator != null && indicator.built && getAdapter() != null) {
            indicator.draw(canvas, getAdapter().getCount(), getCurrentItem());
        }
    }

    private class Indicator implements IUltraIndicatorBuilder {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Orientation orientation = Orientation.HORIZONTAL;
        private int focusColor = 0xffffffff;
        private int normalColor = 0xff888888;
        private int radius = (int) (3 * getResources().getDisplayMetrics().density);
        private int marginLeft;
        private int marginTop;
        private int marginRight;
        private int marginBottom;
        private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        private boolean built;

        @Override
        public IUltraIndicatorBuilder setOrientation(Orientation orientation) {
            // The orientation is kept, but draw ignores it and always lays the dots out in a
            // horizontal row, unlike the library, which can stack them vertically.
            this.orientation = orientation;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setFocusColor(int color) {
            focusColor = color;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setNormalColor(int color) {
            normalColor = color;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom) {
            marginLeft = left;
            marginTop = top;
            marginRight = right;
            marginBottom = bottom;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public void build() {
            built = true;
            invalidate();
        }

        /** Draws a row of count dots, gap one radius, over the visible page. */
        void draw(Canvas canvas, int count, int current) {
            if (count <= 0) {
                return;
            }
            int diameter = radius * 2;
            int rowWidth = count * diameter + (count - 1) * radius;
            int left = getScrollX() + getPaddingLeft() + marginLeft;
            int right = getScrollX() + getWidth() - getPaddingRight() - marginRight;
            int top = getPaddingTop() + marginTop;
            int bottom = getHeight() - getPaddingBottom() - marginBottom;

            int startX;
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    startX = left;
                    break;
                case Gravity.RIGHT:
                    startX = right - rowWidth;
                    break;
                default:
                    startX = left + (right - left - rowWidth) / 2;
                    break;
            }
            int centerY;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    centerY = top + radius;
                    break;
                case Gravity.BOTTOM:
                    centerY = bottom - radius;
                    break;
                default:
                    centerY = top + (bottom - top) / 2;
                    break;
            }
            for (int i = 0; i < count; i++) {
                paint.setColor(i == current ? focusColor : normalColor);
                canvas.drawCircle(startX + radius + i * (diameter + radius), centerY, radius, paint);
            }
        }
    }
}
