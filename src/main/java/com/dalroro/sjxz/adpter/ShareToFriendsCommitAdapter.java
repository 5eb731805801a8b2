/*
 * Lists picked share images as RecyclerView rows, each with the picture, a delete icon and an edit
 * icon shown only when type is 1; an empty list gives a single add-new row instead. With the
 * four-argument constructor, each loaded bitmap is also written to a file on a background thread,
 * and the file path is appended in row order to shareImageList2, a list shared with the caller.
 * Clicks go to one OnItemClickListener: the delete icon to onItemClick, the row body to
 * onEditClick and the add-new row to onAddNewClick. The delete handler gets the row position from
 * a view tag; the other handlers use positions captured at bind time.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.utils.ImgFileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

public class ShareToFriendsCommitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private ArrayList<String> imageUriList;
    /**
     * View types: 0 for a row holding a picked image, 1 for the add-new row.
     */
    private final int TYPE_NORMAL = 0;
    private final int TYPE_ADDNEW = 1;
    /**
     * Null selects display-only loading; a non-null list, owned by the caller, receives the saved
     * file paths.
     */
    private ArrayList<String> shareImageList2;
    private int type;//为1时显示编辑图标

    /**
     * Every later save passes String.valueOf(fileCountNum) as the name to ImgFileUtils.saveBitmap;
     * the adapter itself never changes this number.
     */
    public void setFileCountNum(int fileCountNum) {
        this.fileCountNum = fileCountNum;
    }

    private int fileCountNum;//用于创建文件名
    private OnItemClickListener mOnItemClickListener;
    /**
     * Built on the first image bind and reused for all later loads.
     */
    private RequestOptions options;

    public ShareToFriendsCommitAdapter(Context mContext, ArrayList<String> imageUriList, int type) {
        this.mContext = mContext;
        this.imageUriList = imageUriList;
        this.type = type;
        shareImageList2 = null;

    }

    public ShareToFriendsCommitAdapter(Context mContext, ArrayList<String> imageUriList, ArrayList<String> shareImageList2,int type) {
        this.mContext = mContext;
        this.imageUriList = imageUriList;
        this.shareImageList2 = shareImageList2;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
                View mCommitContainNewView = LayoutInflater.from(mContext).inflate(R.layout.item_sharetofriendscommit, parent, false);
                return new CommitContainViewHolder(mCommitContainNewView);
            case TYPE_ADDNEW:
                View mAddNewItemView = LayoutInflater.from(mContext).inflate(R.layout.item_sharetofriends_addnew, parent, false);
                return new AddNewItemViewHolder(mAddNewItemView);
            // Any other view type falls back to the image row layout.
            default:
                View mCommitContainView = LayoutInflater.from(mContext).inflate(R.layout.item_sharetofriendscommit, parent, false);
                return new CommitContainViewHolder(mCommitContainView);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        int itemType = getItemViewType(position);
        if (itemType == TYPE_NORMAL) {
            CommitContainViewHolder commitHolder = (CommitContainViewHolder) holder;
            // One listener, this adapter, serves every delete icon, so the row's position travels
            // in the view tag set below.
            commitHolder.im_sharetofriendscommit_delete.setOnClickListener(this);
            // Tapping the row body reports the position captured at this bind as an edit.
            commitHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onEditClick(v, position);
                }
            });
            if (type == 1) {
                commitHolder.im_sharetofriendscommit_edit.setVisibility(View.VISIBLE);
            } else {
                commitHolder.im_sharetofriendscommit_edit.setVisibility(View.GONE);
            }
            // onClick casts this tag to int, so it must stay an Integer.
            commitHolder.im_sharetofriendscommit_delete.setTag(position);
            if (options == null) {
                options = new RequestOptions();
                // The same acq image serves as placeholder, error and fallback image, and
                // dontAnimate turns off transitions.
                options.centerCrop().dontAnimate().placeholder(R.mipmap.acq).error(R.mipmap.acq).fallback(R.mipmap.acq);
            }

            // A null or empty path starts no load and, with saving on, appends no path for this
            // row.
            if (imageUriList.get(position) != null && !imageUriList.get(position).equals("")) {
                if (shareImageList2 == null) {
                    // Display-only mode: Glide's view target sizes and crops the bitmap to the
                    // cell.
                    Glide.with(mContext).asBitmap().load(imageUriList.get(position)).apply(options).into(commitHolder.im_sharetofriendscommit_pic);
                } else {
                    // The target is bound to the view, so a rebind cancels it; the callbacks also
                    // set the bitmap and the placeholder by hand.
                    Glide.with(mContext).asBitmap().load(imageUriList.get(position)).apply(options)
                            // A view target would size (and centerCrop) the bitmap to the cell;
                            // the saved share file keeps the picture's own size, as the former
                            // SimpleTarget did.
                            .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL))
                            .into(new BitmapImageViewTarget(commitHolder.im_sharetofriendscommit_pic) {

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            ((CommitContainViewHolder) holder).im_sharetofriendscommit_pic.setImageBitmap(bitmap);
                            // Saves only when the row index equals the current size of
                            // shareImageList2, so paths are appended in row order. With 2 paths
                            // stored, row 2 saves and the list grows to 3, while rows 0 and 1 save
                            // nothing again.
                            // The file write runs off the main thread.
                            new Thread(() -> {
                                // Locking the shared list makes the size check and the append one
                                // step across the rows' threads, so two threads cannot both see
                                // the same size and append twice.
                                synchronized (shareImageList2) {
                                    if ((shareImageList2.size() - position) == 0) {
                                        // The returned path is appended, so its place in the list
                                        // equals the row position.
                                        String fileSavePathName = ImgFileUtils.saveBitmap(mContext, bitmap, String.valueOf(fileCountNum));
                                        shareImageList2.add(fileSavePathName);
                                    }
                                }
                            }).start();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // The base target shows the acq error drawable, and no path is saved
                            // for this row.
                            super.onLoadFailed(errorDrawable);
                            Log.e("ShareImgLoad", "加载失败");
                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            ((CommitContainViewHolder) holder).im_sharetofriendscommit_pic.setImageDrawable(placeholder);
                        }
                    });
                }

            }

        } else if (itemType == TYPE_ADDNEW) {
            // Only reachable when imageUriList is empty, as row 0.
            AddNewItemViewHolder newHolder = (AddNewItemViewHolder) holder;
            newHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAddNewClick(v, position);
                }
            });
        }

    }


    /**
     * Fires only for delete icons, the one place this adapter registers itself, and reads the row
     * position from their tag.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        // An empty list still gives one row, the add-new row; a non-empty list gives exactly one
        // row per image and no add-new row.
        return imageUriList.size() == 0 ? 1 : imageUriList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 paths, rows 0 to 2 are TYPE_NORMAL; with none, row 0 is past the end and
        // gets TYPE_ADDNEW.
        if (position < imageUriList.size()) {
            return TYPE_NORMAL;
        } else {
            return TYPE_ADDNEW;
        }
    }

    /**
     * Fields are filled by ButterKnife.bind through
     * ShareToFriendsCommitAdapter$CommitContainViewHolder_ViewBinding.
     */
    class CommitContainViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_sharetofriendscommit_choosepic)
        ImageView im_sharetofriendscommit_pic;
        @BindView(R.id.im_sharetofriendscommit_delete)
        ImageView im_sharetofriendscommit_delete;
        @BindView(R.id.im_sharetofriendscommit_edit)
        ImageView im_sharetofriendscommit_edit;

        CommitContainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Needs no bound fields; its whole item view is the click target.
     */
    class AddNewItemViewHolder extends RecyclerView.ViewHolder {
        AddNewItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onItemClick comes from the delete icon, onEditClick from an image row body and onAddNewClick
     * from the add-new row, each with the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onEditClick(View view, int position);

        void onAddNewClick(View view, int position);
    }
}
