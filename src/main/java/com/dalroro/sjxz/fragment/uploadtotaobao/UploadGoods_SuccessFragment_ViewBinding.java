/*
 * Connects the six views of UploadGoods_SuccessFragment to its fields in the constructor and
 * clears them in unbind. It follows ButterKnife's Unbinder contract: one bind, then at most one
 * unbind.
 */
package com.dalroro.sjxz.fragment.uploadtotaobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UploadGoods_SuccessFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the bindings as cleared.
   */
  private UploadGoods_SuccessFragment target;

  @UiThread
  public UploadGoods_SuccessFragment_ViewBinding(UploadGoods_SuccessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.tv_uploadsuccess_goodsdescribe = Utils.findRequiredViewAsType(source, R.id.tv_uploadsuccess_goodsdescribe, "field 'tv_uploadsuccess_goodsdescribe'", TextView.class);
    target.tv_uploadsuccess_price = Utils.findRequiredViewAsType(source, R.id.tv_uploadsuccess_price, "field 'tv_uploadsuccess_price'", TextView.class);
    target.tv_uploadsuccess_wholesale = Utils.findRequiredViewAsType(source, R.id.tv_uploadsuccess_wholesale, "field 'tv_uploadsuccess_wholesale'", TextView.class);
    target.im_uploadsuccess_goodsicon = Utils.findRequiredViewAsType(source, R.id.im_uploadsuccess_goodsicon, "field 'im_uploadsuccess_goodsicon'", SimpleDraweeView.class);
    target.tv_uploadsuccess_hasloaded = Utils.findRequiredViewAsType(source, R.id.tv_uploadsuccess_hasloaded, "field 'tv_uploadsuccess_hasloaded'", TextView.class);
    target.tv_uploadsuccess_backtodetail = Utils.findRequiredViewAsType(source, R.id.tv_uploadsuccess_backtodetail, "field 'tv_uploadsuccess_backtodetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadGoods_SuccessFragment target = this.target;
    // A second unbind fails here. Clearing target first stops the binding object from keeping the
    // fragment alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the fragment does not keep the destroyed views.
    target.tv_uploadsuccess_goodsdescribe = null;
    target.tv_uploadsuccess_price = null;
    target.tv_uploadsuccess_wholesale = null;
    target.im_uploadsuccess_goodsicon = null;
    target.tv_uploadsuccess_hasloaded = null;
    target.tv_uploadsuccess_backtodetail = null;
  }
}
