/*
 * Shows market-tag names in a list where the row at defaultPressPostion is drawn highlighted and
 * every other row is drawn plain. Clicks use a tag scheme: the adapter listens on each item view
 * and forwards the position stored in that view's tag. To move the highlight, the caller calls
 * setDefaultPressPostion and then a notify method. lastPressView keeps the item view most recently
 * bound as highlighted, so callers can restyle it directly.
 */
package com.dalroro.sjxz.adpter;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppMarketTag;

import java.util.List;

public class ShopFloorNameAdapter extends RecyclerView.Adapter<ShopFloorNameAdapter.ShopNameViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<AppMarketTag> mFloorShopNameList;
    private OnItemClickListener mOnItemClickListener = null;
    private View lastPressView;
    /**
     * Starts at 0, so the first row is highlighted until the caller picks another.
     */
    private int defaultPressPostion=0;

    public ShopFloorNameAdapter(Context mContext, List<AppMarketTag> mFloorShopNameList) {
        this.mContext = mContext;
        this.mFloorShopNameList = mFloorShopNameList;
    }
    /**
     * Only swaps the list reference. getItemCount reports the new size at once, but rows are
     * redrawn only when the caller notifies the adapter.
     */
    public void RefreshData(List<AppMarketTag> data){
        mFloorShopNameList=data;
    }


    @NonNull
    @Override
    public ShopNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mallname, parent, false);
        view.setOnClickListener(this);
        return new ShopNameViewHolder(view);
    }

    @TargetApi(23)
    @Override
    public void onBindViewHolder(@NonNull ShopNameViewHolder holder, int position) {

        holder.tv_shopname.setText(mFloorShopNameList.get(position).getName());

        // Both branches set all three colors because holders are recycled. For example, a view
        // highlighted at position 0 and rebound to position 5 must be reset to white, white and
        // blackTxt.
        if (position == defaultPressPostion) {
            holder.v_showclick.setBackgroundColor(mContext.getResources().getColor(R.color.hollow_yes));
            holder.rl_mallname_itembg.setBackgroundColor(mContext.getResources().getColor(R.color.page_back));
            holder.tv_shopname.setTextColor(mContext.getResources().getColor(R.color.hollow_yes));
            // Updated only when the highlighted row binds. If that position is never bound, for
            // example when it lies past the end of the list, this keeps its earlier value or stays
            // null.
            lastPressView= holder.itemView;
        } else {
            holder.v_showclick.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.rl_mallname_itembg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tv_shopname.setTextColor(mContext.getResources().getColor(R.color.blackTxt));
        }
        holder.itemView.setTag(position);
    }

    /**
     * This does not redraw anything; rows pick up the new highlight only when they are bound
     * again.
     */
    public void setDefaultPressPostion(int defaultPressPostion) {
        this.defaultPressPostion = defaultPressPostion;
    }

    public View getLastPressView() {
        return lastPressView;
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
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int postion);
    }


    class ShopNameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shopfloorname)
        TextView tv_shopname;
        @BindView(R.id.v_showclick)
        View v_showclick;
        @BindView(R.id.rl_mallname_itembg)
        RelativeLayout rl_mallname_itembg;

        ShopNameViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
