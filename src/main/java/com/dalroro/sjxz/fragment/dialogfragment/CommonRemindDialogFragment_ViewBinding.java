/*
 * Binds the message TextView and icon ImageView of CommonRemindDialogFragment and nulls them on
 * unbind.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class CommonRemindDialogFragment_ViewBinding implements Unbinder {
  private CommonRemindDialogFragment target;

  @UiThread
  public CommonRemindDialogFragment_ViewBinding(CommonRemindDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup raises an error naming the field when the id is missing or the view type
    // differs, so the layout must contain both views.
    target.tv_commonremind_title = Utils.findRequiredViewAsType(source, R.id.tv_commonremind_title, "field 'tv_commonremind_title'", TextView.class);
    target.im_commonremind_icon = Utils.findRequiredViewAsType(source, R.id.im_commonremind_icon, "field 'im_commonremind_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonRemindDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tv_commonremind_title = null;
    target.im_commonremind_icon = null;
  }
}
