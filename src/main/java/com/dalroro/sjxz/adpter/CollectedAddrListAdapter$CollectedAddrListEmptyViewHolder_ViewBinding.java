/*
 * Binds the description TextView of CollectedAddrListAdapter's empty-list row when that holder is
 * created, and nulls it on unbind so the holder no longer references the view.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class CollectedAddrListAdapter$CollectedAddrListEmptyViewHolder_ViewBinding implements Unbinder {
  private CollectedAddrListAdapter.CollectedAddrListEmptyViewHolder target;

  @UiThread
  public CollectedAddrListAdapter$CollectedAddrListEmptyViewHolder_ViewBinding(
      CollectedAddrListAdapter.CollectedAddrListEmptyViewHolder target, View source) {
    this.target = target;

    target.tv_empty_descrebetion = Utils.findRequiredViewAsType(source, R.id.tv_empty_descrebetion, "field 'tv_empty_descrebetion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectedAddrListAdapter.CollectedAddrListEmptyViewHolder target = this.target;
    // unbind may run only once per binding: the first call clears target, so a second call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_empty_descrebetion = null;
  }
}
