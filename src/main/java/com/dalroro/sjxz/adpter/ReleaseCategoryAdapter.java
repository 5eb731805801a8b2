/*
 * Lists ZixunCategory entries as clickable text buttons, one per item, each showing the category's
 * name. Clicks on the text view, not the whole row, go to the listener registered through
 * setOnItemClickListener, along with the clicked view and the item's position. With no listener
 * set, clicks do nothing. The constructor's list replaces the initial empty one and is read
 * directly for counting and binding.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ZixunCategory;

import java.util.ArrayList;

public class ReleaseCategoryAdapter extends RecyclerView.Adapter {
    private ArrayList<ZixunCategory> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    public ReleaseCategoryAdapter( ArrayList<ZixunCategory> datas,Context context){
        mData=datas;
        mContext=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemvew = LayoutInflater.from(mContext).inflate(R.layout.item_releasecategory, parent, false);
        return new ReleaseCatgoryViewHolder(itemvew);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always returns a ReleaseCatgoryViewHolder.
        final ReleaseCatgoryViewHolder releasecategoryviewholder=(ReleaseCatgoryViewHolder)holder;
        releasecategoryviewholder.tv_releasepage_catbtn.setText(mData.get(position).getCategoryName());
        // A fresh listener is set on every bind and replaces the one left by the view's previous
        // position when it is reused, so the position reported matches the name shown.
        releasecategoryviewholder.tv_releasepage_catbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                   mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    class ReleaseCatgoryViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_releasepage_catbtn)
        TextView tv_releasepage_catbtn;
        public ReleaseCatgoryViewHolder(View itemview){
            super (itemview);
            ButterKnife.bind(this,itemview);
        }
    }
    /**
     * item点击回调事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
     public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
     }
}
