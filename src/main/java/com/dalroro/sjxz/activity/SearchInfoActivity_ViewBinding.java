/*
 * Binds nine views of SearchInfoActivity from a root view and wires four of them (back icon,
 * clear-history text, edit-delete icon and search text) to the activity's onViewClick. Each click
 * goes through a DebouncingOnClickListener, which ignores repeat clicks until the first has been
 * processed, so a double tap does not run onViewClick twice. The clickable views are kept in
 * fields so that unbind can remove their listeners as well as null the activity's fields. unbind
 * may run only once per instance.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class SearchInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. The check in unbind uses this to reject a second call.
     */
    private SearchInfoActivity target;

    /**
     * The four clickable views, retained only so unbind can detach their listeners.
     */
    private View view2794;
    private View view2799;
    private View view2795;
    private View view279c;

    @UiThread
    public SearchInfoActivity_ViewBinding(SearchInfoActivity target) {
        // Uses the decor view as the root, so the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchInfoActivity_ViewBinding(final SearchInfoActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and type check are split so the same view can receive both its field and a click
        // listener. Either step throws if the view is absent or of another type.
        view = Utils.findRequiredView(source, R.id.im_searchinfo_back, "field 'im_searchinfo_back' and method 'onViewClick'");
        target.im_searchinfo_back = Utils.castView(view, R.id.im_searchinfo_back, "field 'im_searchinfo_back'", ImageView.class);
        view2799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every wired view routes to the same onViewClick, which tells them apart by view
                // id.
                target.onViewClick(p0);
            }
        });
        target.et_searchinfo_keywords = Utils.findRequiredViewAsType(source, R.id.et_searchinfo_keywords, "field 'et_searchinfo_keywords'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_searchinfo_clearhis, "field 'tv_searchinfo_clearhis' and method 'onViewClick'");
        target.tv_searchinfo_clearhis = Utils.castView(view, R.id.tv_searchinfo_clearhis, "field 'tv_searchinfo_clearhis'", TextView.class);
        view2794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rl_searchinfo_resultlist = Utils.findRequiredViewAsType(source, R.id.rl_searchinfo_resultlist, "field 'rl_searchinfo_resultlist'", RecyclerView.class);
        target.rl_searchinfo_searchhistitle = Utils.findRequiredViewAsType(source, R.id.rl_searchinfo_searchhistitle, "field 'rl_searchinfo_searchhistitle'", RelativeLayout.class);
        target.im_searchinfo_nohisicon = Utils.findRequiredViewAsType(source, R.id.im_searchinfo_nohisicon, "field 'im_searchinfo_nohisicon'", ImageView.class);
        target.tv_searchinfo_nohistext = Utils.findRequiredViewAsType(source, R.id.tv_searchinfo_nohistext, "field 'tv_searchinfo_nohistext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.im_searchinfo_editdelete, "field 'im_searchinfo_editdelete' and method 'onViewClick'");
        target.im_searchinfo_editdelete = Utils.castView(view, R.id.im_searchinfo_editdelete, "field 'im_searchinfo_editdelete'", ImageView.class);
        view2795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_searchinfo_search, "field 'tv_searchinfo_search' and method 'onViewClick'");
        target.tv_searchinfo_search = Utils.castView(view, R.id.tv_searchinfo_search, "field 'tv_searchinfo_search'", TextView.class);
        view279c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so a repeated unbind throws before anything is touched.
        SearchInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.im_searchinfo_back = null;
        target.et_searchinfo_keywords = null;
        target.tv_searchinfo_clearhis = null;
        target.rl_searchinfo_resultlist = null;
        target.rl_searchinfo_searchhistitle = null;
        target.im_searchinfo_nohisicon = null;
        target.tv_searchinfo_nohistext = null;
        target.im_searchinfo_editdelete = null;
        target.tv_searchinfo_search = null;

        // Removing the listeners drops their references to the activity, which the views would
        // otherwise keep after the fields are nulled.
        view2799.setOnClickListener(null);
        view2799 = null;
        view2794.setOnClickListener(null);
        view2794 = null;
        view2795.setOnClickListener(null);
        view2795 = null;
        view279c.setOnClickListener(null);
        view279c = null;
    }
}
