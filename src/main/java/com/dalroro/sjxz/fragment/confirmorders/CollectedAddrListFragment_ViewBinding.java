/*
 * Wires the views of a collected-address list screen into a CollectedAddrListFragment and later
 * releases them, in the Butter Knife view-binding pattern. The constructor looks up each required
 * view by id under the given root and stores it in the matching fragment field; unbind clears
 * every one of those fields and drops the fragment reference. The binding must be built before the
 * fragment touches these fields, and unbind may run only once per binding.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectedAddrListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; it turns null in unbind, and that null is what marks the
   * binding as already cleared.
   */
  private CollectedAddrListFragment target;

  @UiThread
  public CollectedAddrListFragment_ViewBinding(CollectedAddrListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name only appears in that error message.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_collectedaddrlist_addr = Utils.findRequiredViewAsType(source, R.id.rl_collectedaddrlist_addr, "field 'rl_collectedaddrlist_addr'", RecyclerView.class);
    target.tv_collectedaddrlist_newaddr = Utils.findRequiredViewAsType(source, R.id.tv_collectedaddrlist_newaddr, "field 'tv_collectedaddrlist_newaddr'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_collectedaddrlist_root = Utils.findRequiredViewAsType(source, R.id.ll_collectedaddrlist_root, "field 'll_collectedaddrlist_root'", LinearLayout.class);
    target.tv_confirmorders_admin = Utils.findRequiredViewAsType(source, R.id.tv_confirmorders_admin, "field 'tv_confirmorders_admin'", TextView.class);
    target.tv_collectedaddrlist_delete = Utils.findRequiredViewAsType(source, R.id.tv_collectedaddrlist_delete, "field 'tv_collectedaddrlist_delete'", TextView.class);
    target.cb_collectedaddrlist_selectall = Utils.findRequiredViewAsType(source, R.id.cb_collectedaddrlist_selectall, "field 'cb_collectedaddrlist_selectall'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectedAddrListFragment target = this.target;
    // A second unbind call fails here rather than silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the old views be garbage-collected while the fragment object itself
    // stays alive.
    target.rl_back = null;
    target.rl_collectedaddrlist_addr = null;
    target.tv_collectedaddrlist_newaddr = null;
    target.refreshLayout = null;
    target.ll_collectedaddrlist_root = null;
    target.tv_confirmorders_admin = null;
    target.tv_collectedaddrlist_delete = null;
    target.cb_collectedaddrlist_selectall = null;
  }
}
