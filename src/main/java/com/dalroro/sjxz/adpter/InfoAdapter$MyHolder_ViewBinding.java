/*
 * Connects an InfoAdapter.MyHolder to the views of its row. The constructor finds each required
 * view by id and stores it in the holder's fields. It sends clicks on the reply text and the
 * view-all text to the holder's single onViewClicked(View), which tells them apart by id. Both
 * clicks go through a debouncing listener, so a rapid second tap is dropped. unbind may run only
 * once; it nulls the holder fields and detaches both click listeners.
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

public class InfoAdapter$MyHolder_ViewBinding implements Unbinder {
    private InfoAdapter.MyHolder target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * holder's fields have been cleared.
     */
    private View commentReplyTvView;
    private View itemInfoAllTvView;

    @UiThread
    public InfoAdapter$MyHolder_ViewBinding(final InfoAdapter.MyHolder target, View source) {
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
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_info_all_tv, "field 'itemInfoAllTv' and method 'onViewClicked'");
        target.itemInfoAllTv = Utils.castView(view, R.id.item_info_all_tv, "field 'itemInfoAllTv'", TextView.class);
        itemInfoAllTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // line2 is a plain View, bound without a type cast. InfoAdapter shows and hides it
        // together with the view-all text.
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.nameTv = null;
        target.commentTv = null;
        target.commentTimeTv = null;
        target.commentReplyTv = null;
        target.itemInfoAllTv = null;
        target.line2 = null;

        commentReplyTvView.setOnClickListener(null);
        commentReplyTvView = null;
        itemInfoAllTvView.setOnClickListener(null);
        itemInfoAllTvView = null;
    }
}
