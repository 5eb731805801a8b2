/*
 * Connects the three TextViews of a SwitchOrderKeyPopupWindow to its fields and routes their
 * clicks to onViewClicked, then undoes both on unbind. The views are also kept in this object's
 * own fields, so unbind can still reach them after the target's fields are nulled.
 */
package com.dalroro.sjxz.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class SwitchOrderKeyPopupWindow_ViewBinding implements Unbinder {
  private SwitchOrderKeyPopupWindow target;

  private View ordernumView;
  private View phonenumView;
  private View addresseeView;

  @UiThread
  public SwitchOrderKeyPopupWindow_ViewBinding(final SwitchOrderKeyPopupWindow target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps, so a failure message names both the field and the method
    // that need this id. A missing id or a wrong view type throws at construction.
    view = Utils.findRequiredView(source, R.id.tv_switchorder_ordernum, "field 'tv_ordernum' and method 'onViewClicked'");
    target.tv_ordernum = Utils.castView(view, R.id.tv_switchorder_ordernum, "field 'tv_ordernum'", TextView.class);
    ordernumView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the previous one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switchorder_phonenum, "field 'tv_phonenum' and method 'onViewClicked'");
    target.tv_phonenum = Utils.castView(view, R.id.tv_switchorder_phonenum, "field 'tv_phonenum'", TextView.class);
    phonenumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switchorder_addressee, "field 'tv_addressee' and method 'onViewClicked'");
    target.tv_addressee = Utils.castView(view, R.id.tv_switchorder_addressee, "field 'tv_addressee'", TextView.class);
    addresseeView = view;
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
    SwitchOrderKeyPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeated unbind fails at the check above.
    this.target = null;

    target.tv_ordernum = null;
    target.tv_phonenum = null;
    target.tv_addressee = null;

    // The anonymous listeners capture target, so they are removed from the views themselves.
    // Nulling only the fields would leave each view holding the popup.
    ordernumView.setOnClickListener(null);
    ordernumView = null;
    phonenumView.setOnClickListener(null);
    phonenumView = null;
    addresseeView.setOnClickListener(null);
    addresseeView = null;
  }
}
