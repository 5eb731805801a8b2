/*
 * Connects a goods item's holder to its views. The constructor looks up the description, picture,
 * price and store-name views and assigns them to the holder's fields, throwing if an id is absent.
 * unbind nulls all four fields in one pass, and it throws when called again because target was
 * already cleared on the first call.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopInfoPagerGoodsAdapter$ShopInfoPagerViewHolder_ViewBinding implements Unbinder {
  private ShopInfoPagerGoodsAdapter.ShopInfoPagerViewHolder target;

  @UiThread
  public ShopInfoPagerGoodsAdapter$ShopInfoPagerViewHolder_ViewBinding(
      ShopInfoPagerGoodsAdapter.ShopInfoPagerViewHolder target, View source) {
    this.target = target;

    target.tv_destribe = Utils.findRequiredViewAsType(source, R.id.tv_homehead_goodsdescribe, "field 'tv_destribe'", TextView.class);
    // The picture is a Fresco SimpleDraweeView, which the adapter passes to FrescoDisplayUtil
    // along with the image Uri.
    target.im_goodpicture = Utils.findRequiredViewAsType(source, R.id.im_homehead_goodspicture, "field 'im_goodpicture'", SimpleDraweeView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_homehead_goodssprice, "field 'tv_price'", TextView.class);
    target.tv_shopnum = Utils.findRequiredViewAsType(source, R.id.tv_homehead_shopnum, "field 'tv_shopnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoPagerGoodsAdapter.ShopInfoPagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_destribe = null;
    target.im_goodpicture = null;
    target.tv_price = null;
    target.tv_shopnum = null;
  }
}
