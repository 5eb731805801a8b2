/*
 * Shows quick-entry buttons built from two parallel lists, with the label at index i from
 * enterButtonList and the image resource id at index i from enterImList. The item count comes from
 * the label list alone, so the image list needs at least as many entries, or binding an item
 * beyond its end throws IndexOutOfBoundsException. A tap on an item's whole view goes to the
 * optional listener with that item's position.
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

import java.util.ArrayList;

public class QuickEnterRecyclerAdapter extends RecyclerView.Adapter<QuickEnterRecyclerAdapter.QuickEnterViewHolder> {

    /**
     * Labels, one per item. Its size alone sets getItemCount.
     */
    private ArrayList<String> enterButtonList;
    /**
     * Drawable resource ids matched to labels by index. They are unboxed for setImageResource, so
     * a null entry throws when its item is bound.
     */
    private ArrayList<Integer> enterImList;

    private Context mContext;

    private OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    public QuickEnterRecyclerAdapter(Context mContext, ArrayList<String> enterButtonList, ArrayList<Integer> enterImList) {
        this.enterButtonList = enterButtonList;
        this.mContext = mContext;
        this.enterImList = enterImList;
    }

    @Override
    @NonNull
    public QuickEnterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuickEnterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mainquickenter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuickEnterViewHolder holder, int position) {
        holder.tv_quickEnterBtnName.setText(this.enterButtonList.get(position));
        holder.im_quickEnterImBG.setImageResource(this.enterImList.get(position));
        // 添加点击监听
        holder.itemView.setOnClickListener(v -> {
            if (this.onItemClickListener != null) {
                onItemClickListener.OnItemClick(v, position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.enterButtonList.size();
    }

    /**
     * Filled by ButterKnife.bind through the matching _ViewBinding class; only the label and icon
     * fields are used while binding.
     */
    class QuickEnterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_quickenter)
        TextView tv_quickEnterBtnName;

        @BindView(R.id.im_quickenter)
        ImageView im_quickEnterImBG;

        @BindView(R.id.ll_quickenterroot)
        LinearLayout ll_quickenterroot;

        QuickEnterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
