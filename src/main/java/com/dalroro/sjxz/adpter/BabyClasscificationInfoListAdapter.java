/*
 * Puts one category's subcategories into a grid, one name per cell, and reports cell taps to a
 * listener with the cell's index in that list. The outer category adapter creates one of these per
 * row and turns this index into a parent and child position pair.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopCatSub;

import java.util.ArrayList;
import java.util.List;

public class BabyClasscificationInfoListAdapter extends RecyclerView.Adapter<BabyClasscificationInfoListAdapter.BabyItemInfoListViewHolder> {
    private ArrayList<AppShopCatSub> mDatas;
    private Context mContext;
    /**
     * Left null until it is set; cell taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public BabyClasscificationInfoListAdapter( Context context,List<AppShopCatSub> Datas) {
        this.mContext=context;
        // The list is stored, not copied, and the caller must pass an ArrayList, since it is cast
        // to one here.
        this.mDatas= (ArrayList<AppShopCatSub>) Datas;
    }


    @Override
    public BabyItemInfoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_babyclasscification_infolist,parent,false);
        BabyItemInfoListViewHolder babyItemInfoListViewHolder=new BabyItemInfoListViewHolder(view);
        return babyItemInfoListViewHolder;
    }

    /**
     * 添加监听的接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * 设置点击Item接口监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(BabyItemInfoListViewHolder holder, int position) {
        holder.tv_itembabyinfolist.setText(mDatas.get(position).getCatName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view ) {
                if(onItemClickListener!=null){
                    // view is the tapped cell, and position is its index in mDatas as of this
                    // bind.
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty subcategory list gives zero cells. The outer adapter pairs that case with
        // showing the arrow icon.
        return mDatas.size();
    }

    /**
     *         ButterKnife添加控件
     */

    class BabyItemInfoListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_itembabycification_infolist)
        TextView tv_itembabyinfolist;

        private BabyItemInfoListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
