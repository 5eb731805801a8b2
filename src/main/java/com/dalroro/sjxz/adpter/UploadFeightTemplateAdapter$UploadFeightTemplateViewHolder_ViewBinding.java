/*
 * Attaches the template name text view and the divider view of the template row holder in
 * UploadFeightTemplateAdapter through ButterKnife. unbind clears both and may run only once.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class UploadFeightTemplateAdapter$UploadFeightTemplateViewHolder_ViewBinding implements Unbinder {
  private UploadFeightTemplateAdapter.UploadFeightTemplateViewHolder target;

  @UiThread
  public UploadFeightTemplateAdapter$UploadFeightTemplateViewHolder_ViewBinding(UploadFeightTemplateAdapter.UploadFeightTemplateViewHolder target,
      View source) {
    this.target = target;

    target.tv_templatename = Utils.findRequiredViewAsType(source, R.id.tv_uploafeighttemplate_name, "field 'tv_templatename'", TextView.class);
    // The divider is fetched as a plain View without a type cast; the adapter only toggles its
    // visibility to hide it under the last row.
    target.v_uploafeighttemplate_line = Utils.findRequiredView(source, R.id.v_uploafeighttemplate_line, "field 'v_uploafeighttemplate_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFeightTemplateAdapter.UploadFeightTemplateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_templatename = null;
    target.v_uploafeighttemplate_line = null;
  }
}
