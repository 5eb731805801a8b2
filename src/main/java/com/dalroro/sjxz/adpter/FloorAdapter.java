/*
 * Lays out a flat list of Item in a grid where entries flagged isFloor act as full-width section
 * titles and the rest are shop names. getItemViewType maps isFloor to one of two view types,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the title or the
 * shop cell. onAttachedToRecyclerView installs a span lookup so titles take a whole row; because
 * it runs only on attach, the grid layout manager must be set on the RecyclerView before this
 * adapter. Tapping a shop name opens ShopInfoPageActivity with that shop's id.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ShopInfoPageActivity;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.bean.Item;

import java.util.List;

public class FloorAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<Item> mList;
    /**
     * View-type codes returned by getItemViewType and checked in create and bind.
     */
    private final int TYPE_FLOORSECTION = 1;
    private final int TYPE_MARKETNORMAL = 2;

    public FloorAdapter(Context context, List<Item> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FLOORSECTION) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.test_stickyheader, viewGroup, false);
            return new FloorSectionViewHolder(view);
        } else if (viewType == TYPE_MARKETNORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_gridfloorname, viewGroup, false);
            return new ItemShopViewHolder(view);
        } else {
            // Not reached for this list, since getItemViewType only returns the two types above.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the item so the holder cast below matches the holder created
        // for it.
        int type = getItemViewType(position);
        if (type == TYPE_MARKETNORMAL) {
            ItemShopViewHolder viewHolder = (ItemShopViewHolder) holder;
            viewHolder.tv_shopname.setText(mList.get(position).getName());
            /**
             * 是否是新增的店铺
             */
            if (mList.get(position).getIsNew() == 1) {
                viewHolder.im_newtag.setVisibility(View.VISIBLE);
            }else {
                viewHolder.im_newtag.setVisibility(View.GONE);
            }

            /**
             * 跳到选中店铺的详情界面
             */
            viewHolder.tv_shopname.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ShopInfoPageActivity.class);
                Bundle bundle = new Bundle();
                // The shop id goes in as a long extra under the key "shopid".
                bundle.putLong("shopid", mList.get(position).getShopId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
        } else if (type == TYPE_FLOORSECTION) {
            FloorSectionViewHolder sectionViewHolder = (FloorSectionViewHolder) holder;
            sectionViewHolder.tv_floortitle.setText(mList.get(position).getName());
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the type and bind methods are never asked for a
        // position.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mList.get(position).isFloor()) {
            return TYPE_FLOORSECTION;
        } else {
            return TYPE_MARKETNORMAL;
        }
    }

    /**
     * 处理GridLayoutManager下的占位问题
     *
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // The instanceof test checks GridLayoutManager, but the cast requires the manager to
            // actually be a BaseGridLayoutManager.
            BaseGridLayoutManager gridManager = (BaseGridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 4, a floor title takes all 4 columns on its own row
                    // while shops take 1 each, four per row.
                    return mList.get(position).isFloor() ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 楼层的Title
     */
    class FloorSectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shopnum)
        TextView tv_floortitle;

        private FloorSectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class ItemShopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shopfloorname)
        TextView tv_shopname;

        @BindView(R.id.im_shopfloor_newtag)
        ImageView im_newtag;

        private ItemShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
