/*
 * Binds the fragment's list and refresh layout. The constructor looks both up in the inflated
 * source view and stores them on the fragment, and unbind clears them again. unbind may run only
 * once per binding.
 */
package com.dalroro.sjxz.fragment.uploadtotaobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UploadFeightTemplateFragment_ViewBinding implements Unbinder {
  private UploadFeightTemplateFragment target;

  @UiThread
  public UploadFeightTemplateFragment_ViewBinding(UploadFeightTemplateFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a RecyclerView; the
    // quoted text names the field in that message.
    target.rl_uploadfeighttemplate = Utils.findRequiredViewAsType(source, R.id.rl_uploadfeighttemplate, "field 'rl_uploadfeighttemplate'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFeightTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_uploadfeighttemplate = null;
    target.refreshLayout = null;
  }
}
