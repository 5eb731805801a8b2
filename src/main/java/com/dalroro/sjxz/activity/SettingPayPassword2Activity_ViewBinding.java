/*
 * Binds SettingPayPassword2Activity's navigation view, both password fields and the submit text
 * view, and routes clicks on the submit view to onViewClicked through a debouncing listener. The
 * one-argument constructor searches the activity's decor view, and each lookup throws if its view
 * is missing or has the wrong type. unbind nulls every bound field and removes the click listener;
 * a second call throws because target is cleared on the first.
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

public class SettingPayPassword2Activity_ViewBinding implements Unbinder {
  private SettingPayPassword2Activity target;

  /**
   * The submit view is kept separately so that unbind can still detach its click listener after
   * the target's fields have been cleared.
   */
  private View settingPayPasswordView;

  @UiThread
  public SettingPayPassword2Activity_ViewBinding(SettingPayPassword2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPassword2Activity_ViewBinding(final SettingPayPassword2Activity target,
      View source) {
    this.target = target;

    View view;
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    target.settingPayNewPassword = Utils.findRequiredViewAsType(source, R.id.setting_pay_new_password, "field 'settingPayNewPassword'", EditText.class);
    target.settingPayAgainPassword = Utils.findRequiredViewAsType(source, R.id.setting_pay_again_password, "field 'settingPayAgainPassword'", EditText.class);
    // The view is looked up once and cast afterwards, because it serves both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.setting_pay_password_tv, "field 'settingPayPasswordTv' and method 'onViewClicked'");
    target.settingPayPasswordTv = Utils.castView(view, R.id.setting_pay_password_tv, "field 'settingPayPasswordTv'", TextView.class);
    settingPayPasswordView = view;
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
    SettingPayPassword2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNavView = null;
    target.settingPayNewPassword = null;
    target.settingPayAgainPassword = null;
    target.settingPayPasswordTv = null;

    settingPayPasswordView.setOnClickListener(null);
    settingPayPasswordView = null;
  }
}
