/*
 * Binds SplashActivity's advert image and countdown text, and sends clicks on the countdown text
 * to onViewClicked(). The clicked view is kept in splashShowTimeView so that unbind() can remove
 * its listener before dropping the reference. Calling unbind() twice throws.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class SplashActivity_ViewBinding implements Unbinder {
	private SplashActivity target;
	
	private View splashShowTimeView;
	
	@UiThread
	public SplashActivity_ViewBinding(SplashActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public SplashActivity_ViewBinding(final SplashActivity target, View source) {
		this.target = target;
		
		target.im_splash = Utils.findRequiredViewAsType(source, R.id.im_splash, "field 'im_splash'", ImageView.class);
		// One lookup serves both the field and the click handler, so its error message names both.
		View view = Utils.findRequiredView(source, R.id.splash_show_time_tv, "field 'splashShowTimeTv' and method 'onViewClicked'");
		target.splashShowTimeTv = Utils.castView(view, R.id.splash_show_time_tv, "field 'splashShowTimeTv'", TextView.class);
		splashShowTimeView = view;
		// Butter Knife's DebouncingOnClickListener ignores clicks that follow an accepted one
		// until the next main-loop pass, so a quick double tap calls onViewClicked() once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked();
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		SplashActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.im_splash = null;
		target.splashShowTimeTv = null;
		
		// Removing the listener releases its reference to the activity held by the view.
		splashShowTimeView.setOnClickListener(null);
		splashShowTimeView = null;
	}
}
