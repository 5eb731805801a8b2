/*
 * Shows the source images for sharing as RecyclerView rows and marks each one already chosen with
 * an overlay and a numbered badge. An image counts as chosen when urlDatas holds the key that
 * MyUtil.getStringBuilderValue builds from its path, "_" and currentImageViewIndex, so callers set
 * both before rows are rebound. The badge resource comes from the hosting ShareToFriendsActivity,
 * for the key's 1-based place in urlDatas. An empty source list yields a single empty-view row,
 * and tapping an image row passes its position, kept in the row's tag, to the one
 * OnItemClickListener.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ShareToFriendsActivity;
import com.dalroro.sjxz.utils.MyUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ShareToFriendsImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private ArrayList<String> imagesourcelist;
    private OnItemClickListener mOnItemClickListener;
    private RequestOptions options;
    private final int ITEM_TYPE_NORMAL = 0;
    private final int ITEM_TYPE_EMPTY = 1;
    //已选择的图片列表
    private List<String> urlDatas = new ArrayList<>();
    //当前图片索引，参与已选图片的匹配
    private int currentImageViewIndex = 0;

    /**
     * Changes the index joined into the match key; rows already on screen keep their marks until
     * they are bound again.
     */
    public void setCurrentImageViewIndex(int currentImageViewIndex) {
        this.currentImageViewIndex = currentImageViewIndex;
    }

    /**
     * Keeps the caller's list itself, so the caller's later changes show in each row at its next
     * bind.
     */
    public void setUrlDatas(List<String> urlDatas) {
        this.urlDatas = urlDatas;
    }

    public ShareToFriendsImageAdapter(Context mContext, ArrayList<String> imagesourcelist) {
        this.mContext = mContext;
        this.imagesourcelist = imagesourcelist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NORMAL) {
            View mrecycleview = LayoutInflater.from(mContext).inflate(R.layout.item_sharetofriends, parent, false);
            return new ShareToFriendsViewHolder(mrecycleview);
        } else if (viewType == ITEM_TYPE_EMPTY) {
            View mrecycleview = LayoutInflater.from(mContext).inflate(R.layout.item_sharetofriends_emptyview, parent, false);
            return new ShareToFriendsEmptyViewHolder(mrecycleview);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == ITEM_TYPE_NORMAL) {
            if (options == null) {
                options = new RequestOptions();
                // Built once on the first bind: crops to the cell, keeps the fetched source data
                // in Glide's disk cache, and shows load_fail when a load fails.
                options.centerCrop().dontAnimate().placeholder(R.mipmap.acq).error(R.mipmap.load_fail).diskCacheStrategy(DiskCacheStrategy.DATA);
            }
            ShareToFriendsViewHolder userholder = (ShareToFriendsViewHolder) holder;
            Glide.with(mContext).asBitmap().load(imagesourcelist.get(position)).apply(options).into(userholder.im_sharetofriends_pic);
            userholder.itemView.setOnClickListener(this);
            // onClick reads this Integer tag back as the row position.
            userholder.itemView.setTag(position);
            // Both selection views are reset first, so a recycled holder never keeps another
            // image's mark.
            userholder.share_selected_bg.setVisibility(View.GONE);
            userholder.share_selected_iv.setVisibility(View.GONE);
            int size = urlDatas.size();
            if (size > 0) {
                // The loop does not stop at a match, so if the key occurs twice the later entry's
                // badge wins. Example: if urlDatas holds this image's key at j = 1, the badge is
                // getShareCountIv(2), its 1-based place.
                for (int j = 0; j < size; j++) {
                    if (urlDatas.get(j).equals(MyUtil.getStringBuilderValue(imagesourcelist.get(position), "_",String.valueOf(currentImageViewIndex)))) {
                        userholder.share_selected_bg.setVisibility(View.VISIBLE);
                        userholder.share_selected_iv.setVisibility(View.VISIBLE);
                        // The cast needs mContext to be a ShareToFriendsActivity; any other
                        // Context throws ClassCastException.
                        userholder.share_selected_iv.setImageResource(((ShareToFriendsActivity) mContext).getShareCountIv(j + 1));
                    }
                }

            }

        }
    }


    @Override
    public int getItemCount() {
        // With no images, one row still exists: the empty view.
        return imagesourcelist.size() > 0 ? imagesourcelist.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on the position.
        if (imagesourcelist.size() == 0) {
            return ITEM_TYPE_EMPTY;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.OnItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Bound by ButterKnife.bind through
     * ShareToFriendsImageAdapter$ShareToFriendsViewHolder_ViewBinding.
     */
    class ShareToFriendsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_sharetofriendsitem_pic)
        ImageView im_sharetofriends_pic;
        @BindView(R.id.share_selected_bg)
        View share_selected_bg;
        @BindView(R.id.share_selected_iv)
        ImageView share_selected_iv;


        ShareToFriendsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ShareToFriendsEmptyViewHolder extends RecyclerView.ViewHolder {
        ShareToFriendsEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);

    }
}
