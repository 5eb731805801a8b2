/*
 * Fills the four text views of a payment trade row holder by looking up each id in the row view,
 * and clears them on unbind. The binder keeps the holder only until unbind; a repeat call then
 * throws an IllegalStateException instead of clearing twice.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class MoneyFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoneyFragmentAdapter.MyViewHolder target;

  @UiThread
  public MoneyFragmentAdapter$MyViewHolder_ViewBinding(MoneyFragmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed. A layout missing one of these ids, or holding a different
    // view class there, fails at bind time with an error naming the field.
    target.flowDirectionTv = Utils.findRequiredViewAsType(source, R.id.flowDirection_tv, "field 'flowDirectionTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPrice_tv, "field 'totalPriceTv'", TextView.class);
    target.outTradeNoTv = Utils.findRequiredViewAsType(source, R.id.outTradeNo_tv, "field 'outTradeNoTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyFragmentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.flowDirectionTv = null;
    target.totalPriceTv = null;
    target.outTradeNoTv = null;
    target.createTimeTv = null;
  }
}
