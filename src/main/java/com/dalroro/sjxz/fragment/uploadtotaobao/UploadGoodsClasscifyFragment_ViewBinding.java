/*
 * Binds three views of the category fragment, a list, a confirm text and a refresh layout, by
 * looking them up in the source view and writing them into the fragment's fields. unbind nulls
 * those fields and the stored target, so it works only once.
 */
package com.dalroro.sjxz.fragment.uploadtotaobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UploadGoodsClasscifyFragment_ViewBinding implements Unbinder {
  private UploadGoodsClasscifyFragment target;

  @UiThread
  public UploadGoodsClasscifyFragment_ViewBinding(UploadGoodsClasscifyFragment target, View source) {
    this.target = target;

    // The field name differs from the id name; the quoted string is the field name used in the
    // error if the lookup fails.
    target.rl_goodsclasscify = Utils.findRequiredViewAsType(source, R.id.rl_uploadtotaobao_goodsclasscify, "field 'rl_goodsclasscify'", RecyclerView.class);
    target.tv_uploadtotaobao_confirm = Utils.findRequiredViewAsType(source, R.id.tv_uploadtotaobao_confirm, "field 'tv_uploadtotaobao_confirm'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadGoodsClasscifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_goodsclasscify = null;
    target.tv_uploadtotaobao_confirm = null;
    target.refreshLayout = null;
  }
}
