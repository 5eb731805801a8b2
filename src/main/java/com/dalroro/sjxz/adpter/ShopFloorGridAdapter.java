/*
 * Shows each shop on a floor as a grid cell with its number and, when flagged, a new-tag image,
 * and reports taps to one listener. onCreateViewHolder registers the adapter itself as the click
 * listener of every item view. onBindViewHolder stores the row's position in that view's tag, and
 * onClick reads the tag back and forwards it. The shop list is kept by reference, so changes to it
 * show only after the caller notifies the adapter.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopInFloor;

import java.util.List;

public class ShopFloorGridAdapter extends RecyclerView.Adapter<ShopFloorGridAdapter.ShopNameViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<AppShopInFloor> mFloorShopNameList;
    private OnItemClickListener mOnItemClickListener = null;

    public ShopFloorGridAdapter(Context mContext, List<AppShopInFloor> mFloorShopNameList) {
        this.mContext = mContext;
        this.mFloorShopNameList = mFloorShopNameList;
    }


    @NonNull
    @Override
    public ShopNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gridfloorname, parent, false);
        view.setOnClickListener(this);
        return new ShopNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopNameViewHolder holder, int position) {

        holder.tv_shopname.setText(mFloorShopNameList.get(position).getNum());

        // Only isNew == 1 shows the tag; any other value hides it with GONE. The else branch
        // matters because a recycled holder may still have VISIBLE left over from an earlier row.
        if (mFloorShopNameList.get(position).getIsNew() == 1) {
            holder.im_newtag.setVisibility(View.VISIBLE);
        } else {
            holder.im_newtag.setVisibility(View.GONE);
        }
        // The tag is rewritten on every bind so that a recycled view reports its current row: a
        // view moved from row 2 to row 7 then reports 7.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mFloorShopNameList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // Casts the tag stored in onBindViewHolder back to int. With no listener set, taps are
            // ignored.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int postion);
    }


    /**
     * ButterKnife.bind fills the two annotated fields from the inflated item_gridfloorname layout.
     */
    class ShopNameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shopfloorname)
        TextView tv_shopname;
        @BindView(R.id.im_shopfloor_newtag)
        ImageView im_newtag;

        ShopNameViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
