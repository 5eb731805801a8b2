/*
 * Shows shop categories and their sub-categories as one flat list, laid out as a grid when the
 * RecyclerView uses a GridLayoutManager, and keeps track of which rows the user has toggled.
 * getClasscifyData flattens the fetched categories into mDatas, with each category followed by its
 * sub-categories. getItemViewType reads each entry's isCat flag, and the span lookup makes
 * sections full width. A click flips the row's position in pressPositionList and restyles the row
 * at once, onBindViewHolder reapplies that styling, and getPressItem hands the selection to the
 * caller.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.bean.AppShopCatandSubBean;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopCat;

import java.util.ArrayList;
import java.util.List;

public class UpLoadToTBClasscifyAdapter extends RecyclerView.Adapter {
    /**
     * Flat list of categories and sub-categories, held by reference from the constructor and
     * refilled in place by getClasscifyData. An entry's isCat flag marks it as a section.
     */
    private ArrayList<AppShopCatandSubBean> mDatas;
    private Context mContext;
    //区分类型
    private final int TYPE_SECTION=1;
    //区分项类型
    private final int TYPE_CATSUB=2;
    //Empty
    private final int TYPE_EMPTY=3;
    //loading
    private final int TYPE_LOADING=4;
    /**
     * Only consulted when mDatas is empty, to show the loading row instead of the empty message.
     * Setting it through setPageLoading does not refresh the list.
     */
    private boolean isPageLoading=false;
    //点击的分项和子项集合
   private ArrayList<Integer>pressPositionList =new ArrayList<>();
    /**
     * While this is null, taps on section and sub-item rows do nothing, not even toggle the
     * selection.
     */
    private OnItemClickListener mItemClickListener;

    public UpLoadToTBClasscifyAdapter(ArrayList<AppShopCatandSubBean> list , Context context){
        mDatas=list;
        mContext=context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // TYPE_EMPTY and any unknown type fall through to the empty layout, so a holder is always
        // returned.
        switch (viewType) {
            case TYPE_SECTION:
                view=LayoutInflater.from(mContext).inflate(R.layout.item_uploadclasscify, parent, false);
                return new UploadToTBCatViewHolder(view);
            case TYPE_CATSUB:
                view=LayoutInflater.from(mContext).inflate(R.layout.item_uploadgoodsclasscifyitem, parent, false);
                return new UploadToTBCatSubViewHolder(view);
            case TYPE_LOADING:
                return new UploadToTbLoadingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_loadingview, parent, false));
            default:
                view=LayoutInflater.from(mContext).inflate(R.layout.item_freighttemplateempty, parent, false);
                return new UploadToTBEmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType=getItemViewType(position);
        switch (viewType){
            case TYPE_SECTION:
                UploadToTBCatViewHolder catViewHolder= (UploadToTBCatViewHolder) holder;
                catViewHolder.tv_uploadclasscify_type.setText(mDatas.get(position).getCatName());
                // Rebinding restores the selected look from pressPositionList, because a recycled
                // holder may still carry another row's colors.
                if (pressPositionList.contains(position)){
                    catViewHolder.tv_uploadclasscify_type.setTextColor(mContext.getResources().getColor(R.color.white));
                    catViewHolder.tv_uploadclasscify_type.setBackgroundColor(mContext.getResources().getColor(R.color.hollow_yes));
                }else {
                    catViewHolder.tv_uploadclasscify_type.setTextColor(mContext.getResources().getColor(R.color.blackTxt));
                    catViewHolder.tv_uploadclasscify_type.setBackgroundColor(mContext.getResources().getColor(R.color.item_back));
                }
                catViewHolder.itemView.setOnClickListener(v -> {
                    if (mItemClickListener!=null){
                        // A section toggles only if it has no sub-categories, that is, when the
                        // next entry is also a section or when it is the last entry. With [A(cat),
                        // a1, B(cat), C(cat)], tapping A does nothing, B toggles because C
                        // follows, and C toggles as the last entry.
                        if (((mDatas.size()-1>position&&mDatas.get(position+1).isCat())||(mDatas.size()-1==position&&mDatas.get(position).isCat()))) {
                            mItemClickListener.onSectionClick(v,position);
                            // The first tap adds the position and paints the row selected. A
                            // second tap removes it and restores the default colors.
                            if (!pressPositionList.contains(position)){
                                pressPositionList.add(position);
                                UploadToTBCatViewHolder viewHolder=(UploadToTBCatViewHolder)holder;
                                viewHolder.tv_uploadclasscify_type.setTextColor(mContext.getResources().getColor(R.color.white));
                                viewHolder.tv_uploadclasscify_type.setBackgroundColor(mContext.getResources().getColor(R.color.hollow_yes));
                            }else {
                                // The Integer cast makes this remove the matching value. With a
                                // plain int it would remove by index instead.
                                pressPositionList.remove((Integer) position);
                                UploadToTBCatViewHolder viewHolder=(UploadToTBCatViewHolder)holder;
                                viewHolder.tv_uploadclasscify_type.setTextColor(mContext.getResources().getColor(R.color.blackTxt));
                                viewHolder.tv_uploadclasscify_type.setBackgroundColor(mContext.getResources().getColor(R.color.item_back));
                            }
                        }
                    }
                });
                break;
            case TYPE_CATSUB:
                UploadToTBCatSubViewHolder catSubViewHolder= (UploadToTBCatSubViewHolder) holder;
                catSubViewHolder.tv_goodsclasscifyitem_name.setText(mDatas.get(position).getCatName());
                if (pressPositionList.contains(position)){
                    catSubViewHolder.tv_goodsclasscifyitem_name.setBackground(mContext.getResources().getDrawable(R.drawable.tv_uploadgoodsclasscifyitem_shape));
                    catSubViewHolder.tv_goodsclasscifyitem_name.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    catSubViewHolder.tv_goodsclasscifyitem_name.setBackground(mContext.getResources().getDrawable(R.color.item_back));
                    catSubViewHolder.tv_goodsclasscifyitem_name.setTextColor(mContext.getResources().getColor(R.color.login_shortmsgtxt));
                }
                catSubViewHolder.itemView.setOnClickListener(v -> {
                    if (mItemClickListener!=null) {
                        // Unlike sections, every sub-item tap is reported to the listener and
                        // toggles the selection, without checking the neighbouring entries.
                        mItemClickListener.onItemClick(v, position);
                        if (!pressPositionList.contains(position)){
                            pressPositionList.add(position);
                            UploadToTBCatSubViewHolder viewHolder=(UploadToTBCatSubViewHolder)holder;
                            viewHolder.tv_goodsclasscifyitem_name.setBackground(mContext.getResources().getDrawable(R.color.hollow_yes));
                            viewHolder.tv_goodsclasscifyitem_name.setTextColor(mContext.getResources().getColor(R.color.white));
                        }else {
                            pressPositionList.remove((Integer) position);
                            UploadToTBCatSubViewHolder viewHolder=(UploadToTBCatSubViewHolder)holder;
                            viewHolder.tv_goodsclasscifyitem_name.setBackground(mContext.getResources().getDrawable(R.color.item_back));
                            viewHolder.tv_goodsclasscifyitem_name.setTextColor(mContext.getResources().getColor(R.color.login_shortmsgtxt));
                        }
                    }
                });
                break;
            case TYPE_EMPTY:
                // The empty row gets the classification-not-found strings. The loading row needs
                // no binding and falls through to default.
                UploadToTBEmptyViewHolder viewHolder=(UploadToTBEmptyViewHolder)holder;
                viewHolder.tv_emptymsg.setText(mContext.getResources().getString(R.string.dontfindclasscify));
                viewHolder.tv_suggestion.setText(mContext.getResources().getString(R.string.dontworryaboutclasscify));
                break;
                default:
                    break;
        }
    }
  /**
   * Returns the live list, not a copy. It holds the adapter positions of both sections and
   * sub-items in tap order, and getClasscifyData does not clear it when the data is reloaded.
   */
  public ArrayList<Integer>getPressItem(){
        return pressPositionList;
  }
  //正在加载
  public void setPageLoading(boolean pageLoading) {
        this.isPageLoading = pageLoading;
    }

    @Override
    public int getItemCount() {
        // Reports one row when there is no data, so the loading or empty placeholder has a slot.
        return mDatas.size()==0?1:mDatas.size();
    }
    @Override
    public int getItemViewType(int position) {
       // Empty data gives TYPE_LOADING while isPageLoading is true and TYPE_EMPTY otherwise. With
       // data, isCat entries become sections and the rest become sub-items.
       return mDatas.size()==0?isPageLoading?TYPE_LOADING:TYPE_EMPTY:(mDatas.get(position).isCat()?TYPE_SECTION:TYPE_CATSUB);
    }
   public  ArrayList<AppShopCatandSubBean> getClasscifyData(List<AppShopCat> list){
        // Clears the existing list in place rather than replacing it, so the instance passed to
        // the constructor stays the one the adapter shows.
        if (mDatas.size()!=0){
            mDatas.clear();
        }
        // A null or empty input leaves mDatas empty, which shows the placeholder row. Two
        // categories with 2 and 0 sub-categories give [cat1, sub, sub, cat2].
        if (list!=null&&list.size()>0){
            for(int i = 0; i< list.size(); i++){
                AppShopCatandSubBean mAppShopCatandSubBean=new AppShopCatandSubBean(list.get(i).getScid(), list.get(i).getCatName(),true);
                mDatas.add(mAppShopCatandSubBean);
                // Each category's getSubCats() must return a list, possibly empty, because it is
                // used without a null check.
                for(int j = 0; j< list.get(i).getSubCats().size(); j++){
                    AppShopCatandSubBean bean=new AppShopCatandSubBean(list.get(i).getSubCats().get(j).getScid(), list.get(i).getSubCats().get(j).getCatName(), false);
                    mDatas.add(bean);
                }
            }
        }
        // Returns the same mDatas instance. No notify call is made here.
        return mDatas;
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts get a span lookup; with any other manager every row keeps its normal
        // size.
        if (manager instanceof GridLayoutManager){
            final BaseGridLayoutManager gridManager =(BaseGridLayoutManager)manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Sections and the placeholder fill the whole row, and sub-items take one span
                    // each. With a span count of 3, [cat, sub, sub, sub, sub] lays out as the
                    // category alone, then three sub-items, then one.
                    return mDatas.size()!=0?mDatas.get(position).isCat()?gridManager.getSpanCount():1:gridManager.getSpanCount();
                }
            });
        }
    }

    public class UploadToTBCatViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_uploadclasscify_type)
        TextView tv_uploadclasscify_type;
        UploadToTBCatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public class  UploadToTBCatSubViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_uploadgoodsclasscifyitem_name)
        TextView tv_goodsclasscifyitem_name;
        UploadToTBCatSubViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    //loading
    class UploadToTbLoadingViewHolder extends RecyclerView.ViewHolder{
        UploadToTbLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
    public class  UploadToTBEmptyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_emptymsg)
        TextView tv_emptymsg;
        @BindView(R.id.tv_suggestion)
        TextView tv_suggestion;
        UploadToTBEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Both callbacks receive the position captured at bind time. onSectionClick fires only for
     * sections without sub-categories, and onItemClick fires for every sub-item tap.
     */
    public interface OnItemClickListener{
        //点击分项
        void onSectionClick(View view, int position);
        //子项点击
        void onItemClick(View view, int position);
    }
    public  void setOnItemClickListener(OnItemClickListener itemClickListener){
        mItemClickListener=itemClickListener;
    }
}
