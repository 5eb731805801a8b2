/*
 * Attaches the title text view of the section row holder in UpLoadToTBClasscifyAdapter through
 * ButterKnife, and unbind clears it again exactly once.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class UpLoadToTBClasscifyAdapter$UploadToTBCatViewHolder_ViewBinding implements Unbinder {
  private UpLoadToTBClasscifyAdapter.UploadToTBCatViewHolder target;

  @UiThread
  public UpLoadToTBClasscifyAdapter$UploadToTBCatViewHolder_ViewBinding(UpLoadToTBClasscifyAdapter.UploadToTBCatViewHolder target,
      View source) {
    this.target = target;

    target.tv_uploadclasscify_type = Utils.findRequiredViewAsType(source, R.id.tv_uploadclasscify_type, "field 'tv_uploadclasscify_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadToTBClasscifyAdapter.UploadToTBCatViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_uploadclasscify_type = null;
  }
}
