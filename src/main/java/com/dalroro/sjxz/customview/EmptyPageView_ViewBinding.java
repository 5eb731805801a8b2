/*
 * Connects an EmptyPageView's fields to the views in its layout and sends clicks on the goods link
 * to onViewClicked. unbind undoes all of it.
 */
package com.dalroro.sjxz.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class EmptyPageView_ViewBinding implements Unbinder {
  private EmptyPageView target;

  /**
   * Kept so that unbind can take the click listener off the same view it was set on.
   */
  private View view2131362228;

  @UiThread
  public EmptyPageView_ViewBinding(EmptyPageView target) {
    // With a single argument, the target view is also the root searched for the children.
    this(target, target);
  }

  @UiThread
  public EmptyPageView_ViewBinding(final EmptyPageView target, View source) {
    this.target = target;

    View view;
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_goods_tv, "field 'gotoTv' and method 'onViewClicked'");
    target.gotoTv = Utils.castView(view, R.id.goto_goods_tv, "field 'gotoTv'", TextView.class);
    view2131362228 = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so one tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyPageView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyIv = null;
    target.emptyTv = null;
    target.gotoTv = null;

    view2131362228.setOnClickListener(null);
    view2131362228 = null;
  }
}
