/*
 * Full-width bottom popup with a title, two option buttons and a cancel button. The constructor
 * inflates the layout and finds the four text views, applies the window settings, then wires the
 * clicks and fills in the texts. Taps on the up, down and cancel buttons all reach one
 * OnItemClickListener, which receives the tapped view and must tell the buttons apart itself, for
 * example by id. Even cancel does not dismiss the window here; the listener has to do that.
 */
package com.dalroro.sjxz.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalroro.sjxz.R;

public class CustomPopupWindowViwe extends PopupWindow implements View.OnClickListener {

    private OnItemClickListener mListener;

    private View mPopView;

    private TextView tv_cancle,tv_title,tv_up,tv_down;

    /**
     * The listeners and texts are set only after init, because the views do not exist before it
     * runs; the title gets no click listener.
     */
    public CustomPopupWindowViwe(Context context,String title,String up,String down) {
        super(context);
        init(context);
        setPopupWindow();
        tv_up.setOnClickListener(this);
        tv_down.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        tv_title.setText(title);
        tv_up.setText(up);
        tv_down.setText(down);
    }

    /**
     * 初始化界面
     */
    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(
                R.layout.popupwindow_custombottomwindow, null);
        tv_title= (TextView) mPopView.findViewById(R.id.tv_customwindow_title);
        tv_up = (TextView) mPopView.findViewById(R.id.tv_customwindow_upbtn);
        tv_down = (TextView) mPopView.findViewById(R.id.tv_customwindow_downbtn);
        tv_cancle = (TextView) mPopView.findViewById(R.id.tv_customwindow_cancle);
    }

    /**
     * 设置PopupWindow的参数
     */
    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        // Content, size, focus, outside touch, animation and a fully transparent background are
        // all set here, before the window is first shown.
        this.setContentView(mPopView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可触摸
        this.setFocusable(true);
        // 設置PopupWindow和鍵盤外可觸摸
        this.setOutsideTouchable(true);
        // 设置PopupWindow的弹入弹出动画
        this.setAnimationStyle(R.style.photographPopWindow_anim_style);
        // 设置PopupWindow的背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

    }

    /**
     * Replaces any earlier listener; passing null makes all three buttons do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 重写这个接口中的方法，保证用户定义的点击事件和这个方法产生的回调接口方法是一样的
     */
    public interface OnItemClickListener {
        void setOnItemClick(View v);
    }


    /**
     * The tapped view is forwarded unchanged, so the caller compares it with the up, down and
     * cancel views.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }
}
