/*
 * Butter Knife view binding for UserFeedBackActivity: the constructor finds the commit button,
 * message input, root layout, length counter and navigation view by id and stores them in the
 * activity's fields. unbind sets all five fields back to null.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

public class UserFeedBackActivity_ViewBinding implements Unbinder {
  private UserFeedBackActivity target;

  @UiThread
  public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target) {
    // When no root view is given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the searched view tree or the view is not of the
    // stated type; the quoted text names the field in that error.
    target.tv_userfeedback_commit = Utils.findRequiredViewAsType(source, R.id.tv_userfeedback_commit, "field 'tv_userfeedback_commit'", TextView.class);
    target.et_userfeedback_msg = Utils.findRequiredViewAsType(source, R.id.et_userfeedback_msg, "field 'et_userfeedback_msg'", EditText.class);
    target.ll_userfeedback_root = Utils.findRequiredViewAsType(source, R.id.ll_userfeedback_root, "field 'll_userfeedback_root'", LinearLayout.class);
    target.tv_userfeedback_textwatcher = Utils.findRequiredViewAsType(source, R.id.tv_userfeedback_textwatcher, "field 'tv_userfeedback_textwatcher'", TextView.class);
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFeedBackActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released; the activity must not use them after unbind,
    // or it will hit null references.
    target.tv_userfeedback_commit = null;
    target.et_userfeedback_msg = null;
    target.ll_userfeedback_root = null;
    target.tv_userfeedback_textwatcher = null;
    target.titleNavView = null;
  }
}
