/*
 * Feeds the full comment-list screen with one row per ZixunComment and no header or footer, so
 * adapter positions are list indexes. Each row shows the author, with a colored "@" before any
 * reply target, plus the text, the time and a Glide-loaded avatar. The default head image serves
 * as the avatar placeholder. Tapping reply opens the hosting activity's comment window for that
 * row's comment.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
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
import com.dalroro.sjxz.retrofit_netbean.beanapp.ZixunComment;
import com.dalroro.sjxz.utils.CircleImageView;
import com.dalroro.sjxz.utils.SoftInputUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Info详情
 * Adapter
 */
public class ItemInfoAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ZixunComment> mList;
    private RequestOptions options;

    /**
     * The list is stored, not copied; getItemCount and every bind read it directly.
     */
    public ItemInfoAdapter(Context context, List<ZixunComment> list) {
        mContext = context;
        mList = list;
        options = new RequestOptions();
        options.centerCrop().dontAnimate().placeholder(R.mipmap.head).
                error(R.mipmap.head).fallback(R.mipmap.head);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_normal, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        // The holder keeps its position so the reply click reads the same list item.
        holder1.setPosition(position);
        // Sets the row background to white on every bind, whatever the inflated layout defines.
        holder1.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        ZixunComment comment = mList.get(position);
        String nickName = comment.getReplyerNick();
        String usrname = comment.getOriginator();
        StringBuilder stringBuilder = new StringBuilder().append(usrname);
        if (!TextUtils.isEmpty(nickName)) {
            stringBuilder.append("@").append(nickName);
            SpannableString spannableString = new SpannableString(stringBuilder.toString());
            // Colors only the "@" at index usrname.length(). For example, "amy@bob" colors index
            // 3.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_15)), usrname.length(), usrname.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder1.nameTv.setText(spannableString);
        } else {
            holder1.nameTv.setText(usrname);
        }
        holder1.commentTv.setText(comment.getCommentContext());
        holder1.commentTimeTv.setText(comment.getCommentTime());
        Glide.with(mContext).load(comment.getHeadUrl()).apply(options).into(holder1.ivHead);
    }

    @Override
    public int getItemCount() {
        // No extra rows: the count equals the list size, and 0 when the list is empty.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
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

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The context must be an InfoCommentListActivity. The reply window gets the clicked
         * comment's originator and id, then the soft keyboard is shown.
         */
        @OnClick(R.id.comment_reply_tv)
        public void onViewClicked() {
            ((InfoCommentListActivity) mContext).openWindowComment(mList.get(position).getOriginator(), mList.get(position).getCommentsId());
            SoftInputUtil.showSoftInput(mContext);
        }
    }
}
