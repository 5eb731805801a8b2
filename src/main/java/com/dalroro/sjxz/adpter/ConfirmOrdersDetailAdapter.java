/*
 * Lists the goods of an order being confirmed, one RecyclerView row per ViewOrder.
 * onCreateViewHolder inflates the row and the holder binds its views with ButterKnife;
 * onBindViewHolder loads the goods image with Glide and fills description, a styled price, colour
 * and size, and quantity. The price formatter is shared across binds and created lazily on the
 * first one.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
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
import com.dalroro.sjxz.retrofit_netbean.beanapp.ViewOrder;
import com.dalroro.sjxz.utils.MyUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ConfirmOrdersDetailAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The caller's list is kept by reference and must not be null, since getItemCount reads its
     * size directly.
     */
    private ArrayList<ViewOrder> mDatas;
    /**
     * Created on first bind and reused for every later row.
     */
    private DecimalFormat df;

    public ConfirmOrdersDetailAdapter(Context context, ArrayList<ViewOrder> beans) {
        mContext = context;
        mDatas = beans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_confirmordersdetail, parent, false);
        return new ConfirmOrdersDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (df == null) {
            // The pattern always gives two decimals and at least one integer digit, e.g. 12.5
            // becomes "12.50" and 0.3 becomes "0.30".
            df = new DecimalFormat("######0.00");
        }

        // The image is requested as a Bitmap and loaded straight into the icon ImageView.
        RequestBuilder<Bitmap> tRequestBuilder = Glide.with(mContext).asBitmap()
                .load(mDatas.get(position).getImgSrc());

        ConfirmOrdersDetailViewHolder confirmOrdersDetailViewHolder = (ConfirmOrdersDetailViewHolder) holder;

        tRequestBuilder.into(confirmOrdersDetailViewHolder.im_confirmordersdetail_goodsicon);

        confirmOrdersDetailViewHolder.tv_confirmordersdetail_describe.setText(mDatas.get(position).getTitle());

        // The shown price is the yuan sign followed by the formatted amount, e.g. "¥12.50" (6
        // chars) for 12.5.
        Spannable wordtoSpan = new SpannableString("¥" + df.format(mDatas.get(position).getPrice()));

        // getDimension returns pixels and AbsoluteSizeSpan(int) takes pixels; the cast truncates.
        // The sign at index 0 gets the smaller size.
        wordtoSpan.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With "¥12.50", the formatted amount "12.50" has length 5, so this span covers 1 to 4,
        // i.e. "12." in the larger size.
        wordtoSpan.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_14)), 1, df.format(mDatas.get(position).getPrice()).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers 4 to 6, i.e. the last two decimals "50", back in the smaller size; the end equals
        // the full string length.
        wordtoSpan.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12)), df.format(mDatas.get(position).getPrice()).length() - 1, df.format(mDatas.get(position).getPrice()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmOrdersDetailViewHolder.tv_confirmordersdetail_price.setText(wordtoSpan);
        // Shows the colour and size labels with their values, separated by two spaces.
        confirmOrdersDetailViewHolder.tv_confirmordersdetail_category.setText(MyUtil.getStringBuilderValue("颜色：", mDatas.get(position).getColor(), "  ", "尺码：", mDatas.get(position).getSize()));
        // Quantity shown as "x " followed by the count and " 件", e.g. "x 2 件".
        confirmOrdersDetailViewHolder.tv_confirmordersdetail_count.setText(MyUtil.getStringBuilderValue("x ", String.valueOf(mDatas.get(position).getNum()), " 件"));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ConfirmOrdersDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_confirmordersdetail_goodsicon)
        ImageView im_confirmordersdetail_goodsicon;
        @BindView(R.id.tv_confirmordersdetail_describe)
        TextView tv_confirmordersdetail_describe;
        @BindView(R.id.tv_confirmordersdetail_category)
        TextView tv_confirmordersdetail_category;
        @BindView(R.id.tv_confirmordersdetail_price)
        TextView tv_confirmordersdetail_price;
        @BindView(R.id.tv_confirmordersdetail_count)
        TextView tv_confirmordersdetail_count;

        ConfirmOrdersDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
