/*
 * Drives a RecyclerView of orders: each order becomes a row with a status, up to two action
 * buttons, a sized price and a nested list of child orders, and one extra row after the last order
 * says whether more data is still loading. getItemCount and getItemViewType pick the row kinds
 * from the size of the shared order list and the isLoading flag, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. The caller owns the list and both flags, and
 * must notify the adapter after changing any of them, since they are only read while rows are laid
 * out or bound. All taps go out through one OnItemClickListener with the order's position.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppMyOrder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * 功        能：订单列表使用的adapter
 * 作用：每个订单item内嵌一个子订单列表（OrderListAdapter）
 */

public class MyOrderAdapter extends RecyclerView.Adapter {
    /**
     * These style codes are only used by setTextStyle; they share the value 1 with ITEMTYPE_NORMAL
     * but are never compared with view types.
     */
    private final int ORANGESTYLE = 1;//文字颜色为橙色，按钮样式
    private final int GRAYSTYLE = 2;//文字颜色为灰色，按钮样式
    /**
     * Stays null until setOnItemClickListener is called; every click handler checks for null, so
     * taps before then do nothing.
     */
    private OnItemClickListener onItemClickListener = null;
    private Context mContext;
    //是否已经获取全部的数据，默认为否
    private boolean hasBeenUpload = false;
    //列表为空时是否显示加载中布局
    private boolean isLoading = false;
    //四种类型的布局
    private final int ITEMTYPE_EMPTY = 0;
    /**
     * getItemViewType only ever returns the four values defined here.
     */
    private final int ITEMTYPE_NORMAL = 1;
    //添加一个底部加载的item（显示加载后所有数据的提示）
    private final int ITEMTYPE_FOOTER = 3;
    /**
     * This type is shown instead of the empty row while the list is empty and isLoading is true.
     */
    private final int ITEMTYPE_LOADING = 4;
    //recyclerView 的数据结构
    private ArrayList<AppMyOrder> mDatas;
    /**
     * Passed unchanged to every child OrderListAdapter; this class does not branch on it itself.
     */
    private final boolean isAftersaleOrder;

