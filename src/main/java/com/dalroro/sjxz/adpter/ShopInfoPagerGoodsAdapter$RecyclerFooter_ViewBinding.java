/*
 * Connects the goods list's footer holder to its views. The constructor looks up the footer text
 * and the loading indicator, and each lookup throws if its id is missing or has the wrong type.
 * unbind clears both fields, and a second call throws because target was nulled on the first call.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ShopInfoPagerGoodsAdapter$RecyclerFooter_ViewBinding implements Unbinder {
  private ShopInfoPagerGoodsAdapter.RecyclerFooter target;

  @UiThread
  public ShopInfoPagerGoodsAdapter$RecyclerFooter_ViewBinding(
      ShopInfoPagerGoodsAdapter.RecyclerFooter target, View source) {
    this.target = target;

    target.tv_footer_describe = Utils.findRequiredViewAsType(source, R.id.tv_commonrecyclerview_footer, "field 'tv_footer_describe'", TextView.class);
    // loadingView is the indicator that onBindViewHolder shows for the loading footer and hides
    // for the all-loaded footer.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.progress_type, "field 'loadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoPagerGoodsAdapter.RecyclerFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_footer_describe = null;
    target.loadingView = null;
  }
}
