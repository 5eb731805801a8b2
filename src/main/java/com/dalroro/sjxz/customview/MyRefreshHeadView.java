/*
 * Acts as the header of a swipe-to-refresh layout. It is a plain text view whose wording follows
 * the refresh callbacks: a release prompt while dragging, a refreshing message once refresh
 * starts, and a success message on completion.
 */
package com.dalroro.sjxz.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

public class MyRefreshHeadView extends TextView implements SwipeRefreshTrigger, SwipeTrigger {
  public MyRefreshHeadView(Context context) {
    super(context);
  }

  public MyRefreshHeadView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MyRefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onRefresh() {
    this.setText("正在拼命刷新数据...");
  }

  @Override
  public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
    // Only a user's drag sets the release prompt; the refreshing and done texts stay.
    if (!isComplete) {
      this.setText("释放刷新");
    }
  }

  /**
   * Prepare, release and reset change nothing, so the last text set stays visible between
   * refreshes.
   */
  @Override
  public void onPrepare() {
  }

  @Override
  public void onRelease() {
  }

  @Override
  public void onComplete() {
    this.setText("刷新成功");
  }

  @Override
  public void onReset() {
  }
}
