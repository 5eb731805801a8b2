/*
 * Binds the express-info form's seven views into the fragment's fields by id and nulls them again
 * in unbind(). No listeners are set here; the fragment attaches its own listeners in initView.
 */
package com.dalroro.sjxz.fragment.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class FillInExpressInfoFragment_ViewBinding implements Unbinder {
  private FillInExpressInfoFragment target;

  /**
   * Required lookups make a missing id or a wrong view type fail here, before the fragment reads
   * any field.
   */
  @UiThread
  public FillInExpressInfoFragment_ViewBinding(FillInExpressInfoFragment target, View source) {
    this.target = target;

    // The two EditText fields hold the courier company and the tracking number that the fragment
    // reads when commit is tapped.
    target.et_fillinexpressinfo_inputlogistic = Utils.findRequiredViewAsType(source, R.id.et_fillinexpressinfo_inputlogistic, "field 'et_fillinexpressinfo_inputlogistic'", EditText.class);
    target.et_fillinexpressinfo_inputtracknum = Utils.findRequiredViewAsType(source, R.id.et_fillinexpressinfo_inputtracknum, "field 'et_fillinexpressinfo_inputtracknum'", EditText.class);
    target.tv_fillinexpressinfo_commit = Utils.findRequiredViewAsType(source, R.id.tv_fillinexpressinfo_commit, "field 'tv_fillinexpressinfo_commit'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.im_fillinexpressinfo_scan = Utils.findRequiredViewAsType(source, R.id.im_fillinexpressinfo_scan, "field 'im_fillinexpressinfo_scan'", ImageView.class);
    target.expressNameTelTv = Utils.findRequiredViewAsType(source, R.id.express_name_tel_tv, "field 'expressNameTelTv'", TextView.class);
    target.expressAddrTv = Utils.findRequiredViewAsType(source, R.id.express_addr_tv, "field 'expressAddrTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInExpressInfoFragment target = this.target;
    // A second unbind() throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same seven fields in the same order that the constructor set them.
    target.et_fillinexpressinfo_inputlogistic = null;
    target.et_fillinexpressinfo_inputtracknum = null;
    target.tv_fillinexpressinfo_commit = null;
    target.rl_back = null;
    target.im_fillinexpressinfo_scan = null;
    target.expressNameTelTv = null;
    target.expressAddrTv = null;
  }
}
