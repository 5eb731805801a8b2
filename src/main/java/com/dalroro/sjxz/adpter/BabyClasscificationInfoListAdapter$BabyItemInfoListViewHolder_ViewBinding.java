/*
 * Finds the single text view of a subcategory cell by id and stores it in the cell holder, then
 * clears it again on unbind.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class BabyClasscificationInfoListAdapter$BabyItemInfoListViewHolder_ViewBinding implements Unbinder {
  private BabyClasscificationInfoListAdapter.BabyItemInfoListViewHolder target;

  @UiThread
  public BabyClasscificationInfoListAdapter$BabyItemInfoListViewHolder_ViewBinding(BabyClasscificationInfoListAdapter.BabyItemInfoListViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks this id or the view is not a
    // TextView.
    target.tv_itembabyinfolist = Utils.findRequiredViewAsType(source, R.id.tv_itembabycification_infolist, "field 'tv_itembabyinfolist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyClasscificationInfoListAdapter.BabyItemInfoListViewHolder target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_itembabyinfolist = null;
  }
}
