/*
 * Connects the picture, delete and edit icons of a share-commit row holder to views found by id in
 * its layout, and clears them again. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws when a view is missing or is not an ImageView. unbind nulls the three fields and the
 * target and may run only once.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ShareToFriendsCommitAdapter$CommitContainViewHolder_ViewBinding implements Unbinder {
  private ShareToFriendsCommitAdapter.CommitContainViewHolder target;

  @UiThread
  public ShareToFriendsCommitAdapter$CommitContainViewHolder_ViewBinding(
      ShareToFriendsCommitAdapter.CommitContainViewHolder target, View source) {
    this.target = target;

    target.im_sharetofriendscommit_pic = Utils.findRequiredViewAsType(source, R.id.im_sharetofriendscommit_choosepic, "field 'im_sharetofriendscommit_pic'", ImageView.class);
    target.im_sharetofriendscommit_delete = Utils.findRequiredViewAsType(source, R.id.im_sharetofriendscommit_delete, "field 'im_sharetofriendscommit_delete'", ImageView.class);
    target.im_sharetofriendscommit_edit = Utils.findRequiredViewAsType(source, R.id.im_sharetofriendscommit_edit, "field 'im_sharetofriendscommit_edit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToFriendsCommitAdapter.CommitContainViewHolder target = this.target;
    // Calling unbind twice fails here, because the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_sharetofriendscommit_pic = null;
    target.im_sharetofriendscommit_delete = null;
    target.im_sharetofriendscommit_edit = null;
  }
}
