/*
 * Shows a list of setting entries as rows, each a single text view with the entry's name and its
 * icon drawn above the text. The constructor keeps the context and the caller's list in the fields
 * inherited from BaseRVAdapter. onCreateViewHolder inflates the row layout and has ButterKnife
 * fill the holder, and onBindViewHolder fills the text and icon and routes taps to the listener.
 * setOnItemClickListener must be called before any row is tapped, because the click handler calls
 * the listener without checking it.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseRVAdapter;
import com.dalroro.sjxz.bean.MySettingNameBean;

import java.util.List;

public class MySettingAdapter extends BaseRVAdapter<MySettingNameBean> {

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);


    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public MySettingAdapter(Context mContext, List<MySettingNameBean> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }


    @Override
    public MySettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MySettingViewHolder alertsSettingHolder = new MySettingViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_my_setting_name, parent, false));
        return alertsSettingHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MySettingNameBean bean = mDataList.get(position);
        MySettingViewHolder myHolder = (MySettingViewHolder) holder;
        myHolder.myselfPageTv.setText(bean.getName());
        // The click is attached to the text view, not the whole item view, and the lambda captures
        // the position as it was when the row was bound.
        myHolder.myselfPageTv.setOnClickListener(view -> mItemClickListener.onItemClick(view, position));

        // getNameImage is used as a drawable resource id. Passing the drawable as the second (top)
        // argument places the icon above the label, sized to the drawable's own width and height.
        Drawable drawable = mContext.getResources().getDrawable(bean.getNameImage());

        myHolder.myselfPageTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * Its myselfPageTv field is filled by ButterKnife.bind through the matching _ViewBinding class
     * and is the only view the adapter touches.
     */
    class MySettingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.myselfpage_tv)
        TextView myselfPageTv;

        public MySettingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