    /**
     * 自定义的Item设置监听器
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // The handlers read this field when they are tapped, so a new listener also serves rows
        // that were bound before this call.
        this.onItemClickListener = onItemClickListener;
    }

    public MyOrderAdapter(Context context, ArrayList<AppMyOrder> data, boolean isAftersaleOrder) {
        mContext = context;
        //从外部传递进来一个指向要展示数据list的引用
        mDatas = data;
        this.isAftersaleOrder = isAftersaleOrder;
    }


    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType 视图类型
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Each type gets its own layout; parent only supplies layout params, since RecyclerView
        // attaches the view itself.
        switch (viewType) {
            case ITEMTYPE_NORMAL:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_myorder_nomal, parent, false);
                viewHolder = new MyOrderNormalViewHolder(view);
                break;
            case ITEMTYPE_FOOTER:
                view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_itemfooter, parent, false);
                viewHolder = new MyOrderAdapter.MyOrderFooterViewHolder(view);
                break;
            case ITEMTYPE_EMPTY:
                view = LayoutInflater.from(mContext).inflate(R.layout.empty_layout, parent, false);
                viewHolder = new MyOrderAdapter.MyOrderEmptyViewHolder(view);
                break;
            case ITEMTYPE_LOADING:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_loadingview, parent, false);
                // The loading holder binds no views, and onBindViewHolder leaves it as inflated.
                viewHolder = new MyOrderAdapter.MyOrderLoadingViewHolder(view);
                break;
        }
        return viewHolder;
    }

    //展示真正要展示的内容,通过改变 holder中的view实现内容的填充。
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //目的是获得和复用${position} item 的ViewHolder;
        int itemViewType = getItemViewType(position);
        //更新数据内容
        if (itemViewType == ITEMTYPE_NORMAL) {
            //先获得该position的数据源
            AppMyOrder orderDetail = mDatas.get(position);
            //正常展示普通的recyclerView内容
            MyOrderNormalViewHolder myOrderNormalViewHolder = (MyOrderNormalViewHolder) holder;
            myOrderNormalViewHolder.tv_myorder_ordernum.setText(String.valueOf(orderDetail.getOrderId()));
            myOrderNormalViewHolder.tv_myorder_tradetime.setText(orderDetail.getTradeTime());
            // Holders are recycled, so the Taobao views and the row listener are reset here before
            // being set again; otherwise a row would keep the state of the order it showed before.
            myOrderNormalViewHolder.my_order_taobao_iv.setVisibility(View.GONE);
            // Only the sign view gets a listener, reporting OnItemTaoBaoTvClick; the send view
            // shown further down gets none in this method.
            myOrderNormalViewHolder.tv_my_order_sign_taobao_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemTaoBaoTvClick((TextView) v, position);
                    }
                }
            });

            // A tbOrder of exactly 1 shows the Taobao mark; any other value leaves it hidden by
            // the reset above.
            if (orderDetail.getTbOrder() == 1) {
                myOrderNormalViewHolder.my_order_taobao_iv.setVisibility(View.VISIBLE);
            }
            myOrderNormalViewHolder.tv_my_order_send_taobao_tv.setVisibility(View.GONE);
            myOrderNormalViewHolder.tv_my_order_sign_taobao_tv.setVisibility(View.GONE);
            // Clearing the row listener leaves the whole row clickable only in state 3, the only
            // branch that sets one again.
            myOrderNormalViewHolder.itemView.setOnClickListener(null);
            // States 1 to 5 each set the status text and which of btn1 and btn2 show; any other
            // value matches no case, so those views keep whatever the holder last showed.
            switch (orderDetail.getMainState()) {
                case 1: {//待付款
                    myOrderNormalViewHolder.tv_myorder_ordermode.setText(mContext.getResources().getString(R.string.pendingpay));
                    // Pending payment is the only state with an orange button: btn1 offers
                    // payment, while btn2, in gray, cancels the order.
                    myOrderNormalViewHolder.tv_myorder_btn2.setVisibility(View.VISIBLE);
                    myOrderNormalViewHolder.tv_myorder_btn1.setVisibility(View.VISIBLE);
                    myOrderNormalViewHolder.tv_myorder_expresscode.setVisibility(View.GONE);
                    myOrderNormalViewHolder.v_myorder_expressline.setVisibility(View.GONE);
                    //去付款
                    setTextStyle(myOrderNormalViewHolder.tv_myorder_btn1, ORANGESTYLE, mContext.getResources().getString(R.string.payment));
                    //关闭订单
                    setTextStyle(myOrderNormalViewHolder.tv_myorder_btn2, GRAYSTYLE, mContext.getResources().getString(R.string.cancelorder));
                    break;
                }
                case 2: {//待发货
                    myOrderNormalViewHolder.tv_myorder_ordermode.setText(mContext.getResources().getString(R.string.pendingdeliver));
                    myOrderNormalViewHolder.tv_myorder_btn1.setVisibility(View.VISIBLE);
                    // Both the express code and the company name must be non-null and non-empty to
                    // show the tracking line and the logistics button; a code with an empty
                    // company name hides both and leaves btn2 gone.
                    if (orderDetail.getExpressCode() != null && !orderDetail.getExpressCode().equals("") && orderDetail.getCompanyName() != null && !orderDetail.getCompanyName().equals("")) {
                        //查看物流
                        myOrderNormalViewHolder.tv_myorder_expresscode.setVisibility(View.VISIBLE);
                        myOrderNormalViewHolder.v_myorder_expressline.setVisibility(View.VISIBLE);
                        myOrderNormalViewHolder.tv_myorder_expresscode.setText("快递单号：" + orderDetail.getExpressCode() + "（" + orderDetail.getCompanyName() + "）");
                        myOrderNormalViewHolder.tv_myorder_btn2.setVisibility(View.VISIBLE);
                        setTextStyle(myOrderNormalViewHolder.tv_myorder_btn2, GRAYSTYLE, mContext.getResources().getString(R.string.lookatthelogistics));
                    } else {
                        myOrderNormalViewHolder.tv_myorder_btn2.setVisibility(View.GONE);
                        myOrderNormalViewHolder.v_myorder_expressline.setVisibility(View.GONE);
                        myOrderNormalViewHolder.tv_myorder_expresscode.setVisibility(View.GONE);
                    }
                    // An allHasRefundMoney of 0 offers a refund request on btn1; any other value
                    // turns btn1 into a details button.
                    if (orderDetail.getAllHasRefundMoney() == 0) {
                        //申请退款
                        setTextStyle(myOrderNormalViewHolder.tv_myorder_btn1, GRAYSTYLE, mContext.getResources().getString(R.string.applicationforrefund));
                    } else {
                        setTextStyle(myOrderNormalViewHolder.tv_myorder_btn1, GRAYSTYLE, mContext.getResources().getString(R.string.seedetail));
                    }
                    break;
                }
                case 3: {//已发货
                    myOrderNormalViewHolder.tv_myorder_ordermode.setText(mContext.getResources().getString(R.string.alreadyshipped));
                    //售后和查看物流
                    myOrderNormalViewHolder.tv_myorder_btn2.setVisibility(View.VISIBLE);
                    myOrderNormalViewHolder.tv_myorder_btn1.setVisibility(View.VISIBLE);
                    myOrderNormalViewHolder.v_myorder_expressline.setVisibility(View.GONE);
                    myOrderNormalViewHolder.tv_myorder_expresscode.setVisibility(View.GONE);
                    // Only an allHasSaleAfter of exactly 1 shows the view-after-sale label; other
                    // values offer to apply for after-sale service.
                    if (orderDetail.getAllHasSaleAfter() == 1) {
                        //查看售后
                        setTextStyle(myOrderNormalViewHolder.tv_myorder_btn1, GRAYSTYLE, mContext.getResources().getString(R.string.seeaftersale));
                    } else {
                        //申请售后
                        setTextStyle(myOrderNormalViewHolder.tv_myorder_btn1, GRAYSTYLE, mContext.getResources().getString(R.string.applyforaftersale));
                    }
                    //查看物流
                    setTextStyle(myOrderNormalViewHolder.tv_myorder_btn2, GRAYSTYLE, mContext.getResources().getString(R.string.lookatthelogistics));
                    // For Taobao orders, a tbShipments of 1 shows the send view and any other
                    // value shows the sign view, which is the one wired to OnItemTaoBaoTvClick.
                    if (orderDetail.getTbOrder() == 1) {
                        if (orderDetail.getTbShipments() == 1) {
                            myOrderNormalViewHolder.tv_my_order_send_taobao_tv.setVisibility(View.VISIBLE);
                            myOrderNormalViewHolder.tv_my_order_sign_taobao_tv.setVisibility(View.GONE);
                        } else {
                            myOrderNormalViewHolder.tv_my_order_send_taobao_tv.setVisibility(View.GONE);
                            myOrderNormalViewHolder.tv_my_order_sign_taobao_tv.setVisibility(View.VISIBLE);
                        }
                    }
                    // Shipped orders make the whole row report OnItemClick with this position.
                    myOrderNormalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.OnItemClick(v, position);
                            }
                        }
                    });
                    break;
                }
                case 4: {//已完成
                    myOrderNormalViewHolder.tv_myorder_ordermode.setText(mContext.getResources().getString(R.string.completed));
                    // Completed and cancelled orders both show only btn1, labelled to delete the
                    // order.
                    myOrderNormalViewHolder.tv_myorder_btn2.setVisibility(View.GONE);
                    myOrderNormalViewHolder.tv_myorder_btn1.setVisibility(View.VISIBLE);
                    myOrderNormalViewHolder.tv_myorder_expresscode.setVisibility(View.GONE);
                    myOrderNormalViewHolder.v_myorder_expressline.setVisibility(View.GONE);
                    //删除订单
                    setTextStyle(myOrderNormalViewHolder.tv_myorder_btn1, GRAYSTYLE, mContext.getResources().getString(R.string.deleteorder));
                    break;
                }
                case 5: {//已取消
                    myOrderNormalViewHolder.tv_myorder_ordermode.setText(mContext.getResources().getString(R.string.hasbeencancel));
                    myOrderNormalViewHolder.tv_myorder_btn2.setVisibility(View.GONE);
                    myOrderNormalViewHolder.tv_myorder_btn1.setVisibility(View.VISIBLE);
                    myOrderNormalViewHolder.tv_myorder_expresscode.setVisibility(View.GONE);
                    myOrderNormalViewHolder.v_myorder_expressline.setVisibility(View.GONE);
                    //删除订单
                    setTextStyle(myOrderNormalViewHolder.tv_myorder_btn1, GRAYSTYLE, mContext.getResources().getString(R.string.deleteorder));
                    break;
                }
            }
            // btn1 reports OnItemBtnRightClick and btn2 reports OnItemBtnLeftClick; the callbacks
            // carry only the button and the position, so the action has to be read from the button
            // text or from the order at that position.
            myOrderNormalViewHolder.tv_myorder_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemBtnRightClick((TextView) v, position);
                    }
                }
            });
            myOrderNormalViewHolder.tv_myorder_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemBtnLeftClick((TextView) v, position);
                    }
                }
            });
            String tradePay = "¥" + orderDetail.getTradePay();
            //设置字体大小
            Spannable mySpannable = new SpannableString(tradePay);
            // Sizes the price in three spans: the ¥ sign at sp_12, the middle up to the last three
            // characters at sp_14, and the last three at sp_12. For "¥25.00" (length 6) this gives
            // "¥" over 0 to 1, "25" over 1 to 3 and ".00" over 3 to 6. The middle span must end no
            // earlier than it starts at 1, so the text needs at least four characters.
            mySpannable.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mySpannable.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_14)), 1, tradePay.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mySpannable.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12)), tradePay.length() - 3, tradePay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            myOrderNormalViewHolder.tv_myorder_orderprice.setText(mySpannable);
            //设置子列表内容
            myOrderNormalViewHolder.rl_myorder_orderlist.setHasFixedSize(true);
            // The nested list gets a new layout manager and adapter on every bind, so a recycled
            // row never keeps the child list of its previous order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            myOrderNormalViewHolder.rl_myorder_orderlist.setLayoutManager(linearLayoutManager);

            //二级子list展示子订单数据
           OrderListAdapter myOrderAdapter = new OrderListAdapter((ArrayList) orderDetail.getChildOrders(), mContext, orderDetail.getMainState(), isAftersaleOrder);
            // Taps on any child order are forwarded as OnItemClick with the parent order's
            // position rather than the child's pos, so the listener learns which order was hit but
            // not which child.
            myOrderAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(View itemView, int pos) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(itemView, position);

                    }
                }
            });
            myOrderNormalViewHolder.rl_myorder_orderlist.setAdapter(myOrderAdapter);
            // Joins the child order count, the postage and the service fee into one summary line.
            myOrderNormalViewHolder.tv_myorder_ordercate.setText(orderDetail.getChildOrderNum() + "件商品 总金额 (含运费¥" + orderDetail.getPostPay() + ";服务费¥" + orderDetail.getServerPay() + ")");
        } else if (itemViewType == ITEMTYPE_FOOTER) {
            //* 提示数据是否全部加载完毕
            if (isHasBeenUpload()) {
                // When all data is loaded, the footer shows the finished text in gray and hides
                // the spinner; otherwise it shows the loading text and shows the spinner.
                // Visibility is only changed when it differs from the target state.
                MyOrderAdapter.MyOrderFooterViewHolder commonFooterViewHolder = (MyOrderAdapter.MyOrderFooterViewHolder) holder;
                commonFooterViewHolder.tv_footer_describe.setText(mContext.getString(R.string.alldatadown));
                commonFooterViewHolder.tv_footer_describe.setTextColor(mContext.getResources().getColor(R.color.homehead_shopnum));
                if (commonFooterViewHolder.loadingView.getVisibility() == View.VISIBLE) {
                    commonFooterViewHolder.loadingView.setVisibility(View.GONE);
                }
            } else {
                MyOrderAdapter.MyOrderFooterViewHolder commonFooterViewHolder = (MyOrderAdapter.MyOrderFooterViewHolder) holder;
                commonFooterViewHolder.tv_footer_describe.setText("正在加载....");
                if (commonFooterViewHolder.loadingView.getVisibility() == View.GONE) {
                    commonFooterViewHolder.loadingView.setVisibility(View.VISIBLE);
                }
            }
        }else  if(itemViewType==ITEMTYPE_EMPTY){
            MyOrderEmptyViewHolder myOrderEmptyViewHolder = (MyOrderEmptyViewHolder) holder;
            myOrderEmptyViewHolder.emptyTv.setText(mContext.getString(R.string.empty_order));
        }
    }

    /**
     * There is one row more than the number of orders, for the footer, and an empty list still has
     * one row for the placeholder. For example, 3 orders give 4 rows: positions 0 to 2 are orders
     * and position 3 is the footer.
     */
    @Override

