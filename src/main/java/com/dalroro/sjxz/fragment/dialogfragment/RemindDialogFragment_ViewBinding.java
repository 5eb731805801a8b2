/*
 * Connects RemindDialogFragment's six view fields to the views of its inflated layout and later
 * clears them. The constructor looks up each id in the given root view and assigns it, and unbind
 * reverses that exactly once.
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

public class RemindDialogFragment_ViewBinding implements Unbinder {
  private RemindDialogFragment target;

  @UiThread
  public RemindDialogFragment_ViewBinding(RemindDialogFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception naming the field when the id is absent
    // or the view has another type, so the layout must contain all six ids.
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.tv_remind_describe = Utils.findRequiredViewAsType(source, R.id.tv_remind_describe, "field 'tv_remind_describe'", TextView.class);
    target.tv_remind_title = Utils.findRequiredViewAsType(source, R.id.tv_remind_title, "field 'tv_remind_title'", TextView.class);
    target.tv_remind_dismiss = Utils.findRequiredViewAsType(source, R.id.tv_remind_dismiss, "field 'tv_remind_dismiss'", TextView.class);
    target.tv_remind_deal1 = Utils.findRequiredViewAsType(source, R.id.tv_remind_deal1, "field 'tv_remind_deal1'", TextView.class);
    target.tv_remind_deal2 = Utils.findRequiredViewAsType(source, R.id.tv_remind_deal2, "field 'tv_remind_deal2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindDialogFragment target = this.target;
    // target is cleared before the fields, so any second unbind throws here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.tv_remind_describe = null;
    target.tv_remind_title = null;
    target.tv_remind_dismiss = null;
    target.tv_remind_deal1 = null;
    target.tv_remind_deal2 = null;
  }
}
