/*
 * Shows one page of a shared list of AppItemSpread items in a grid, so several instances can split
 * one list into pages of mPargerSize cells. The page starts at mIndex * mPargerSize. getItem,
 * getItemId and getView each add that offset to the position they receive, and getCount gives how
 * many cells this page holds. Each cell shows the market text joined with the store number and
 * loads the item's image through GlideCacheUtil.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppItemSpread;
import com.dalroro.sjxz.utils.GlideCacheUtil;

import java.util.List;

public class ShopRecommednGridAdapter extends BaseAdapter {
    private Context context;
    private List<AppItemSpread> mDatas;
    private int mPargerSize;
    private int mIndex;

    public ShopRecommednGridAdapter(List<AppItemSpread> mDatas, int mIndex, int mPargerSize, Context context) {
        this.mDatas = mDatas;
        this.mIndex = mIndex;
        this.mPargerSize = mPargerSize;
        this.context = context;

    }

    @Override
    public int getCount() {
        // A page is full unless the list ends inside it: with 10 items and a page size of 8, page
        // 0 returns 8 and page 1 returns 10 - 8 = 2.
        return mDatas.size() > (mIndex + 1) * mPargerSize ? mPargerSize : (mDatas.size() - mIndex * mPargerSize);
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position + mIndex * mPargerSize);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPargerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        ViewHolder holer;
        if (convertView == null) {
            holer = new ViewHolder();
            itemView = View.inflate(context, R.layout.item_shoprecommendgrid, null);
            holer.tv_name = itemView.findViewById(R.id.tv_shoprecommendnum);
            holer.im_nul = itemView.findViewById(R.id.im_shoprecommendbg);
            // The holder is kept in the view's tag so a recycled view skips the findViewById
            // lookups.
            itemView.setTag(holer);
        } else {
            itemView = convertView;
            holer = (ViewHolder) convertView.getTag();
        }
        // position within the whole list, not just this page
        position = position + mIndex * mPargerSize;
        holer.tv_name.setText(mDatas.get(position).getMarketText() + mDatas.get(position).getStoreNum());
        GlideCacheUtil.getInstance().useGlideCache(holer.im_nul, context, mDatas.get(position).getImgsrc());

        return itemView;
    }

    static class ViewHolder {
        private TextView tv_name;
        private ImageView im_nul;
    }
}
