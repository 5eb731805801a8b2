/*
 * Shows a store's goods as a paged list or grid that ends in a footer row reading either loading
 * or all loaded. There is always one more row than there are goods: with data, the extra last row
 * is the footer; with no data, the single row is a loading view while isLoading is true and an
 * empty view otherwise. Callers set the two flags through judgeDataIsLoading and
 * judgeAllDataHasBeenDown and then notify. getItemViewType reads the flags at bind time. Under a
 * grid layout manager, footer, empty and loading rows span the full width.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppGoodsBlock;
import com.dalroro.sjxz.utils.FrescoDisplayUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * 店铺商品列表分页显示
 */

public class ShopInfoPagerGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AppGoodsBlock> mDatas;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder,
     * onBindViewHolder and the span lookup; they only need to differ from one another.
     */
    private final int TYPE_EMPTY = -1;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private int TYPE_FOOTER_LAST = 3;
    private final int TYPE_ISLOADING = 4;
    /**
     * 是否是最后一条
     */
    private boolean isLastItem = false;
    /**
     * 是否还在加载数据
     */
    private boolean isLoading = false;

    /**
     * When false, tv_shopnum is never written, so it keeps the text from the layout.
     */
    private boolean mIsShowShopNum;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public ShopInfoPagerGoodsAdapter(ArrayList<AppGoodsBlock> datas, Context context, boolean mIsShowShopNum) {
        this.mDatas = datas;
        this.mContext = context;
        this.mIsShowShopNum = mIsShowShopNum;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both footer types inflate the same layout; only onBindViewHolder tells them apart by
        // setting the text and the indicator.
        if (viewType == TYPE_ISLOADING) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_loadingview, parent, false);
            return new ShopInfoLoadingView(view);
        } else if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.empty_layout, parent, false);
            return new ShopInfoEmptyView(view);
        } else if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scrollitemview, parent, false);
            return new ShopInfoPagerViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_itemfooter, parent, false);
            return new RecyclerFooter(view);
        } else if (viewType == TYPE_FOOTER_LAST) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_itemfooter, parent, false);
            return new RecyclerFooter(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == TYPE_NORMAL) {
            ShopInfoPagerViewHolder pagerViewHolder = (ShopInfoPagerViewHolder) holder;
            // Height is forced to wrap its content on every bind, rather than kept from the layout
            // or from a previous use of the view.
            pagerViewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            pagerViewHolder.tv_price.setText(mDatas.get(position).getPiprice());
            if (mIsShowShopNum) {
                pagerViewHolder.tv_shopnum.setText((mDatas.get(position)).getFullStoreName());
            }
            pagerViewHolder.tv_destribe.setText((mDatas.get(position)).getTitle());
            FrescoDisplayUtil.displayImage(Uri.parse((mDatas.get(position)).getImgsrc()), pagerViewHolder.im_goodpicture, mContext);
            // A new listener is set on each bind and captures the position at bind time: a row
            // bound at 3 reports 3 until it is bound again.
            pagerViewHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            RecyclerFooter footerView = (RecyclerFooter) holder;
            // Footer holders are shared between both footer types, so the indicator is shown again
            // here in case an all-loaded bind hid it.
            footerView.tv_footer_describe.setText("正在加载....");
            if (footerView.loadingView.getVisibility() == View.GONE) {
                footerView.loadingView.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == TYPE_FOOTER_LAST) {
            RecyclerFooter footerView = (RecyclerFooter) holder;
            footerView.tv_footer_describe.setText(mContext.getString(R.string.alldatadown));
            // This mirrors the loading footer: the indicator is hidden, so a recycled loading
            // footer stops showing progress once all data is down.
            if (footerView.loadingView.getVisibility() == View.VISIBLE) {
                footerView.loadingView.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) != TYPE_EMPTY) {

        }
    }

    class ShopInfoPagerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_homehead_goodspicture)
        SimpleDraweeView im_goodpicture;
        @BindView(R.id.tv_homehead_shopnum)
        TextView tv_shopnum;
        @BindView(R.id.tv_homehead_goodsdescribe)
        TextView tv_destribe;
        @BindView(R.id.tv_homehead_goodssprice)
        TextView tv_price;

        ShopInfoPagerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    class RecyclerFooter extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_type)
        AVLoadingIndicatorView loadingView;
        @BindView(R.id.tv_commonrecyclerview_footer)
        TextView tv_footer_describe;

        RecyclerFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ShopInfoEmptyView extends RecyclerView.ViewHolder {

        ShopInfoEmptyView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 加载页面
     */
    class ShopInfoLoadingView extends RecyclerView.ViewHolder {
        ShopInfoLoadingView(View view) {
            super(view);
        }
    }

    /**
     * Decides whether the last row is the all-loaded footer or the loading footer. It takes effect
     * on the next bind, so the caller notifies afterwards.
     */
    public void judgeAllDataHasBeenDown(boolean b) {
        this.isLastItem = b;
    }

    /**
     * Only read when mDatas is empty, where it chooses the loading view over the empty view.
     */
    public void judgeDataIsLoading(boolean isLoading) {
        this.isLoading = isLoading;

    }

    @Override
    public int getItemViewType(int position) {
        // Traced for 4 goods: getItemCount is 5, positions 0 to 3 are TYPE_NORMAL and position 4
        // is a footer. For 0 goods the count is 1 and position 0 is loading or empty.
        if (mDatas.size() == 0) {
            if (isLoading) {
                return TYPE_ISLOADING;
            } else {
                return TYPE_EMPTY;
            }
        } else if (position + 1 == getItemCount()) {
            if (isLastItem) {
                return TYPE_FOOTER_LAST;
            }
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer slot. With no data, the single row is the placeholder, so the count
        // is never 0.
        return mDatas.size() > 0 ? mDatas.size() + 1 : 1;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only for grid managers, and the cast below needs that grid
        // manager to be a BaseGridLayoutManager.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final BaseGridLayoutManager gridManager = ((BaseGridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Full-width rows take every span: with 2 spans, the footer takes 2 while each
                    // goods item takes 1, so goods sit two to a row.
                    if (getItemViewType(position) == TYPE_EMPTY ||
                            getItemViewType(position) == TYPE_FOOTER ||
                            getItemViewType(position) == TYPE_FOOTER_LAST ||
                            getItemViewType(position) == TYPE_ISLOADING) {
                        return gridManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }


}
