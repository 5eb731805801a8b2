/*
 * Shows searched goods as RecyclerView rows on top of BaseAdapter, which supplies dataList,
 * mContext and mOnItemClickListener. createNormalViewHolder inflates one row layout and
 * CommonSearchViewHolder binds its views through ButterKnife; bindNormalViewHolder then fills them
 * from the SearchedGoodsInfo at the given position. The three isNeed* overrides return the
 * empty-state image, the empty-state text and the footer text to BaseAdapter.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseAdapter;
import com.dalroro.sjxz.retrofit_netbean.beanapp.SearchedGoodsInfo;
import com.dalroro.sjxz.utils.FrescoDisplayUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 搜索结果界面
 */

public class CommonSearchAdapter extends BaseAdapter<SearchedGoodsInfo> {

    public CommonSearchAdapter(List<SearchedGoodsInfo> beanList, Context context) {
        super(beanList, context);
    }


    @Override
    public RecyclerView.ViewHolder createNormalViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params resolve.
        return new CommonSearchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_searchforresultgoods, viewGroup, false));
    }

    @Override
    public void bindNormalViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommonSearchViewHolder searchViewHolder = (CommonSearchViewHolder) holder;
        // The row layout carries a favourite checkbox that this list does not use, so it is hidden
        // on every bind.
        searchViewHolder.cb_collectfavorite.setVisibility(View.GONE);
        searchViewHolder.tv_SearchForGoodsResult_destribe.setText(dataList.get(position).getTitle());
        searchViewHolder.tv_SearchForGoodsResult_price.setText(dataList.get(position).getPiprice());
        searchViewHolder.tv_SearchForGoodsResult_shopname.setText(dataList.get(position).getFullStoreName());
        // The image address is parsed into a Uri and handed to Fresco through FrescoDisplayUtil
        // for loading into the drawee view.
        FrescoDisplayUtil.displayImage(Uri.parse(dataList.get(position).getImgsrc()), searchViewHolder.im_SearchForGoodsResult_icon, mContext);
        holder.itemView.setTag(position);
        // The listener reports the position captured when this row was bound, and the null check
        // lets rows work when no item listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int isNeedEmptyView() {
        return R.mipmap.empty_search;
    }


    @Override
    public String isNeedCustomEmpty() {
        return mContext.getString(R.string.empty_search);
    }

    @Override
    public String isNeedCustomFooter() {
        // An empty string is returned as the footer text for this list.
        return "";
    }


    /**
     * Field values come from ButterKnife.bind in the constructor, which fills them through the
     * generated binding class.
     */
    class CommonSearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_searchforresultgoods_goodsdescribe)
        TextView tv_SearchForGoodsResult_destribe;
        @BindView(R.id.im_searchforresultgoods_icon)
        SimpleDraweeView im_SearchForGoodsResult_icon;
        @BindView(R.id.tv_searchforresultgoods_shopname)
        TextView tv_SearchForGoodsResult_shopname;
        @BindView(R.id.tv_searchforresultgoods_price)
        TextView tv_SearchForGoodsResult_price;
        @BindView(R.id.cb_collectfavoritegoods)
        CheckBox cb_collectfavorite;

        CommonSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
