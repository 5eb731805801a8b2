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

/**
 * Bottom sheet for choosing where a picture comes from: take a photo, pick from the album, or
 * cancel. Every click goes to one listener, which tells the three apart by the view's id
 * (tv_photographpopupwindow_photo, _album, _cancle).
 */
public class PhotoGraphPopupWindow extends PopupWindow implements View.OnClickListener {

    private OnItemClickListener mListener;
    private View mPopView;
    private TextView tv_photo, tv_album, tv_cancle;

    public PhotoGraphPopupWindow(Context context) {
        super(context);
        init(context);
        setPopupWindow();
        tv_photo.setOnClickListener(this);
        tv_album.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    /**
     * 初始化界面
     */
    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popupwindow_photograph, null);
        tv_photo = (TextView) mPopView.findViewById(R.id.tv_photographpopupwindow_photo);
        tv_album = (TextView) mPopView.findViewById(R.id.tv_photographpopupwindow_album);
        tv_cancle = (TextView) mPopView.findViewById(R.id.tv_photographpopupwindow_cancle);
    }

    /**
     * 设置PopupWindow的参数
     */
    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.photographPopWindow_anim_style);
        // A transparent background lets an outside touch dismiss the window.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void setOnItemClick(View v);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped until a listener has been set.
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }
}
