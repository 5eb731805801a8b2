/*
 * Fills a RecyclerView with AppGoodsBlock goods cards followed by one footer row, or with a single
 * empty or loading row when there are no goods. getItemViewType works out the row kind from the
 * list size, the position and the isLoading and isLastItem flags that the caller sets.
 * onCreateViewHolder inflates a layout for each kind and onBindViewHolder writes the price, title,
 * optional shop name and image into goods cards. A tap on a card is passed with its position to an
 * OnItemClickListener.
 */
package com.dalroro.sjxz.adpter.UploadGoods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppGoodsBlock;
import com.dalroro.sjxz.utils.GlideCacheUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class ShopInfoPageGoodsHorizontalAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so later edits to the caller's list are what the adapter counts and
     * binds.
     */
    private ArrayList<AppGoodsBlock> mDatas;
    private Context mContext;
    /**
     * Row kinds shared by getItemViewType, onCreateViewHolder and onBindViewHolder; any other
     * value makes onCreateViewHolder return null.
     */
    private final int TYPE_EMPTY = -1;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_ISLASTITEM = 3;
    private final int TYPE_ISLOADING = 4;
    private boolean isLastItem = false;
    private boolean isLoading = false;
    /**
     * Fixed at construction; decides whether cards show the full store name or hide that line.
     */
    private boolean isShowShopNum;

    public ShopInfoPageGoodsHorizontalAdapter(ArrayList<AppGoodsBlock> datas, Context context, boolean isShowShopNum) {
        mDatas = datas;
        mContext = context;
        this.isShowShopNum = isShowShopNum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ISLOADING) {
            View view_loading = LayoutInflater.from(mContext).inflate(R.layout.item_loadingview, parent, false);
            return new ShopInfoLoadingView(view_loading);
        } else if (viewType == TYPE_EMPTY) {
            View view_empty = LayoutInflater.from(mContext).inflate(R.layout.item_emptysearch, parent, false);
            return new ShopInfoEmptyView(view_empty);
        } else if (viewType == TYPE_NORMAL) {
            // Goods cards are inflated through the parent's context, while the other kinds use
            // mContext.
            View view_normal = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchforresultgoods, parent, false);
            return new ShopInfoPagerViewHolder(view_normal);
        } else if (viewType == TYPE_FOOTER || viewType == TYPE_ISLASTITEM) {
            View view_footer = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_itemfooter, parent, false);
            return new RecyclerFooter(view_footer);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == TYPE_NORMAL) {
            ShopInfoPagerViewHolder pagerViewHolder = (ShopInfoPagerViewHolder) holder;
            //取消收藏
            pagerViewHolder.cb_collectfavorite.setVisibility(View.GONE);
            pagerViewHolder.tv_SearchForGoodsResult_price.setText(mDatas.get(position).getPiprice());
            pagerViewHolder.tv_SearchForGoodsResult_destribe.setText(mDatas.get(position).getTitle());
            // When true the full store name is written into the shop line; when false the line is
            // hidden.
            if (isShowShopNum) {
                pagerViewHolder.tv_SearchForGoodsResult_shopname.setText(mDatas.get(position).getFullStoreName());
            } else {
                pagerViewHolder.tv_SearchForGoodsResult_shopname.setVisibility(View.GONE);
            }
            GlideCacheUtil.getInstance().useGlideCache(pagerViewHolder.im_SearchForGoodsResult_icon, mContext, mDatas.get(position).getImgsrc());
            // Taps report the bound position and are ignored while no listener is set.
            pagerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });

        } else if (getItemViewType(position) == TYPE_FOOTER) {
            // Loading footer: the loading text with the spinner made visible on every bind, so a
            // holder reused from the final footer gets its spinner back.
            RecyclerFooter recyclerFooter = (RecyclerFooter) holder;
            recyclerFooter.tv_footer_describe.setText(mContext.getString(R.string.loading));
            recyclerFooter.progress_type.setVisibility(View.VISIBLE);
        } else if (getItemViewType(position) == TYPE_ISLASTITEM) {
            // Final footer: the all-data-down text with the spinner hidden.
            RecyclerFooter recyclerFooter = (RecyclerFooter) holder;
            recyclerFooter.tv_footer_describe.setText(mContext.getString(R.string.alldatadown));
            recyclerFooter.progress_type.setVisibility(View.GONE);
        } else if (getItemViewType(position) == TYPE_EMPTY){
            // The empty row's text is replaced with the shop-specific empty message.
            ShopInfoEmptyView shopInfoEmptyView = (ShopInfoEmptyView) holder;
            shopInfoEmptyView.tv_searchempty.setText(mContext.getString(R.string.emptydesforshop));
        }

    }

    /**
     * Only records the flag; it takes effect when the footer is next bound, so the caller must
     * notify the adapter.
     */
    public void judgeAllDataHasBeenDown(boolean lastItem) {
        isLastItem = lastItem;
    }

    /**
     * Only records the flag, which counts only while the list is empty, to show the loading row
     * instead of the empty row.
     */
    public void judgeDataIsLoading(boolean isloading) {
        isLoading = isloading;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 goods, getItemCount is 6, positions 0 to 4 are TYPE_NORMAL and position 5 is
        // TYPE_ISLASTITEM or TYPE_FOOTER depending on isLastItem; with none, position 0 is
        // TYPE_ISLOADING or TYPE_EMPTY depending on isLoading.
        if (mDatas.size() == 0) {
            if (isLoading) {
                return TYPE_ISLOADING;
            } else {
                return TYPE_EMPTY;
            }
        } else if (position + 1 == getItemCount()) {
            if (isLastItem) {
                return TYPE_ISLASTITEM;
            } else {
                return TYPE_FOOTER;
            }
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer when goods exist, and gives exactly one placeholder row when
        // the list is empty.
        return mDatas.size() > 0 ? mDatas.size() + 1 : 1;
    }


    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Accepts null, which clears the listener so later card taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * The loading row has no views to bind, so its layout is shown as inflated.
     */
    class ShopInfoLoadingView extends RecyclerView.ViewHolder {

        public ShopInfoLoadingView(View itemView) {
            super(itemView);
        }
    }

    class ShopInfoEmptyView extends RecyclerView.ViewHolder {
        TextView tv_searchempty;

        public ShopInfoEmptyView(View itemView) {
            super(itemView);
            tv_searchempty = itemView.findViewById(R.id.tv_empty_descrebetion);
        }
    }

    class ShopInfoPagerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_SearchForGoodsResult_destribe;
        TextView tv_SearchForGoodsResult_price;
        ImageView im_SearchForGoodsResult_icon;
        TextView tv_SearchForGoodsResult_shopname;
        CheckBox cb_collectfavorite;

        public ShopInfoPagerViewHolder(View itemView) {
            super(itemView);
            tv_SearchForGoodsResult_destribe = itemView.findViewById(R.id.tv_searchforresultgoods_goodsdescribe);
            tv_SearchForGoodsResult_price = itemView.findViewById(R.id.tv_searchforresultgoods_price);
            im_SearchForGoodsResult_icon = itemView.findViewById(R.id.im_searchforresultgoods_icon);
            tv_SearchForGoodsResult_shopname = itemView.findViewById(R.id.tv_searchforresultgoods_shopname);
            cb_collectfavorite = itemView.findViewById(R.id.cb_collectfavoritegoods);

        }
    }

    class RecyclerFooter extends RecyclerView.ViewHolder {
        AVLoadingIndicatorView progress_type;
        TextView tv_footer_describe;

        public RecyclerFooter(View itemView) {
            super(itemView);
            progress_type = itemView.findViewById(R.id.progress_type);
            tv_footer_describe = itemView.findViewById(R.id.tv_commonrecyclerview_footer);
        }
    }

}
