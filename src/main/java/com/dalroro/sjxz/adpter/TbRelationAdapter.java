/*
 * Feeds a RecyclerView with product rows from a list. While the list has items, one footer row
 * follows them; while it is empty, a single loading or empty placeholder is the only row.
 * getItemCount and getItemViewType decide which kind of row sits at each position, using the flags
 * set by setPageLoading and setLastItem. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills product rows and footers. Taps on a row's confirm view are passed, with
 * the row position, to myItemClickListener from the base class.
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
import com.dalroro.sjxz.base.BaseRVAdapter;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RelationGoods;
import com.dalroro.sjxz.utils.GlideCacheUtil;
import com.dalroro.sjxz.utils.MyUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

/**
 * 功能： 商品列表适配器
 */

public class TbRelationAdapter extends BaseRVAdapter<RelationGoods> {
    /**
     * View-type codes. The create and bind switches match on these, so each value must stay
     * distinct.
     */
    private final int ITEMTYPE_EMPTY = 1;      //空状态
    private final int ITEMTYPE_NORAML = 2;     //正常
    private final int ITEMTYPE_LOADING = 3;     //加载中
    private final int ITEMTYPE_LOADMORE = 4;   //上拉加载
    private final int ITEMTYPE_ALEARDYDOWN = 5;   //已经全部加载完毕
    /**
     * Read only while mDataList is empty: true shows the loading row, false shows the empty row.
     */
    private boolean isPageLoading = false;
    /**
     * Read only for the footer position: true shows the all-loaded text, false shows the
     * loading-more text.
     */
    private boolean isLastItem = false;

    /**
     * The list reference is stored as given, so later changes the caller makes to it show up in
     * the next count and bind.
     */
    public TbRelationAdapter(Context mContext, List<RelationGoods> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEMTYPE_LOADING:
                return new TbRelationLoadingViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .item_loadingview, parent, false));
            case ITEMTYPE_EMPTY:
                return new TbRelationEmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.empty_layout, parent, false));
            case ITEMTYPE_NORAML:
                return new TbRelationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tbrelation, parent, false));
            case ITEMTYPE_LOADMORE:
            case ITEMTYPE_ALEARDYDOWN:
                View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_itemfooter, parent, false);
                return new RecyclerFooter(view);
            default:
                // getItemViewType returns only the five codes above, so it never leads here.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty and loading placeholders have nothing to fill, so only product rows and the two
        // footer kinds are handled.
        switch (getItemViewType(position)) {
            case ITEMTYPE_NORAML:
                RelationGoods relationGoods = mDataList.get(position);
                TbRelationViewHolder tbRelationViewHolder = (TbRelationViewHolder) holder;
                tbRelationViewHolder.tv_tbrelation_describe.setText(relationGoods.getTitle());
                GlideCacheUtil.getInstance().useGlideCache(tbRelationViewHolder.im_tbrelation_goodicon, mContext, relationGoods.getImgSrc());
                tbRelationViewHolder.tv_tbrelation_goodsnum.setText(MyUtil.getStringBuilderValue("货号: ", relationGoods.getGoodsNo()));
                tbRelationViewHolder.tv_tbrelation_market.setText(MyUtil.getStringBuilderValue(relationGoods.getMarketName(), " ", relationGoods.getStoreNum()));
                tbRelationViewHolder.tv_tbrelation_goodprice.setText(MyUtil.getStringBuilderValue(mContext.getString(R.string.rmbsymbol), relationGoods.getPrice()));
                // The listener reports the position captured at this bind, and it is replaced each
                // time the holder is bound again.
                tbRelationViewHolder.tv_tbrelation_confirm.setOnClickListener(view -> {
                    if (myItemClickListener != null) {
                        myItemClickListener.onBtnClick(view, position);
                    }
                });
                break;
            case ITEMTYPE_LOADMORE:
                RecyclerFooter commonRecyclerFooter = (RecyclerFooter) holder;
                commonRecyclerFooter.tv_footer_describe.setText("正在加载....");
                // The indicator is made visible here and hidden in the all-loaded branch, so it
                // always matches the footer text for the type being bound.
                if (commonRecyclerFooter.loadingView.getVisibility() == ViewGroup.GONE) {
                    commonRecyclerFooter.loadingView.setVisibility(ViewGroup.VISIBLE);
                }
                break;
            case ITEMTYPE_ALEARDYDOWN:
                RecyclerFooter commonRecyclerFooter1 = (RecyclerFooter) holder;
                commonRecyclerFooter1.tv_footer_describe.setText(mContext.getString(R.string.alldatadown));
                if (commonRecyclerFooter1.loadingView.getVisibility() == ViewGroup.VISIBLE) {
                    commonRecyclerFooter1.loadingView.setVisibility(ViewGroup.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With data, one slot is added for the footer; with none, a single slot shows the
        // placeholder. For example, 10 goods give 11 rows, and 0 goods give 1 row.
        return mDataList.size() > 0 ? (mDataList.size() + 1) : 1;
    }

    //设置是否正在加载更多中
    public void setPageLoading(boolean pageLoading) {
        isPageLoading = pageLoading;
    }

    //设置是否是最后一个Item项
    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataList.size() == 0) {
            if (isPageLoading) {
                return ITEMTYPE_LOADING;
            } else {
                return ITEMTYPE_EMPTY;
            }
        }
        // For example, with 10 goods the count is 11. Position 10 satisfies position + 1 == 11 and
        // becomes the footer, while positions 0 to 9 are goods.
        int lastPosition = getItemCount();
        if ((position + 1) == lastPosition) {
            if (isLastItem) {
                return ITEMTYPE_ALEARDYDOWN;
            } else {
                return ITEMTYPE_LOADMORE;
            }
        }
        return ITEMTYPE_NORAML;
    }


    /**
     * Product row. ButterKnife.bind fills its six fields through the matching binding class.
     */
    class TbRelationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_tbrelation_goodicon)
        ImageView im_tbrelation_goodicon;
        @BindView(R.id.tv_tbrelation_describe)
        TextView tv_tbrelation_describe;
        @BindView(R.id.tv_tbrelation_goodsnum)
        TextView tv_tbrelation_goodsnum;
        @BindView(R.id.tv_tbrelation_market)
        TextView tv_tbrelation_market;
        @BindView(R.id.tv_tbrelation_goodprice)
        TextView tv_tbrelation_goodprice;
        @BindView(R.id.tv_tbrelation_confirm)
        TextView tv_tbrelation_confirm;

        TbRelationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds only the inflated placeholder layout, and nothing is bound to it. The empty holder
     * below works the same way.
     */
    class TbRelationLoadingViewHolder extends RecyclerView.ViewHolder {

        TbRelationLoadingViewHolder(View view) {
            super(view);
        }
    }

    class TbRelationEmptyViewHolder extends RecyclerView.ViewHolder {

        TbRelationEmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Shared by the load-more and all-loaded view types. onBindViewHolder sets its text and
     * indicator visibility according to the type.
     */
    class RecyclerFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_commonrecyclerview_footer)
        TextView tv_footer_describe;
        @BindView(R.id.progress_type)
        AVLoadingIndicatorView loadingView;

        RecyclerFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
