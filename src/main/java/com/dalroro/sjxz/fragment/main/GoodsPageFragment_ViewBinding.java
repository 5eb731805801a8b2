/*
 * Connects GoodsPageFragment to its layout. The constructor finds, inside the source view, each
 * view that the fragment's bound fields name, checks its type and stores it on the fragment. It
 * also sends clicks on the sex switch, the search entrance and the picture-search view to
 * onViewClick. Those three views are kept here so that unbind can detach their listeners. unbind
 * must run once, after the constructor; it nulls every bound field and listener, and a second call
 * throws.
 */
package com.dalroro.sjxz.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;

public class GoodsPageFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null in unbind, and the null check there relies on that.
	 */
	private GoodsPageFragment target;

	/**
	 * This field and the next two keep the clickable views only so that unbind can remove the
	 * listeners set on them.
	 */
	private View view2131362496;
	private View view2131362536;
	private View view2131362295;

	@UiThread
	public GoodsPageFragment_ViewBinding(final GoodsPageFragment target, View source) {
		this.target = target;

		View view;
		// A missing or wrongly typed view throws at this point; the quoted text only goes into
		// that exception's message.
		target.rl_classificationlist = Utils.findRequiredViewAsType(source, R.id.rl_classificationlist, "field 'rl_classificationlist'", RecyclerView.class);
		target.tv_goodspage_sexcategrey = Utils.findRequiredViewAsType(source, R.id.tv_goodspage_sexcategrey, "field 'tv_goodspage_sexcategrey'", TextView.class);
		target.tv_goodspage_jumptosearch = Utils.findRequiredViewAsType(source, R.id.tv_goodspage_jumptosearch, "field 'tv_goodspage_jumptosearch'", TextView.class);
		// The view is looked up untyped first, so the same reference can both be cast into the
		// field and receive the click listener.
		view = Utils.findRequiredView(source, R.id.ll_goodspage_switchsex, "field 'll_goodspage_switchsex' and method 'onViewClick'");
		target.ll_goodspage_switchsex = Utils.castView(view, R.id.ll_goodspage_switchsex, "field 'll_goodspage_switchsex'", LinearLayout.class);
		view2131362496 = view;
		// The debouncing listener ignores further clicks until a re-enable it posts to the main
		// thread has run, so a double tap reaches onViewClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_shoppage_searchentrance, "field 'll_shoppage_searchentrance' and method 'onViewClick'");
		target.ll_shoppage_searchentrance = Utils.castView(view, R.id.ll_shoppage_searchentrance, "field 'll_shoppage_searchentrance'", LinearLayout.class);
		view2131362536 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
		target.sl_goodsclassification_state = Utils.findRequiredViewAsType(source, R.id.sl_goodsclassification_state, "field 'sl_goodsclassification_state'", StateLayout.class);
		target.lineBar = Utils.findRequiredView(source, R.id.line_bar, "field 'lineBar'");
		target.goodPageBackIv = Utils.findRequiredViewAsType(source, R.id.goodpage_back_iv, "field 'goodPageBackIv'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.im_goodspage_picsearch, "field 'im_goodspage_picsearch' and method 'onViewClick'");
		target.im_goodspage_picsearch = Utils.castView(view, R.id.im_goodspage_picsearch, "field 'im_goodspage_picsearch'", ImageView.class);
		view2131362295 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		GoodsPageFragment target = this.target;
		// Guards against a second unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rl_classificationlist = null;
		target.tv_goodspage_sexcategrey = null;
		target.tv_goodspage_jumptosearch = null;
		target.ll_goodspage_switchsex = null;
		target.ll_shoppage_searchentrance = null;
		target.sl_goodsclassification_state = null;
		target.lineBar = null;
		target.goodPageBackIv = null;
		target.im_goodspage_picsearch = null;

		// Listeners are removed so that these views no longer call into the fragment after
		// unbinding.
		view2131362496.setOnClickListener(null);
		view2131362496 = null;
		view2131362536.setOnClickListener(null);
		view2131362536 = null;
		view2131362295.setOnClickListener(null);
		view2131362295 = null;
	}
}
