/*
 * Connects AddAlipayAccountActivity to its layout. It assigns six view fields and routes clicks
 * from the code button and the submit button to the shared onViewClicked, which branches on the
 * view id. unbind nulls the fields and detaches both listeners, and it may be called only once.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

public class AddAlipayAccountActivity_ViewBinding implements Unbinder {
  private AddAlipayAccountActivity target;

  /**
   * The code button, kept so unbind can detach its listener.
   */
  private View view2131362611;

  /**
   * The submit button, kept for the same reason.
   */
  private View view2131362580;

  @UiThread
  public AddAlipayAccountActivity_ViewBinding(AddAlipayAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAlipayAccountActivity_ViewBinding(final AddAlipayAccountActivity target, View source) {
    this.target = target;

    View view;
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    target.alipayAccountEt = Utils.findRequiredViewAsType(source, R.id.alipay_account_et, "field 'alipayAccountEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // The code button is both a field and a click target, so it is looked up once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.obtain_code_tv, "field 'obtainCodeTv' and method 'onViewClicked'");
    target.obtainCodeTv = Utils.castView(view, R.id.obtain_code_tv, "field 'obtainCodeTv'", TextView.class);
    view2131362611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_balance_recharge_tv, "method 'onViewClicked'");
    view2131362580 = view;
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
    AddAlipayAccountActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNavView = null;
    target.alipayAccountEt = null;
    target.nameEt = null;
    target.codeEt = null;
    target.obtainCodeTv = null;
    target.phoneTv = null;

    // Both listeners are removed so neither keeps the activity reachable.
    view2131362611.setOnClickListener(null);
    view2131362611 = null;
    view2131362580.setOnClickListener(null);
    view2131362580 = null;
  }
}
