/*
 * ButterKnife binding for the code step: the constructor fills the activity's four view fields by
 * id and puts a debouncing click listener on the two buttons. unbind undoes both and may run only
 * once.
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

/**
 * Binds the code step's views and routes clicks on obtain_code_tv and setting_pay_password_tv to
 * onViewClicked through debouncing listeners.
 */
public class SettingPayPasswordActivity_ViewBinding implements Unbinder {
  private SettingPayPasswordActivity target;

  /**
   * Kept only so that unbind can remove the listener.
   */
  private View obtainCodeView;

  private View nextView;

  @UiThread
  public SettingPayPasswordActivity_ViewBinding(SettingPayPasswordActivity target) {
    // The window's decor view is the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPasswordActivity_ViewBinding(final SettingPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // One lookup serves both the obtainCodeTv field and the click wiring.
    view = Utils.findRequiredView(source, R.id.obtain_code_tv, "field 'obtainCodeTv' and method 'onViewClicked'");
    target.obtainCodeTv = Utils.castView(view, R.id.obtain_code_tv, "field 'obtainCodeTv'", TextView.class);
    obtainCodeView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // setting_pay_password_tv has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.setting_pay_password_tv, "method 'onViewClicked'");
    nextView = view;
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
    SettingPayPasswordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNavView = null;
    target.phoneTv = null;
    target.codeEt = null;
    target.obtainCodeTv = null;

    // Listeners are removed so the views no longer hold the activity.
    obtainCodeView.setOnClickListener(null);
    obtainCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
