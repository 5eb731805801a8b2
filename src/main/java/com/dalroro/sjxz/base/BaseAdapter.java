package com.dalroro.sjxz.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalroro.sjxz.R;

import java.util.List;

/**
 * Base of the paged lists. With data there is one row per item plus a footer row: "正在加载...."
 * while more pages may come, and once setHasBeenUpload(true) says everything is loaded, the
 * subclass's isNeedCustomFooter() text (or the "all loaded" text when it is empty). A null
 * isNeedCustomFooter() means the list has no footer. Without data there is a single row: the
 * loading view while setPageLoading(true), otherwise the empty view with the subclass's image
 * (isNeedEmptyView, 0 keeps the layout's) and text (isNeedCustomEmpty, null or empty keeps the
 * layout's). In a grid the footer, loading and empty rows take the whole width.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_LOADING = 3;
    private static final int TYPE_EMPTY = 4;

    /**
     * The caller's list, kept by reference.
     */
    protected List<T> dataList;
    protected Context mContext;
    protected OnItemClickListener mOnItemClickListener;

    /**是否正在加载第一页*/
    private boolean isPageLoading = false;
    /**是否已经加载全部数据*/
    private boolean isHasBeenUpload = false;

    public BaseAdapter(List<T> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
    }

    /**
     * 创建数据条目
     */
    public abstract RecyclerView.ViewHolder createNormalViewHolder(ViewGroup parent);

    /**
     * 绑定数据条目
     */
    public abstract void bindNormalViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Footer text once all data is loaded; "" for the default text, null for no footer.
     */
    public abstract String isNeedCustomFooter();

    /**
     * Text of the empty view; null or "" keeps the layout's text.
     */
    public abstract String isNeedCustomEmpty();

    /**
     * Image of the empty view; 0 keeps the layout's image.
     */
    public abstract int isNeedEmptyView();

    /**
     * Read on the next bind, after the caller notifies the adapter.
     */
    public void setPageLoading(boolean pageLoading) {
        isPageLoading = pageLoading;
    }

    /**
     * True once the last page has arrived.
     */
    public void setHasBeenUpload(boolean hasBeenUpload) {
        isHasBeenUpload = hasBeenUpload;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        int size = dataList == null ? 0 : dataList.size();
        if (size == 0) {
            return 1;
        }
        return isNeedCustomFooter() == null ? size : size + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList == null || dataList.size() == 0) {
            return isPageLoading ? TYPE_LOADING : TYPE_EMPTY;
        }
        if (position >= dataList.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_LOADING:
                return new LoadingViewHolder(inflater.inflate(R.layout.item_loadingview, parent, false));
            case TYPE_EMPTY:
                return new EmptyViewHolder(inflater.inflate(R.layout.empty_layout, parent, false));
            case TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.recyclerview_itemfooter, parent, false));
            default:
                return createNormalViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                bindNormalViewHolder(holder, position);
                break;
            case TYPE_FOOTER:
                FooterViewHolder footer = (FooterViewHolder) holder;
                if (isHasBeenUpload) {
                    String footerText = isNeedCustomFooter();
                    footer.tvFooter.setText(TextUtils.isEmpty(footerText) ? mContext.getString(R.string.alldatadown) : footerText);
                    footer.progressView.setVisibility(View.GONE);
                } else {
                    footer.tvFooter.setText("正在加载....");
                    footer.progressView.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_EMPTY:
                EmptyViewHolder empty = (EmptyViewHolder) holder;
                String emptyText = isNeedCustomEmpty();
                if (!TextUtils.isEmpty(emptyText)) {
                    empty.emptyTv.setText(emptyText);
                }
                int emptyImage = isNeedEmptyView();
                if (emptyImage != 0) {
                    empty.emptyIv.setImageResource(emptyImage);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_NORMAL ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    /**
     * 条目点击
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView emptyTv;
        ImageView emptyIv;

        EmptyViewHolder(View itemView) {
            super(itemView);
            emptyTv = itemView.findViewById(R.id.empty_tv);
            emptyIv = itemView.findViewById(R.id.empty_iv);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tvFooter;
        View progressView;

        FooterViewHolder(View itemView) {
            super(itemView);
            tvFooter = itemView.findViewById(R.id.tv_commonrecyclerview_footer);
            progressView = itemView.findViewById(R.id.progress_type);
        }
    }
}
