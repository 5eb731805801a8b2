/*
 * Looks up ten views of the settings fragment's layout by resource id and stores each one in a
 * field of that fragment. The constructor does every lookup at once against the source view, and
 * unbind reverses it by setting the same ten fields to null. A binding can be unbound only once,
 * because unbind drops its own target reference before clearing the fields.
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

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; it becomes null after unbind, which marks this
   * binding as spent.
   */
  private SettingFragment target;

  /**
   * Must run on the UI thread. Butter Knife's findRequiredViewAsType fails at bind time if the id
   * is absent from source or the view is not of the given class, and the quoted field name appears
   * in that error.
   */
  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.rl_setting_clearstorage = Utils.findRequiredViewAsType(source, R.id.rl_setting_clearstorage, "field 'rl_setting_clearstorage'", RelativeLayout.class);
    target.rl_setting_aboutxz = Utils.findRequiredViewAsType(source, R.id.rl_setting_aboutxz, "field 'rl_setting_aboutxz'", RelativeLayout.class);
    target.tv_setting_exitloginstate = Utils.findRequiredViewAsType(source, R.id.tv_setting_exitloginstate, "field 'tv_setting_exitloginstate'", TextView.class);
    target.tv_myselfpager_clearmemory = Utils.findRequiredViewAsType(source, R.id.tv_myselfpager_clearmemory, "field 'tv_myselfpager_clearmemory'", TextView.class);
    target.tv_selfdata_phonenumber = Utils.findRequiredViewAsType(source, R.id.tv_selfdata_phonenumber, "field 'tv_selfdata_phonenumber'", TextView.class);
    target.im_selfdata_portrait = Utils.findRequiredViewAsType(source, R.id.im_selfdata_portrait, "field 'im_selfdata_portrait'", CircleImageView.class);
    target.rl_selfdata_changepassword = Utils.findRequiredViewAsType(source, R.id.rl_selfdata_changepassword, "field 'rl_selfdata_changepassword'", RelativeLayout.class);
    // Here the field name and the id differ: the string names the field for error messages, while
    // the id selects the view in the layout.
    target.rlSelfdataChangepaypassword = Utils.findRequiredViewAsType(source, R.id.rl_selfdata_changepaypassword, "field 'rlSelfdataChangepaypassword'", RelativeLayout.class);
    target.tv_setting_version = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tv_setting_version'", TextView.class);
    // The field name again differs from the id rl_setting_privacyManagement, so a renamed layout
    // id must be changed here and not in the quoted string.
    target.rlPrivacyManagement = Utils.findRequiredViewAsType(source, R.id.rl_setting_privacyManagement, "field 'rlPrivacyManagement'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the view fields are cleared,
    // so a second unbind call finds null and throws instead of clearing again.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_setting_clearstorage = null;
    target.rl_setting_aboutxz = null;
    target.tv_setting_exitloginstate = null;
    target.tv_myselfpager_clearmemory = null;
    target.tv_selfdata_phonenumber = null;
    target.im_selfdata_portrait = null;
    target.rl_selfdata_changepassword = null;
    target.rlSelfdataChangepaypassword = null;
    target.tv_setting_version = null;
    target.rlPrivacyManagement = null;
  }
}
