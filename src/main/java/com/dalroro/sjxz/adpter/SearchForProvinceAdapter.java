/*
 * Lists address entries by name and highlights the one last tapped. currentTagPosition holds that
 * choice: each bind colours its row by comparing against it, and a row's click handler sets it,
 * redraws every row through notifyDataSetChanged so the old highlight clears, then reports the tap
 * to the listener.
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
import com.dalroro.sjxz.retrofit_netbean.beanapp.Addr;

import java.util.ArrayList;

public class SearchForProvinceAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<Addr> mDatas;
    private OnItemClickListener mItemClickListener;
    /**
     * Null until the first tap, so no row is highlighted at start.
     */
    private Integer currentTagPosition;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    public SearchForProvinceAdapter(Context context, ArrayList<Addr> datas) {
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchforprovince, parent, false);
        return new SearchForProvinceViewHolder(view);
    }

    /**
     * Every row gets a colour on each bind, because recycled views keep the colour of their last
     * position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //设置文字的颜色
        if (currentTagPosition != null && currentTagPosition == position) {
            ((SearchForProvinceViewHolder) holder).tv_itemsearchprovince_name.setTextColor(mContext
                    .getResources().getColor(R.color.hollow_yes));
        } else
            ((SearchForProvinceViewHolder) holder).tv_itemsearchprovince_name.setTextColor(mContext
                    .getResources().getColor(R.color.blackTxt));
        SearchForProvinceViewHolder viewHolder = (SearchForProvinceViewHolder) holder;
        viewHolder.tv_itemsearchprovince_name.setText(mDatas.get(position).getName());
        // The handler captures the bound position; the full notify right after rebinds all rows,
        // so each handler is renewed with its row.
        viewHolder.itemView.setOnClickListener((View v) -> {

            setCurrentTagPosition(position);
            notifyDataSetChanged();
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Unboxes the stored choice, so calling this before any tap throws NullPointerException.
     */
    public int getCurrentTagPosition() {
        return currentTagPosition;
    }

    private void setCurrentTagPosition(int currentTagPosition) {
        this.currentTagPosition = currentTagPosition;
    }


    class SearchForProvinceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemsearchprovince_name)
        TextView tv_itemsearchprovince_name;

        SearchForProvinceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Told of a tap after the highlight has already moved to that position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
