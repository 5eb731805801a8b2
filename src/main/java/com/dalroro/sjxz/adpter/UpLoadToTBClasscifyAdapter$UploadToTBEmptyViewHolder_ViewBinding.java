/*
 * Attaches the message and suggestion text views of the empty-list holder in
 * UpLoadToTBClasscifyAdapter through ButterKnife. The constructor fills both fields and unbind
 * clears both.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class UpLoadToTBClasscifyAdapter$UploadToTBEmptyViewHolder_ViewBinding implements Unbinder {
  private UpLoadToTBClasscifyAdapter.UploadToTBEmptyViewHolder target;

  @UiThread
  public UpLoadToTBClasscifyAdapter$UploadToTBEmptyViewHolder_ViewBinding(UpLoadToTBClasscifyAdapter.UploadToTBEmptyViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required: binding fails if either id is absent from the inflated empty
    // layout or is not a TextView.
    target.tv_emptymsg = Utils.findRequiredViewAsType(source, R.id.tv_emptymsg, "field 'tv_emptymsg'", TextView.class);
    target.tv_suggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tv_suggestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadToTBClasscifyAdapter.UploadToTBEmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_emptymsg = null;
    target.tv_suggestion = null;
  }
}
