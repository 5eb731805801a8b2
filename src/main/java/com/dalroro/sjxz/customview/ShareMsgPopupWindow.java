/*
 * Popup window that shows a share layout with one share entry and one cancel entry, and reports
 * which was tapped to a single listener. The constructor inflates the layout, configures the
 * window, then wires both entries to onClick. onClick forwards the tapped view itself, so the
 * caller tells the entries apart by id.
 */
package com.dalroro.sjxz.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalroro.sjxz.R;

public class ShareMsgPopupWindow extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    private LinearLayout ll_wx;
    private TextView tv_cancle;
    private OnItemClickListener mListener;

    private LinearLayout ll_weibo;

    public ShareMsgPopupWindow(Context context) {
        super(context);
        // init has to come first, because setPopupWindow installs mPopView as the content view and
        // the listener calls below read the fields that init fills.
        init(context);
        setPopupWindow();
        ll_wx.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    private void init(Context context) {
        // Inflated with a null parent, so the root's layout params are not applied. The width and
        // height set on the window decide the size instead.
        mPopView = LayoutInflater.from(context).inflate(R.layout.popupwindow_sharemsg, null);
        ll_wx = (LinearLayout) mPopView.findViewById(R.id.ll_popupwindowsharemsg_wx);
        tv_cancle = (TextView) mPopView.findViewById(R.id.tv_popupwindowsharemsg_cancle);
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.photographPopWindow_anim_style);
        // Color value 0 is fully transparent. A non-null background is what lets this focusable,
        // outside-touchable window close on a tap outside it.
        ColorDrawable dw = new ColorDrawable(0000);
        this.setBackgroundDrawable(dw);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }

    public interface OnItemClickListener {
        public void setOnItemClick(View v);
    }

}
