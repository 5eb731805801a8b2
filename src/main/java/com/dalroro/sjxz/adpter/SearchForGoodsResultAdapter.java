/*
 * Shows a list of goods blocks in a RecyclerView with one extra row: a footer after the items, or
 * a single empty or loading row when there are none. getItemCount and getItemViewType decide the
 * row kinds from the data size and the isLoading and isLastItem flags, onCreateViewHolder inflates
 * a layout per kind, and onBindViewHolder fills it. cbCheckList holds one checked flag per item,
 * in step with mData; the constructor, resetcheckdata and refreshCheckList rebuild it. The setters
 * change state only, so callers must notify the adapter to redraw.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppGoodsBlock;
import com.dalroro.sjxz.utils.FrescoDisplayUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SearchForGoodsResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View
        .OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * The caller's list itself, held by reference since the cast copies nothing, so items the
     * caller adds or removes show up at the next notify; it must be an ArrayList or the
     * constructor's cast fails.
     */
    private ArrayList<AppGoodsBlock> mData;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read only in onBindViewHolder to show or hide each row's favourite box.
     */
    private Boolean mCbIsVisiable;
    //cb的选择集合
    private ArrayList<Boolean> cbCheckList = new ArrayList<>();
    
    private final int TYPE_EMPTY = 0;//无数据显示类型
    private final int TYPE_NORMAL = 1;//正常显示数据的类型
    private final int TYPE_FOOTER_UPLOAD = 2;//正常加载数据类型
    private final int TYPE_FOOTER_LAST = 3;//加载全部数据
    private final int TYPE_LOADING = 4;//显示加载动画
    //根据这个判断数据是否已经全部加载完成，当此参数为true时，将会显示为所有数据已经加载完成
    private boolean isLastItem = false;
    /**
     * Only consulted when mData is empty: true turns the single row into the loading row instead
     * of the empty one.
     */
    private boolean isLoading = false;
    
    /**
     * Values for mCurrent_EmptyType that pick the empty row layout: the search-empty layout, or
     * the layout with a go-to-goods action.
     */
    private final int EMPTY_TYPE_SEARCH = 10;
    private final int EMPTY_TYPE_COLLECT = 11;

    private int mCurrent_EmptyType;

    /**
     * Starts with every item unchecked, one false per entry, so positions in cbCheckList match
     * positions in mData.
     */
    public SearchForGoodsResultAdapter(Context context, List<AppGoodsBlock> data, boolean cbIsVisiable,
                                       int current_EmptyType) {
        mContext = context;
        mData = (ArrayList<AppGoodsBlock>) data;
        mCurrent_EmptyType = current_EmptyType;
        this.mCbIsVisiable = cbIsVisiable;
        //创建集合
        for (int i = 0; i < mData.size(); i++) {
            cbCheckList.add(false);
        }
    }


    /**
     * Inflates by view type without attaching to the parent; both footer types share one layout
     * and differ only in how onBindViewHolder fills it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.item_loadingview, parent, false);
            return new SearchLoadingViewHolder(layout);
        } else if (viewType == TYPE_EMPTY) {
            if (mCurrent_EmptyType == EMPTY_TYPE_COLLECT) {
                View empty_View = LayoutInflater.from(mContext).inflate(R.layout.empty_layout, parent, false);
                return new SearchForGoodsResultEmptyViewHolder(empty_View);
            } else if (mCurrent_EmptyType == EMPTY_TYPE_SEARCH) {
                View view_empty = LayoutInflater.from(mContext).inflate(R.layout.item_emptysearch, parent, false);
                return new SearchEmptyViewHolder(view_empty);
            }
        } else if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_searchforresultgoods, parent, false);
            return new SearchForGoodsResultViewHolder(view);
        } else if (viewType == TYPE_FOOTER_UPLOAD || viewType == TYPE_FOOTER_LAST) {
            View footer = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_itemfooter, parent, false);
            return new RecyclerFooter(footer);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (getItemViewType(position) == TYPE_NORMAL) {
            // Items are filled only when the flag list matches the data one to one, so a stale
            // cbCheckList never indexes past its end; otherwise the recycled row keeps what it
            // last showed.
            if (mData.size() != 0 && mData.size() == cbCheckList.size()) {
                SearchForGoodsResultViewHolder resultViewHolder = (SearchForGoodsResultViewHolder) viewHolder;
                resultViewHolder.tv_SearchForGoodsResult_destribe.setText(mData.get(position).getTitle());
                resultViewHolder.tv_SearchForGoodsResult_price.setText(mData.get(position).getPiprice());
                resultViewHolder.tv_SearchForGoodsResult_shopname.setText(mData.get(position).getFullStoreName());

                FrescoDisplayUtil.displayImage(Uri.parse(mData.get(position).getImgsrc()),
                        resultViewHolder.im_SearchForGoodsResult_icon, mContext);
                // The row's position tag is what onClick reads back to report which item was
                // tapped; the box gets the same tag for onCheckedChanged.
                viewHolder.itemView.setTag(position);
                resultViewHolder.cb_collectfavorite.setTag(position);
                resultViewHolder.cb_collectfavorite.setChecked(cbCheckList.get(position));
                // Taps on the box go to the row, whose click (CollectFavoriteGoodsFragment) keeps
                // the box, cbCheckList and the delete selection together.
                resultViewHolder.cb_collectfavorite.setClickable(false);
            }
            viewHolder.itemView.setOnClickListener(this);

            if (mCbIsVisiable) {
                ((SearchForGoodsResultViewHolder) viewHolder).cb_collectfavorite.setVisibility(View.VISIBLE);
            } else {
                ((SearchForGoodsResultViewHolder) viewHolder).cb_collectfavorite.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == TYPE_EMPTY) {
            // Only the collect empty layout has a go-to-goods action; its lambda calls the
            // listener without a null check, so setOnItemClickListener must run before the row can
            // be tapped.
            if (mCurrent_EmptyType == EMPTY_TYPE_COLLECT) {
                ((SearchForGoodsResultEmptyViewHolder) viewHolder).gotoGoodsTv.setVisibility(View.VISIBLE);
                ((SearchForGoodsResultEmptyViewHolder) viewHolder).gotoGoodsTv.setOnClickListener((v) -> mOnItemClickListener.jumpToMarket(v));

            }
        }else if (getItemViewType(position) == TYPE_FOOTER_UPLOAD) {
            ((RecyclerFooter) viewHolder).tv_footer_describe.setText("正在加载....");
            ((RecyclerFooter) viewHolder).progress_view.setVisibility(View.VISIBLE);
        } else if (getItemViewType(position) == TYPE_FOOTER_LAST) {
            ((RecyclerFooter) viewHolder).tv_footer_describe.setText(mContext.getString(R.string.alldatadown));
            ((RecyclerFooter) viewHolder).progress_view.setVisibility(View.GONE);
        }
    }

    public void setCbVisiable(boolean cbVisiable) {
        mCbIsVisiable = cbVisiable;
    }

    /**
     * Needed whenever mData changes size, because item binding is skipped while the two sizes
     * differ.
     */
    public void resetcheckdata() {
        cbCheckList.clear();
        for (int i = 0; i < mData.size(); i++) {
            cbCheckList.add(false);
        }
    }

    //刷新显示的cb状态
    public void refreshCheckList(List<Integer> checkList) {
        cbCheckList.clear();
        for (int i = 0; i < mData.size(); i++) {
            cbCheckList.add(false);
        }
        // Example: with five items and checkList [1, 3] the result is false, true, false, true,
        // false; an index outside the data throws IndexOutOfBoundsException.
        for (int i = 0; i < checkList.size(); i++) {
            cbCheckList.set(checkList.get(i), true);
        }
    }

    //移除选择的数据更新操作
    public void removeCheckList(List<Integer> checkList) {
        // Each int is taken as a position, not a value, and removals run in list order on the
        // already shortened list: removing [1, 3] from five flags drops original entries 1 and 4.
        for (int checkListIndex : checkList) {
            cbCheckList.remove(checkListIndex);
        }
    }

    /**
     * Read by getItemViewType for the footer: true shows the all-loaded text, false the loading
     * text with the indicator.
     */
    public void judgeAllDataHasBeenDown(boolean judgement) {
        isLastItem = judgement;
    }

    //只用判断是否是正在加载
    public void judgeDataIsLoading(boolean flag) {
        isLoading = flag;
    }


    @Override
    public int getItemCount() {
        // One row beyond the items for the footer, or one row alone when empty: three items give
        // four rows, none gives one.
        return mData.size() > 0 ? mData.size() + 1 : 1;
    }


    @Override
    public void onClick(View v) {
        // The tag is the position set in onBindViewHolder; only item rows register this listener.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.OnItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three items and isLastItem false, positions 0 to 2 are TYPE_NORMAL and
        // position 3 is TYPE_FOOTER_UPLOAD; with no items the only row is TYPE_LOADING while
        // isLoading is true, else TYPE_EMPTY.
        if (mData.size() == 0) {
            if (isLoading) {
                return TYPE_LOADING;
            }
            return TYPE_EMPTY;
        } else if (position + 1 == getItemCount()) {
            if (isLastItem) {
                return TYPE_FOOTER_LAST;
            }
            return TYPE_FOOTER_UPLOAD;
        } else {
            return TYPE_NORMAL;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Replaces the flag at the box's tagged position by removing and reinserting it, which
        // keeps the list length unchanged.
        int position = (Integer) buttonView.getTag();
        cbCheckList.remove(position);
        cbCheckList.add(position, isChecked);
        LogUtils.e("修改" + position + "的值" + isChecked);
    }

    /**
     * Same replacement for callers that track the check state themselves; the position must lie
     * within cbCheckList or remove throws.
     */
    public void setChangeCheckList(int position, boolean isCheck) {
        cbCheckList.remove(position);
        cbCheckList.add(position, isCheck);
        LogUtils.e("修改" + position + "的值" + isCheck);

    }

    /**
     * Implemented by the hosting screen: OnItemClick receives the tapped row and its position,
     * jumpToMarket the go-to-goods tap.
     */
    public interface OnItemClickListener {
        void OnCheckBoxCheckListener(View v, int position, boolean isCheck);

        void OnItemClick(View v, int position);

        void jumpToMarket(View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching binding class, which the
     * adapter's bind code relies on.
     */
    class SearchForGoodsResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_searchforresultgoods_goodsdescribe)
        TextView tv_SearchForGoodsResult_destribe;
        @BindView(R.id.tv_searchforresultgoods_shopname)
        TextView tv_SearchForGoodsResult_shopname;
        @BindView(R.id.im_searchforresultgoods_icon)
        SimpleDraweeView im_SearchForGoodsResult_icon;
        @BindView(R.id.tv_searchforresultgoods_price)
        TextView tv_SearchForGoodsResult_price;
        @BindView(R.id.cb_collectfavoritegoods)
        CheckBox cb_collectfavorite;

        SearchForGoodsResultViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SearchForGoodsResultEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_tv)
        TextView emptyTv;
        @BindView(R.id.empty_iv)
        ImageView emptyIv;
        @BindView(R.id.goto_goods_tv)
        TextView gotoGoodsTv;

        SearchForGoodsResultEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class SearchLoadingViewHolder extends RecyclerView.ViewHolder {

        SearchLoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class SearchEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_empty_descrebetion)
        TextView tv_searchempty_describe;

        SearchEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder shared by both footer types; onBindViewHolder switches its text and indicator
     * visibility.
     */
    class RecyclerFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_commonrecyclerview_footer)
        TextView tv_footer_describe;
        @BindView(R.id.progress_type)
        AVLoadingIndicatorView progress_view;

        RecyclerFooter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
