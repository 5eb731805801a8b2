/*
 * Connects an Alipay account row holder to its views. The constructor looks up the checkbox, the
 * name text and the divider in the row, stores them in the holder's fields, and routes clicks on
 * the first two to the holder's onViewClicked. unbind undoes all of this and can run only once.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class AlipayAccountAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AlipayAccountAdapter.MyViewHolder target;

  private View alipayAccountCbView;

  private View alipayAccountNameTvView;

  @UiThread
  public AlipayAccountAdapter$MyViewHolder_ViewBinding(final AlipayAccountAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the row layout lacks
    // this id, so a layout mismatch fails as soon as the row is bound.
    view = Utils.findRequiredView(source, R.id.alipay_account_cb, "field 'alipayAccountCb' and method 'onViewClicked'");
    target.alipayAccountCb = Utils.castView(view, R.id.alipay_account_cb, "field 'alipayAccountCb'", CheckBox.class);
    alipayAccountCbView = view;
    // Clicks go through a debouncing listener, which ignores further clicks until the current one
    // has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_account_name_tv, "field 'alipayAccountNameTv' and method 'onViewClicked'");
    target.alipayAccountNameTv = Utils.castView(view, R.id.alipay_account_name_tv, "field 'alipayAccountNameTv'", TextView.class);
    alipayAccountNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayAccountAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipayAccountCb = null;
    target.alipayAccountNameTv = null;
    target.line1 = null;

    // The two clickable views are kept in their own fields so their listeners can be removed here;
    // otherwise the row views would keep referencing the holder.
    alipayAccountCbView.setOnClickListener(null);
    alipayAccountCbView = null;
    alipayAccountNameTvView.setOnClickListener(null);
    alipayAccountNameTvView = null;
  }
}
