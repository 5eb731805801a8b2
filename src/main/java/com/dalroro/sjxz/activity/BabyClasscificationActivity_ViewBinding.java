/*
 * Binds six views of BabyClasscificationActivity by id into its fields and clears them again. The
 * one-argument constructor uses the window's decor view as the search root, while the two-argument
 * one looks views up under any root it is given. Each lookup throws if the id is missing from the
 * layout or the view is of another type. unbind nulls the stored target first and then each field,
 * so a second unbind throws IllegalStateException instead of touching a released activity.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class BabyClasscificationActivity_ViewBinding implements Unbinder {
  private BabyClasscificationActivity target;

  @UiThread
  public BabyClasscificationActivity_ViewBinding(BabyClasscificationActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyClasscificationActivity_ViewBinding(BabyClasscificationActivity target, View source) {
    this.target = target;

    target.rl_goodsclassfication_styleinfo = Utils.findRequiredViewAsType(source, R.id.rl_goodsclassfication_styleinfo, "field 'rl_goodsclassfication_styleinfo'", RecyclerView.class);
    target.tv_goodsclassfication_countnum = Utils.findRequiredViewAsType(source, R.id.tv_goodsclassfication_countnum, "field 'tv_goodsclassfication_countnum'", TextView.class);
    target.im_goodsclassfication_search = Utils.findRequiredViewAsType(source, R.id.im_goodsclassfication_search, "field 'im_goodsclassfication_search'", ImageView.class);
    target.im_goodsclassfication_collect = Utils.findRequiredViewAsType(source, R.id.im_goodsclassfication_collect, "field 'im_goodsclassfication_collect'", ImageView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_goodsclassfication_badgetarget = Utils.findRequiredViewAsType(source, R.id.rl_goodsclassfication_badgetarget, "field 'rl_goodsclassfication_badgetarget'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyClasscificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    // Nulls each field so the activity no longer holds these views after unbinding.
    target.rl_goodsclassfication_styleinfo = null;
    target.tv_goodsclassfication_countnum = null;
    target.im_goodsclassfication_search = null;
    target.im_goodsclassfication_collect = null;
    target.rl_back = null;
    target.rl_goodsclassfication_badgetarget = null;
  }
}
