/*
 * Shows categories in a grid as one flat list: full-width section titles, each followed by
 * one-column item cells, or full-width network-failure rows with a refresh button. getmDatas
 * flattens server categories into that list, and getItemViewType picks each row's kind from the
 * isConnectFail flag and the bean's title mark. The span lookup installed in
 * onAttachedToRecyclerView reuses that choice to size rows. Clicks on item cells and on the
 * refresh button both go to the single OnItemClickListener, and setNetIsConnect does not notify
 * the RecyclerView itself.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.bean.CatItemBean;
import com.dalroro.sjxz.retrofit_netbean.beanapp.WebsiteBigCat;
import com.dalroro.sjxz.retrofit_netbean.beanapp.WebsiteCat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class CatSectionItemAdapter extends RecyclerView.Adapter {
    /**
     * View type codes; onBindViewHolder switches on the literal values 1, 2 and 3, so changing
     * these numbers means changing that switch too.
     */
    private final int TYPE_SECTION = 1;
    private final int TYPE_NORMALITEM = 2;
    private final int TYPE_CONNECTFAIL = 3;
    private ArrayList<CatItemBean> mDatas;
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    private boolean isConnectFail = false;
    /**
     * Glide image options, built lazily when the first item cell is created and then shared by
     * every image load in onBindViewHolder.
     */
    private RequestOptions options;

    public CatSectionItemAdapter(List<CatItemBean> datas, Context context) {
        // The list is kept by reference, so later changes the caller makes to it show up once the
        // adapter is notified.
        this.mDatas = (ArrayList<CatItemBean>) datas;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_SECTION:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_catsection,
                        viewGroup, false);
                CatSectionViewHolder catSectionViewHolder = new CatSectionViewHolder(view);
                return catSectionViewHolder;
            case TYPE_NORMALITEM:
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_specificgood,
                        viewGroup, false);
                // Item cells are bound only after a holder of this type was created here, so
                // options is non-null by the time Glide uses it.
                if (options == null) {
                    options = new RequestOptions();
                    options
                            .centerCrop()
                            .placeholder(R.mipmap.acq)
                            .error(R.mipmap.load_fail);
                }
                CatItemViewHolder catItemViewHolder = new CatItemViewHolder(view2);
                return catItemViewHolder;
            case TYPE_CONNECTFAIL:
                View view3 = LayoutInflater.from(mContext).inflate(R.layout.item_netconnectfail,
                        viewGroup, false);
                CatNetErrorViewHolder catNetErrorViewHolder = new CatNetErrorViewHolder(view3);
                return catNetErrorViewHolder;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int type = getItemViewType(i);
        switch (type) {
            case 1:
                CatSectionViewHolder catSectionViewHolder = (CatSectionViewHolder) viewHolder;
                catSectionViewHolder.tv_sectionname.setText(mDatas.get(i).getTitle());
                break;
            case 2:
                CatItemViewHolder catItemViewHolder = (CatItemViewHolder) viewHolder;
                catItemViewHolder.tv_specificgoodname.setText(mDatas.get(i).getName());
                // Loads the bean's image source into the cell, center-cropped, showing acq while
                // loading and load_fail on error.
                Glide.with(mContext)
                        .load(mDatas.get(i).getImgsrc())
                        .apply(options).into(catItemViewHolder.im_specificgoodbg);
                // The lambda captures i from this bind call, so it reports the index the cell had
                // when it was last bound.
                catItemViewHolder.itemView.setOnClickListener((View v) -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, i);
                    }
                });
                break;
            case 3:
                CatNetErrorViewHolder catNetErrorViewHolder = (CatNetErrorViewHolder) viewHolder;
                catNetErrorViewHolder.tv_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onRefreshClick();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Stores the value straight into isConnectFail. True switches every row to the failure type,
     * and false switches back to title and item rows; the caller must notify the adapter
     * afterwards.
     */
    public void setNetIsConnect(boolean connect) {
        this.isConnectFail = connect;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts as the item type, and the bean's isTitle turns it into a section row. While the
        // failure flag is set mDatas is not read, so this works on an empty list.
        int type = 2;
        if (isConnectFail) {
            type = TYPE_CONNECTFAIL;
        } else {
            if (mDatas.get(position).isTitle()) {
                type = TYPE_SECTION;
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // With the failure flag set and no data, one row is reported so the refresh row still
        // appears.
        if (isConnectFail) {
            if (mDatas.size() == 0) {
                return 1;
            }
            return mDatas.size();
        }
        return mDatas.size();
    }

    /**
     * Each category adds a title bean, then one bean per child, and currPost numbers them in order
     * so each bean's stored position equals its index. Example: A with two children and B with one
     * give A(0), a1(1), a2(2), B(3), b1(4).
     */
    public ArrayList<CatItemBean> getmDatas(List<WebsiteBigCat> catlist) {
        ArrayList<CatItemBean> catItemBeanList = new ArrayList<>();
        if (catItemBeanList.size() != 0) {
            catItemBeanList.clear();
        }
        int currPost = 0;
        for (int i = 0; i < catlist.size(); i++) {
            CatItemBean catSectionTitle = new CatItemBean(catlist.get(i).getCatName(),
                    currPost, true);
            catItemBeanList.add(catSectionTitle);
            ArrayList<WebsiteCat> mItemList = new ArrayList<>(catlist.get(i).getCat());

            for (int j = 0; j < mItemList.size(); j++) {
                currPost++;
                WebsiteCat websiteCat = mItemList.get(j);
                CatItemBean catSectionItem = new CatItemBean(websiteCat.getCateName(),
                        websiteCat.getSearchKeyword(), websiteCat.getSearchCid(),
                        websiteCat.getCateImg(), websiteCat.getTopCatId(),currPost, false);
                catItemBeanList.add(catSectionItem);
            }
            // Steps past the last child so the next category's title gets the following index;
            // without it that title would repeat the previous number.
            currPost++;
        }
        return catItemBeanList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final BaseGridLayoutManager gridManager = ((BaseGridLayoutManager) manager);
            //为RecyclerView设置 布局管理器,实现对应位置不同的SpanCount
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup
                    () {
                @Override
                public int getSpanSize(int position) {
                    // Titles and the failure row take the full span count and so fill a whole
                    // line, while item cells take one span each. The type is checked first, so the
                    // failure case never reads mDatas, which may be empty.
                    int type = getItemViewType(position);
                    if (type != TYPE_CONNECTFAIL) {
                        return mDatas.get(position).isTitle() ? gridManager.getSpanCount() : 1;
                    } else {
                        return gridManager.getSpanCount();
                    }
                }
            });
        }
    }

    /**
     * Implemented by the screen using the adapter: onItemClick gets the cell's index in the flat
     * list, and onRefreshClick fires from the failure row's refresh text.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);

        void onRefreshClick();
    }

    class CatSectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_catsection_title)
        TextView tv_sectionname;

        public CatSectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CatItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_specificgoodname)
        TextView tv_specificgoodname;

        @BindView(R.id.im_specificgoodbg)
        ImageView im_specificgoodbg;

        CatItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CatNetErrorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_netconnect_refresh)
        TextView tv_refresh;

        public CatNetErrorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
