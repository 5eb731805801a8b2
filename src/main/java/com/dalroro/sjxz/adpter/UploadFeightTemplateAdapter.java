/*
 * Lists template names from an AppTbTemplate list, or shows one placeholder row when the list is
 * empty. getItemViewType picks the row kind from the list size and the loading flag, getItemCount
 * reserves the placeholder slot, and onCreateViewHolder and onBindViewHolder inflate and fill the
 * matching holder. The list is held by reference and never changed here. Row taps go to the
 * registered listener along with their position.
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
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppTbTemplate;

import java.util.ArrayList;

public class UploadFeightTemplateAdapter extends RecyclerView.Adapter {

   private Context mContext ;
   private ArrayList<AppTbTemplate> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Type ids are 0 for the empty placeholder, 1 for a template row and 2 for the loading row.
     */
    private int TYPE_EMPTY = 0;
    private int TYPE_NORMAL=1;
    private final int TYPE_LOADING=2;
    /**
     * Set by setPageLoading and only read when the list is empty, to show the loading row instead
     * of the empty message. It does not refresh the list itself.
     */
    private boolean isPageLoading=false;
    public interface OnItemClickListener{
        void onItemClick(View v , int pos);
    }
    public UploadFeightTemplateAdapter(Context context , ArrayList<AppTbTemplate>list){
         mContext  = context ;
         mData  = list ;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }
    public void setPageLoading(boolean isPageLoading) {
        this.isPageLoading = isPageLoading;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view ;
        if (viewType== TYPE_NORMAL){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_uploadfeighttemplate,parent,false) ;
            return new UploadFeightTemplateViewHolder(view);
        }else if (viewType==TYPE_EMPTY){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_freighttemplateempty,parent,false) ;
            return new UploadEmptyView(view);
        }else if (viewType==TYPE_LOADING){
           return new UploadFeightTemplateLoadingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_loadingview,parent,false));
        }
            return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position)==TYPE_NORMAL){
            UploadFeightTemplateViewHolder viewHolder = (UploadFeightTemplateViewHolder) holder;
            viewHolder.tv_templatename.setText(mData.get(position).getName());
            // The listener is looked up at click time, so a listener set after binding still
            // receives taps.
            viewHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v,  position);
                }
            });
            // Hides the divider under the last template only. With three templates, position 2
            // gets GONE while positions 0 and 1 get VISIBLE; both branches are needed because
            // holders are reused.
            if (position == mData.size() -1) {
                viewHolder.v_uploafeighttemplate_line.setVisibility(View.GONE);
            } else {
                viewHolder.v_uploafeighttemplate_line.setVisibility(View.VISIBLE);
            }
        }else if (getItemViewType(position)==TYPE_EMPTY){
            UploadEmptyView uploadEmptyView = (UploadEmptyView) holder;
            uploadEmptyView.tv_emptymsg.setText(mContext.getResources().getString(R.string.dontfindtemplate));
            uploadEmptyView.tv_suggestion.setText(mContext.getResources().getString(R.string.dontworry));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, so the placeholder or loading row has a slot.
        return mData.size() > 0 ? mData.size():1 ;
    }
    @Override
    public int getItemViewType(int position) {
        // With no data, loading takes precedence over the empty message. With data, every row is a
        // template row and the flag is ignored.
        return mData.size()==0?isPageLoading?TYPE_LOADING:TYPE_EMPTY:TYPE_NORMAL;
    }

    class UploadFeightTemplateViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_uploafeighttemplate_name)
        TextView tv_templatename ;
        @BindView(R.id.v_uploafeighttemplate_line)
        View v_uploafeighttemplate_line ;
        UploadFeightTemplateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    class UploadFeightTemplateLoadingViewHolder extends RecyclerView.ViewHolder{
        UploadFeightTemplateLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
    //空视图
    class UploadEmptyView  extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_emptymsg)
        TextView tv_emptymsg;
        @BindView(R.id.tv_suggestion)
        TextView tv_suggestion;
        UploadEmptyView(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
