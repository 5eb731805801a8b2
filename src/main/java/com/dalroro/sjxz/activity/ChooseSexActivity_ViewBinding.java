/*
 * ButterKnife binding that finds the two choice layouts in the activity's view tree and stores
 * them in its fields. unbind clears them, and it may be called only once.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ChooseSexActivity_ViewBinding implements Unbinder {
  private ChooseSexActivity target;

  @UiThread
  public ChooseSexActivity_ViewBinding(ChooseSexActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSexActivity_ViewBinding(ChooseSexActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RelativeLayout; the quoted text names the
    // field in that error.
    target.rl_choosesex_man = Utils.findRequiredViewAsType(source, R.id.rl_choosesex_man, "field 'rl_choosesex_man'", RelativeLayout.class);
    target.rl_choosesex_women = Utils.findRequiredViewAsType(source, R.id.rl_choosesex_women, "field 'rl_choosesex_women'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSexActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_choosesex_man = null;
    target.rl_choosesex_women = null;
  }
}
