/*
 * Binds a list of AppSubMyOrder line items into order-detail rows. Each row gets the goods image
 * through Glide, the title, item number, unit price and colour/size/quantity, plus status rows
 * chosen by mCurrentStatus. For statuses 2 to 4, getAfterInfo walks the item's after-sales records
 * and turns each into a TextView from getSaleAfterOrderStyle, sized by getAfterSize; some of those
 * views open AfterSaleActivity when tapped. Stock-out and goods-taken lines come from
 * getOrderStatusStyle. The host supplies the status through setmCurrentStatus and the
 * refund-button callback through setOnItemClickListener; a status set after a row is bound only
 * appears once that row is bound again.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.AfterSaleActivity;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppAfterSale;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppSubMyOrder;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class OrderDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, start Glide requests, read resources, build status TextViews and start
     * AfterSaleActivity.
     */
    private Context mContext;
    /**
     * Glide options shared by every image load in onBindViewHolder.
     */
    private RequestOptions options;
    /**
     * The caller's list object itself, not a copy. Positions passed to onBindViewHolder,
     * isRefundSuccess, isAutomaticRefundSuccess and getAfterInfo index into it directly.
     */
    private ArrayList<AppSubMyOrder> mDatas;
    /**
     * Read only inside onBindViewHolder's switch. The default 0 matches no case, so such rows keep
     * whatever visibility the layout or a previous binding left.
     */
    private int mCurrentStatus;//当前订单状态

    /**
     * Replaces any earlier listener. The click handlers read the field when clicked, so rows that
     * are already bound pick up the new listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * While this is null, taps on the after-sale button are ignored.
     */
    private OnItemClickListener onItemClickListener = null;

    public OrderDetailAdapter(Context context, ArrayList<AppSubMyOrder> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        // Center-crop with no fade animation, and one mipmap used as the placeholder, error and
        // fallback image. DiskCacheStrategy.RESOURCE stores the decoded, transformed bitmap rather
        // than the original download.
        if (options == null) {
            options = new RequestOptions();
            options.centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.acq)
                    .error(R.mipmap.acq)
                    .fallback(R.mipmap.acq)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_orderdetail_orderlist, viewGroup,false);
        return new OrderDetailListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        final AppSubMyOrder item = mDatas.get(i);
        // The request is built as a Bitmap load with the shared options; it only starts when
        // into() is called below.
        RequestBuilder<Bitmap> bitMap = Glide.with(mContext).asBitmap()
                .apply(options)
                .load(item.getImgsrc());
        final OrderDetailListViewHolder holder = (OrderDetailListViewHolder) viewHolder;
        // Glide ties the request to this ImageView, so a recycled row's earlier load is replaced
        // by this item's image.
        bitMap.into(((OrderDetailListViewHolder) viewHolder).im_orderdetail_goodsicon);
        holder.tv_orderdetail_title.setText(item.getTitle());
        holder.tv_orderdetail_goodsnum.setText(MyUtil.getStringBuilderValue("货号：",item.getGoodsNo()));
        holder.tv_orderdetail_singleprice.setText(MyUtil.getStringBuilderValue("¥",item.getPrice()));
        // Pieces in order are colour, a full-width semicolon, size, two spaces and "x", then the
        // count. For example a colour 红, size M and num 2 pass "红", "；", "M", "  x", "2".
        holder.tv_orderdetail_colorsize.setText(MyUtil.getStringBuilderValue(item.getColor(), "；", item.getSize(), "  x", String.valueOf(item.getNum())));

        // The divider only separates rows, so the first row has none.
        if (i == 0) {
            holder.v_orderdetail_line.setVisibility(View.GONE);
        } else {
            holder.v_orderdetail_line.setVisibility(View.VISIBLE);
        }
        // The position is captured at bind time and handed to the listener together with the
        // tapped TextView.
        holder.tv_orderdetail_applicationforrefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick((TextView)v, i);
                }
            }
        });
        //清空上一张的数据
        holder.ll_orderdetail_orderstatus.removeAllViews();
        // A recycled holder still contains the status rows added for its previous item. Emptying
        // both containers before the switch stops rows from piling up across bindings.
        holder.ll_orderdetail_saleafterstatus.removeAllViews();

        switch (mCurrentStatus){
            // Awaiting payment: only the pending-pay label is shown, and the status containers
            // stay empty.
            case 1:
                holder.tv_orderdetail_pendingpay.setVisibility(View.VISIBLE);
                break;
            // Status 2 shows stock-out and goods-taken lines. It only builds after-sales rows when
            // records exist, and it calls getAfterInfo with isOndelivery false.
            case 2:
                holder.tv_orderdetail_pendingpay.setVisibility(View.GONE);
                //判断是否缺货
                if (mDatas.get(i).getStockoutNum() > 0) {

                    // The text starts with the outofstock resource, then " x" and the count. When
                    // a restock time is present it appends "    (time 有货)".
                    String sourceString = mContext.getResources().getString(R.string.outofstock) + " x" + item.getStockoutNum();
                    sourceString += mDatas.get(i).getHaveGoodsTime().length() > 0 ? ("    (" + item.getHaveGoodsTime() + " 有货)") : "";

                    Spannable spannable = new SpannableString(sourceString);
                    // The orange span covers exactly the "outofstock xN" prefix and the grey span
                    // covers the rest. If the resource text has length L and the stock-out count
                    // is 3, orange spans 0 to L+3 and grey spans L+3 to the end. Grey is empty
                    // when no restock time is appended.
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange2)),
                            0,
                            (mContext.getResources().getString(R.string.outofstock) + " x" + item.getStockoutNum()).length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray1)),
                            (mContext.getResources().getString(R.string.outofstock) + " x" + item.getStockoutNum()).length(),
                            sourceString.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The Spannable is passed with a null string, so getOrderStatusStyle keeps its
                    // default colour and the spans supply the colours.
                    TextView textView = getOrderStatusStyle(spannable,null);//缺货
                    holder.ll_orderdetail_orderstatus.addView(textView);
                }
                //判断是否拿到货
                if (mDatas.get(i).getHaveTakeGoodsNum() > 0) {
                    // Plain text with a null Spannable takes the bule3 colour branch of
                    // getOrderStatusStyle.
                    TextView takeGoodsNum = getOrderStatusStyle(null,mContext.getResources().getString(R.string.havegotgoods) + " x" + item.getHaveTakeGoodsNum());//拿到货
                    holder.ll_orderdetail_orderstatus.addView(takeGoodsNum);
                }
                //判断是否有售后
                if (mDatas.get(i).getAfterSales().size() > 0) {
                    // getAfterInfo adds one after-sale row per record to
                    // ll_orderdetail_saleafterstatus as it runs, whatever it returns.
                    if (getAfterInfo(viewHolder, i, false)) {
                        holder.tv_orderdetail_applicationforrefund.setVisibility(View.VISIBLE);//显示 申请售后
                    }
                    holder.tv_orderdetail_applicationforrefund.setVisibility(View.GONE);
                }else {
                    // With no after-sales records, the apply-for-after-sale button is shown.
                    holder.tv_orderdetail_applicationforrefund.setVisibility(View.VISIBLE);//显示 申请售后
                }

                break;
            // Status 3 builds the same stock-out and goods-taken lines as status 2. Its
            // after-sales rows are computed with isOndelivery true, and the button depends on
            // getHasAfter and the refund count.
            case 3:
                //判断是否缺货
                if (mDatas.get(i).getStockoutNum() > 0) {

                    String sourceString = mContext.getResources().getString(R.string.outofstock) + " x" + item.getStockoutNum();
                    sourceString += mDatas.get(i).getHaveGoodsTime().length() > 0 ? ("    (" + item.getHaveGoodsTime() + " 有货)") : "";

                    Spannable spannable = new SpannableString(sourceString);
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange2)),
                            0,
                            (mContext.getResources().getString(R.string.outofstock) + " x" + item.getStockoutNum()).length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray1)),
                            (mContext.getResources().getString(R.string.outofstock) + " x" + item.getStockoutNum()).length(),
                            sourceString.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView textView = getOrderStatusStyle(spannable, null);//缺货
                    holder.ll_orderdetail_orderstatus.addView(textView);
                }
                holder.tv_orderdetail_pendingpay.setVisibility(View.GONE);
                //判断是否拿到货
                if (mDatas.get(i).getHaveTakeGoodsNum() > 0) {
                    TextView takeGoodsNum = getOrderStatusStyle(null,mContext.getResources().getString(R.string.havegotgoods) + " x" + item.getHaveTakeGoodsNum());//拿到货
                    holder.ll_orderdetail_orderstatus.addView(takeGoodsNum);
                }

                //判断是否有售后
                if (mDatas.get(i).getAfterSales().size() > 0) {

                    // The button starts hidden. It is shown below only when hasAfter is 0 and not
                    // every unit has been refunded, and any other hasAfter value leaves it hidden.
                    holder.tv_orderdetail_applicationforrefund.setVisibility(View.GONE);

                    // The return value is not used here; the button decision below relies on
                    // hasAfter and refundCount instead.
                    getAfterInfo(viewHolder, i, true);
                    if (item.getHasAfter() == 1) { //单子售后中
                        holder.tv_orderdetail_applicationforrefund.setVisibility(View.GONE);
                    }else if (item.getHasAfter() == 0) {  //不在售后中
                        // Once refundCount reaches the item count (for example 2 of 2), nothing is
                        // left to apply for, so the button stays hidden.
                        if (item.getRefundCount() == item.getNum()) {
                            holder.tv_orderdetail_applicationforrefund.setVisibility(View.GONE);
                        }else {
                            holder.tv_orderdetail_applicationforrefund.setText(mContext.getResources().getString(R.string.applyforaftersale));
                            holder.tv_orderdetail_applicationforrefund.setVisibility(View.VISIBLE);//显示 申请售后
                        }

                    }
                }else {
                    //显示 申请售后
                    holder.tv_orderdetail_applicationforrefund.setText(mContext.getResources().getString(R.string.applyforaftersale));
                    // The text is set again because a recycled holder may carry a label from
                    // another binding.
                    holder.tv_orderdetail_applicationforrefund.setVisibility(View.VISIBLE);//显示 申请售后
                }
                break;
            // Status 4 hides both action labels and always lists the after-sales rows, even when
            // the record list is empty. An empty list adds nothing.
            case 4:
                holder.tv_orderdetail_applicationforrefund.setVisibility(View.GONE);
                holder.tv_orderdetail_pendingpay.setVisibility(View.GONE);
                getAfterInfo(viewHolder, i, true);
                break;
            // Status 5 hides both labels and adds no status rows.
            case 5:
                holder.tv_orderdetail_applicationforrefund.setVisibility(View.GONE);
                holder.tv_orderdetail_pendingpay.setVisibility(View.GONE);
                break;

        }

    }

    /**
     * Builds a 10sp, wrap-content line with a 4dp top margin for ll_orderdetail_orderstatus. A
     * non-null Spannable wins and keeps its span colours; otherwise viewText is shown in bule3.
     */
    private TextView getOrderStatusStyle(Spannable stringBuilder,String viewText) {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0, DensityUtil.dip2px(mContext, 4), 0, 0);
        textView.setLayoutParams(params1);
        textView.setTextSize(10f);
        if (stringBuilder == null) {
            textView.setTextColor(mContext.getResources().getColor(R.color.bule3));
            textView.setText(viewText);
        }else {
            textView.setText(stringBuilder);
        }

        return textView;
    }

    /**
     * Builds a 12sp after-sale row for ll_orderdetail_saleafterstatus. mPostion is the item index
     * and mAftionPostion the index of the record inside that item's getAfterSales(), and the two
     * together locate the refund id when tapped.
     */
    private TextView getSaleAfterOrderStyle(String s, final int mPostion, final int mAftionPostion) {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0, DensityUtil.dip2px(mContext, 4), 0, 0);
        textView.setLayoutParams(params1);
        textView.setTextSize(12f);
        // The generic "in processing" text is shown in its own colour and gets no click handler.
        if (s.equals(mContext.getResources().getString(R.string.processofprocessing))){
            textView.setTextColor(mContext.getResources().getColor(R.color.homehead_shopnum));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.yellow1));
            // Every other label is clickable and opens AfterSaleActivity with the mode and refund
            // id in the extras.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The mode is chosen from the label text. "申请退款成功 x2" and "自动退款成功" both
                    // contain 退款成功 and send REFUNDMODE 1; any other clickable label sends 2.
                    if (s.toString().contains("退款成功")) {
                        bundle.putInt("REFUNDMODE",1);
                        LogUtils.e("仅退款");
                    }else {
                        bundle.putInt("REFUNDMODE",2);
                        LogUtils.e("退货退款");
                    }
                    // The refund id is read when the row is tapped, from the list as it is at that
                    // moment.
                    bundle.putLong("REFUNDID",mDatas.get(mPostion).getAfterSales().get(mAftionPostion).getRefundId());
                    LogUtils.e("refundId:"+mDatas.get(mPostion).getAfterSales().get(0).getRefundId());
                    intent.putExtras(bundle) ;
                    intent.setClass(mContext,AfterSaleActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }

        textView.setText(s);

        return textView;
    }

    @Override
    public int getItemCount() {
        // Counts every element of the shared list, one row per line item.
        return mDatas.size();
    }

    /**
     * Counts this item's after-sales records with type 1 and state 2, the same pair getAfterInfo
     * labels 申请退款成功.
     */
    public int isRefundSuccess(int i){
        int count = 0;
        ArrayList<AppAfterSale> afterSales = mDatas.get(i).getAfterSales();
        for (AppAfterSale aftersale:afterSales){
            if (aftersale.getType() == 1 && aftersale.getState() == 2) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts records of type 4 or 5 in state 2. For records [type5/state2, type4/state2,
     * type5/state1] the result is 2.
     */
    public int isAutomaticRefundSuccess(int i) {
        int count = 0;
        ArrayList<AppAfterSale> afterSales = mDatas.get(i).getAfterSales();
        for (AppAfterSale aftersale:afterSales){
            if ((aftersale.getType() == 4 || aftersale.getType() == 5 ) && aftersale.getState() == 2) {
                count++;
            }
        }
        return count;
    }

    // 添加售后状态视图，返回剩余数量是否大于 0
    private boolean getAfterInfo(RecyclerView.ViewHolder viewHolder, int i,boolean isOndelivery) {
        // Each record is matched on getType/getState, and for type 2 in state 1 also on the type
        // of the first getAfterSaling entry. A matching record becomes one row, labelled with "
        // xN" when getAfterSize gives N > 0. itemNum starts at the line quantity and is rewritten
        // by refund records or set to -1 by type-2 records, and the method returns whether it ends
        // above 0.
        int itemNum = mDatas.get(i).getNum();//原货号数量
        int refundNum;                     //退款数量
        int afterSalenum;                  //售后数量
        boolean islastOne = false;
        ArrayList<AppAfterSale> afterSales = mDatas.get(i).getAfterSales();
        // Records are handled in list order, and itemNum carries over from one record to the next,
        // so the order changes the result.
        for (int j = 0; j < mDatas.get(i).getAfterSales().size(); j++) {
            AppAfterSale appAfterSale = afterSales.get(j);
            refundNum = -1;
            // A finished return-and-refund is labelled 退货退款完成. Like every other type-2 branch, it
            // falls through to the line that sets itemNum to -1.
            if (appAfterSale.getType() == 2 && appAfterSale.getState() == 2) {
                afterSalenum = getAfterSize(appAfterSale);
                if (afterSalenum > 0) {
                    TextView successOfRefund = getSaleAfterOrderStyle("退货退款完成" + " x" + afterSalenum,i,j);//售后
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(successOfRefund);
                }else {
                    TextView successOfRefund = getSaleAfterOrderStyle("退货退款完成",i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(successOfRefund);
                }
            }else  if (appAfterSale.getType() == 2 && appAfterSale.getState() == 1
                    && appAfterSale.getAfterSaling().get(0).getType() == 0 ) {//售后 尚未处理
                afterSalenum = getAfterSize(appAfterSale);

                if (afterSalenum > 0) {
                    TextView noDispose = getSaleAfterOrderStyle("售后申请已提交" + " x" + afterSalenum,i,j);//售后
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(noDispose);
                }else {
                    TextView noDispose = getSaleAfterOrderStyle("售后申请已提交",i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(noDispose);
                }
            }else if (appAfterSale.getType() == 2 && appAfterSale.getState() == 1
                    && appAfterSale.getAfterSaling().get(0).getType() == 1) {//退货退款 申请已同意
                afterSalenum = getAfterSize(appAfterSale);
                if (afterSalenum > 0) {
                    TextView isagree = getSaleAfterOrderStyle("售后申请已同意" + " x" + afterSalenum,i,j);//申请已同意
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(isagree);
                }else {
                    TextView isagree = getSaleAfterOrderStyle("售后申请已同意",i,j);//申请已同意
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(isagree);
                }
            } else if (appAfterSale.getType() == 2 && appAfterSale.getState() == 1
                    && appAfterSale.getAfterSaling().get(0).getType() == 2) {//买家已发货
                afterSalenum = getAfterSize(appAfterSale);
                if (afterSalenum > 0) {
                    TextView shopCheDelivery = getSaleAfterOrderStyle("买家已发货" + " x" + afterSalenum,i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(shopCheDelivery);
                }else {
                    TextView shopCheDelivery = getSaleAfterOrderStyle("买家已发货",i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(shopCheDelivery);
                }
            } else if (appAfterSale.getType() == 2 && appAfterSale.getState() == 1
                    && appAfterSale.getAfterSaling().get(0).getType() == 3) {//档口退款失败
                afterSalenum = getAfterSize(appAfterSale);
                if (afterSalenum > 0) {
                    TextView noRefund = getSaleAfterOrderStyle("档口退款失败" + " x" + afterSalenum,i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(noRefund);
                }else {
                    TextView noRefund = getSaleAfterOrderStyle("档口退款失败",i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(noRefund);
                }
            }else if (appAfterSale.getType() == 2 && appAfterSale.getState() == 1
                    && appAfterSale.getAfterSaling().get(0).getType() == 4) {//档口已退款
                afterSalenum = getAfterSize(appAfterSale);
                if (afterSalenum > 0) {
                    TextView hasRefunded = getSaleAfterOrderStyle("档口已退款" + " x" + afterSalenum,i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(hasRefunded);
                }else {
                    TextView hasRefunded = getSaleAfterOrderStyle("档口已退款",i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(hasRefunded);
                }
            } else if (appAfterSale.getType() == 2 && appAfterSale.getState() == 1
                    && appAfterSale.getAfterSaling().get(0).getType() == 5) {//退款金额已更改
                afterSalenum = getAfterSize(appAfterSale);
                if (afterSalenum > 0) {
                    TextView hasChangeAmount = getSaleAfterOrderStyle("退款金额已更改" + " x" + afterSalenum,i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(hasChangeAmount);
                }else {
                    TextView hasChangeAmount = getSaleAfterOrderStyle("退款金额已更改",i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(hasChangeAmount);
                }
            } else if (appAfterSale.getType() == 2 && appAfterSale.getState() == 3) {//退货申请已拒绝
                afterSalenum = getAfterSize(appAfterSale);
                if (afterSalenum > 0) {
                    TextView refuse = getSaleAfterOrderStyle("退货申请已拒绝" + " x" + afterSalenum,i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(refuse);
                }else {
                    TextView refuse = getSaleAfterOrderStyle("退货申请已拒绝",i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(refuse);
                }
            } else if (appAfterSale.getType() == 2 && appAfterSale.getState() == 4) {//档口退货失败
                afterSalenum = getAfterSize(appAfterSale);
                if (afterSalenum > 0) {
                    TextView refuse = getSaleAfterOrderStyle("档口退货失败" + " x" + afterSalenum,i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(refuse);
                }else {
                    TextView refuse = getSaleAfterOrderStyle("档口退货失败",i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(refuse);
                }
            }else if (appAfterSale.getType() == 1 && appAfterSale.getState() == 2) {//仅退款
                // For a completed refund-only record with isOndelivery true, itemNum 5 and N 2,
                // refundNum becomes 3, then 1, and itemNum is set to 1. With isOndelivery false,
                // refundNum starts from -1 and ends at -3.
                afterSalenum = getAfterSize(appAfterSale);
                if (isOndelivery) {
                    refundNum = itemNum - afterSalenum;
                }
                refundNum -= afterSalenum;

                if (afterSalenum > 0) {
                    TextView refundSuccess = getSaleAfterOrderStyle("申请退款成功" + " x" + afterSalenum,i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(refundSuccess);
                } else {
                    TextView refundSuccess = getSaleAfterOrderStyle("申请退款成功",i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(refundSuccess);
                }
                itemNum = refundNum;
                continue;
            } else if (appAfterSale.getType() == 5 && appAfterSale.getState() == 1) {//自动退款 尚未处理
                // A pending automatic refund (type 5, state 1) is shown with the same 已提交 label as
                // a pending type-2 request and falls through to set itemNum to -1.
                afterSalenum = getAfterSize(appAfterSale);
                if (afterSalenum > 0) {
                    TextView noDispose = getSaleAfterOrderStyle("售后申请已提交" + " x" + afterSalenum,i,j);//售后
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(noDispose);
                }else {
                    TextView noDispose = getSaleAfterOrderStyle("售后申请已提交",i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(noDispose);
                }
            }else if (appAfterSale.getType() == 5 && appAfterSale.getState() == 2) {//自动退款 退款成功
                // For a completed automatic refund, refundNum is itemNum minus N only when
                // isOndelivery is true; otherwise it stays -1 and itemNum becomes -1.
                afterSalenum = getAfterSize(appAfterSale);
                if (isOndelivery) {
                    refundNum = itemNum - afterSalenum;
                }
                if (afterSalenum > 0) {
                    TextView refundSuccess = getSaleAfterOrderStyle("自动退款成功" + " x" + afterSalenum,i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(refundSuccess);
                } else {
                    TextView refundSuccess = getSaleAfterOrderStyle("自动退款成功",i,j);
                    ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(refundSuccess);
                }
                itemNum = refundNum;
                continue;
            }else {
                // Any unmatched type/state pair gets the non-clickable processing label. continue
                // skips the reset below, so itemNum is left unchanged.
                String s = mContext.getResources().getString(R.string.processofprocessing);
                TextView textView = getSaleAfterOrderStyle(s,i,j);
                ((OrderDetailListViewHolder) viewHolder).ll_orderdetail_saleafterstatus.addView(textView);
                continue;
            }
            // Reached only by the type-2 branches and the pending automatic refund.
            itemNum = -1;
        }

        // For example, a single completed refund-only record of 2 on a line of 5 with isOndelivery
        // true leaves 1, so true is returned.
        if (itemNum > 0) {
            //说明数量未买完
            islastOne = true;
        }
        return islastOne ? true :false;
    }

    /**
     * A record whose own afterSaleNum is 0 takes its quantity from the first getAfterSaling
     * entry's opeAfterSaleNum. For example, afterSaleNum 0 with opeAfterSaleNum 3 gives 3, and
     * afterSaleNum 2 gives 2 without reading the list.
     */
    private int getAfterSize(AppAfterSale afterSales) {
        //处理两种情况
        return  (afterSales.getAfterSaleNum() == 0 ) ? afterSales.getAfterSaling().get(0).getOpeAfterSaleNum() :afterSales.getAfterSaleNum();

    }

    /**
     * Holds the row's fixed views. The two LinearLayouts are emptied and refilled on every bind.
     */
    class OrderDetailListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_orderdetail_goodsnum)
        TextView tv_orderdetail_goodsnum;
        @BindView(R.id.ll_orderdetail_saleafterstatus)
        LinearLayout ll_orderdetail_saleafterstatus;
        @BindView(R.id.im_orderdetail_goodsicon)
        ImageView im_orderdetail_goodsicon;
        @BindView(R.id.tv_orderdetail_applicationforrefund)
        TextView tv_orderdetail_applicationforrefund;
        @BindView(R.id.v_orderdetail_line)
        View v_orderdetail_line;
        @BindView(R.id.tv_orderdetail_title)
        TextView tv_orderdetail_title;
        @BindView(R.id.tv_orderdetail_singleprice)
        TextView tv_orderdetail_singleprice;
        @BindView(R.id.tv_orderdetail_pendingpay)
        TextView tv_orderdetail_pendingpay;
        @BindView(R.id.ll_orderdetail_orderstatus)
        LinearLayout ll_orderdetail_orderstatus;
        @BindView(R.id.tv_orderdetail_colorsize)
        TextView tv_orderdetail_colorsize;

        public OrderDetailListViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the matching _ViewBinding class,
            // which throws if any id is missing from the row layout.
            ButterKnife.bind(this, itemView);

        }

    }

    public int getmCurrentStatus() {
        return mCurrentStatus;
    }

    /**
     * The value is only read when rows bind, so rows already on screen change only after they are
     * bound again.
     */
    public void setmCurrentStatus(int mCurrentStatus) {
        this.mCurrentStatus = mCurrentStatus;
    }

    /**
     * Receives the tapped after-sale TextView and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
       void OnItemClick(TextView view, int position);
    }
}
