/*
 * Fills ZXCommentDialogFragment's five view fields from a root view by resource id and expected
 * type, and sets them back to null when unbind is called.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ZXCommentDialogFragment_ViewBinding implements Unbinder {
  private ZXCommentDialogFragment target;

  @UiThread
  public ZXCommentDialogFragment_ViewBinding(ZXCommentDialogFragment target, View source) {
    this.target = target;

    target.commentSnackrootCl = Utils.findRequiredViewAsType(source, R.id.comment_snackroot_cl, "field 'commentSnackrootCl'", CoordinatorLayout.class);
    target.commentPublishTv = Utils.findRequiredViewAsType(source, R.id.comment_publish_tv, "field 'commentPublishTv'", TextView.class);
    target.commentContentEt = Utils.findRequiredViewAsType(source, R.id.comment_content_et, "field 'commentContentEt'", EditText.class);
    target.etNumberTv = Utils.findRequiredViewAsType(source, R.id.et_number_tv, "field 'etNumberTv'", TextView.class);
    target.commentContentLl = Utils.findRequiredViewAsType(source, R.id.comment_content_ll, "field 'commentContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZXCommentDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentSnackrootCl = null;
    target.commentPublishTv = null;
    target.commentContentEt = null;
    target.etNumberTv = null;
    target.commentContentLl = null;
  }
}
