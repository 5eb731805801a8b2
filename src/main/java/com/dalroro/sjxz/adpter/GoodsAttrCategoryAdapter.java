/*
 * Displays a list of strings, one per row, each in the text view of its inflated item layout. The
 * adapter keeps the list it was given and reads it on every bind and count. Changes to that list
 * therefore appear only after the caller notifies the adapter.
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

import java.util.ArrayList;

public class GoodsAttrCategoryAdapter extends RecyclerView.Adapter<GoodsAttrCategoryAdapter.GoodsAttrCategoryViewHolder> {

    private Context mContext;
    private ArrayList<String> mDatas;

    public GoodsAttrCategoryAdapter(Context mContext, ArrayList<String> data) {
        this.mContext = mContext;
        mDatas = data;
    }

    @NonNull
    @Override
    public GoodsAttrCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodsattrcategoryadapter, viewGroup, false);

        return new GoodsAttrCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsAttrCategoryViewHolder goodsattrcategoryviewholder, final int position) {

        // The position indexes mDatas directly, so the list must not shrink between the size query
        // and this bind unless the adapter is notified.
        goodsattrcategoryviewholder.tv_goodsAttrCategory.setText(mDatas.get(position));

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class GoodsAttrCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_goodsattrcategory_attr)
        TextView tv_goodsAttrCategory;

        GoodsAttrCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
