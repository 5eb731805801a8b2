/*
 * Connects a GoodsDetailActivity to its layout. The constructor looks up twenty views by resource
 * ID under a root view and stores each one in a field of the activity. unbind() sets those same
 * twenty fields back to null and drops its reference to the activity. Binding must happen before
 * any of those fields are read, and unbind() may run only once per binding, because a second call
 * throws. Both steps write the activity's fields directly, so those fields must stay reachable
 * from this package.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.DragLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null afterwards is the sign that the bindings
     * were already cleared.
     */
    private GoodsDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so every ID below must be found somewhere
     * in the activity's full view tree. The window's content must already be set when this runs.
     */
    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
        this.target = target;

        // Every lookup is required. If an ID is absent under source, or the view found is not of
        // the named class, ButterKnife throws an IllegalStateException whose message carries the
        // quoted field description. The activity's layout must therefore keep all twenty IDs with
        // matching view types.
        target.llGoodsdetailRect = Utils.findRequiredViewAsType(source, R.id.ll_goodsdetail_rect, "field 'llGoodsdetailRect'", LinearLayout.class);
        // Only this view is fetched as a plain View with no type check, so a view of any class
        // under this ID is accepted.
        target.lineBar = Utils.findRequiredView(source, R.id.line_bar, "field 'lineBar'");
        target.dgl_goodsdetail_cotain = Utils.findRequiredViewAsType(source, R.id.dgl_goodsdetail_cotain, "field 'dgl_goodsdetail_cotain'", DragLayout.class);
        target.ll_goods_detail_top = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_top, "field 'll_goods_detail_top'", LinearLayout.class);
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.tv_goodsdetail_sharetowx = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_sharetowx, "field 'tv_goodsdetail_sharetowx'", TextView.class);
        target.tv_goodsdetail_addtoshopcart = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_addtoshopcart, "field 'tv_goodsdetail_addtoshopcart'", TextView.class);
        target.tv_goodsdetail_uploadtotaobao = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_uploadtotaobao, "field 'tv_goodsdetail_uploadtotaobao'", TextView.class);
        target.tv_goodsdetail_iscollect = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_iscollect, "field 'tv_goodsdetail_iscollect'", TextView.class);
        target.im_goodsdetails_collecticon = Utils.findRequiredViewAsType(source, R.id.im_goodsdetails_collecticon, "field 'im_goodsdetails_collecticon'", ImageView.class);
        target.ll_goodsdetail_favorites = Utils.findRequiredViewAsType(source, R.id.ll_goodsdetail_favorites, "field 'll_goodsdetail_favorites'", LinearLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.fl_goodsdetail_scrolltotop = Utils.findRequiredViewAsType(source, R.id.fl_goodsdetail_scrolltotop, "field 'fl_goodsdetail_scrolltotop'", FloatingActionButton.class);
        target.ll_goodsdetail_telephone = Utils.findRequiredViewAsType(source, R.id.ll_goodsdetail_telephone, "field 'll_goodsdetail_telephone'", LinearLayout.class);
        target.rl_goodsdetail_root = Utils.findRequiredViewAsType(source, R.id.rl_goodsdetail_root, "field 'rl_goodsdetail_root'", RelativeLayout.class);
        target.ll_goodsdetail_shopcart = Utils.findRequiredViewAsType(source, R.id.ll_goodsdetail_shopcart, "field 'll_goodsdetail_shopcart'", LinearLayout.class);
        target.ll_buttonroot = Utils.findRequiredViewAsType(source, R.id.ll_buttonroot, "field 'll_buttonroot'", LinearLayout.class);
        target.tv_goodsdetail_hasbeenout = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_hasbeenout, "field 'tv_goodsdetail_hasbeenout'", TextView.class);
        target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases each view reference so the activity holds no views after unbinding; reading any
        // of these fields afterwards yields null.
        target.llGoodsdetailRect = null;
        target.lineBar = null;
        target.dgl_goodsdetail_cotain = null;
        target.ll_goods_detail_top = null;
        target.iv_search = null;
        target.tabs = null;
        target.tv_goodsdetail_sharetowx = null;
        target.tv_goodsdetail_addtoshopcart = null;
        target.tv_goodsdetail_uploadtotaobao = null;
        target.tv_goodsdetail_iscollect = null;
        target.im_goodsdetails_collecticon = null;
        target.ll_goodsdetail_favorites = null;
        target.iv_back = null;
        target.fl_goodsdetail_scrolltotop = null;
        target.ll_goodsdetail_telephone = null;
        target.rl_goodsdetail_root = null;
        target.ll_goodsdetail_shopcart = null;
        target.ll_buttonroot = null;
        target.tv_goodsdetail_hasbeenout = null;
        target.iv_setting = null;
    }
}
