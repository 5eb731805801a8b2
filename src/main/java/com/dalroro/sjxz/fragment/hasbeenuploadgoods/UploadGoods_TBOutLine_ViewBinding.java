/*
 * Butter Knife binder that fills the three view fields of UploadGoods_TBOutLine from an inflated
 * layout and clears them again on unbind.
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

public class UploadGoods_TBOutLine_ViewBinding implements Unbinder {
  private UploadGoods_TBOutLine target;

  @UiThread
  public UploadGoods_TBOutLine_ViewBinding(UploadGoods_TBOutLine target, View source) {
    this.target = target;
    target.rl_tboutline = Utils.findRequiredViewAsType(source, R.id.rl_tboutline, "field 'rl_tboutline'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
    target.sl_upload_state = Utils.findRequiredViewAsType(source, R.id.sl_upload_state, "field 'sl_upload_state'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadGoods_TBOutLine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tboutline = null;
    target.refreshLayout = null;
    target.sl_upload_state = null;
  }
}
