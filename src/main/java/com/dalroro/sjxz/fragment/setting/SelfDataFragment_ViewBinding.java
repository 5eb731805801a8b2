/*
 * Assigns SelfDataFragment's three view fields from the inflated layout by id and nulls them on
 * unbind. Binding has to happen before initView reads the fields, and each binding can be released
 * only once.
 */
package com.dalroro.sjxz.fragment.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.utils.CircleImageView;

public class SelfDataFragment_ViewBinding implements Unbinder {
  private SelfDataFragment target;

  @UiThread
  public SelfDataFragment_ViewBinding(SelfDataFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an exception naming the quoted field.
    target.tv_selfdata_phonenumber = Utils.findRequiredViewAsType(source, R.id.tv_selfdata_phonenumber, "field 'tv_selfdata_phonenumber'", TextView.class);
    target.im_selfdata_portrait = Utils.findRequiredViewAsType(source, R.id.im_selfdata_portrait, "field 'im_selfdata_portrait'", CircleImageView.class);
    target.rl_selfdata_changepassword = Utils.findRequiredViewAsType(source, R.id.rl_selfdata_changepassword, "field 'rl_selfdata_changepassword'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfDataFragment target = this.target;
    // target is cleared before the fields, so a repeat call is detected and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_selfdata_phonenumber = null;
    target.im_selfdata_portrait = null;
    target.rl_selfdata_changepassword = null;
  }
}
