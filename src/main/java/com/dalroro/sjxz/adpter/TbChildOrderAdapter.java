/*
 * Shows each sub-order of an order as a row: product image, title, a "color；size x quantity" line,
 * and the order price after the rmbsymbol string. Whether the sub-order has a goods number decides
 * the relation text, whether the second price row is shown, and the style and label of the
 * relation button. A tap on that button goes to myItemClickListener, inherited from BaseRVAdapter,
 * with the row position.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseRVAdapter;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppTbSubOrder;
import com.dalroro.sjxz.utils.GlideCacheUtil;
import com.dalroro.sjxz.utils.MyUtil;

import java.util.List;

/**
 * 淘宝订单子订单
 */

public class TbChildOrderAdapter extends BaseRVAdapter<AppTbSubOrder> {
    /**
     * Fills the fields inherited from BaseRVAdapter; the list is kept as given rather than copied,
     * so later changes to it show once the adapter is notified.
     */
    public TbChildOrderAdapter(Context context, List<AppTbSubOrder> datas) {
        this.mContext = context;
        this.mDataList = datas;
    }

    @NonNull
    @Override
    public TBChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(mContext).inflate(R.layout.item_tbchildorder, parent, false);
        return new TBChildViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppTbSubOrder subOrder = mDataList.get(position);
        GlideCacheUtil.getInstance().useGlideCache(((TBChildViewHolder) holder).im_tbchildorder_goodicon, mContext, subOrder.getImgSrc());
        ((TBChildViewHolder) holder).tv_tbchildorder_describe.setText(subOrder.getTitle());
        ((TBChildViewHolder) holder).tv_tbchildorder_size.setText(MyUtil.getStringBuilderValue(subOrder.getColor(), "；", subOrder.getSize(), " x", String.valueOf(subOrder.getNum())));
        ((TBChildViewHolder) holder).tv_tbchildorder_tbprice.setText(MyUtil.getStringBuilderValue(mContext.getString(R.string.rmbsymbol), subOrder.getTbPrice()));
        // A goods number counts as linked only when it is neither null nor empty. A linked row
        // shows the number, reveals the second price row with the XzPrice and switches the button
        // to the restartrelation label. Otherwise the text says none is linked, the second price
        // row is gone and the button shows startrelation. Both branches set every styled property,
        // so a reused holder carries nothing over.
        if (subOrder.getGoodsNo()!=null&&!subOrder.getGoodsNo().equals("")){
            ((TBChildViewHolder) holder).tv_tbchildorder_relationnum.setText(MyUtil.getStringBuilderValue("已关联货号: ", subOrder.getGoodsNo()));
            ((TBChildViewHolder) holder).ll_tbchildorder_xzroot.setVisibility(View.VISIBLE);
            ((TBChildViewHolder) holder).tv_tbchildorder_xzprice.setText(MyUtil.getStringBuilderValue(mContext.getString(R.string.rmbsymbol),subOrder.getXzPrice()));
            ((TBChildViewHolder) holder).tv_tbchileorder_relation.setBackgroundResource(R.drawable.tv_b4color_shape);
            ((TBChildViewHolder) holder).tv_tbchileorder_relation.setTextColor(mContext.getResources().getColor(R.color.homehead_shopnum));
            ((TBChildViewHolder) holder).tv_tbchileorder_relation.setText(R.string.restartrelation);
        }else {
            ((TBChildViewHolder) holder).tv_tbchildorder_relationnum.setText("已关联货号: 暂无");
            ((TBChildViewHolder) holder).ll_tbchildorder_xzroot.setVisibility(View.GONE);
            ((TBChildViewHolder) holder).tv_tbchileorder_relation.setBackgroundResource(R.drawable.tv_orange_stoke2);
            ((TBChildViewHolder) holder).tv_tbchileorder_relation.setTextColor(mContext.getResources().getColor(R.color.hollow_yes));
            ((TBChildViewHolder) holder).tv_tbchileorder_relation.setText(R.string.startrelation);
        }
        ((TBChildViewHolder) holder).tv_tbchileorder_relation.setOnClickListener(v -> {
            // The listener is checked on each click, so one set after binding still works;
            // position is the value captured at bind time.
            if (myItemClickListener!=null){
                myItemClickListener.onItemClick(v,position);
            }
        });
    }

    /**
     * The field names must match the ids used by the binding class, which fills the fields when
     * ButterKnife.bind runs in the constructor.
     */
    class TBChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_tbchildorder_goodicon)
        ImageView im_tbchildorder_goodicon;
        @BindView(R.id.tv_tbchildorder_describe)
        TextView tv_tbchildorder_describe;
        @BindView(R.id.tv_tbchildorder_size)
        TextView tv_tbchildorder_size;
        @BindView(R.id.tv_tbchileorder_relation)
        TextView tv_tbchileorder_relation;
        @BindView(R.id.tv_tbchildorder_relationnum)
        TextView tv_tbchildorder_relationnum;
        @BindView(R.id.tv_tbchildorder_tbprice)
        TextView tv_tbchildorder_tbprice;
        @BindView(R.id.tv_tbchildorder_xzprice)
        TextView tv_tbchildorder_xzprice;
        @BindView(R.id.im_tbchildorder_xzicon)
        ImageView im_tbchildorder_xzicon;
        @BindView(R.id.ll_tbchildorder_tbroot)
        LinearLayout ll_tbchildorder_tbroot;
        @BindView(R.id.ll_tbchildorder_xzroot)
        LinearLayout ll_tbchildorder_xzroot;
        TBChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
