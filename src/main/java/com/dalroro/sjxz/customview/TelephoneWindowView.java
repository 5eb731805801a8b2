/*
 * Shows a full-width, bottom-style popup built from the phone layout, with a caller-given label on
 * one text view and a cancel view. Each constructor inflates the layout, applies window settings
 * and wires click handling in that order. Clicks on wired views go to one listener, which receives
 * the clicked view.
 */
package com.dalroro.sjxz.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalroro.sjxz.R;

/**
 * @Description:自定义的弹出框
 */
public class TelephoneWindowView extends PopupWindow implements View.OnClickListener {
	private TextView tv_cancle;
	private TextView tv_down,tv_down1;
	private View mPopView;
	private LinearLayout ll_customwindow_middleroot;
	private CustomPopupWindowViwe.OnItemClickListener mListener;

	/**
	 * Prefixes the phone number with a fixed label and wires clicks on all three text views.
	 */
	public TelephoneWindowView(Context context,String phone) {
		super(context);
		init(context);
		setPopupWindow();
		tv_down.setOnClickListener(this);
		tv_cancle.setOnClickListener(this);
		tv_down.setText("商家电话:"+phone);
		tv_down1.setOnClickListener(this);
	}

	/**
	 * Shows the text as given. Leaves tv_down1 without a click handler, and hides the middle root
	 * when isExitMiddleView is false.
	 */
	public TelephoneWindowView(Context context, String text, boolean isExitMiddleView) {
		super(context);
		init(context);
		setPopupWindow();
		tv_down.setOnClickListener(this);
		tv_cancle.setOnClickListener(this);
		tv_down.setText(text);
		if(!isExitMiddleView){
			ll_customwindow_middleroot.setVisibility(View.GONE);
		}
	}
	/**
	 * Must run before setPopupWindow and the listener calls, which read these fields.
	 */
	private void init(Context context){
		mPopView = LayoutInflater.from(context).inflate(R.layout.popupwindow_telephone, null);
		tv_down1 =(TextView) mPopView.findViewById(R.id.tv_customwindow_downbtn1);
		tv_down = (TextView) mPopView.findViewById(R.id.tv_customwindow_downbtn);
		tv_cancle = (TextView) mPopView.findViewById(R.id.tv_customwindow_cancle);
		ll_customwindow_middleroot = (LinearLayout) mPopView.findViewById(R.id.ll_customwindow_middleroot);
	}

	@SuppressLint("InlinedApi")
	private void setPopupWindow() {
		this.setContentView(mPopView);
		this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.photographPopWindow_anim_style);
		// Fully transparent, so only the inflated layout is visible.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
	}

	public void setOnItemClickListener(CustomPopupWindowViwe.OnItemClickListener mListener) {
		this.mListener = mListener;
	}

	public interface OnItemClickListener {
		void setOnItemClick(View v);
	}

	@Override
	public void onClick(View v) {
		// Clicks are dropped until a listener is set.
		if (mListener != null)
			mListener.setOnItemClick(v);
	}
}
