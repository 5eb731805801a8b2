/*
 * Feeds a RecyclerView of product cards (price, store-count text, title and picture). Position 0
 * holds an optional header view, and the last row is always a footer that shows either a loading
 * spinner or an all-loaded message. addDatas replaces the whole list, setIsLast picks the footer
 * state, and setHeaderView moves every data row down by one. getItemViewType, getItemCount and
 * getRealPosition each branch on whether mHeaderView is null, so they stay in step with the
 * header. When the list uses a grid, the header and footer span the full row.
 */
package com.dalroro.sjxz.adpter;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppItemSpread;
import com.dalroro.sjxz.utils.MyUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType. onCreateViewHolder tests the header case with
     * the literal 0, so TYPE_HEADER has to stay 0.
     */
    private final int TYPE_HEADER = 0;  //说明是带有Header的
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER=2;//上拉加载更多
    /**
     * Read only when the footer is bound. True shows the all-loaded text and hides the spinner;
     * false shows the loading text and the spinner.
     */
    private boolean isLastItem=false;
    private ArrayList<AppItemSpread> mDatas;
    private View mHeaderView;
   private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mListener=onItemClickListener;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports one row inserted at 0 because adding a header makes getItemCount grow by one and
        // moves every data row down.
        notifyItemInserted(0);
    }
    public View getHeaderView(){
        return  mHeaderView;
    }

    public HeaderAndFooterWrapper(){
        mDatas=new ArrayList<>();
    }
    public void addDatas(ArrayList<AppItemSpread> datas){
       // Replaces rather than appends: the old items are dropped, then every row is redrawn.
       mDatas.clear() ;
       mDatas.addAll(datas);
        notifyDataSetChanged();

    }
    @Override
    public   int getItemViewType(int position){
        // The last position is always the footer, and it is tested before the header. Example with
        // a header and 3 items: the count is 5, position 0 is the header, 1–3 are cards and 4 is
        // the footer. Without a header, 0–2 are cards and 3 is the footer.
        if (mHeaderView == null) {
            if (position+1 == getItemCount()){
                return TYPE_FOOTER;
            }
            return TYPE_NORMAL;
        }
        //不为空

        if (position+1 == getItemCount()){
            return TYPE_FOOTER;
        }
        if (position == 0){
            return TYPE_HEADER;
        //返回0说明是头部，
        }

        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The header holder wraps the supplied view itself instead of inflating a layout, and
        // Holder's constructor skips the child lookups for it.
        if (mHeaderView!=null&&viewType==0){
            return new Holder(mHeaderView);
        }
        if (viewType==TYPE_FOOTER){
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_itemfooter,parent,false);

            return new RecyclerFooter(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scrollitemview,parent,false);

        return  new Holder(view);
    }
    /**
     * Stores the flag without notifying, so the footer shows the new state the next time it is
     * bound.
     */
    public void setIsLast(boolean b){
        this.isLastItem=b;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //头部不绑定数据，底部只更新加载状态
        int viewType=getItemViewType(position);
        if (viewType==TYPE_HEADER){
         //头不需要绑定
        return; }
        if (viewType==TYPE_FOOTER){
          //FOOTER绑定一下
            if (isLastItem){
                //若是最后一项,
                RecyclerFooter fotter=(RecyclerFooter)holder;
                fotter.tv_footerdes.setText(holder.itemView.getContext().getString(R.string.alldatadown));
                fotter.al_loadingview.setVisibility(View.GONE);

            }else{
                RecyclerFooter fotter=(RecyclerFooter)holder;
                fotter.tv_footerdes.setText(holder.itemView.getContext().getString(R.string.loading));
                fotter.al_loadingview.setVisibility(View.VISIBLE);

            }



        }

        // The footer also reaches this check, but its position equals the data count (no header)
        // or the data count + 1 (header), so the check fails and only card rows get data.
        if(mHeaderView==null&&position< mDatas.size() ||mHeaderView!=null && position <mDatas.size()+1){
            // Gives the index into mDatas: the layout position, minus 1 when a header occupies row
            // 0.
            final int pos=getRealPosition(holder);
            if (holder instanceof Holder){
                Holder doctor=(Holder)holder;

                doctor.tv_price.setText(mDatas.get(pos).getPiprice());
                doctor.tv_shopnum.setText(MyUtil.getStringBuilderValue(mDatas.get(pos).getMarketText(),mDatas.get(pos).getStoreNum()));
                doctor.tv_destribe.setText(mDatas.get(pos).getTitle());
                //设置图片的，
                Uri uri=Uri.parse(mDatas.get(pos).getImgsrc());
                doctor.im_goodpicture.setImageURI(uri);
                // With no listener set, the card is bound without a click handler. The lambda
                // passes the data index captured at bind time.
                if (mListener==null) return;
                holder.itemView.setOnClickListener(view -> mListener.onItemClick(pos));
            }

        }



    }
    //获取真实位置信息,
    private int getRealPosition(RecyclerView.ViewHolder holder) {
        // Uses the holder's current layout position, so the result matches the row as it is drawn.
        int position = holder.getLayoutPosition();
        //有头部时第一项是头部，数据位置要减去1
        return mHeaderView == null ? position : position-1;
    }
    //获取总个数
    @Override
    public int getItemCount() {
        // One extra row for the footer, plus one more for the header when it is set. With no data
        // and no header, the list still shows a single footer row.
        return  mHeaderView==null? mDatas.size()+1 :mDatas.size()+2 ;
    }
    
    class RecyclerFooter extends RecyclerView.ViewHolder{
         TextView tv_footerdes;
         AVLoadingIndicatorView al_loadingview;
        RecyclerFooter(View view){
                    super(view);
                    tv_footerdes= (TextView) view.findViewById(R.id.tv_commonrecyclerview_footer);
                    al_loadingview=view.findViewById(R.id.progress_type);
        }
    }
    class Holder extends RecyclerView.ViewHolder {

        TextView tv_destribe,tv_price,tv_shopnum;
        SimpleDraweeView  im_goodpicture;
        Holder(View view) {
            super(view);
            // The header view has none of the card's child views, so its fields stay null.
            // onBindViewHolder returns early for the header and never reads them.
            if (view == mHeaderView) {
                return;
            }         //condition true direct return;
            tv_destribe =(TextView)view.findViewById(R.id.tv_homehead_goodsdescribe );
            tv_price=view.findViewById(R.id.tv_homehead_goodssprice);
            tv_shopnum=view.findViewById(R.id.tv_homehead_shopnum);
            im_goodpicture=view.findViewById(R.id.im_homehead_goodspicture);
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager=recyclerView.getLayoutManager();
        // In a grid, the header and footer take every column and each card takes one.
        if (manager instanceof GridLayoutManager){
            final  BaseGridLayoutManager gridManager=(BaseGridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                      return ((getItemViewType(position)==TYPE_HEADER)||(getItemViewType(position)==TYPE_FOOTER))?gridManager.getSpanCount():1;
                }
            });
        }
    }
  //点击监听接口
    public interface  OnItemClickListener{
        /**
         * position is the index into the data list, not the adapter position.
         */
        void onItemClick(int position);
    }
}
