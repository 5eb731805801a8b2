/*
 * Keyword rows are bound from mHistoryList, which the adapter keeps by reference; the click
 * listeners are set on every bind and hand the clicks to the single OnItemClickListener.
 * RefreshData only swaps that list, so the caller must notify the adapter before the rows change.
 */
package com.dalroro.sjxz.adpter.decoration;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalroro.sjxz.R;

import java.util.ArrayList;

/**
 * The search history list: one row per keyword, with a delete icon. A tap on the row reports
 * onItemClick, a tap on the icon deleteClick, both with the row's current position.
 */
public class SearchViewSpListAdapter extends RecyclerView.Adapter<SearchViewSpListAdapter.SearchHistoryViewHolder> {
    private Context mContext;
    private ArrayList<String> mHistoryList;
    private OnItemClickListener mOnItemClickListener;

    public SearchViewSpListAdapter(Context context, ArrayList<String> historyList) {
        this.mContext = context;
        this.mHistoryList = historyList;
    }

    /**
     * Does not notify the adapter; the new list shows on the caller's next notify call, and a null
     * list gives no rows.
     */
    public void RefreshData(ArrayList<String> historyList) {
        this.mHistoryList = historyList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The position passed to either method is the row's adapter position at the moment of the
     * click, never RecyclerView.NO_POSITION.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void deleteClick(View view, int position);
    }

    @NonNull
    @Override
    public SearchHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_searchhistory, parent, false);
        return new SearchHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchHistoryViewHolder holder, int position) {
        holder.tv_keyword.setText(mHistoryList.get(position));
        // The position is read when clicked, so rows moved by a removal report where they are now.
        holder.itemView.setOnClickListener(v -> {
            // NO_POSITION comes while a removed row is still on screen before layout, so a tap
            // then is dropped instead of reaching the wrong keyword.
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.im_delete.setOnClickListener(v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.deleteClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return mHistoryList == null ? 0 : mHistoryList.size();
    }

    static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView tv_keyword;
        ImageView im_delete;

        SearchHistoryViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in item_searchhistory, or the holder's views are null and
            // binding fails.
            tv_keyword = (TextView) itemView.findViewById(R.id.tv_searchhistory_keyword);
            im_delete = (ImageView) itemView.findViewById(R.id.im_searchhistory_delete);
        }
    }
}
