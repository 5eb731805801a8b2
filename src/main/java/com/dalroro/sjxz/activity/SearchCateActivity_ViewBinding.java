/*
 * Fills the five annotated view fields of SearchCateActivity by looking up their ids in a root
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as the root, so it works only after the layout has been set. unbind can run once, and afterwards
 * the activity's view fields are null.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCateActivity_ViewBinding implements Unbinder {
    private SearchCateActivity target;

    @UiThread
    public SearchCateActivity_ViewBinding(SearchCateActivity target) {
        // Delegates with the decor view, so every id is looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCateActivity_ViewBinding(SearchCateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or has the wrong type, so every one
        // of these ids must exist in the layout.
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.tv_searchcate_title = Utils.findRequiredViewAsType(source, R.id.tv_searchcate_title, "field 'tv_searchcate_title'", TextView.class);
        target.rl_searchcate_list = Utils.findRequiredViewAsType(source, R.id.rl_searchcate_list, "field 'rl_searchcate_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.fl_searchcate_scrolltotop = Utils.findRequiredViewAsType(source, R.id.fl_searchcate_scrolltotop, "field 'fl_searchcate_scrolltotop'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCateActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so the guard above also catches a repeat call.
        this.target = null;

        target.rl_back = null;
        target.tv_searchcate_title = null;
        target.rl_searchcate_list = null;
        target.refreshLayout = null;
        target.fl_searchcate_scrolltotop = null;
    }
}
