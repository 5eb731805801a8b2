package com.dalroro.sjxz.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeTrigger;

/**
 * The load-more footer of a SwipeToLoadLayout, the counterpart of MyRefreshHeadView: its text
 * follows the swipe: moving, loading, done. Prepare and reset keep the last text shown.
 */
public class MyLoadMoreView extends TextView implements SwipeTrigger {
    public MyLoadMoreView(Context context) {
        super(context);
    }

    public MyLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            this.setText("释放加载更多");
        }
    }

    @Override
    public void onRelease() {
        this.setText("正在加载更多数据...");
    }

    @Override
    public void onComplete() {
        this.setText("加载完成");
    }

    @Override
    public void onReset() {
    }
}
