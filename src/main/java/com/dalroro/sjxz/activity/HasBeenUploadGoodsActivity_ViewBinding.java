/*
 * Binds HasBeenUploadGoodsActivity's tab strip, view pager and title bar from its layout into the
 * activity's fields, and clears them again on unbind(). A second unbind() throws because the
 * stored target is already null.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

public class HasBeenUploadGoodsActivity_ViewBinding implements Unbinder {
    private HasBeenUploadGoodsActivity target;

    @UiThread
    public HasBeenUploadGoodsActivity_ViewBinding(HasBeenUploadGoodsActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HasBeenUploadGoodsActivity_ViewBinding(HasBeenUploadGoodsActivity target, View source) {
        this.target = target;

        // Each ID must exist with the named type, or ButterKnife throws an IllegalStateException
        // naming the field; the activity's initView uses all three views.
        target.tabs_hasbeenupload_tabtitle = Utils.findRequiredViewAsType(source, R.id.tabs_hasbeenupload_tabtitle, "field 'tabs_hasbeenupload_tabtitle'", TabLayout.class);
        target.vp_hasbeenupload = Utils.findRequiredViewAsType(source, R.id.vp_hasbeenupload, "field 'vp_hasbeenupload'", ViewPager.class);
        target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HasBeenUploadGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs_hasbeenupload_tabtitle = null;
        target.vp_hasbeenupload = null;
        target.titleNavView = null;
    }
}
