/*
 * Popup with two entries, shop and goods, each a RelativeLayout holding an icon and a label, that
 * reports the tapped entry to one listener. Both constructors inflate the layout, size the window
 * from dimension resources and wire the two entries. The three-argument form also hides both icons
 * and replaces the labels, putting text1 on the goods entry and text2 on the shop entry.
 */
package com.dalroro.sjxz.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalroro.sjxz.R;

public class SwitchSearchKeyPopupWindow extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    private RelativeLayout rl_shop;
    private RelativeLayout rl_goods;
    private ImageView im_switchsearchkey_shop;
    private ImageView im_switchsearchkey_goods;
    private TextView tv_switchsearchkey_goods;
    private TextView tv_switchsearchkey_shop;
    private OnItemClickListener mListener;

    public SwitchSearchKeyPopupWindow(Context context) {
        super(context);

        // init has to run first, because it fills the fields that setPopupWindow and the listener
        // calls below read.
        init(context);
        setPopupWindow(context);
        rl_goods.setOnClickListener(this);
        rl_shop.setOnClickListener(this);
    }

    public SwitchSearchKeyPopupWindow(Context context, String text1, String text2) {
        super(context);

        init(context);
        setPopupWindow(context);
        rl_goods.setOnClickListener(this);
        rl_shop.setOnClickListener(this);
        // The icons are hidden with GONE, so each label takes up the space its icon left.
        im_switchsearchkey_shop.setVisibility(View.GONE);
        im_switchsearchkey_goods.setVisibility(View.GONE);
        // text1 goes to the goods label and text2 to the shop label. A null value shows as empty
        // text.
        tv_switchsearchkey_goods.setText(text1);
        tv_switchsearchkey_shop.setText(text2);
    }

    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popupwindow_switchsearchkey, null);
        rl_shop = (RelativeLayout) mPopView.findViewById(R.id.rl_switchsearchkey_shop);
        rl_goods = (RelativeLayout) mPopView.findViewById(R.id.rl_switchsearchkey_goods);
        im_switchsearchkey_goods = (ImageView) mPopView.findViewById(R.id.im_switchsearchkey_goods);
        im_switchsearchkey_shop = (ImageView) mPopView.findViewById(R.id.im_switchsearchkey_shop);
        tv_switchsearchkey_goods = (TextView) mPopView.findViewById(R.id.tv_switchsearchkey_goods);
        tv_switchsearchkey_shop = (TextView) mPopView.findViewById(R.id.tv_switchsearchkey_shop);
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow(Context context) {
        this.setContentView(mPopView);
        // The window size is fixed from dimension resources, and the casts drop any fractional
        // pixel.
        this.setWidth((int) context.getResources().getDimension(R.dimen.dimen_eighty_eight));
        this.setHeight((int) context.getResources().getDimension(R.dimen.dimen_one_hundred));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Color 0 is fully transparent. A non-null background is what lets an outside tap dismiss
        // the window.
        ColorDrawable dw = new ColorDrawable(0000);
        this.setBackgroundDrawable(dw);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener receives the RelativeLayout that was tapped, so callers compare v.getId()
        // against the two row ids, not against the icon or label ids.
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }

    public interface OnItemClickListener {
        public void setOnItemClick(View v);
    }

}
