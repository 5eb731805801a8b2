/*
 * Binds six views of BindThirdPartLoginActivity by id into its fields and clears them on unbind.
 * The one-argument constructor searches from the window's decor view, while the other accepts any
 * root view. Each lookup throws if the id is absent or the view has another type, so a layout that
 * lacks one of these ids fails when binding rather than at first use. unbind clears the stored
 * target before the fields, which makes a second call throw IllegalStateException.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class BindThirdPartLoginActivity_ViewBinding implements Unbinder {
  private BindThirdPartLoginActivity target;

  @UiThread
  public BindThirdPartLoginActivity_ViewBinding(BindThirdPartLoginActivity target) {
    // Delegates with the decor view, the root of the whole window, so any id in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindThirdPartLoginActivity_ViewBinding(BindThirdPartLoginActivity target, View source) {
    this.target = target;

    target.tv_forgetpassword_bindphonenum = Utils.findRequiredViewAsType(source, R.id.tv_forgetpassword_bindphonenum, "field 'tv_forgetpassword_bindphonenum'", TextView.class);
    target.et_name_bindphonenum = Utils.findRequiredViewAsType(source, R.id.et_name_bindphonenum, "field 'et_name_bindphonenum'", EditText.class);
    target.et_password_bindphonenum = Utils.findRequiredViewAsType(source, R.id.et_password_bindphonenum, "field 'et_password_bindphonenum'", EditText.class);
    target.btn_next_bindphonenum = Utils.findRequiredViewAsType(source, R.id.btn_next_bindphonenum, "field 'btn_next_bindphonenum'", Button.class);
    target.ll_binduser_root = Utils.findRequiredViewAsType(source, R.id.ll_binduser_root, "field 'll_binduser_root'", LinearLayout.class);
    target.im_backtolast = Utils.findRequiredViewAsType(source, R.id.im_backtolast, "field 'im_backtolast'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThirdPartLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the null check above rejects any later unbind.
    this.target = null;

    // Each field is nulled so the activity stops referencing these views once unbound.
    target.tv_forgetpassword_bindphonenum = null;
    target.et_name_bindphonenum = null;
    target.et_password_bindphonenum = null;
    target.btn_next_bindphonenum = null;
    target.ll_binduser_root = null;
    target.im_backtolast = null;
  }
}
