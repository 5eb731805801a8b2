/*
 * Shows payment trades as a list, one row per trade, with the flow direction, total price, trade
 * number and creation time as text. The context and the list are stored in the mContext and
 * mDataList fields it inherits from BaseRVAdapter, and rows read from them.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseRVAdapter;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUserPayTrade;

import java.util.List;

public class MoneyFragmentAdapter extends BaseRVAdapter<AppUserPayTrade> {

    /**
     * The list is kept by reference, so the caller's later changes appear once the adapter is
     * notified.
     */
    public MoneyFragmentAdapter(Context mContext, List<AppUserPayTrade> mDatas) {
        this.mContext = mContext;
        this.mDataList = mDatas;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView add the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_money_fragment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter only creates MyViewHolder rows.
        MyViewHolder holder1 = (MyViewHolder) holder;
        AppUserPayTrade appUserPayTrade = mDataList.get(position);
        // All four views are set on every bind, so a recycled row never keeps another trade's
        // text.
        holder1.flowDirectionTv.setText(appUserPayTrade.getFlowDirection());
        holder1.totalPriceTv.setText(appUserPayTrade.getTotalPrice());
        holder1.outTradeNoTv.setText(appUserPayTrade.getOutTradeNo());
        holder1.createTimeTv.setText(appUserPayTrade.getCreateTime());
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flowDirection_tv)
        TextView flowDirectionTv;
        @BindView(R.id.totalPrice_tv)
        TextView totalPriceTv;
        @BindView(R.id.outTradeNo_tv)
        TextView outTradeNoTv;
        @BindView(R.id.createTime_tv)
        TextView createTimeTv;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
