/*
 * Shows a paged list of orders in a RecyclerView, where each order row holds its own nested list
 * of child orders. getItemCount adds one row beyond the data. getItemViewType makes that row an
 * empty or loading placeholder when the list is empty, and otherwise a footer that reads either
 * loading or all loaded. onCreateViewHolder inflates a layout for each type and onBindViewHolder
 * fills it. The caller shares its list with the adapter, drives the extra row through
 * setPageLoading and setLastItem, and receives clicks through one optional TbItemClickListener.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseRVAdapter;
import com.dalroro.sjxz.base.MyItemClickListener;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppTbOrder;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppTbSubOrder;
import com.dalroro.sjxz.utils.MyUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class TbOrderListAdapter extends BaseRVAdapter<AppTbOrder> {
    /**
     * View type codes: getItemViewType returns one of these for each position, and
     * onCreateViewHolder and onBindViewHolder switch on the same values.
     */
    private final int ITEMTYPE_EMPTY = 1;
    private final int ITEMTYPE_NORAML = 2;
    private final int ITEMTYPE_LOADING = 3;
    private final int ITEMTYPE_LOADMORE = 4;
    private final int ITEMTYPE_ALEARDYDOWN = 5;
    /**
     * Read only while the list is empty: true shows the loading placeholder, false the empty
     * message.
     */
    private boolean isPageLoading = false;
    /**
     * Read only for the footer row of a non-empty list: true shows the all-loaded text, false the
     * loading text and indicator.
     */
    private boolean isLastItem = false;
    /**
     * May stay null; both click paths check it before calling.
     */
    private TbItemClickListener tbItemClickListener;


    /**
     * The list is stored by reference, so changes the caller makes to it show up here once rows
     * are rebound.
     */
    public TbOrderListAdapter(Context mContext, List<AppTbOrder> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    public void setTbItemClickListener(TbItemClickListener tbItemClickListener) {
        this.tbItemClickListener = tbItemClickListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The two footer types share one layout and holder class; onBindViewHolder decides which
        // text and indicator state they show.
        switch (viewType) {
            case ITEMTYPE_EMPTY:
                return new TbOrderListEmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.empty_layout, parent, false));
            case ITEMTYPE_NORAML:
                return new TbOrderListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tborderlist, parent, false));
            case ITEMTYPE_LOADING:
                return new TbOrderListLoadingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_loadingview, parent, false));
            case ITEMTYPE_LOADMORE:
            case ITEMTYPE_ALEARDYDOWN:
                View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_itemfooter, parent, false);
                return new TbOrderListAdapter.RecyclerFooter(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEMTYPE_EMPTY:
                TbOrderListEmptyViewHolder tbOrderListEmptyViewHolder = (TbOrderListEmptyViewHolder) holder;
                tbOrderListEmptyViewHolder.empty_tv.setText(mContext.getString(R.string.emptytblist));
                break;
            case ITEMTYPE_NORAML:
                // Indexing the data by adapter position is valid here because this type is only
                // given to positions before the final extra row.
                AppTbOrder order = mDataList.get(position);
                TbOrderListViewHolder tbOrderListViewHolder = (TbOrderListViewHolder) holder;
                tbOrderListViewHolder.tv_tborder_ordernum.setText(order.getTbId());
                tbOrderListViewHolder.tv_tborder_dealtime.setText(MyUtil.getStringBuilderValue("成交时间:", order.getPayTime()));
                tbOrderListViewHolder.tv_tborder_address.setText(order.getAddress());
                tbOrderListViewHolder.rl_tborder_orderlist.setHasFixedSize(true);
                tbOrderListViewHolder.rl_tborder_orderlist.setLayoutManager(new LinearLayoutManager(mContext));
                // A new child adapter and layout manager are set on every bind, so a recycled row
                // never keeps the child orders of the order it showed before.
                TbChildOrderAdapter adapter = new TbChildOrderAdapter(mContext, order.getChildOrders());
                adapter.setMyItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The click position indexes this order's child list, not the outer list,
                        // and the element is cast to AppTbSubOrder before it is passed on.
                        if (tbItemClickListener != null)
                            tbItemClickListener.onItemClick((AppTbSubOrder) order.getChildOrders().get(position));
                    }

                    @Override
                    public void onBtnClick(View view, int position) {

                    }
                });
                tbOrderListViewHolder.rl_tborder_orderlist.setAdapter(adapter);
                // Rows with canOrder 1 get an active button, and rows with 0 get a muted one with
                // no listener. Any other value leaves status, profit and button as the recycled
                // holder last had them.
                if (mDataList.get(position).getCanOrder() == 1) {
                    // The status view's text is not set here; only its visibility follows whether
                    // lastTime is non-empty.
                    if (order.getLastTime() != null && !order.getLastTime().equals("")) {
                        tbOrderListViewHolder.tv_tborder_status.setVisibility(View.VISIBLE);
                    } else {
                        tbOrderListViewHolder.tv_tborder_status.setVisibility(View.GONE);
                    }
                    if (order.getProfits() != null && !order.getProfits().equals("")) {
                        tbOrderListViewHolder.tv_tborder_profit.setVisibility(View.VISIBLE);
                        // The prefix and the last three characters are drawn at 12sp and the
                        // digits between them at 14sp. For profits "12.50", str has 12 characters:
                        // [0,7) is the prefix, [7,9) is "12" and [9,12) is ".50". Profits of fewer
                        // than three characters, such as "5", are drawn whole at 12sp.
                        String str = "总利润 : ¥" + order.getProfits();
                        // Math.max keeps the middle span from starting inside the prefix: for
                        // profits "5", str has 8 characters, 8 - 3 = 5 is raised to 7, so the
                        // middle span is empty.
                        int digitsEnd = Math.max("总利润 : ¥".length(), str.length() - 3);
                        Spannable ss = new SpannableString(str);
                        ss.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12)), 0, "总利润 : ¥".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_14)), "总利润 : ¥".length(), digitsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12)), digitsEnd, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tbOrderListViewHolder.tv_tborder_profit.setText(ss);
                    } else {
                        tbOrderListViewHolder.tv_tborder_profit.setVisibility(View.GONE);
                    }
                    tbOrderListViewHolder.tv_tborder_placeorder.setTextColor(mContext.getResources().getColor(R.color.white));
                    tbOrderListViewHolder.tv_tborder_placeorder.setBackgroundResource(R.drawable.tv_orange_radius2);
                    // The lambda captures the bind-time position, which is the outer list index
                    // handed to onBtnClick.
                    tbOrderListViewHolder.tv_tborder_placeorder.setOnClickListener(view -> {
                        if (tbItemClickListener != null)
                            tbItemClickListener.onBtnClick(view, position);
                    });
                } else
                if (mDataList.get(position).getCanOrder() == 0) {
                    tbOrderListViewHolder.tv_tborder_status.setVisibility(View.GONE);
                    tbOrderListViewHolder.tv_tborder_profit.setVisibility(View.GONE);
                    tbOrderListViewHolder.tv_tborder_placeorder.setTextColor(mContext.getResources().getColor(R.color.homehead_shopnum));
                    tbOrderListViewHolder.tv_tborder_placeorder.setBackgroundResource(R.drawable.rl_itemgoodsattrcategory_shape);
                    // Holders are recycled, so without clearing the listener a row that cannot be
                    // ordered would still fire the listener set for an earlier order row.
                    tbOrderListViewHolder.tv_tborder_placeorder.setOnClickListener(null);
                }
                break;
            // The loading layout has no views to fill.
            case ITEMTYPE_LOADING:
                break;
            case ITEMTYPE_LOADMORE:
                RecyclerFooter recyclerFooter = (RecyclerFooter) holder;
                recyclerFooter.tv_footer_describe.setText("正在加载....");
                // The indicator is shown again here because an all-loaded bind of the same
                // recycled footer may have hidden it.
                if (recyclerFooter.loadingView.getVisibility() == View.GONE) {
                    recyclerFooter.loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case ITEMTYPE_ALEARDYDOWN:
                RecyclerFooter recyclerFooter1 = (RecyclerFooter) holder;
                recyclerFooter1.tv_footer_describe.setText(mContext.getString(R.string.alldatadown));
                if (recyclerFooter1.loadingView.getVisibility() == View.VISIBLE) {
                    recyclerFooter1.loadingView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row beyond the data: 5 orders give 6 rows with the footer at position 5, and an
        // empty list gives 1 row for the placeholder.
        return mDataList.size() > 0 ? mDataList.size() + 1 : 1;
    }

    /**
     * Only changes what getItemViewType returns; rows already on screen keep their type until the
     * adapter is told to refresh them.
     */
    public void setPageLoading(boolean pageLoading) {
        isPageLoading = pageLoading;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    @Override
    public int getItemViewType(int position) {
        // For an empty list the only position, 0, becomes the placeholder; otherwise only the last
        // position, where position + 1 equals the count, becomes the footer.
        if (mDataList.size() == 0) {
            if (isPageLoading)
                return ITEMTYPE_LOADING;
            else
                return ITEMTYPE_EMPTY;
        } else {
            if (position + 1 == getItemCount()) {
                if (isLastItem)
                    return ITEMTYPE_ALEARDYDOWN;
                else
                    return ITEMTYPE_LOADMORE;
            } else
                return ITEMTYPE_NORAML;
        }

    }

    class TbOrderListEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_tv)
        TextView empty_tv;

        TbOrderListEmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the loading placeholder layout without binding any of its views.
     */
    class TbOrderListLoadingViewHolder extends RecyclerView.ViewHolder {
        TbOrderListLoadingViewHolder(View view) {
            super(view);
        }
    }


    class TbOrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tborder_ordernum)
        TextView tv_tborder_ordernum;
        @BindView(R.id.tv_tborder_dealtime)
        TextView tv_tborder_dealtime;
        @BindView(R.id.tv_tborder_profit)
        TextView tv_tborder_profit;
        @BindView(R.id.tv_tborder_status)
        TextView tv_tborder_status;
        @BindView(R.id.rl_tborder_orderlist)
        RecyclerView rl_tborder_orderlist;
        @BindView(R.id.tv_tborder_address)
        TextView tv_tborder_address;
        @BindView(R.id.tv_tborder_placeorder)
        TextView tv_tborder_placeorder;

        TbOrderListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for both the load-more and the all-loaded footer; binding switches loadingView's
     * visibility between them.
     */
    class RecyclerFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_commonrecyclerview_footer)
        TextView tv_footer_describe;
        @BindView(R.id.progress_type)
        AVLoadingIndicatorView loadingView;

        RecyclerFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives clicks from order rows: onItemClick gets the child order tapped in a nested list,
     * and onBtnClick gets the button view and the outer position of an order whose canOrder is 1.
     */
    public interface TbItemClickListener {
        void onItemClick(AppTbSubOrder appTbSubOrder);

        void onBtnClick(View view, int position);
    }
}
