/*
 * Builds the customer-service popup. init inflates the layout and finds the contact container and
 * the cancel text. setPopupWindow makes that layout the full-width, focusable content. The
 * constructor then adds one ServiceConstraintLayout row per contact. The cancel text goes through
 * onClick, while each row gets its own listener that closes the popup and opens the dialer. init
 * has to run first, because every later step reads the views it stores.
 */
package com.dalroro.sjxz.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ContactInfo;

import java.util.List;

/**
 * Bottom sheet of the order detail's customer service: one row per phone contact, showing its
 * name and number, and a cancel text. Tapping a row closes the sheet and opens the dialer with
 * that number filled in (ACTION_DIAL, so no call permission is needed).
 */
public class OrderServiceWindowView extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private View mPopView;
    private LinearLayout ll_contacts;
    private TextView tv_cancle;

    public OrderServiceWindowView(Context context, List<ContactInfo> contacts) {
        super(context);
        this.mContext = context;
        // Runs before setPopupWindow and the listener wiring, which read mPopView, tv_cancle and
        // ll_contacts; in the other order they would still be null.
        init(context);
        setPopupWindow();
        tv_cancle.setOnClickListener(this);
        // An empty list leaves only the cancel text; a null list throws NullPointerException here.
        for (ContactInfo info : contacts) {
            ServiceConstraintLayout row = new ServiceConstraintLayout(context);
            row.setTitleText(info.getContactName());
            row.setInfoText(1, info.getContactInfo(), 0);
            // Each row's lambda captures its own copy, so a tap dials that row's number.
            final String phone = info.getContactInfo();
            row.setOnClickListener(v -> {
                dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                mContext.startActivity(intent);
            });
            ll_contacts.addView(row);
        }
    }

    private void init(Context context) {
        // Inflated without a parent, so the root's own layout size is dropped and the size set in
        // setPopupWindow applies.
        mPopView = LayoutInflater.from(context).inflate(R.layout.popupwindow_orderservice, null);
        ll_contacts = (LinearLayout) mPopView.findViewById(R.id.ll_orderservice_contacts);
        tv_cancle = (TextView) mPopView.findViewById(R.id.tv_orderservice_cancle);
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.photographPopWindow_anim_style);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_orderservice_cancle) {
            dismiss();
        }
    }
}
