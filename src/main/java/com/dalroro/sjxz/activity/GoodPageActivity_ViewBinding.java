/*
 * Binds GoodPageActivity's goodPageFl to the view with id good_page_fl, searching the window's
 * decor view unless another root is given. It fails at once if that view is missing or is not a
 * FrameLayout. unbind nulls the field and can run only once, since a second call throws.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class GoodPageActivity_ViewBinding implements Unbinder {
  private GoodPageActivity target;

  @UiThread
  public GoodPageActivity_ViewBinding(GoodPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodPageActivity_ViewBinding(GoodPageActivity target, View source) {
    this.target = target;

    target.goodPageFl = Utils.findRequiredViewAsType(source, R.id.good_page_fl, "field 'goodPageFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodPageFl = null;
  }
}
