/*
 * Looks up the two choice texts and the close image of PayForXZDialogFragment in the inflated view
 * and assigns them to its fields. unbind nulls those fields and the stored target.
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

public class PayForXZDialogFragment_ViewBinding implements Unbinder {
  private PayForXZDialogFragment target;

  @UiThread
  public PayForXZDialogFragment_ViewBinding(PayForXZDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.tv_payforxz_xz = Utils.findRequiredViewAsType(source, R.id.tv_payforxz_xz, "field 'tv_payforxz_xz'", TextView.class);
    target.tv_payforxz_alipay = Utils.findRequiredViewAsType(source, R.id.tv_payforxz_alipay, "field 'tv_payforxz_alipay'", TextView.class);
    target.im_payorderfragment_close = Utils.findRequiredViewAsType(source, R.id.im_payorderfragment_close, "field 'im_payorderfragment_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayForXZDialogFragment target = this.target;
    // The target is cleared first, so a second call to unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_payforxz_xz = null;
    target.tv_payforxz_alipay = null;
    target.im_payorderfragment_close = null;
  }
}
