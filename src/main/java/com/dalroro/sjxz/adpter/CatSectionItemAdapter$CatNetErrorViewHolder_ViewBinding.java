/*
 * Binds the refresh TextView of a CatNetErrorViewHolder from its inflated row and releases it on
 * unbind; a second unbind call throws because target is already null.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class CatSectionItemAdapter$CatNetErrorViewHolder_ViewBinding implements Unbinder {
  private CatSectionItemAdapter.CatNetErrorViewHolder target;

  @UiThread
  public CatSectionItemAdapter$CatNetErrorViewHolder_ViewBinding(
      CatSectionItemAdapter.CatNetErrorViewHolder target, View source) {
    this.target = target;

    // The field tv_refresh is filled from the view whose ID is tv_netconnect_refresh, so renaming
    // either side must keep this lookup in step.
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_netconnect_refresh, "field 'tv_refresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatSectionItemAdapter.CatNetErrorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_refresh = null;
  }
}
