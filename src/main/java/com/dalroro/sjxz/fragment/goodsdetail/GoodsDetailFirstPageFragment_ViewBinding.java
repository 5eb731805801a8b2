/*
 * Binds GoodsDetailFirstPageFragment's eighteen view fields to views found in a root view, and
 * releases them all in unbind. Each field is looked up by its resource id and cast to the type
 * that field declares. Besides the platform TextViews, ImageView, LinearLayouts and
 * RelativeLayout, these types include a Banner, a CustScrollView and a StateLayout. The
 * constructor must run on the UI thread before the fragment touches any of these fields. After
 * unbind, every field is null again and the binding cannot be reused.
 */
package com.dalroro.sjxz.fragment.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.CustScrollView;
import com.dalroro.sjxz.customview.StateLayout;
import com.youth.banner.Banner;

public class GoodsDetailFirstPageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the binding as already cleared.
   */
  private GoodsDetailFirstPageFragment target;

  @UiThread
  public GoodsDetailFirstPageFragment_ViewBinding(GoodsDetailFirstPageFragment target,
      View source) {
    this.target = target;

    target.tv_goodsdetailtop_price1 = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetailtop_price1, "field 'tv_goodsdetailtop_price1'", TextView.class);
    target.tv_goodsdetailtop_price2 = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetailtop_price2, "field 'tv_goodsdetailtop_price2'", TextView.class);
    // The view at this id must be a Banner and not a plain layout, or the type check fails.
    target.banner_goodsdetailtop = Utils.findRequiredViewAsType(source, R.id.banner_goodsdetailtop, "field 'banner_goodsdetailtop'", Banner.class);
    // The id must resolve to the custom CustScrollView class itself, not to a plain ScrollView.
    target.cs_goodsdetailtop_scrollview = Utils.findRequiredViewAsType(source, R.id.cs_goodsdetailtop_scrollview, "field 'cs_goodsdetailtop_scrollview'", CustScrollView.class);
    target.rl_goodsdetailtop_choice = Utils.findRequiredViewAsType(source, R.id.rl_goodsdetailtop_choice, "field 'rl_goodsdetailtop_choice'", RelativeLayout.class);
    target.tv_goodsdetailtop_describe = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetailtop_describe, "field 'tv_goodsdetailtop_describe'", TextView.class);
    target.tv_goodsdetailtop_area = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetailtop_area, "field 'tv_goodsdetailtop_area'", TextView.class);
    target.tv_goodsdetailtop_goodsnum = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetailtop_goodsnum, "field 'tv_goodsdetailtop_goodsnum'", TextView.class);
    target.tv_goodsdetailtop_releasetime = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetailtop_releasetime, "field 'tv_goodsdetailtop_releasetime'", TextView.class);
    target.tv_goodsdetailtop_marketname = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetailtop_marketname, "field 'tv_goodsdetailtop_marketname'", TextView.class);
    target.im_goodsdetailtop_shopicon = Utils.findRequiredViewAsType(source, R.id.im_goodsdetailtop_shopicon, "field 'im_goodsdetailtop_shopicon'", ImageView.class);
    target.ll_goodsdetailtop_reputationcontain = Utils.findRequiredViewAsType(source, R.id.ll_goodsdetailtop_reputationcontain, "field 'll_goodsdetailtop_reputationcontain'", LinearLayout.class);
    target.ll_goodsdetail_viewcontain = Utils.findRequiredViewAsType(source, R.id.ll_goodsdetail_viewcontain, "field 'll_goodsdetail_viewcontain'", LinearLayout.class);
    target.tv_goodsdetailtop_jumptoshop = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetailtop_jumptoshop, "field 'tv_goodsdetailtop_jumptoshop'", TextView.class);
    target.tv_goodsdetailtop_selectcolor = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetailtop_selectcolor, "field 'tv_goodsdetailtop_selectcolor'", TextView.class);
    // Likewise, the view at this id must be a StateLayout.
    target.sl_goodsdetail_state = Utils.findRequiredViewAsType(source, R.id.sl_goodsdetail_state, "field 'sl_goodsdetail_state'", StateLayout.class);
    target.good_detail_share_tv = Utils.findRequiredViewAsType(source, R.id.good_detail_share_tv, "field 'good_detail_share_tv'", TextView.class);
    target.ll_goodsdetailtop_root = Utils.findRequiredViewAsType(source, R.id.ll_goodsdetailtop_root, "field 'll_goodsdetailtop_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFirstPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goodsdetailtop_price1 = null;
    target.tv_goodsdetailtop_price2 = null;
    target.banner_goodsdetailtop = null;
    target.cs_goodsdetailtop_scrollview = null;
    target.rl_goodsdetailtop_choice = null;
    target.tv_goodsdetailtop_describe = null;
    target.tv_goodsdetailtop_area = null;
    target.tv_goodsdetailtop_goodsnum = null;
    target.tv_goodsdetailtop_releasetime = null;
    target.tv_goodsdetailtop_marketname = null;
    target.im_goodsdetailtop_shopicon = null;
    target.ll_goodsdetailtop_reputationcontain = null;
    target.ll_goodsdetail_viewcontain = null;
    target.tv_goodsdetailtop_jumptoshop = null;
    target.tv_goodsdetailtop_selectcolor = null;
    target.sl_goodsdetail_state = null;
    target.good_detail_share_tv = null;
    target.ll_goodsdetailtop_root = null;
  }
}
