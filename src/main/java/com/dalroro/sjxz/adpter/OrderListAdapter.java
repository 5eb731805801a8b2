/*
 * Shows ordered goods as rows with a title, a color/size/quantity line, a price, a goods number,
 * an image loaded through Glide, a label shown only when getDownIs is 1, and a divider hidden
 * under the last row. The list given to the constructor is kept by reference, so item count and
 * row contents follow later changes to it once the adapter is notified. Taps on a whole row go to
 * an optional listener. getAfterInfo is a separate lookup that callers use to turn the first
 * after-sale record of an order into a status label; binding does not call it.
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
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppAfterSale;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppSubMyOrder;
import com.dalroro.sjxz.utils.MyUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter {


    /**
     * Stays null until setOnItemClickListener is called; the click handler checks it, so taps
     * before that are ignored.
     */
    private OnItemClickListener onItemClickListener = null;
    private ArrayList<AppSubMyOrder> mDatas;
    private Context mContext;

    /**
     * One set of Glide options shared by every image load in this adapter.
     */
    private RequestOptions options;

    interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    public OrderListAdapter(ArrayList<AppSubMyOrder> mDatas, Context mContext, int itemWidth, boolean isInterval) {
        this.mDatas = mDatas;
        this.mContext = mContext;

        if (options == null) {
            options = new RequestOptions();
            // Images are center-cropped with no fade. The same mipmap image is shown while
            // loading, on load error and when the source is null. The decoded, transformed result
            // is what gets cached on disk.
            options.centerCrop().dontAnimate()
                    .placeholder(R.mipmap.acq)
                    .error(R.mipmap.acq)
                    .fallback(R.mipmap.acq)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_myorder_orderlist, parent, false);
        return new OrderListItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        OrderListItemViewHolder holder1 = (OrderListItemViewHolder) holder;
        holder1.tv_myorder_ordertitle.setText(this.mDatas.get(position).getTitle());
        // The pieces are passed in order: color, a full-width semicolon, size, two spaces and an
        // x, then the quantity as text.
        holder1.tv_myorder_colorsize.setText(MyUtil.getStringBuilderValue(
                this.mDatas.get(position).getColor(), "；",
                this.mDatas.get(position).getSize(), "  x",
                String.valueOf(this.mDatas.get(position).getNum())));
        // The price gets a yuan sign in front, and the goods number gets its label in front.
        holder1.tv_myorder_goodsprice.setText(MyUtil.getStringBuilderValue("¥", this.mDatas.get(position).getPrice()));
        holder1.tv_myorder_goodsnum.setText(MyUtil.getStringBuilderValue("货号：", this.mDatas.get(position).getGoodsNo()));

        // The listener field is read when the click happens, not at bind time, so a listener set
        // after binding still receives taps. The position is the one captured at bind time.
        holder1.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(v, position);
            }
        });
        // Both branches are needed because holders are recycled and would otherwise keep the
        // visibility left by the previous order.
        if (this.mDatas.get(position).getDownIs() == 1) {
            holder1.tv_myorder_hasbeenout.setVisibility(View.VISIBLE);
        } else {
            holder1.tv_myorder_hasbeenout.setVisibility(View.GONE);
        }

        // Only the last row hides its divider. For example, with 3 orders, position 2 gets GONE
        // and positions 0 and 1 get VISIBLE. VISIBLE is set explicitly because a recycled holder
        // may have been the last row before.
        if (position == this.mDatas.size() - 1) {
            holder1.v_bottomline.setVisibility(View.GONE);
        } else {
            holder1.v_bottomline.setVisibility(View.VISIBLE);
        }

        // asBitmap decodes the image as a static bitmap before the shared options are applied.
        Glide.with(mContext).asBitmap().apply(options).load(this.mDatas.get(position).getImgsrc()).into(holder1.im_myorder_orderbg);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Returns a status label built only from the first element of getAfterSales for the order at
     * position, or an empty string if that list is empty. Type 2 is split by state (2, 1, 3, 4).
     * Type 1 only matches state 2, and type 5 matches states 1 and 2. Anything else falls to the
     * final "售后处理中" label. For type 2 with state 1, the type of the first getAfterSaling entry (1
     * to 5) picks the label, so that list must not be empty in that case, or get(0) throws. For
     * example, type 2, state 1 and a first entry of type 3 gives "档口退款失败", while a first entry of
     * type 6 reaches the final else.
     */
    public String getAfterInfo(int position) {
        String returnInfo = "";
        boolean firstfind = true;
        for (AppAfterSale afterSale : mDatas.get(position).getAfterSales()) {
            // The flag lets the first element through and sends every later element to the break
            // below, so at most one record is examined.
            if (firstfind) {
                firstfind = false;
                if (afterSale.getType() == 2 && afterSale.getState() == 2) { // 2退货退款完成
                    returnInfo = "退货退款完成";
                    int afterSaleNum = afterSale.getAfterSaleNum();
                } else if (afterSale.getType() == 2 && afterSale.getState() == 1 &&
                        afterSale.getAfterSaling().get(0).getType() == 1) {
                    // 售后已同意
                    int openAfterSaleNum = afterSale.getAfterSaling().get(0).getOpeAfterSaleNum();
                    returnInfo = "售后已同意";
                } else if (afterSale.getType() == 2 && afterSale.getState() == 1 &&
                        afterSale.getAfterSaling().get(0).getType() == 2) {
                    // 售后已发货
                    int openAfterSaleNum = afterSale.getAfterSaling().get(0).getOpeAfterSaleNum();
                    returnInfo = "售后已发货";
                } else if (afterSale.getType() == 2 && afterSale.getState() == 1 &&
                        afterSale.getAfterSaling().get(0).getType() == 3) {
                    // 档口退款失败
                    int openAfterSaleNum = afterSale.getAfterSaling().get(0).getOpeAfterSaleNum();
                    returnInfo = "档口退款失败";
                } else if (afterSale.getType() == 2 && afterSale.getState() == 1 &&
                        afterSale.getAfterSaling().get(0).getType() == 4) {
                    // 档口已退款
                    int openAfterSaleNum = afterSale.getAfterSaling().get(0).getOpeAfterSaleNum();
                    returnInfo = "档口已退款";
                } else if (afterSale.getType() == 2 && afterSale.getState() == 1 &&
                        afterSale.getAfterSaling().get(0).getType() == 5) {
                    // 退款金额已更改
                    int openAfterSaleNum = afterSale.getAfterSaling().get(0).getOpeAfterSaleNum();
                    returnInfo = "退款金额已更改";
                } else if (afterSale.getType() == 2 && afterSale.getState() == 3) {
                    // 退货申请已拒绝
                    int afterSaleNum = afterSale.getAfterSaleNum();
                    returnInfo = "退货申请已拒绝";
                } else if (afterSale.getType() == 2 && afterSale.getState() == 4) {
                    // 档口退货失败
                    int afterSaleNum = afterSale.getAfterSaleNum();
                    returnInfo = "档口退货失败";
                } else if (afterSale.getType() == 1 && afterSale.getState() == 2) {
                    // 申请退款成功
                    int afterSaleNum = afterSale.getAfterSaleNum();
                    returnInfo = "申请退款成功";
                } else if (afterSale.getType() == 5 && afterSale.getState() == 1) {
                    // 售后处理中
                    int afterSaleNum = afterSale.getAfterSaleNum();
                    returnInfo = "售后处理中";
                } else if (afterSale.getType() == 5 && afterSale.getState() == 2) {
                    // 自动退款
                    int afterSaleNum = afterSale.getAfterSaleNum();
                    returnInfo = "自动退款";
                } else {
                    // 售后处理中
                    int afterSaleNum = afterSale.getAfterSaleNum();
                    returnInfo = "售后处理中";
                }
            } else {
                // Reached on the second element, ending the loop with the first element's label.
                break;
            }
        }
        return returnInfo;
    }

    /**
     * The fields are filled by ButterKnife.bind through the matching _ViewBinding class, so every
     * id listed here must exist in item_myorder_orderlist.
     */
    class OrderListItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_myorder_ordertitle)
        TextView tv_myorder_ordertitle;

        @BindView(R.id.tv_myorder_colorsize)
        TextView tv_myorder_colorsize;

        @BindView(R.id.tv_myorder_goodsprice)
        TextView tv_myorder_goodsprice;

        @BindView(R.id.im_myorder_orderbg)
        ImageView im_myorder_orderbg;

        @BindView(R.id.v_bottomline)
        View v_bottomline;

        @BindView(R.id.tv_myorder_status)
        TextView tv_myorder_status;

        @BindView(R.id.tv_myorder_hasbeenout)
        TextView tv_myorder_hasbeenout;

        @BindView(R.id.tv_myorder_goodsnum)
        TextView tv_myorder_goodsnum;

        OrderListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