    public int getItemCount() {
        //加1是为了加一个空的item，用于显示提示信息，如 已加载全部，正在加载，数据没有加载全部的时候，主动显示正在加载

        return mDatas.size() > 0 ? mDatas.size() + 1 : 1;
    }

    //设置按钮样式和文字
    private void setTextStyle(TextView textView, int style, String vtext) {
        // Style values other than the two constants leave the background and colour untouched and
        // only set the text.
        if (style == ORANGESTYLE) {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.tv_orange_radius2));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (style == GRAYSTYLE) {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.tv_gray_radius2));
            textView.setTextColor(mContext.getResources().getColor(R.color.homehead_shopnum));
        }
        textView.setText(vtext);
    }

    /**
     * With orders present, the footer always follows the last order, so positions below it equal
     * list indices, which onBindViewHolder relies on when it calls mDatas.get(position).
     */
    @Override
    public int getItemViewType(int position) {
        //没有数据时，正在加载则显示加载布局，否则显示空布局
        if (mDatas.size() == 0) {
            if (isLoading) return ITEMTYPE_LOADING;
            return ITEMTYPE_EMPTY;
        }
        if (position + 1 == getItemCount()) {
            return ITEMTYPE_FOOTER;
        } else {
            return ITEMTYPE_NORMAL;
        }
    }

    /**
     * Read only when the footer is bound, so a change shows once the footer row is rebound.
     */
    public boolean isHasBeenUpload() {
        return hasBeenUpload;
    }

    public void setHasBeenUpload(boolean hasBeenUpload) {
        this.hasBeenUpload = hasBeenUpload;
    }

    /**
     * 普通订单item的ViewHolder
     */
    class MyOrderNormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_myorder_ordernum)
        TextView tv_myorder_ordernum;
        @BindView(R.id.tv_myorder_tradetime)
        TextView tv_myorder_tradetime;
        @BindView(R.id.tv_myorder_ordermode)
        TextView tv_myorder_ordermode;
        @BindView(R.id.tv_myorder_ordercate)
        TextView tv_myorder_ordercate;
        @BindView(R.id.tv_myorder_orderprice)
        TextView tv_myorder_orderprice;
        @BindView(R.id.rl_myorder_orderlist)
        RecyclerView rl_myorder_orderlist;
        @BindView(R.id.tv_myorder_btn1)
        TextView tv_myorder_btn1;
        @BindView(R.id.tv_myorder_btn2)
        TextView tv_myorder_btn2;
        @BindView(R.id.my_order_taobao_iv)
        ImageView my_order_taobao_iv;//淘宝订单标识
        @BindView(R.id.tv_my_order_sign_taobao_tv)
        TextView tv_my_order_sign_taobao_tv;
        @BindView(R.id.tv_my_order_send_taobao_tv)
        TextView tv_my_order_send_taobao_tv;
        @BindView(R.id.tv_myorder_expresscode)
        TextView tv_myorder_expresscode;
        @BindView(R.id.v_myorder_expressline)
        View v_myorder_expressline;

        public MyOrderNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the loading placeholder; it binds no views, since nothing in it is updated.
     */
    class MyOrderLoadingViewHolder extends RecyclerView.ViewHolder {

        public MyOrderLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    class MyOrderEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_tv)
        TextView emptyTv;
        @BindView(R.id.empty_iv)
        ImageView emptyIv;

        public MyOrderEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * footerItem的viewHolder
     */
    class MyOrderFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_commonrecyclerview_footer)
        TextView tv_footer_describe;
        @BindView(R.id.progress_type)
        AVLoadingIndicatorView loadingView;

        public MyOrderFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The flag only matters while the order list is empty; once the list has orders, the footer
     * shows the progress instead.
     */
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * The flag is read during layout, so the caller must notify the adapter after changing it for
     * the placeholder to switch.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * All four callbacks receive the order's position in this adapter, which equals its index in
     * the shared list because the footer comes after every order.
     */
    public interface OnItemClickListener {
        void OnItemBtnRightClick(TextView textView, final int position);

        void OnItemBtnLeftClick(TextView tv_myorder_btn2, int position);

        void OnItemTaoBaoTvClick(TextView textView, final int position);//淘宝订单按钮的点击事件

        void OnItemClick(View itemView, int pos);
    }

}
