/*
 * Attaches the message and suggestion text views of the empty-list holder in
 * UploadFeightTemplateAdapter through ButterKnife. It uses the same ids as the other empty holder
 * because both adapters inflate item_freighttemplateempty.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class UploadFeightTemplateAdapter$UploadEmptyView_ViewBinding implements Unbinder {
  private UploadFeightTemplateAdapter.UploadEmptyView target;

  @UiThread
  public UploadFeightTemplateAdapter$UploadEmptyView_ViewBinding(UploadFeightTemplateAdapter.UploadEmptyView target, View source) {
    this.target = target;

    target.tv_emptymsg = Utils.findRequiredViewAsType(source, R.id.tv_emptymsg, "field 'tv_emptymsg'", TextView.class);
    target.tv_suggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tv_suggestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFeightTemplateAdapter.UploadEmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw, so each binding is released
    // exactly once.
    this.target = null;

    target.tv_emptymsg = null;
    target.tv_suggestion = null;
  }
}
