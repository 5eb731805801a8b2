/*
 * Lists shopping floors as rows, one per AppFloor in marketTagsList, and each row holds its own
 * three-column grid of that floor's stores through ShopFloorGridAdapter. The sticky-header side
 * uses the position as header id and builds the label from the position, so every row has its own
 * header. A click on a store in a row's grid reaches the outer OnItemClickListener as the floor
 * index plus the store's position in that grid.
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
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppFloor;
import com.dalroro.sjxz.utils.MyUtil;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingFloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter {
    private Context mContext;
    private List<Map<String, Object>> mapList = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    private OnItemClickListener listener;
    private ArrayList<AppFloor> marketTagsList;

    public ShoppingFloorAdapter(Context context, ArrayList<AppFloor> marketTagsList) {
        this.mContext = context;
        this.marketTagsList = marketTagsList;
        // This is set in the constructor, before any RecyclerView registers as an observer, since
        // RecyclerView does not allow changing it afterwards; the ids come from getItemId below.
        this.setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stickyheader_headlayout, parent, false);
        return new shopFloorNameViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_stickyheader, parent, false);
        return new MyHeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        shopFloorNameViewHolder holddata = (shopFloorNameViewHolder) viewHolder;
        // A fresh layout manager and inner adapter are made on every bind, so a recycled row
        // always rebuilds its grid from the floor it now shows.
        holddata.rl_floorshopname.setLayoutManager(new BaseGridLayoutManager(
                mContext,
                3));
        ShopFloorGridAdapter shopfloornadapter = new ShopFloorGridAdapter(mContext, marketTagsList.get(i).getStores());
        holddata.rl_floorshopname.setAdapter(shopfloornadapter);
        // The lambda captures i, the floor index at bind time, and forwards it together with the
        // position inside the inner grid.
        shopfloornadapter.setOnItemClickListener((v, position) -> {
            if (listener != null) {
                listener.onItemClick(v, i, position);
            }
        });
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHeaderViewHolder holder1 = ((MyHeaderViewHolder) holder);
        // Labels are one-based: position 0 passes "1" and "F".
        holder1.title.setText(MyUtil.getStringBuilderValue(String.valueOf(position + 1), "F"));
    }

    @Override
    public int getItemCount() {
        return marketTagsList.size();
    }

    void addItem(int position, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "新的数据" + position);
        mapList.add(position, map);
        notifyItemInserted(position);// 只通知特定位置更新
    }

    void deleteItem(int position) {
        mapList.remove(position);
        // Removing the first entry refreshes the whole list; any other index reports only that one
        // removal.
        if (position == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);// 只通知特定位置更新
        }
    }

    @Override
    public long getHeaderId(int i) {
        // A distinct id per position gives each row a header of its own, since the sticky-header
        // library groups neighbouring items that share an id.
        return i;
    }

    // stable ids: the id of an item is its position
    @Override
    public long getItemId(int position) {
        return position;
    }

    interface OnItemClickListener {

        /**
         * floor is the row index in marketTagsList, and position is the store's index in that
         * row's grid.
         */
        void onItemClick(View view, int floor, int position);
    }

    public class shopFloorNameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_shopfloornamelist)
        public RecyclerView rl_floorshopname;

        shopFloorNameViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MyHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shopnum)
        TextView title;

        MyHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
