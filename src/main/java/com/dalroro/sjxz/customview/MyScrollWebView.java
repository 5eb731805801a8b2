/*
 * Settles touch conflicts between this WebView and a scrolling parent. A press claims the gesture
 * and two-finger moves stay with the WebView. Single-finger moves go to the parent unless they are
 * mostly horizontal.
 */
package com.dalroro.sjxz.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.dalroro.sjxz.utils.LogUtils;

public class MyScrollWebView extends WebView {

	public MyScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MyScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollWebView(Context context) {
		super(context);
	}

	private float offsetx, offsety, startx, starty;
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				// Claiming the gesture at once stops the parent from taking the event stream
				// before the direction is known.
				getParent().requestDisallowInterceptTouchEvent(true);
				startx = event.getX();
				starty = event.getY();
				LogUtils.e("MotionEvent" + "webview按下");
				break;
			case MotionEvent.ACTION_MOVE:
				if(event.getPointerCount()==2){//多指头不拦截
					LogUtils.e("MotionEvent" + "双指");
					getParent().requestDisallowInterceptTouchEvent(true);
					return true;
				}

				LogUtils.e("MotionEvent" + "webview滑动");
				offsetx = Math.abs(event.getX() - startx);
				offsety = Math.abs(event.getY() - starty);

				// Offsets are measured from the press point. A move of 30 across and 10 down keeps
				// the WebView; equal offsets hand the gesture to the parent.
				if(offsetx > offsety ){
					getParent().requestDisallowInterceptTouchEvent(true);
					LogUtils.e("MotionEvent" + "屏蔽了父控件");

				}else{
					getParent().requestDisallowInterceptTouchEvent(false);
					LogUtils.e("MotionEvent" + "事件传递给父控件");
				}


				break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptHoverEvent(MotionEvent event) {
		// Returning true makes this view take hover events itself instead of passing them to its
		// children.
		return true;
	}
}
