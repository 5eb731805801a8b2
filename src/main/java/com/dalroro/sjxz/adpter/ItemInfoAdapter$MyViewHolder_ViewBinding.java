/*
 * Connects an ItemInfoAdapter.MyViewHolder to its row's views. The constructor finds each required
 * view by id and stores it in the holder. It wires the reply text to the holder's no-argument
 * onViewClicked through a debouncing listener, which drops rapid repeat taps. unbind is allowed
 * only once; it nulls the fields and removes that listener.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.utils.CircleImageView;

public class ItemInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ItemInfoAdapter.MyViewHolder target;

    /**
     * Kept so unbind can detach the reply listener after the holder's field has been cleared.
     */
    private View commentReplyTvView;

    @UiThread
    public ItemInfoAdapter$MyViewHolder_ViewBinding(final ItemInfoAdapter.MyViewHolder target, View source) {
        this.target = target;

        View view;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
        target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'commentTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comment_reply_tv, "field 'commentReplyTv' and method 'onViewClicked'");
        target.commentReplyTv = Utils.castView(view, R.id.comment_reply_tv, "field 'commentReplyTv'", TextView.class);
        commentReplyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemInfoAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.nameTv = null;
        target.commentTv = null;
        target.commentTimeTv = null;
        target.commentReplyTv = null;

        commentReplyTvView.setOnClickListener(null);
        commentReplyTvView = null;
    }
}
