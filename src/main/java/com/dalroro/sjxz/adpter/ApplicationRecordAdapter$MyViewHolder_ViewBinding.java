/*
 * Connects an after-sale record row holder to its avatar image and three text views. The
 * constructor finds and type-checks each view by id in the row and stores it in the holder, and
 * unbind clears those fields again.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ApplicationRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ApplicationRecordAdapter.MyViewHolder target;

  @UiThread
  public ApplicationRecordAdapter$MyViewHolder_ViewBinding(ApplicationRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, naming the field, so the row layout must
    // provide all four views.
    target.customServiceIv = Utils.findRequiredViewAsType(source, R.id.custom_service_iv, "field 'customServiceIv'", ImageView.class);
    target.customServiceTv = Utils.findRequiredViewAsType(source, R.id.custom_service_tv, "field 'customServiceTv'", TextView.class);
    target.applicationRecordTimeTv = Utils.findRequiredViewAsType(source, R.id.application_record_time_tv, "field 'applicationRecordTimeTv'", TextView.class);
    target.applicationRecordStatusTv = Utils.findRequiredViewAsType(source, R.id.application_record_status_tv, "field 'applicationRecordStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationRecordAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customServiceIv = null;
    target.customServiceTv = null;
    target.applicationRecordTimeTv = null;
    target.applicationRecordStatusTv = null;
  }
}
