/*
 * Looks up the four views the activity marks with @BindView, assigns them to its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * it must run after the content view is set; each required lookup throws if the id is missing or
 * the view has another type.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

public class ShareToFriendsPreviewActivity_ViewBinding implements Unbinder {
    private ShareToFriendsPreviewActivity target;

    @UiThread
    public ShareToFriendsPreviewActivity_ViewBinding(ShareToFriendsPreviewActivity target) {
        // Uses the activity's whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareToFriendsPreviewActivity_ViewBinding(ShareToFriendsPreviewActivity target, View source) {
        this.target = target;

        target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
        target.shareImageVp = Utils.findRequiredViewAsType(source, R.id.share_image_vp, "field 'shareImageVp'", ViewPager.class);
        target.shareToFriendsCl = Utils.findRequiredViewAsType(source, R.id.share_to_friends_cl, "field 'shareToFriendsCl'", ConstraintLayout.class);
        target.shareScrollIv = Utils.findRequiredViewAsType(source, R.id.share_scroll_iv, "field 'shareScrollIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareToFriendsPreviewActivity target = this.target;
        // Because target is set to null on the first call, a second unbind throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNavView = null;
        target.shareImageVp = null;
        target.shareToFriendsCl = null;
        target.shareScrollIv = null;
    }
}
