/*
 * Lays out floors and their shops in one grid: each floor becomes a full-width header row,
 * followed by one cell per shop. getmDatas flattens a list of floors into the shared item list.
 * getItemViewType reads each item's floor flag to pick a header or shop layout. The span lookup,
 * installed when the adapter is attached to a grid, reads the same flag to size rows. Shop cells
 * report taps, with their position, to a listener that may be set at any time.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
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
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.bean.MarketFloorBean;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppFloor;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopInFloor;

import java.util.ArrayList;
import java.util.List;

public class MarketFloorSectionAdapter extends RecyclerView.Adapter {
    //                        布局分类数据
    private final int TYPE_FLOORSECTION = 1;
    private final int TYPE_MARKETNORMAL = 2;
    /**
     * Shared with the caller by reference; it is also the list that getmDatas refills and returns.
     */
    private ArrayList<MarketFloorBean> mDatas;
    private Context mContext;

    public MarketFloorSectionAdapter(ArrayList<MarketFloorBean> mDatas, Context context) {
        this.mDatas = mDatas;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int typeChild) {
        //创建绑定ViewHolder
        if (typeChild == TYPE_FLOORSECTION) {
            View shopSectionview = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.test_stickyheader, viewGroup, false);
            return new FloorSectionViewHolder(shopSectionview);
        } else if (typeChild == TYPE_MARKETNORMAL) {
            View shopitem = LayoutInflater.from(mContext).inflate(R.layout.item_gridfloorname, viewGroup, false);
            return new ItemShopViewHolder(shopitem);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        //数据显示在控件上
        if (getItemViewType(position) == TYPE_MARKETNORMAL) {
            //Normal
            ItemShopViewHolder holderShop = (ItemShopViewHolder) viewHolder;
            holderShop.tv_shopname.setText(mDatas.get(position).getNum());
            //新tag
            if (mDatas.get(position).getIsNew() == 1) {
                holderShop.im_newtag.setVisibility(View.VISIBLE);
            } else {
                holderShop.im_newtag.setVisibility(View.GONE);
            }
            // The listener is read at click time, so one set after binding still receives taps.
            // With no listener, a tap does nothing.
            holderShop.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            });
        } else if (getItemViewType(position) == TYPE_FLOORSECTION) {
            ((FloorSectionViewHolder) viewHolder).tv_floortitle.setText(mDatas.get(position).getTitle());
        }
    }

    /**
     * Replaces the whole item list with the flattened floors and returns the same list object.
     * childposition counts every added item, so it equals each item's index. Floors A with two
     * shops and B with one give A at 0, its shops at 1 and 2, B at 3 and its shop at 4.
     */
    public ArrayList<MarketFloorBean> getmDatas(List<AppFloor> floors) {
        int oldsize = mDatas.size();
        // Skipping the removal notice for an empty list avoids reporting a zero-length range.
        if (oldsize != 0) {
            mDatas.clear();
            notifyItemRangeRemoved(0, oldsize);
        }
        int childposition = 0;
        for (int i = 0; i < floors.size(); i++) {
            MarketFloorBean foorbean = new MarketFloorBean(floors.get(i).getTitle(), true, childposition);
            mDatas.add(foorbean);
            ArrayList<AppShopInFloor> shopInFloors = new ArrayList<>(floors.get(i).getStores());
            // The header takes one slot, so its shops start at the next index.
            childposition++;
            for (int m = 0; m < shopInFloors.size(); m++) {
                AppShopInFloor shopInFloor = shopInFloors.get(m);
                MarketFloorBean shopbean = new MarketFloorBean(shopInFloor.getStoreId(), shopInFloor.getNum(), shopInFloor.getIsNew(), false, childposition);
                mDatas.add(shopbean);
                childposition++;
            }
        }
        return mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        //如果是分组就是大标题 否则就是小的内容布局
        if (mDatas.get(position).isFloor()) {
            return TYPE_FLOORSECTION;
        } else {
            return TYPE_MARKETNORMAL;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        //判断是否是gridLayoutmagager
        if (manager instanceof GridLayoutManager) {
            final BaseGridLayoutManager gridManager = (BaseGridLayoutManager) manager;
            //重新构建Recycle的spansize
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, a header fills its own row and its shops sit up to
                    // three per row beneath it.
                    return mDatas.get(position).isFloor() ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Receives the tapped cell's view and the position captured when that cell was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mItemClickListener;

    class FloorSectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shopnum)
        TextView tv_floortitle;

        FloorSectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ItemShopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shopfloorname)
        TextView tv_shopname;
        @BindView(R.id.im_shopfloor_newtag)
        ImageView im_newtag;

        ItemShopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
