/*
 * Looks up seven views of SearchForBitmapActivity inside a root view and stores each one in the
 * activity's matching field, then clears those fields again on unbind. The one-argument
 * constructor uses the window's decor view as that root, so the activity's layout must already be
 * set when it runs. unbind may run only once per instance: it clears the stored target first, so a
 * second call finds it null and throws.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchForBitmapActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity. It becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private SearchForBitmapActivity target;

    @UiThread
    public SearchForBitmapActivity_ViewBinding(SearchForBitmapActivity target) {
        // The decor view holds the whole window content, so every id below is searched across the
        // activity's full layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchForBitmapActivity_ViewBinding(SearchForBitmapActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class. A layout change that drops or retypes one of these views therefore fails while
        // binding rather than on first use.
        target.im_searchforbitmap_bitmap = Utils.findRequiredViewAsType(source, R.id.im_searchforbitmap_bitmap, "field 'im_searchforbitmap_bitmap'", ImageView.class);
        target.rl_searchforbitmap_goodslist = Utils.findRequiredViewAsType(source, R.id.rl_searchforbitmap_goodslist, "field 'rl_searchforbitmap_goodslist'", RecyclerView.class);
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.tv_searchforbitmap_regetphoto = Utils.findRequiredViewAsType(source, R.id.tv_searchforbitmap_regetphoto, "field 'tv_searchforbitmap_regetphoto'", TextView.class);
        target.ll_searchforbitmap_root = Utils.findRequiredViewAsType(source, R.id.ll_searchforbitmap_root, "field 'll_searchforbitmap_root'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.sl_searchforbitmap_state = Utils.findRequiredViewAsType(source, R.id.sl_searchforbitmap_state, "field 'sl_searchforbitmap_state'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before any field is touched, so the guard on the next
        // line makes a second call throw instead of clearing twice.
        SearchForBitmapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.im_searchforbitmap_bitmap = null;
        target.rl_searchforbitmap_goodslist = null;
        target.rl_back = null;
        target.tv_searchforbitmap_regetphoto = null;
        target.ll_searchforbitmap_root = null;
        target.refreshLayout = null;
        target.sl_searchforbitmap_state = null;
    }
}
