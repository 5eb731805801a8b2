/*
 * Assigns and later clears the single title field of CollectRemindDialogFragment for ButterKnife.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class CollectRemindDialogFragment_ViewBinding implements Unbinder {
  private CollectRemindDialogFragment target;

  @UiThread
  public CollectRemindDialogFragment_ViewBinding(CollectRemindDialogFragment target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view is not a TextView.
    target.tv_collectremind_title = Utils.findRequiredViewAsType(source, R.id.tv_collectremind_title, "field 'tv_collectremind_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectRemindDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of passing silently.
    this.target = null;

    target.tv_collectremind_title = null;
  }
}
