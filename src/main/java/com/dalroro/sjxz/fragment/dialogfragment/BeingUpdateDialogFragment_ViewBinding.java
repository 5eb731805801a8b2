/*
 * Fills the three view fields of BeingUpdateDialogFragment from the inflated layout and clears
 * them again on unbind. The fragment's ButterKnife.bind call returns an instance of this class as
 * its Unbinder.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class BeingUpdateDialogFragment_ViewBinding implements Unbinder {
  private BeingUpdateDialogFragment target;

  @UiThread
  public BeingUpdateDialogFragment_ViewBinding(BeingUpdateDialogFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the layout
    // or the view has another type.
    target.pb_updateprogress = Utils.findRequiredViewAsType(source, R.id.pb_updateprogress, "field 'pb_updateprogress'", ProgressBar.class);
    target.tv_currentprogress = Utils.findRequiredViewAsType(source, R.id.tv_beginupdate_currentprogress, "field 'tv_currentprogress'", TextView.class);
    target.tv_beingupdate_negative = Utils.findRequiredViewAsType(source, R.id.tv_beingupdate_negative, "field 'tv_beingupdate_negative'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeingUpdateDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the exception above.
    this.target = null;

    target.pb_updateprogress = null;
    target.tv_currentprogress = null;
    target.tv_beingupdate_negative = null;
  }
}
