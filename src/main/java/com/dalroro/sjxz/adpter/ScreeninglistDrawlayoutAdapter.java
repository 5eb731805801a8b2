/*
 * Shows a single-choice list of category strings in a drawer. The chosen row gets a shape
 * background, accent text colour and a visible icon, and taps are reported along with a list type
 * fixed at construction. onBindViewHolder styles each row from clickposition and keeps the chosen
 * row's view in oldview. onClick restyles the tapped view at once, restores oldview if it is a
 * different row, then notifies the listener. Positions pass from bind to click through the view
 * tag. resetRecyclerview only restores the starting clickposition and does not redraw rows itself.
 */
package com.dalroro.sjxz.adpter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;

import java.util.List;

public class ScreeninglistDrawlayoutAdapter extends RecyclerView.Adapter<ScreeninglistDrawlayoutAdapter.ScreeningListViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<String> mCategorylist;
    /**
     * Only passed back through onItemClick.
     */
    private int listtype;
    private ScreeninglistDrawlayoutAdapter.OnItemClickListener mOnItemClickListener = null;
    /**
     * View of the row currently highlighted, set on bind and on click, so the next tap knows which
     * row to restore.
     */
    private View oldview;
    private int clickposition;
    /**
     * Starting selection, kept so resetRecyclerview can restore it; e.g. built with 2, after a tap
     * on 5, a reset sets clickposition back to 2.
     */
    private int defaultPosition=0;
    public ScreeninglistDrawlayoutAdapter(Context context, List<String> categorylist, int listtype,int clickposition){
        this.mContext=context;
        this.mCategorylist=categorylist;
        this.listtype=listtype;
        this.clickposition=clickposition;
        defaultPosition=clickposition;
    }
    @NonNull
    @Override
    public ScreeningListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v  = LayoutInflater.from(mContext).inflate(R.layout.item_screeninglistdrawlayout,parent,false);
        // The adapter itself is every row's click listener, so all taps go through onClick below.
        v.setOnClickListener(this);
        return new ScreeningListViewHolder(v);
    }

    @TargetApi(23)
    @Override
    public void onBindViewHolder(@NonNull ScreeningListViewHolder holder, int position) {
        // Both branches set all three styles, because a recycled view may still show the other
        // state.
        if(position==clickposition){
            holder.itemView.setBackground(mContext.getDrawable(R.drawable.rl_screeninglistdrawerlayotu_shape));
            holder.tv_category.setTextColor(mContext.getResources().getColor(R.color.hollow_yes));
            holder.im_icon.setVisibility(View.VISIBLE);
            oldview=holder.itemView;
        }else {
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.color.item_back));
            holder.tv_category.setTextColor(mContext.getResources().getColor(R.color.login_shortmsgtxt));
            holder.im_icon.setVisibility(View.GONE);
        }
        holder.tv_category.setText(mCategorylist.get(position));
        // The tag holds the bound position; onClick casts it back to int to find the tapped item.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mCategorylist.size();
    }

    class ScreeningListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_screeninglist_category)TextView tv_category;
        @BindView(R.id.rl_screeninglist_item)RelativeLayout rl_item;
        @BindView(R.id.im_screeninglis_pressicon) ImageView im_icon;
        ScreeningListViewHolder(View itemview){
            super(itemview);
            ButterKnife.bind(this,itemview);

        }
    }
    public void resetRecyclerview(){
        clickposition=defaultPosition;
    }
    public void setOnItemClickListener(ScreeninglistDrawlayoutAdapter.OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        view.setBackground(mContext.getDrawable(R.drawable.rl_screeninglistdrawerlayotu_shape));
        view.findViewById(R.id.im_screeninglis_pressicon).setVisibility(View.VISIBLE);
        TextView textView=view.findViewById(R.id.tv_screeninglist_category);
        textView.setTextColor(mContext.getResources().getColor(R.color.hollow_yes));
        // Skipped on the first tap when no row is highlighted, and when the highlighted row is
        // tapped again, so that row keeps its highlight.
        if(oldview!=null&&oldview!=view){
            oldview.setBackground(mContext.getResources().getDrawable(R.color.item_back));
            TextView oldtextview=oldview.findViewById(R.id.tv_screeninglist_category);
            oldtextview.setTextColor(mContext.getResources().getColor(R.color.login_shortmsgtxt));
            oldview.findViewById(R.id.im_screeninglis_pressicon).setVisibility(View.GONE);
        }
        oldview=view;
        if(mOnItemClickListener!=null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag(),listtype);
            // Storing the tapped position lets rows that are bound again later, for example after
            // scrolling, keep the highlight on this item.
            this.clickposition=(int)view.getTag();
        }
    }
    /**
     * item点击回调事件
     */
    public interface OnItemClickListener {
        //第三个参数标识抽屉是哪个栏目的
        void onItemClick(View view, int position,int listtype);
    }
}
