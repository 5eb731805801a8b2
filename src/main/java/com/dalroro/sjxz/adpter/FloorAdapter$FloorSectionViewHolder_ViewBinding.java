/*
 * Binds the floor-title TextView, found under the id tv_shopnum, into FloorSectionViewHolder's
 * tv_floortitle and clears it on unbind. A missing id or wrong view type fails at construction; a
 * second unbind throws because the target reference is nulled first.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class FloorAdapter$FloorSectionViewHolder_ViewBinding implements Unbinder {
  private FloorAdapter.FloorSectionViewHolder target;

  @UiThread
  public FloorAdapter$FloorSectionViewHolder_ViewBinding(FloorAdapter.FloorSectionViewHolder target,
      View source) {
    this.target = target;

    target.tv_floortitle = Utils.findRequiredViewAsType(source, R.id.tv_shopnum, "field 'tv_floortitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorAdapter.FloorSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_floortitle = null;
  }
}
