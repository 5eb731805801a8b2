/*
 * Attaches the name text view of the sub-category row holder in UpLoadToTBClasscifyAdapter through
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

public class UpLoadToTBClasscifyAdapter$UploadToTBCatSubViewHolder_ViewBinding implements Unbinder {
  private UpLoadToTBClasscifyAdapter.UploadToTBCatSubViewHolder target;

  @UiThread
  public UpLoadToTBClasscifyAdapter$UploadToTBCatSubViewHolder_ViewBinding(UpLoadToTBClasscifyAdapter.UploadToTBCatSubViewHolder target,
      View source) {
    this.target = target;

    // The layout id differs from the field name. The quoted field name only appears in the error
    // raised when the view is missing or is not a TextView.
    target.tv_goodsclasscifyitem_name = Utils.findRequiredViewAsType(source, R.id.tv_uploadgoodsclasscifyitem_name, "field 'tv_goodsclasscifyitem_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadToTBClasscifyAdapter.UploadToTBCatSubViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goodsclasscifyitem_name = null;
  }
}
