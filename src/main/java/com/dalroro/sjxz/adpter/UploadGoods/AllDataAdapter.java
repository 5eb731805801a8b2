/*
 * Feeds a RecyclerView with a list of AppItemUploaded entries plus one trailing footer row, or
 * with a single placeholder row when the list is empty. getItemViewType picks the row kind from
 * the list size, the position and two flags that the owner sets through judgeDataIsLoading and
 * judgeAllDataHasBeenDown. onCreateViewHolder inflates a layout for that kind and onBindViewHolder
 * fills it. Taps on rows go back through the listener registered with setOnDataItemClickListener,
 * while a tap on the empty row closes the hosting screen and asks MainActivity to jump to goods.
 */
package com.dalroro.sjxz.adpter.UploadGoods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.HasBeenUploadGoodsActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppItemUploaded;
import com.dalroro.sjxz.utils.GlideCacheUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class AllDataAdapter extends RecyclerView.Adapter {

    private Context mContext;           //上下文
    /**
     * The list is stored by reference, so later additions or removals by the caller are what
     * getItemCount and onBindViewHolder see; the caller must refresh the adapter after changing
     * it.
     */
    private ArrayList<AppItemUploaded> mData;    //数据源
    /**
     * Row kinds returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct.
     */
    private final int TYPE_EMPTY = 0;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER_UPLOAD = 2;  //正在加载更多
    private final int TYPE_FOOTER_LAST = 3;    //全部数据已经下载完毕
    private final int TYPE_LOADING = 4;
    /**
     * Only the values 1 and 2 give the ready-to-out label a click listener in onBindViewHolder;
     * any other value sets no listener there.
     */
    private int mCurrentType;
    /**
     * Set through judgeAllDataHasBeenDown; decides which text and spinner state the footer row
     * shows.
     */
    private boolean isLastItem = false;
    /**
     * Set through judgeDataIsLoading; consulted only while the list is empty, to pick the loading
     * row over the empty row.
     */
    private boolean isLoading = false;

    public AllDataAdapter(Context context, ArrayList<AppItemUploaded> datas, int currentType) {
        mContext = context;
        mData = datas;
        mCurrentType = currentType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both footer kinds share one layout and holder class and differ only in what
        // onBindViewHolder writes into them; an unknown view type yields null.
        switch (viewType) {
            case TYPE_EMPTY:
                View view_empty = LayoutInflater.from(mContext).inflate(R.layout.empty_layout, parent, false);
                return new AllDataEmptyViewHolder(view_empty);
            case TYPE_NORMAL:
                View view_normal = LayoutInflater.from(mContext).inflate(R.layout.item_uploadgoods, parent, false);
                return new AllDataViewHolder(view_normal);
            case TYPE_FOOTER_UPLOAD:
                View view_footer = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_itemfooter, parent, false);
                return new AllDataFooterViewHolder(view_footer);
            case TYPE_FOOTER_LAST:
                View view_footerLast = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_itemfooter, parent, false);
                return new AllDataFooterViewHolder(view_footerLast);
            case TYPE_LOADING:
                View view_loading = LayoutInflater.from(mContext).inflate(R.layout.item_loadingview, parent, false);
                return new AllDataLoadingViewHolder(view_loading);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the position, so it follows the current flags and list size
        // rather than the holder's original kind.
        switch (getItemViewType(position)) {
            case TYPE_EMPTY:
                AllDataEmptyViewHolder emptyViewHolder = (AllDataEmptyViewHolder) holder;
                // The empty row's text is made visible, and a tap on it finishes the hosting
                // screen before switching MainActivity to goods; mContext must be a
                // HasBeenUploadGoodsActivity or the cast throws on tap.
                emptyViewHolder.tv_empty_descrebetion.setVisibility(View.VISIBLE);
                emptyViewHolder.tv_empty_descrebetion.setOnClickListener(view -> {
                    ((HasBeenUploadGoodsActivity) mContext).finish();
                    // The object stored under key 1 is cast to MainActivity; if none is stored,
                    // finishing the current screen is the only effect of the tap.
                    MainActivity activity = (MainActivity) MyApplication.getInstances().getMapActivity(1);
                    if (activity != null) {
                        activity.jumpToGoods();
                    }
                });
                break;
            case TYPE_NORMAL:
                // A getSupperDown() value of 2 shows the outline label with its string and any
                // other value hides it; both branches set the state because RecyclerView reuses
                // holders across rows.
                if (mData.get(position).getSupperDown() == 2) {
                    AllDataViewHolder viewHolder = (AllDataViewHolder) holder;
                    viewHolder.tv_goodoutline.setText(mContext.getString(R.string.shophasoutline));
                    if (viewHolder.tv_goodoutline.getVisibility() == View.GONE) {
                        viewHolder.tv_goodoutline.setVisibility(View.VISIBLE);
                    }
                } else {
                    AllDataViewHolder viewHolder = (AllDataViewHolder) holder;
                    if (viewHolder.tv_goodoutline.getVisibility() == View.VISIBLE) {
                        viewHolder.tv_goodoutline.setVisibility(View.GONE);

                    }
                }
                // A getImDown() value of 2 shows the has-been-out label and hides ready-to-out,
                // and any other value does the reverse, so exactly one of the two is visible on
                // each row.
                if (mData.get(position).getImDown() == 2) {
                    AllDataViewHolder viewHolder = (AllDataViewHolder) holder;
                    if (viewHolder.tv_hasbeenout.getVisibility() == View.GONE) {
                        viewHolder.tv_hasbeenout.setVisibility(View.VISIBLE);
                    }
                    if (viewHolder.tv_readytoout.getVisibility() == View.VISIBLE) {
                        viewHolder.tv_readytoout.setVisibility(View.GONE);
                    }
                } else {
                    AllDataViewHolder viewHolder = (AllDataViewHolder) holder;
                    if (viewHolder.tv_hasbeenout.getVisibility() == View.VISIBLE) {
                        viewHolder.tv_hasbeenout.setVisibility(View.GONE);
                    }
                    if (viewHolder.tv_readytoout.getVisibility() == View.GONE) {
                        viewHolder.tv_readytoout.setVisibility(View.VISIBLE);
                    }
                }


                // The callback gets the position this row was bound at, which the listener can use
                // to index mData.
                if (mCurrentType == 1 || mCurrentType == 2) {
                    ((AllDataViewHolder) holder).tv_readytoout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onDataItemClickListener != null) {
                                onDataItemClickListener.onOffTheShelfClick(v, position);
                            }
                        }
                    });
                }
                // Title, price and image all come from the same entry, and the image is loaded
                // through GlideCacheUtil from the entry's image source.
                AllDataViewHolder viewholder = (AllDataViewHolder) holder;
                ((AllDataViewHolder) holder).tv_goodsdescribe.setText(mData.get(position).getTitle());
                ((AllDataViewHolder) holder).tv_goodsprice.setText(mData.get(position).getPiprice());
                GlideCacheUtil.getInstance().useGlideCache(viewholder.im_goodpic, mContext, mData.get(position).getImgsrc());
                // Row taps and ready-to-out taps both go to the one listener and are dropped while
                // none is set.
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDataItemClickListener != null) {
                            onDataItemClickListener.onDataItemClick(v, position);
                        }
                    }
                });
                break;
            // Footer shown while more data may follow: the loading text with the spinner visible.
            case TYPE_FOOTER_UPLOAD:
                AllDataFooterViewHolder allDataFooterViewHolder = (AllDataFooterViewHolder) holder;
                allDataFooterViewHolder.tv_common_footer.setText(mContext.getString(R.string.loading));
                if (allDataFooterViewHolder.avl_progress.getVisibility() == View.GONE) {
                    allDataFooterViewHolder.avl_progress.setVisibility(View.VISIBLE);
                }
                break;
            // Footer shown once everything has arrived: the all-data-down text with the spinner
            // hidden, which undoes the loading footer's state if the holder is reused.
            case TYPE_FOOTER_LAST:
                AllDataFooterViewHolder allDataFooterViewHolderLast = (AllDataFooterViewHolder) holder;
                allDataFooterViewHolderLast.tv_common_footer.setText(mContext.getString(R.string.alldatadown));
                if (allDataFooterViewHolderLast.avl_progress.getVisibility() == View.VISIBLE) {
                    allDataFooterViewHolderLast.avl_progress.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }

    class AllDataViewHolder extends RecyclerView.ViewHolder {
        TextView tv_goodsdescribe;
        TextView tv_goodsprice;
        ImageView im_goodpic;
        TextView tv_hasbeenout;
        TextView tv_readytoout;
        TextView tv_goodoutline;

        public AllDataViewHolder(View itemView) {
            super(itemView);
            tv_goodoutline = itemView.findViewById(R.id.tv_goodoutline);
            im_goodpic = itemView.findViewById(R.id.im_goodpic);
            tv_goodsdescribe = itemView.findViewById(R.id.tv_goodsdescribe);
            tv_goodsprice = itemView.findViewById(R.id.tv_goodsprice);
            tv_hasbeenout = itemView.findViewById(R.id.tv_hasbeenout);
            tv_readytoout = itemView.findViewById(R.id.tv_readytoout);

        }
    }

    /**
     * A null argument is ignored, so a listener that was set cannot be cleared through this
     * method.
     */
    public void setOnDataItemClickListener(OnDataItemClickListener onDataItemClickListener) {
        if (onDataItemClickListener != null) {
            this.onDataItemClickListener = onDataItemClickListener;
        }
    }

    /**
     * Only records the flag; the footer changes when its row is next bound, so the caller has to
     * notify the adapter.
     */
    public void judgeAllDataHasBeenDown(boolean lastItem) {
        isLastItem = lastItem;
    }

    /**
     * Only records the flag; it affects the placeholder row at the next bind once the caller
     * notifies the adapter.
     */
    public void judgeDataIsLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer when there is data, and an empty list still yields one
        // slot for the empty or loading row: 3 entries give 4 rows, 0 entries give 1.
        return mData.size() > 0 ? mData.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {

        // With 3 entries, positions 0 to 2 are TYPE_NORMAL and position 3 is the footer, last or
        // loading by isLastItem; with none, position 0 is TYPE_LOADING if isLoading is true and
        // TYPE_EMPTY otherwise.
        if (mData.size() == 0) {
            if (isLoading) {
                return TYPE_LOADING;
            } else {
                return TYPE_EMPTY;
            }
        } else if (position + 1 == getItemCount()) {
            if (isLastItem) {
                return TYPE_FOOTER_LAST;
            } else {
                return TYPE_FOOTER_UPLOAD;
            }
        } else {
            return TYPE_NORMAL;
        }

    }

    /**
     * Holder for both footer kinds, with the spinner and text line from recyclerview_itemfooter.
     */
    class AllDataFooterViewHolder extends RecyclerView.ViewHolder {
        AVLoadingIndicatorView avl_progress;
        TextView tv_common_footer;

        AllDataFooterViewHolder(View itemView) {
            super(itemView);
            avl_progress = itemView.findViewById(R.id.progress_type);
            tv_common_footer = itemView.findViewById(R.id.tv_commonrecyclerview_footer);

        }
    }

    class AllDataEmptyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_empty_descrebetion;

        AllDataEmptyViewHolder(View itemView) {
            super(itemView);
            tv_empty_descrebetion = itemView.findViewById(R.id.goto_goods_tv);
        }
    }

    /**
     * The loading row has no views to bind, so its layout is shown as inflated.
     */
    class AllDataLoadingViewHolder extends RecyclerView.ViewHolder {

        public AllDataLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Stays null until setOnDataItemClickListener receives a non-null value.
     */
    private OnDataItemClickListener onDataItemClickListener = null;

    /**
     * onDataItemClick fires on a tap anywhere on a normal row, and onOffTheShelfClick on a tap of
     * its ready-to-out label when mCurrentType is 1 or 2.
     */
    public interface OnDataItemClickListener {
        void onDataItemClick(View view, int position);

        void onOffTheShelfClick(View view, int position);

    }

}
