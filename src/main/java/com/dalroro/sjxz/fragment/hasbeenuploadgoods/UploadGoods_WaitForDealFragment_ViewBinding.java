/*
 * Binds the fragment's three view fields to the views with the matching ids inside source. Each
 * lookup throws if its view is missing or has the wrong type. unbind sets the fields back to null
 * and may run only once; a second call throws IllegalStateException.
 */
package com.dalroro.sjxz.fragment.hasbeenuploadgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UploadGoods_WaitForDealFragment_ViewBinding implements Unbinder {
  private UploadGoods_WaitForDealFragment target;

  @UiThread
  public UploadGoods_WaitForDealFragment_ViewBinding(UploadGoods_WaitForDealFragment target,
      View source) {
    this.target = target;

    target.rl_waitfordeal = Utils.findRequiredViewAsType(source, R.id.rl_waitfordeal, "field 'rl_waitfordeal'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sl_upload_state = Utils.findRequiredViewAsType(source, R.id.sl_upload_state, "field 'sl_upload_state'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadGoods_WaitForDealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.rl_waitfordeal = null;
    target.refreshLayout = null;
    target.sl_upload_state = null;
  }
}
