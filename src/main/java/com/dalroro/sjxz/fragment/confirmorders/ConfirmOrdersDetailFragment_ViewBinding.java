/*
 * Binds the back button and the goods RecyclerView into a ConfirmOrdersDetailFragment, then clears
 * them in unbind. Both views are required: the constructor throws if either id is missing under
 * the given root or has a different class, and a second unbind throws because the target is
 * already null.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ConfirmOrdersDetailFragment_ViewBinding implements Unbinder {
  private ConfirmOrdersDetailFragment target;

  @UiThread
  public ConfirmOrdersDetailFragment_ViewBinding(ConfirmOrdersDetailFragment target,
      View source) {
    this.target = target;

    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_confirmordersdetail_goodslist = Utils.findRequiredViewAsType(source, R.id.rl_confirmordersdetail_goodslist, "field 'rl_confirmordersdetail_goodslist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrdersDetailFragment target = this.target;
    // A null target means this binding was already cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.rl_back = null;
    target.rl_confirmordersdetail_goodslist = null;
  }
}
