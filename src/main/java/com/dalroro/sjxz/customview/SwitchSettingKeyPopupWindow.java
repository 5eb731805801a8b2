/*
 * Popup offering shop, goods and optional search entries, which forwards a tap on any visible
 * entry to one listener. actvityType is read in two places: init drops the search row for other
 * types, and setPopupWindow gives the window room for three rows or two. Width stays the same in
 * both cases, so only the height follows the row count.
 */
package com.dalroro.sjxz.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dalroro.sjxz.R;

public class SwitchSettingKeyPopupWindow extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    private RelativeLayout rl_shop, rl_goods, rl_search;
    private OnItemClickListener mListener;

    /**
     * The search entry is shown only for the "hz" type.
     */
    public SwitchSettingKeyPopupWindow(Context context, String actvityType) {
        super(context);

        // actvityType must not be null. Both init and setPopupWindow call equals on it, and a null
        // value throws there.
        init(context, actvityType);
        setPopupWindow(context, actvityType);
        rl_goods.setOnClickListener(this);
        rl_shop.setOnClickListener(this);
        // A GONE search row receives no taps, so attaching its listener for every type is enough.
        rl_search.setOnClickListener(this);
    }

    private void init(Context context, String actvityType) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popupwindow_switchsettingkey, null);
        // These ids share the rl_switchsearchkey_ names, but they are looked up in
        // popupwindow_switchsettingkey.
        rl_shop = (RelativeLayout) mPopView.findViewById(R.id.rl_switchsearchkey_shop);
        rl_goods = (RelativeLayout) mPopView.findViewById(R.id.rl_switchsearchkey_goods);
        rl_search = (RelativeLayout) mPopView.findViewById(R.id.rl_switchsearchkey_search);
        if (!actvityType.equals("hz")) {
            // GONE, rather than INVISIBLE, frees the row's space, which matches the shorter height
            // chosen in setPopupWindow.
            rl_search.setVisibility(View.GONE);
        }
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow(Context context, String actvityType) {
        this.setContentView(mPopView);
        // Three rows (shop, goods and search) use the taller height. Two rows use the shorter one.
        if (actvityType.equals("hz")) {
            this.setWidth((int) context.getResources().getDimension(R.dimen.dimen_one_hundredandseventythree));
            this.setHeight((int) context.getResources().getDimension(R.dimen.dimen_one_hundredandsixtysix));
        } else {
            this.setWidth((int) context.getResources().getDimension(R.dimen.dimen_one_hundredandseventythree));
            this.setHeight((int) context.getResources().getDimension(R.dimen.dimen_one_hundredandfour));
        }
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0000);
        this.setBackgroundDrawable(dw);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener receives the tapped RelativeLayout and tells the entries apart by id.
        // Without a listener, taps do nothing.
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }

    public interface OnItemClickListener {
        public void setOnItemClick(View v);
    }

}
