/*
 * Connects HomeFragment to its layout. The constructor looks up each bound view in the source
 * view, checks its type and assigns it to the matching HomeFragment field. It also sends clicks on
 * the city label, search label, switch text, category label, location icon and image-search icon
 * to onViewClicked. Those six clickable views are kept in fields so that unbind can later strip
 * their listeners. unbind clears the fragment's thirteen bound fields and the listeners, and
 * calling it a second time throws IllegalStateException.
 */
package com.dalroro.sjxz.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.customview.TTFTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
	/**
	 * Cleared in unbind; a null value marks the binding as already released.
	 */
	private HomeFragment target;

	/**
	 * This field and the next five keep the clickable views only so that unbind can remove their
	 * listeners.
	 */
	private View view2131363092;
	private View view2131363315;
	private View view2131363055;
	private View view2131363089;
	private View view2131362296;
	private View view2131362416;

	@UiThread
	public HomeFragment_ViewBinding(final HomeFragment target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the view is absent or of another type; the quoted text is
		// used only in that message.
		target.rl_goodslist = Utils.findRequiredViewAsType(source, R.id.rl_goodslist, "field 'rl_goodslist'", RecyclerView.class);
		target.ll_home_top = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'll_home_top'", ConstraintLayout.class);
		// The view is looked up untyped first, so the same reference can be cast into the field
		// and also receive the click listener.
		view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
		target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
		view2131363092 = view;
		// The debouncing listener drops further clicks until a re-enable it posts to the main
		// thread has run, so a quick double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
		target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
		view2131363315 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ttf_switch, "field 'ttf_switch' and method 'onViewClicked'");
		target.ttf_switch = Utils.castView(view, R.id.ttf_switch, "field 'ttf_switch'", TTFTextView.class);
		view2131363055 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'onViewClicked'");
		target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
		view2131363089 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// No listener is set on the refresh layout here; it is only assigned to the field.
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.im_home_location, "field 'im_home_location' and method 'onViewClicked'");
		target.im_home_location = Utils.castView(view, R.id.im_home_location, "field 'im_home_location'", ImageView.class);
		view2131362296 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// line1 is bound as a plain View, so no type check happens.
		target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
		target.sl_home_state = Utils.findRequiredViewAsType(source, R.id.sl_home_state, "field 'sl_home_state'", StateLayout.class);
		target.cl_homep_root = Utils.findRequiredViewAsType(source, R.id.cl_homep_root, "field 'cl_homep_root'", ConstraintLayout.class);
		target.fl_home_scrolltotop = Utils.findRequiredViewAsType(source, R.id.fl_home_scrolltotop, "field 'fl_home_scrolltotop'", FloatingActionButton.class);
		// The field is named ivImageSearch while its layout id is iv_image_search; the id, not the
		// field name, drives the lookup.
		view = Utils.findRequiredView(source, R.id.iv_image_search, "field 'ivImageSearch' and method 'onViewClicked'");
		target.ivImageSearch = Utils.castView(view, R.id.iv_image_search, "field 'ivImageSearch'", ImageView.class);
		view2131362416 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeFragment target = this.target;
		// A second unbind finds target null and throws rather than clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the fragment's references to the bound views.
		target.rl_goodslist = null;
		target.ll_home_top = null;
		target.tv_city = null;
		target.tv_search = null;
		target.ttf_switch = null;
		target.tv_category = null;
		target.refreshLayout = null;
		target.im_home_location = null;
		target.line1 = null;
		target.sl_home_state = null;
		target.cl_homep_root = null;
		target.fl_home_scrolltotop = null;
		target.ivImageSearch = null;

		// Each listener is removed before its stored view is dropped, so the views no longer call
		// into the fragment.
		view2131363092.setOnClickListener(null);
		view2131363092 = null;
		view2131363315.setOnClickListener(null);
		view2131363315 = null;
		view2131363055.setOnClickListener(null);
		view2131363055 = null;
		view2131363089.setOnClickListener(null);
		view2131363089 = null;
		view2131362296.setOnClickListener(null);
		view2131362296 = null;
		view2131362416.setOnClickListener(null);
		view2131362416 = null;
	}
}
