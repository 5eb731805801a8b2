/*
 * Finds the text and image views of the empty-order row and stores them in the fields of a
 * MyOrderAdapter.MyOrderEmptyViewHolder, then clears those fields again on unbind.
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

public class MyOrderAdapter$MyOrderEmptyViewHolder_ViewBinding implements Unbinder
{
  private MyOrderAdapter.MyOrderEmptyViewHolder target;

  @UiThread
  public MyOrderAdapter$MyOrderEmptyViewHolder_ViewBinding(MyOrderAdapter.MyOrderEmptyViewHolder target, View view)
  {
    this.target = target;
    // Each lookup throws if the id is absent or of another class, naming the field in the message.
    target.emptyTv = Utils.findRequiredViewAsType(view, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyIv = Utils.findRequiredViewAsType(view, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MyOrderAdapter.MyOrderEmptyViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.emptyTv = null;
    target.emptyIv = null;
  }
}
