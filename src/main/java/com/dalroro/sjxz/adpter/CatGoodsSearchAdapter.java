/*
 * Renders goods found by a category search as cards showing a picture, title, price and, when
 * asked, the shop name. Card taps go to the item listener inherited from the base adapter. The
 * base class holds the data list, context and listener. This class only creates the normal row
 * holder, fills it, and answers the base class's empty-view and footer checks.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseAdapter;
import com.dalroro.sjxz.retrofit_netbean.beanapp.SearchedGoodsInfo;
import com.dalroro.sjxz.utils.FrescoDisplayUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Descrition：宝贝子分类页面搜索出来的结果
 */
public class CatGoodsSearchAdapter extends BaseAdapter <SearchedGoodsInfo> {
    /**
     * Set once at construction. When false, the shop-name view is never written and keeps the
     * layout's own text.
     */
    private boolean mIsShowShopNum; // 是否显示店铺名

    public CatGoodsSearchAdapter(List<SearchedGoodsInfo> list, Context context, boolean showshopnum) {
        super(list,context);
        this.mIsShowShopNum=showshopnum;

    }

    @Override
    public RecyclerView.ViewHolder createNormalViewHolder(ViewGroup parent) {
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.scrollitemview, parent, false);
        return new CatGoodsSearchViewHolder(view);

    }


    @Override
    public void bindNormalViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CatGoodsSearchViewHolder viewHolder= (CatGoodsSearchViewHolder) holder;
        // Forces the card to wrap its content, so its height follows the text and image rather
        // than any fixed height from the inflated layout.
        viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        viewHolder.tv_price.setText(dataList.get(position).getPiprice());
        if(mIsShowShopNum) viewHolder.tv_shopnum.setText(dataList.get(position).getFullStoreName());
        viewHolder.tv_destribe.setText(dataList.get(position).getTitle());
        // The image address is parsed as a URI and handed, with the context, to the Fresco display
        // helper.
        FrescoDisplayUtil.displayImage(Uri.parse(dataList.get(position).getImgsrc()), viewHolder.im_goodpicture, mContext);

        // 设置监听所有Item
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!=null){
                    // position is the index in dataList that the card had at bind time.
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

    }

    /**
     * These three overrides answer the base class with null for custom empty text, an empty string
     * for the footer and 0 for the empty view.
     */
    @Override
    public String isNeedCustomEmpty() {
        return null;
    }

    @Override
    public String isNeedCustomFooter() {
        return "";
    }

    @Override
    public int isNeedEmptyView() {
        return 0;
    }


    /**
     *         ButterKnife添加控件
     */
    class CatGoodsSearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_homehead_goodsdescribe)
        TextView tv_destribe;
        @BindView(R.id.im_homehead_goodspicture)
        SimpleDraweeView im_goodpicture;//第三方加载图片框架Fresco代替ImageView
        @BindView(R.id.tv_homehead_goodssprice)
        TextView tv_price;
        @BindView(R.id.tv_homehead_shopnum)
        TextView tv_shopnum;//店铺名
        CatGoodsSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
