/*
 * Connects RechargeSuccessFragment's four @BindView fields to views looked up by id in the given
 * root view. unbind nulls them and clears target, so it can run only once.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class RechargeSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  private RechargeSuccessFragment target;

  @UiThread
  public RechargeSuccessFragment_ViewBinding(RechargeSuccessFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails here, with the field named in the message.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_rechargesuccess_account = Utils.findRequiredViewAsType(source, R.id.tv_rechargesuccess_account, "field 'tv_rechargesuccess_account'", TextView.class);
    target.tv_rechargesuccess_mode = Utils.findRequiredViewAsType(source, R.id.tv_rechargesuccess_mode, "field 'tv_rechargesuccess_mode'", TextView.class);
    target.tv_rechargesuccess_complete = Utils.findRequiredViewAsType(source, R.id.tv_rechargesuccess_complete, "field 'tv_rechargesuccess_complete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the fragment no longer holds the old views.
    target.rl_back = null;
    target.tv_rechargesuccess_account = null;
    target.tv_rechargesuccess_mode = null;
    target.tv_rechargesuccess_complete = null;
  }
}
