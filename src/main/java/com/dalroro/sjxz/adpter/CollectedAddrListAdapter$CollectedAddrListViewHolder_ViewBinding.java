/*
 * Connects a saved-address row's four views to the CollectedAddrListViewHolder fields that the
 * adapter reads and writes on every bind: the name and address texts, the edit checkbox and the
 * tag image. unbind nulls all four and may be called only once.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class CollectedAddrListAdapter$CollectedAddrListViewHolder_ViewBinding implements Unbinder {
  private CollectedAddrListAdapter.CollectedAddrListViewHolder target;

  @UiThread
  public CollectedAddrListAdapter$CollectedAddrListViewHolder_ViewBinding(
      CollectedAddrListAdapter.CollectedAddrListViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks any of these IDs, Butter Knife throws and
    // uses the quoted string to name the field.
    target.tv_collectedaddrlist_name = Utils.findRequiredViewAsType(source, R.id.tv_collectedaddrlist_name, "field 'tv_collectedaddrlist_name'", TextView.class);
    target.tv_collectedaddrlist_address = Utils.findRequiredViewAsType(source, R.id.tv_collectedaddrlist_address, "field 'tv_collectedaddrlist_address'", TextView.class);
    target.cb_collectfavoritegoods_edit = Utils.findRequiredViewAsType(source, R.id.cb_collectfavoritegoods_edit, "field 'cb_collectfavoritegoods_edit'", CheckBox.class);
    target.im_collectfavoritegoods_tag = Utils.findRequiredViewAsType(source, R.id.im_collectfavoritegoods_tag, "field 'im_collectfavoritegoods_tag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectedAddrListAdapter.CollectedAddrListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views once the binding is
    // released.
    target.tv_collectedaddrlist_name = null;
    target.tv_collectedaddrlist_address = null;
    target.cb_collectfavoritegoods_edit = null;
    target.im_collectfavoritegoods_tag = null;
  }
}
