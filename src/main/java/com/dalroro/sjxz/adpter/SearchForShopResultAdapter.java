/*
 * Shows a list of AppShopBlock shops in a RecyclerView with one trailing footer, or a single
 * placeholder row when the list is empty. getItemViewType picks among empty, loading, shop and two
 * footer kinds from the list size and the isLoading and isLastItem flags, which callers set before
 * notifying. onCreateViewHolder inflates one layout per type and onBindViewHolder fills it.
 * cbCheckList keeps one checked flag per shop, index-aligned with mDatas, and rows apply it only
 * while the two sizes match. Row, call-icon and go-to-goods clicks all go to one
 * OnItemClickListener.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopBlock;
import com.dalroro.sjxz.utils.GlideCacheUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;
import com.dalroro.sjxz.utils.StarsCountUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SearchForShopResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Context mContext;
    /**
     * Held by reference, not copied, so item count and types follow the caller's list once the
     * adapter is notified.
     */
    private ArrayList<AppShopBlock> mDatas;
    /**
     * Read on every bind, so a change shows only on rows bound afterwards.
     */
    private Boolean mCbIsVisiable;
    /**
     * One flag per entry of mDatas, at the same index; the constructor fills it with false, and
     * resetcheckdata and refreshCheckList rebuild it.
     */
    private ArrayList<Boolean> cbCheckList =new ArrayList();

    /**
     * Row and call-icon clicks are ignored while this is null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * onCreateViewHolder sets this adapter as each shop row's listener; the position comes from
     * the tag onBindViewHolder puts on itemView, so it is the position at the last bind.
     */
    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取数据,这个value就是点击的int值
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Keeps cbCheckList in step with a button whose tag holds its row position, which must be an
     * Integer or the cast fails. Removing then inserting at the same index replaces the flag in
     * place; e.g. flags [false,false,false] with row 1 checked become [false,true,false].
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = (int) buttonView.getTag();
        cbCheckList.remove(position);
        cbCheckList.add(position, isChecked);
    }

    //define interface
    public interface OnItemClickListener {
        /**
         * Called from onClick with the row's bound position.
         */
        void onItemClick(View view, int position);

        void OnCheckBoxCheckListener(View view, int position, boolean value);

        /**
         * Called when a row's call icon is tapped, with that row's position.
         */
        void onImageClick(View view, int position);

        /**
         * Called from the go-to-goods link of the collect placeholder.
         */
        void jumpToGoods(View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * @param mContext            上下文
     * @param mDatas              数据
     * @param isCbVisiable        是否显示勾选框
     * @param mCurrent_EmptyType 用来是否是哪个里面的没有数据
     */
    public SearchForShopResultAdapter(Context mContext, ArrayList<AppShopBlock> mDatas, boolean isCbVisiable, int mCurrent_EmptyType) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mCbIsVisiable = isCbVisiable;
        // The value should be EMPTY_TYPE_SEARCH (10) or EMPTY_TYPE_COLLECT (11); for any other,
        // onCreateViewHolder returns null for the empty row.
        this.mCurrent_EmptyType = mCurrent_EmptyType;
        // mDatas must be non-null here. Every shop starts unchecked, giving exactly one flag per
        // shop.
        for (int i = 0; i < mDatas.size(); i++) {
            cbCheckList.add(false);
        }
    }

    public void setCbVisiable(boolean isCbVisiable) {
        mCbIsVisiable = isCbVisiable;
    }

    /**
     * Each Integer unboxes to int, so this removes by index, and each removal shifts later flags
     * down. For flags [a,b,c,d] and positions [1,2], removing 1 gives [a,c,d], then removing 2
     * drops d, not c; positions in descending order remove exactly the listed rows.
     */
    public void removeCheckList(List<Integer> positions) {
        for (int position : positions) {
            cbCheckList.remove(position);
        }
    }

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int TYPE_EMPTY = 0;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER_UPLOAD = 2;//上拉加载更多
    private final int TYPE_FOOTER_LAST = 3;//最后一条不能加载更多
    private final int TYPE_LOADING = 4;

    /**
     * Codes for mCurrent_EmptyType, choosing which placeholder layout the empty row inflates.
     */
    private int EMPTY_TYPE_SEARCH = 10;//本页面用于界面的是查询的空界面的标识
    private int EMPTY_TYPE_COLLECT = 11;//本页面用于界面的是收藏的空界面的标识
    private int mCurrent_EmptyType;

    /**
     * Each layout is inflated with parent for its layout params but not attached. Both footer
     * types share one layout and holder, and onBindViewHolder sets their text.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EMPTY:
                if (mCurrent_EmptyType == EMPTY_TYPE_COLLECT) {
                    View collectEmptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_layout, parent, false);
                    return new CollectFavoriteEmptyViewHolder(collectEmptyView);
                } else if (mCurrent_EmptyType == EMPTY_TYPE_SEARCH) {
                    View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_emptysearch, parent, false);
                    return new SearchEmptyViewHolder(itemView);
                }
                // Reached when the empty type matches neither code; control falls through to
                // return null.
                break;
            case TYPE_NORMAL:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_searchforshopresult, parent, false);
                SearchForShopResultViewHolder searchForShopResultViewHolder = new SearchForShopResultViewHolder(view);
                view.setOnClickListener(this);
                return searchForShopResultViewHolder;
            case TYPE_FOOTER_UPLOAD:
            case TYPE_FOOTER_LAST:
                View footerView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_itemfooter, parent, false);
                return new RecyclerFooter(footerView);
            case TYPE_LOADING:
                View loadingView = LayoutInflater.from(mContext).inflate(R.layout.item_loadingview, parent, false);
                return new SearchLoadingViewHolder(loadingView);
        }
        return null;
    }

    /**
     * The holder casts below rely on getItemViewType giving the same type here as when
     * onCreateViewHolder built the holder.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            GlideCacheUtil.getInstance().useGlideCache(((SearchForShopResultViewHolder) holder).im_searhforshopresult_shopicon, mContext, mDatas.get(position).getShopHeadUrl(), R.mipmap.shophead);
            ((SearchForShopResultViewHolder) holder).tv_searchforshopresult_shopname.setText(MyUtil.getStringBuilderValue(mDatas.get(position).getMarket(), mDatas.get(position).getShopNum()));
            ((SearchForShopResultViewHolder) holder).tv_searchforresultshop_goodscount.setText(MyUtil.getStringBuilderValue("共", String.valueOf(mDatas.get(position).getItemNum()), "件宝贝"));//"共145件宝贝"
            ((SearchForShopResultViewHolder) holder).tv_searchforshopresult_scopeofbusiness.setText(MyUtil.getStringBuilderValue("主营：", mDatas.get(position).getMainCase()));//主营：中老年鞋
            (((SearchForShopResultViewHolder) holder).itemView).setTag(position);
            (((SearchForShopResultViewHolder) holder).ll_searchforshopresult_reputation).removeAllViews();
            // The container was emptied just above because a reused holder still holds the
            // previous shop's star views; this call then sets the reputation for the current shop.
            StarsCountUtils.setReputation((((SearchForShopResultViewHolder) holder).ll_searchforshopresult_reputation), Integer.valueOf(mDatas.get(position).getStarNum()), mContext);
            ((SearchForShopResultViewHolder) holder).cb_collectfavorite.setTag(position);
            // Checkbox state is applied only while cbCheckList matches mDatas in size; otherwise a
            // reused row keeps its old checked state and visibility. E.g. if shops are added
            // without resetcheckdata, the sizes differ and no checkbox is touched.
            if (mDatas.size() != 0 && cbCheckList.size() == mDatas.size()) {
                ((SearchForShopResultViewHolder) holder).cb_collectfavorite.setChecked(cbCheckList.get(position));
                if (mCbIsVisiable) {
                    ((SearchForShopResultViewHolder) holder).cb_collectfavorite.setVisibility(View.VISIBLE);
                } else {
                    ((SearchForShopResultViewHolder) holder).cb_collectfavorite.setVisibility(View.GONE);
                }
            }
            ((SearchForShopResultViewHolder) holder).im_searchforshopresult_callshop.setOnClickListener((view) -> {
                // position is captured at bind time; a new listener replaces the old one on each
                // bind, so a reused row reports its current position.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onImageClick(view, position);
                }
            });
        } else if (getItemViewType(position) == TYPE_EMPTY) {
            // Only the collect placeholder has a go-to-goods link; the search placeholder gets no
            // data here.
            if (mCurrent_EmptyType == EMPTY_TYPE_COLLECT) {
                ((CollectFavoriteEmptyViewHolder) holder).gotoGoodsTv.setVisibility(View.VISIBLE);
                ((CollectFavoriteEmptyViewHolder) holder).gotoGoodsTv.setOnClickListener(view -> mOnItemClickListener.jumpToGoods(view));
            }
        } else if (getItemViewType(position) == TYPE_FOOTER_UPLOAD) {
            ((RecyclerFooter) holder).tv_footer_describe.setText("正在加载....");
            // A footer holder reused from the last-page state has the indicator hidden, so it is
            // shown again.
            if (((RecyclerFooter) holder).loadingView.getVisibility() == View.GONE) {
                ((RecyclerFooter) holder).loadingView.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == TYPE_FOOTER_LAST) {
            ((RecyclerFooter) holder).tv_footer_describe.setText(mContext.getString(R.string.alldatadown));
            // Once all data is down, the indicator is hidden and the text comes from
            // R.string.alldatadown.
            if (((RecyclerFooter) holder).loadingView.getVisibility() == View.VISIBLE) {
                ((RecyclerFooter) holder).loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断是否是最后一页，
     *
     * @param isLast 不是最后一页显示“正在加载”
     *               是最后一页显示“已加载全部”
     */
    public void judgeAllDataHasBeenDown(boolean isLast) {
        // Only sets the flag; the footer changes after the caller notifies the adapter and it is
        // rebound.
        isLastItem = isLast;
    }

    /**
     * Both start false, so an empty list first shows the placeholder and a non-empty one ends with
     * the loading footer.
     */
    private boolean isLastItem = false;
    private boolean isLoading = false;

    /**
     * 判断是否正在加载
     */
    public void judgeDataIsLoading(boolean isLoading) {
        // With no shops, true makes the single row a loading view instead of the placeholder, from
        // the next notify on.
        this.isLoading = isLoading;
    }

    /**
     * mDatas.size() > 0 表明item有多条，这时返回item的长度+1（footer的长度）
     * mDatas.size() == 0 表明item有一条数据:EmptyView
     */
    @Override
    public int getItemCount() {
        // E.g. 20 shops give 21 rows: 0 to 19 are shops and 20 is the footer.
        return mDatas.size() > 0 ? mDatas.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list wins: position 0 is the loading view or the placeholder, and isLastItem is
        // ignored.
        if (mDatas.size() == 0) {
            return isLoading ? TYPE_LOADING : TYPE_EMPTY;//mDatas.size() == 0并且isLoading为true时是正在加载界面
        }
        // Only the last position is the footer; with 20 shops, position 20 is the footer.
        if ((position + 1) == getItemCount()) {
            return isLastItem ? TYPE_FOOTER_LAST : TYPE_FOOTER_UPLOAD;//最后一页显示已加载全部,不是最后一页显示正在加载
        } else {
            return TYPE_NORMAL;
        }
    }

    class CollectFavoriteEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_tv)
        TextView emptyTv;
        @BindView(R.id.empty_iv)
        ImageView emptyIv;
        @BindView(R.id.goto_goods_tv)
        TextView gotoGoodsTv;

        private CollectFavoriteEmptyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated _ViewBinding class and assigns the three
            // fields; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rebuilds one false flag per current shop; calling it after mDatas changes size makes
     * onBindViewHolder apply checkbox state again.
     */
    public void resetcheckdata() {
        cbCheckList.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            cbCheckList.add(false);
        }
    }

    /**
     * Clears every flag to false, then sets each listed index true; duplicates are harmless. Each
     * index must be below mDatas.size(), or set throws IndexOutOfBoundsException. With 5 shops and
     * [0,3], the flags become [true,false,false,true,false].
     */
    public void refreshCheckList(List<Integer> checkList) {
        cbCheckList.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            cbCheckList.add(false);
        }
        for (int i = 0; i < checkList.size(); i++) {
            cbCheckList.set(checkList.get(i), true);
        }
    }

    public void setChangeCheckList(int position, boolean isCheck) {
        // Indices at or past the end are skipped instead of throwing, and the change is logged
        // either way; a negative position passes this check and set throws.
        if (cbCheckList.size() > position) {
            cbCheckList.set(position, isCheck);
        }
        LogUtils.e("修改" + position+"的值"+isCheck);
    }

    class SearchForShopResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_searhforshopresult_shopicon)
        ImageView im_searhforshopresult_shopicon;//头像
        @BindView(R.id.tv_searchforshopresult_shopname)
        TextView tv_searchforshopresult_shopname;//店名
        @BindView(R.id.tv_searchforshopresult_scopeofbusiness)
        TextView tv_searchforshopresult_scopeofbusiness;//主营范围
        @BindView(R.id.tv_searchforresultshop_goodscount)
        TextView tv_searchforresultshop_goodscount;//宝贝数量
        @BindView(R.id.im_searchforshopresult_callshop)
        ImageView im_searchforshopresult_callshop;
        @BindView(R.id.ll_searchforshopresult_reputation)
        LinearLayout ll_searchforshopresult_reputation;
        @BindView(R.id.cb_collectfavoriteshops)
        CheckBox cb_collectfavorite;

        /**
         * Private, so these holders are created only by the adapter in onCreateViewHolder.
         */
        private SearchForShopResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RecyclerFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_commonrecyclerview_footer)
        TextView tv_footer_describe;//底部描述
        @BindView(R.id.progress_type)
        AVLoadingIndicatorView loadingView;

        /**
         * Serves both footer types; onBindViewHolder sets the text and indicator visibility on
         * each bind.
         */
        private RecyclerFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SearchEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_empty_descrebetion)
        TextView tv_emptysearch_describe;

        /**
         * Used for the empty row only when mCurrent_EmptyType is EMPTY_TYPE_SEARCH; its text view
         * is bound but never set in onBindViewHolder, so the layout's own text is shown.
         */
        private SearchEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SearchLoadingViewHolder extends RecyclerView.ViewHolder {

        /**
         * Has no bound views; the loading layout is shown as inflated.
         */
        public SearchLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }


}
