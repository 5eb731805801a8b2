/*
 * Connects the picture, selection overlay and selection badge of a share-image row holder to views
 * found by id in its layout, and clears them again. The overlay is fetched with
 * Utils.findRequiredView as a plain View with no type check, and the other two with
 * findRequiredViewAsType as ImageViews. unbind may run only once.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ShareToFriendsImageAdapter$ShareToFriendsViewHolder_ViewBinding implements Unbinder {
  private ShareToFriendsImageAdapter.ShareToFriendsViewHolder target;

  @UiThread
  public ShareToFriendsImageAdapter$ShareToFriendsViewHolder_ViewBinding(
      ShareToFriendsImageAdapter.ShareToFriendsViewHolder target, View source) {
    this.target = target;

    target.im_sharetofriends_pic = Utils.findRequiredViewAsType(source, R.id.im_sharetofriendsitem_pic, "field 'im_sharetofriends_pic'", ImageView.class);
    target.share_selected_bg = Utils.findRequiredView(source, R.id.share_selected_bg, "field 'share_selected_bg'");
    target.share_selected_iv = Utils.findRequiredViewAsType(source, R.id.share_selected_iv, "field 'share_selected_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToFriendsImageAdapter.ShareToFriendsViewHolder target = this.target;
    // A repeated unbind fails here, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_sharetofriends_pic = null;
    target.share_selected_bg = null;
    target.share_selected_iv = null;
  }
}
