/*
 * Lists saved delivery addresses, or a single placeholder row asking for a new address when there
 * are none. In normal mode a tag image marks the address matching mCollectedAddr, and a tap
 * reports the row to the listener. In edit mode each row shows a checkbox whose state lives in
 * mCheckList, one Boolean per address, and every change sends that whole list to onCheckListener.
 * mCheckList must be filled by resetCheckData or setCheckList before edit-mode rows are bound, and
 * setEditMode does not refresh rows by itself.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.retrofit_netbean.beanapp.CollectedAddr;
import com.dalroro.sjxz.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectedAddrListAdapter extends RecyclerView.Adapter {
    private final int ITEMTYPE_NORMAL = 1;
    private final int ITEMTYPE_EMPTY = 2;
    private Context mContext;
    private ArrayList<CollectedAddr> mDatas;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Check states indexed like mDatas; edit-mode rows read them by position, and the same list
     * object goes to the listener and to getCheckList.
     */
    private ArrayList<Boolean> mCheckList = new ArrayList<>();
    private boolean isEditMode = false;
    /**
     * The address to mark with the tag image; when it is null, no row is tagged.
     */
    private CollectedAddr mCollectedAddr;

    public CollectedAddrListAdapter(Context context, ArrayList<CollectedAddr> mDatas,
                                    CollectedAddr addr) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mCollectedAddr = addr;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEMTYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collectedaddrlist
                    , parent, false);
            return new CollectedAddrListViewHolder(view);
        } else if (viewType == ITEMTYPE_EMPTY) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_emptysearch, parent, false);
            return new CollectedAddrListEmptyViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEMTYPE_NORMAL) {
            // Edit mode hides the tag and shows the stored check state. A tap on the row toggles
            // the checkbox, which fires the checkbox listener attached at the end of this method.
            if (isEditMode) {
                ((CollectedAddrListViewHolder) holder).im_collectfavoritegoods_tag
                        .setVisibility(View.GONE);
                ((CollectedAddrListViewHolder) holder).cb_collectfavoritegoods_edit
                        .setVisibility(View.VISIBLE);
                // Detach the listener of a recycled row so it does not write to its old position
                ((CollectedAddrListViewHolder) holder).cb_collectfavoritegoods_edit
                        .setOnCheckedChangeListener(null);
                ((CollectedAddrListViewHolder) holder).cb_collectfavoritegoods_edit
                        .setChecked(mCheckList.get(position));
                ((CollectedAddrListViewHolder) holder).itemView.setOnClickListener(v -> {
                    ((CollectedAddrListViewHolder) holder).cb_collectfavoritegoods_edit
                            .setChecked(!mCheckList.get(position));
                });
            } else {
                // Rows match by addressId; the else branch hides the tag so a recycled row does
                // not keep a stale mark.
                if (mCollectedAddr != null && mDatas.get(position).getAddressId().equals
                        (mCollectedAddr.getAddressId())) {
                    ((CollectedAddrListViewHolder) holder).im_collectfavoritegoods_tag
                            .setVisibility(View.VISIBLE);
                } else {
                    ((CollectedAddrListViewHolder) holder).im_collectfavoritegoods_tag
                            .setVisibility(View.GONE);
                }
                ((CollectedAddrListViewHolder) holder).cb_collectfavoritegoods_edit
                        .setVisibility(View.GONE);

                ((CollectedAddrListViewHolder) holder).itemView.setOnClickListener((View v) -> {
                    ((CollectedAddrListViewHolder) holder).im_collectfavoritegoods_tag.setVisibility
                            (View.VISIBLE);
                    // The tapped row's tag turns visible at once, before the listener is told;
                    // other rows keep their tag until they are rebound.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });
            }
            ((CollectedAddrListViewHolder) holder).tv_collectedaddrlist_address.setText
                    (MyUtil.getStringBuilderValue("收货地址：", mDatas.get(position).getProvince(),
                            mDatas.get(position).getCity(), mDatas.get(position).getTown(),
                            mDatas.get(position).getAddress()));
            ((CollectedAddrListViewHolder) holder).tv_collectedaddrlist_name.setText
                    (MyUtil.getStringBuilderValue(mDatas.get(position).getName(), " ",
                            mDatas.get(position).getPhone()));
            ((CollectedAddrListViewHolder) holder).cb_collectfavoritegoods_edit
                    .setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // Attached only after setChecked has run, so binding itself does not
                        // trigger it. User toggles, direct or through a row tap, store the new
                        // state at this position and report the full list.
                        mCheckList.set(position, isChecked);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onCheckListener(mCheckList);
                        }
                    });
        } else if (getItemViewType(position) == ITEMTYPE_EMPTY) {
            ((CollectedAddrListEmptyViewHolder) holder).tv_empty_descrebetion.setText(mContext
                    .getResources().getString(R.string.pleasenewaddress));
        }
    }

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the placeholder appears.
        return mDatas.size() == 0 ? 1 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on position.
        if (mDatas.size() == 0) {
            return ITEMTYPE_EMPTY;
        } else {
            return ITEMTYPE_NORMAL;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onCheckListener(List<Boolean> checkList);
    }

    /**
     * Rebuilds mCheckList with one entry per address, all set to checkState; e.g. three addresses
     * and false give [false, false, false].
     */
    public void resetCheckData(boolean checkState) {
        if (mCheckList.size() != 0) {
            mCheckList.clear();
        }
        for (CollectedAddr name : mDatas) {
            mCheckList.add(checkState);
        }
    }

    /**
     * Replaces the contents rather than the list itself, so the list object the listener already
     * received stays current.
     */
    public void setCheckList(List<Boolean> select) {
        if (mCheckList.size() != 0) {
            mCheckList.clear();
        }
        mCheckList.addAll(select);
    }

    /**
     * Returns the live list, so changes by the caller affect what edit-mode rows show.
     */
    public List<Boolean> getCheckList() {
        return mCheckList;
    }

    class CollectedAddrListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_collectedaddrlist_name)
        TextView tv_collectedaddrlist_name;
        @BindView(R.id.tv_collectedaddrlist_address)
        TextView tv_collectedaddrlist_address;
        @BindView(R.id.cb_collectfavoritegoods_edit)
        CheckBox cb_collectfavoritegoods_edit;
        @BindView(R.id.im_collectfavoritegoods_tag)
        ImageView im_collectfavoritegoods_tag;


        CollectedAddrListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CollectedAddrListEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_empty_descrebetion)
        TextView tv_empty_descrebetion;

        public CollectedAddrListEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
