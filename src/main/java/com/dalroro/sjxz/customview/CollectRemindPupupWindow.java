/*
 * Full-width popup that shows one clickable title line, slid in and out with the shared popup
 * animation style. The constructor inflates the layout, then configures the window, then writes
 * the title, so mPopView and tv_title exist before setContentView and setText use them. A tap on
 * the title is passed, with its view, to a listener that uses the item-click interface declared on
 * CustomPopupWindowViwe. The caller shows and dismisses the window.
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

public class CollectRemindPupupWindow extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    private TextView tv_title;
    private CustomPopupWindowViwe.OnItemClickListener mListener;
    /**
     * The order of init then setPopupWindow matters, because setContentView needs the view that
     * init inflates.
     */
    public CollectRemindPupupWindow(Context context,String title) {
        super(context);
        init(context);
        setPopupWindow();
        tv_title.setText(title);
    }

    /**
     * 初始化界面
     */
    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(
                R.layout.popupwindow_collectremind, null);
        tv_title= (TextView) mPopView.findViewById(R.id.tv_collectremind_title);
        // The title is the popup's only view, so its taps go to the item click listener.
        tv_title.setOnClickListener(this);
    }

    /**
     * 设置PopupWindow的参数
     */
    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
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
     * The parameter is CustomPopupWindowViwe's listener type, not the interface nested below, so
     * one listener class can serve both popups.
     */
    public void setOnItemClickListener(CustomPopupWindowViwe.OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 重写这个接口中的方法，保证用户定义的点击事件和这个方法产生的回调接口方法是一样的
     */
    public interface OnItemClickListener {
        void setOnItemClick(View v);
    }


    /**
     * If no listener has been set, the tap is dropped and the popup stays open.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }
}
