/*
 * Binds each view field of ShopInfoPageActivity to its view in the layout and later clears those
 * fields. The constructor looks up every ID under a root view and assigns the result into the
 * activity. unbind() nulls the same fields once, using the stored target to refuse a second call.
 * The lookups throw on a missing or wrongly typed view, so layout IDs, view classes and the
 * activity's fields must stay in step. Any field added to the constructor needs a matching line in
 * unbind().
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.CustomNestScrollView.ShopInfoPageListNestedScrollParentL;
import com.dalroro.sjxz.customview.CustomNestScrollView.ShopPageInfoListNestedScrollChildL;
import com.dalroro.sjxz.customview.StateLayout;

public class ShopInfoPageActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled in; it is set to null by unbind(), and that null is how a
	 * repeated unbind() is detected.
	 */
	private ShopInfoPageActivity target;

	@UiThread
	public ShopInfoPageActivity_ViewBinding(ShopInfoPageActivity target) {
		// Searches from the window's decor view, so the activity's content view must already be
		// set before this binding is created.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ShopInfoPageActivity_ViewBinding(ShopInfoPageActivity target, View source) {
		this.target = target;

		// Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the quoted
		// field, if the ID is absent or the view cannot be cast to the given class. Binding stops
		// at the first failure, so every field after it stays unassigned.
		target.iv_store_search = Utils.findRequiredViewAsType(source, R.id.iv_store_search, "field 'iv_store_search'", ImageView.class);
		target.iv_store_attention = Utils.findRequiredViewAsType(source, R.id.iv_store_attention, "field 'iv_store_attention'", ImageView.class);
		target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
		target.ll_tv = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'll_tv'", LinearLayout.class);
		target.ttf_back = Utils.findRequiredViewAsType(source, R.id.ttf_back, "field 'ttf_back'", ImageView.class);
		// The nested-scroll parent is bound by its exact custom class, so the layout must declare
		// ShopInfoPageListNestedScrollParentL for this ID or the cast check throws.
		target.nestsv_shopinfopage_parent = Utils.findRequiredViewAsType(source, R.id.nestsv_shopinfopage_parent, "field 'nestsv_shopinfopage_parent'", ShopInfoPageListNestedScrollParentL.class);
		target.rl_shopinfopage_titlehead = Utils.findRequiredViewAsType(source, R.id.rl_shopinfopage_titlehead, "field 'rl_shopinfopage_titlehead'", RelativeLayout.class);
		target.rl_shopinfopage_goodslist = Utils.findRequiredViewAsType(source, R.id.rl_shopinfopage_goodslist, "field 'rl_shopinfopage_goodslist'", RecyclerView.class);
		target.ll_shopinfopage_rgandbtnlist = Utils.findRequiredViewAsType(source, R.id.ll_shopinfopage_rgandbtnlist, "field 'll_shopinfopage_rgandbtnlist'", LinearLayout.class);
		target.tv_shopinfopage_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopinfopage_shopname, "field 'tv_shopinfopage_shopname'", TextView.class);
		target.im_shopinfopage_shopicon = Utils.findRequiredViewAsType(source, R.id.im_shopinfopage_shopicon, "field 'im_shopinfopage_shopicon'", ImageView.class);
		target.tv_shopinfopage_goodscount = Utils.findRequiredViewAsType(source, R.id.tv_shopinfopage_goodscount, "field 'tv_shopinfopage_goodscount'", TextView.class);
		target.tv_shopinfopage_newgoodscount = Utils.findRequiredViewAsType(source, R.id.tv_shopinfopage_newgoodscount, "field 'tv_shopinfopage_newgoodscount'", TextView.class);
		target.rl_shopinfopage_collect = Utils.findRequiredViewAsType(source, R.id.rl_shopinfopage_collect, "field 'rl_shopinfopage_collect'", RelativeLayout.class);
		target.rl_shopinfopage_phone = Utils.findRequiredViewAsType(source, R.id.rl_shopinfopage_phone, "field 'rl_shopinfopage_phone'", RelativeLayout.class);
		target.rg_shopinfopage_allchoose = Utils.findRequiredViewAsType(source, R.id.rg_shopinfopage_allchoose, "field 'rg_shopinfopage_allchoose'", RadioGroup.class);
		target.tv_shopinfopage_comprehensive = Utils.findRequiredViewAsType(source, R.id.tv_shopinfopage_comprehensive, "field 'tv_shopinfopage_comprehensive'", TextView.class);
		target.tv_shopinfopage_newgoods = Utils.findRequiredViewAsType(source, R.id.tv_shopinfopage_newgoods, "field 'tv_shopinfopage_newgoods'", TextView.class);
		target.tv_shopinfopage_popularity = Utils.findRequiredViewAsType(source, R.id.tv_shopinfopage_popularity, "field 'tv_shopinfopage_popularity'", TextView.class);
		target.tv_shopinfopage_price = Utils.findRequiredViewAsType(source, R.id.tv_shopinfopage_price, "field 'tv_shopinfopage_price'", TextView.class);
		target.rb_shopinfopage_allgoods = Utils.findRequiredViewAsType(source, R.id.rb_shopinfopage_allgoods, "field 'rb_shopinfopage_allgoods'", RadioButton.class);
		target.rb_shopinfopage_classcify = Utils.findRequiredViewAsType(source, R.id.rb_shopinfopage_classcify, "field 'rb_shopinfopage_classcify'", RadioButton.class);
		target.rb_shopinfopage_hotsale = Utils.findRequiredViewAsType(source, R.id.rb_shopinfopage_hotsale, "field 'rb_shopinfopage_hotsale'", RadioButton.class);
		target.rb_shopinfopage_newgoods = Utils.findRequiredViewAsType(source, R.id.rb_shopinfopage_newgoods, "field 'rb_shopinfopage_newgoods'", RadioButton.class);
		// The four line views use findRequiredView with no class argument, so they are only
		// checked for existence and are returned as plain View.
		target.v_shopinfopage_allgoodsline = Utils.findRequiredView(source, R.id.v_shopinfopage_allgoodsline, "field 'v_shopinfopage_allgoodsline'");
		target.v_shopinfopage_goodsclasscifyline = Utils.findRequiredView(source, R.id.v_shopinfopage_goodsclasscifyline, "field 'v_shopinfopage_goodsclasscifyline'");
		target.v_shopinfopage_hotsaleline = Utils.findRequiredView(source, R.id.v_shopinfopage_hotsaleline, "field 'v_shopinfopage_hotsaleline'");
		target.v_shopinfopage_newgoodsline = Utils.findRequiredView(source, R.id.v_shopinfopage_newgoodsline, "field 'v_shopinfopage_newgoodsline'");
		target.ll_shopinfopage_buttomlist = Utils.findRequiredViewAsType(source, R.id.ll_shopinfopage_buttomlist, "field 'll_shopinfopage_buttomlist'", LinearLayout.class);
		// The matching nested-scroll child is likewise bound by its custom class
		// ShopPageInfoListNestedScrollChildL.
		target.cns_shopinfopage_child = Utils.findRequiredViewAsType(source, R.id.cns_shopinfopage_child, "field 'cns_shopinfopage_child'", ShopPageInfoListNestedScrollChildL.class);
		target.rl_shopinfopage_price = Utils.findRequiredViewAsType(source, R.id.rl_shopinfopage_price, "field 'rl_shopinfopage_price'", RelativeLayout.class);
		target.ll_shopinfopage_reputataion = Utils.findRequiredViewAsType(source, R.id.ll_shopinfopage_reputataion, "field 'll_shopinfopage_reputataion'", LinearLayout.class);
		target.im_shopinfopage_sort = Utils.findRequiredViewAsType(source, R.id.im_shopinfopage_sort, "field 'im_shopinfopage_sort'", ImageView.class);
		target.im_shopinfopage_collecticon = Utils.findRequiredViewAsType(source, R.id.im_shopinfopage_collecticon, "field 'im_shopinfopage_collecticon'", ImageView.class);
		// The field name lineBar differs from the ID line_bar; the quoted text names the field, so
		// an error here mentions lineBar.
		target.lineBar = Utils.findRequiredView(source, R.id.line_bar, "field 'lineBar'");
		// StateLayout is a custom class, so the layout must use that exact type under
		// st_shopinfopage_state.
		target.st_shopinfopage_state = Utils.findRequiredViewAsType(source, R.id.st_shopinfopage_state, "field 'st_shopinfopage_state'", StateLayout.class);
		target.v_shopinfopage_titleline = Utils.findRequiredView(source, R.id.v_shopinfopage_titleline, "field 'v_shopinfopage_titleline'");
		// Bound as the design library's FloatingActionButton; a plain button with this ID would
		// fail the cast check.
		target.fl_shopinfopage_scrolltotop = Utils.findRequiredViewAsType(source, R.id.fl_shopinfopage_scrolltotop, "field 'fl_shopinfopage_scrolltotop'", FloatingActionButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Takes target into a local and clears the member first, so a second call hits the null
		// check and throws "Bindings already cleared." instead of running again.
		ShopInfoPageActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling each field drops the activity's references to the view tree once it is unbound.
		// The order mirrors the constructor, which makes a missing line easy to spot.
		target.iv_store_search = null;
		target.iv_store_attention = null;
		target.tv_top = null;
		target.ll_tv = null;
		target.ttf_back = null;
		target.nestsv_shopinfopage_parent = null;
		target.rl_shopinfopage_titlehead = null;
		target.rl_shopinfopage_goodslist = null;
		target.ll_shopinfopage_rgandbtnlist = null;
		target.tv_shopinfopage_shopname = null;
		target.im_shopinfopage_shopicon = null;
		target.tv_shopinfopage_goodscount = null;
		target.tv_shopinfopage_newgoodscount = null;
		target.rl_shopinfopage_collect = null;
		target.rl_shopinfopage_phone = null;
		target.rg_shopinfopage_allchoose = null;
		target.tv_shopinfopage_comprehensive = null;
		target.tv_shopinfopage_newgoods = null;
		target.tv_shopinfopage_popularity = null;
		target.tv_shopinfopage_price = null;
		target.rb_shopinfopage_allgoods = null;
		target.rb_shopinfopage_classcify = null;
		target.rb_shopinfopage_hotsale = null;
		target.rb_shopinfopage_newgoods = null;
		target.v_shopinfopage_allgoodsline = null;
		target.v_shopinfopage_goodsclasscifyline = null;
		target.v_shopinfopage_hotsaleline = null;
		target.v_shopinfopage_newgoodsline = null;
		target.ll_shopinfopage_buttomlist = null;
		target.cns_shopinfopage_child = null;
		target.rl_shopinfopage_price = null;
		target.ll_shopinfopage_reputataion = null;
		target.im_shopinfopage_sort = null;
		target.im_shopinfopage_collecticon = null;
		target.lineBar = null;
		target.st_shopinfopage_state = null;
		target.v_shopinfopage_titleline = null;
		target.fl_shopinfopage_scrolltotop = null;
	}
}
