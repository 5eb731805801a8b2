/*
 * Binds searched-goods entries to RecyclerView rows through the createNormalViewHolder and
 * bindNormalViewHolder hooks of BaseAdapter, which also holds dataList, mContext and
 * mOnItemClickListener. Each bind writes the price and title from the entry, loads its image
 * through GlideCacheUtil and hides the favourite checkbox. The constructor's flag decides whether
 * the shop name shows. A row tap hands its position to the base class's listener when one is set,
 * and the footer and empty-view overrides only return fixed answers.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseAdapter;
import com.dalroro.sjxz.retrofit_netbean.beanapp.SearchedGoodsInfo;
import com.dalroro.sjxz.utils.GlideCacheUtil;

import java.util.List;

public class SearchGoodsHorizontalAdapter extends BaseAdapter<SearchedGoodsInfo> {
    /**
     * Fixed for the adapter's life: true fills the shop name from getFullStoreName, false hides
     * that view.
     */
    private boolean isShowShopNum;
    public SearchGoodsHorizontalAdapter(List<SearchedGoodsInfo> dataList, Context mcontext, boolean isShowShopNum) {
        super(dataList, mcontext);
        this.isShowShopNum = isShowShopNum;
    }

    @Override
    public RecyclerView.ViewHolder createNormalViewHolder(ViewGroup parent) {
        View searchForResultGoodsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchforresultgoods, parent, false);
        return new SearchGoodsViewHolder(searchForResultGoodsView);
    }

    @Override
    public void bindNormalViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SearchGoodsViewHolder searchForGoodsholder = (SearchGoodsViewHolder) holder;
        // Hidden on every bind, so the favourite checkbox never shows in this list.
        searchForGoodsholder.cb_collectfavorite.setVisibility(View.GONE);
        searchForGoodsholder.tv_SearchForGoodsResult_price.setText(dataList.get(position).getPiprice());
        searchForGoodsholder.tv_SearchForGoodsResult_destribe.setText(dataList.get(position).getTitle());
        // The else branch only hides the view, and this branch never shows it again. This works
        // because the flag never changes, so every recycled holder takes the same branch.
        if (isShowShopNum){
            searchForGoodsholder.tv_SearchForGoodsResult_shopname.setText(dataList.get(position).getFullStoreName());
        }else{
            searchForGoodsholder.tv_SearchForGoodsResult_shopname.setVisibility(View.GONE);
        }
        GlideCacheUtil.getInstance().useGlideCache(searchForGoodsholder.im_SearchForGoodsResult_icon, mContext, dataList.get(position).getImgsrc());
        // Rebinding replaces the listener, and each listener reports the position given to that
        // bind, which indexes dataList.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public String isNeedCustomFooter() {
        return "";
    }

    @Override
    public String isNeedCustomEmpty() {
        return null;
    }

    @Override
    public int isNeedEmptyView() {
        return 0;
    }


    /**
     * Its fields are filled by ButterKnife.bind, which uses the generated
     * SearchGoodsHorizontalAdapter$SearchGoodsViewHolder_ViewBinding class.
     */
    class SearchGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_searchforresultgoods_goodsdescribe)
        TextView tv_SearchForGoodsResult_destribe;
        @BindView(R.id.im_searchforresultgoods_icon)
        ImageView im_SearchForGoodsResult_icon;
        @BindView(R.id.tv_searchforresultgoods_shopname)
        TextView tv_SearchForGoodsResult_shopname;
        @BindView(R.id.tv_searchforresultgoods_price)
        TextView tv_SearchForGoodsResult_price;
        @BindView(R.id.cb_collectfavoritegoods)
        CheckBox cb_collectfavorite;
        public SearchGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
