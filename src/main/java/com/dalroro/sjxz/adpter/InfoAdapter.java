/*
 * Feeds the comment section of an info article. Row 0 is always a header built from a supplied
 * view. After it comes one comment row per ZixunComment, or a single empty-state row when the list
 * has none. Comment rows show the author, an optional highlighted reply target, the text, the time
 * and a Glide-loaded avatar. The last comment row adds a link to the full list when the total set
 * by setCommentNum is above six. setTitle, setZxid and setCommentNum only store values that are
 * read later at bind or click time.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.InfoCommentListActivity;
import com.dalroro.sjxz.activity.InfoNewActivity;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ZixunComment;
import com.dalroro.sjxz.utils.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Info
 * Adapter
 */
public class InfoAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private final int ITEMTYPE_EMPTY = 0;
    private final int ITEMTYPE_NORMAL = 1;
    private final int ITEMTYPE_FOOTER = 3;
    private final int ITEMTYPE_LOADING = 4;
    private final int TYPE_HEADER = 5;
    private Context mContext;
    private List<ZixunComment> mDatas;
    private RequestOptions options;
    private View mHeaderView;
    private int commentNum;
    private long zxid;
    private String title;


    /**
     * The caller's list is stored, not copied, and every row lookup reads it.
     */
    public InfoAdapter(Context mContext, List<ZixunComment> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        options = new RequestOptions();
        // Avatar requests crop to fill and skip the fade-in. They show the default head image
        // while loading, on failure and when the URL is null.
        options.centerCrop().dontAnimate().placeholder(R.mipmap.head).
                error(R.mipmap.head).fallback(R.mipmap.head);
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setZxid(long zxid) {
        this.zxid = zxid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_infoempty_click:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v);
                }
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    //创建监听对象
    public OnItemClickListener mOnItemClickListener = null;

    //引出一个设置监听的方法
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setmHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEMTYPE_EMPTY:
            case ITEMTYPE_FOOTER:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_empty, parent, false);
                ListEmptyHolder holder = new ListEmptyHolder(view);
                return holder;
            case ITEMTYPE_NORMAL:
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_info_normal, parent, false);
                MyHolder holder1 = new MyHolder(view1);
                return holder1;
            case ITEMTYPE_LOADING:
            case TYPE_HEADER:
                // The header row comes from mHeaderView. With it unset, null is returned instead
                // of a holder.
                if (mHeaderView != null) {
                    return new ListHolder(mHeaderView);
                } else {
                    return null;
                }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEMTYPE_NORMAL:
                MyHolder holder2 = (MyHolder) holder;
                // Comment rows start at position 1, so the last one sits at position
                // mDatas.size(). Example: with 6 loaded comments and commentNum 10, position 6
                // shows the view-all link and its divider, and positions 1–5 hide them. The else
                // branch resets recycled holders.
                if (position == mDatas.size() && commentNum > 6) {
                    holder2.itemInfoAllTv.setVisibility(View.VISIBLE);
                    holder2.line2.setVisibility(View.VISIBLE);
                } else {
                    holder2.itemInfoAllTv.setVisibility(View.GONE);
                    holder2.line2.setVisibility(View.GONE);
                }
                // Subtract 1 for the header row to get the comment index.
                ZixunComment comment = mDatas.get(position - 1);
                // The holder keeps the adapter position so its click handler can find the same
                // comment later.
                holder2.setPosition(position);
                String nickName = comment.getReplyerNick();
                String usrname = comment.getOriginator();
                StringBuilder stringBuilder = new StringBuilder().append(usrname);
                if (!TextUtils.isEmpty(nickName)) {
                    stringBuilder.append("@").append(nickName);
                    SpannableString spannableString = new SpannableString(stringBuilder.toString());
                    // Only the "@" is colored: the span starts at the end of the author name and
                    // covers one character. Example: "amy" replying to "bob" gives "amy@bob", with
                    // characters 3 to 4 colored.
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_15)), usrname.length(), usrname.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder2.nameTv.setText(spannableString);
                } else {
                    holder2.nameTv.setText(usrname);
                }
                holder2.commentTv.setText(comment.getCommentContext());
                holder2.commentTimeTv.setText(comment.getCommentTime());
                Glide.with(mContext).load(comment.getHeadUrl()).apply(options).into(holder2.ivHead);
                break;
            case ITEMTYPE_EMPTY:
                ListEmptyHolder holder4 = (ListEmptyHolder) holder;
                // The empty row has no data to show, so binding only attaches this adapter as the
                // click handler.
                holder4.tv_infoempty_click.setOnClickListener(this);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even with no data. Every other row is the empty state when the
        // list is empty, or a comment otherwise.
        if (position == 0) return TYPE_HEADER;
        if (mDatas.size() == 0) {
            return ITEMTYPE_EMPTY;
        } else {
            return ITEMTYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // The header plus one row per comment, or the header plus the single empty row when there
        // are no comments.
        if (mDatas.size() > 0) {
            return mDatas.size() + 1;
        } else {
            return 2;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.comment_tv)
        TextView commentTv;
        @BindView(R.id.comment_time_tv)
        TextView commentTimeTv;
        @BindView(R.id.comment_reply_tv)
        TextView commentReplyTv;
        @BindView(R.id.item_info_all_tv)
        TextView itemInfoAllTv;
        @BindView(R.id.line2)
        View line2;

        /**
         * Adapter position including the header, set on each bind. onViewClicked subtracts 1 from
         * it to read mDatas.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        private MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.comment_reply_tv, R.id.item_info_all_tv})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.comment_reply_tv:
                    ((InfoNewActivity) mContext).
                            commentDialog(mDatas.get(position - 1).getOriginator(),
                                    mDatas.get(position - 1).getCommentsId());
                    break;
                case R.id.item_info_all_tv:
                    Intent intent = new Intent(mContext, InfoCommentListActivity.class);
                    intent.putExtra("zx_title", title);
                    intent.putExtra("zx_id", zxid);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Holder for the header. It only wraps the supplied view and binds nothing.
     */
    class ListHolder extends RecyclerView.ViewHolder {
        private ListHolder(View view) {
            super(view);
        }
    }

    class ListEmptyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_infoempty_click)
        TextView tv_infoempty_click;

        public ListEmptyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
