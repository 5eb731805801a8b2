/*
 * Binds ReleasePageActivity's annotated view fields to views in its layout and sends clicks on the
 * release and cancel buttons to onViewClick; unbind reverses all of this.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ReleasePageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  private ReleasePageActivity target;

  /**
   * Kept so that unbind can remove the click listener from this same view.
   */
  private View viewTvReleasepageRelease;

  private View viewTvReleasepageCancle;

  @UiThread
  public ReleasePageActivity_ViewBinding(ReleasePageActivity target) {
    // Searches the activity's whole decor view, so any view in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasePageActivity_ViewBinding(final ReleasePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so layout
    // mismatches fail at bind time.
    target.et_releasepage_contain = Utils.findRequiredViewAsType(source, R.id.et_releasepage_contain, "field 'et_releasepage_contain'", EditText.class);
    target.tv_releasepage_lenth = Utils.findRequiredViewAsType(source, R.id.tv_releasepage_lenth, "field 'tv_releasepage_lenth'", TextView.class);
    target.et_releasepage_text = Utils.findRequiredViewAsType(source, R.id.et_releasepage_text, "field 'et_releasepage_text'", EditText.class);
    target.tv_releasepage_textlenth = Utils.findRequiredViewAsType(source, R.id.tv_releasepage_textlenth, "field 'tv_releasepage_textlenth'", TextView.class);
    target.rl_releasepage_category = Utils.findRequiredViewAsType(source, R.id.rl_releasepage_category, "field 'rl_releasepage_category'", RecyclerView.class);
    target.rl_releasepage_pic = Utils.findRequiredViewAsType(source, R.id.rl_releasepage_pic, "field 'rl_releasepage_pic'", RecyclerView.class);
    // Looked up as a plain View first because it is both assigned to a field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_releasepage_release, "field 'tv_releasepage_release' and method 'onViewClick'");
    target.tv_releasepage_release = Utils.castView(view, R.id.tv_releasepage_release, "field 'tv_releasepage_release'", TextView.class);
    viewTvReleasepageRelease = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_releasepage_cancle, "field 'tv_releasepage_cancle' and method 'onViewClick'");
    target.tv_releasepage_cancle = Utils.castView(view, R.id.tv_releasepage_cancle, "field 'tv_releasepage_cancle'", TextView.class);
    viewTvReleasepageCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cl_releasepage_root = Utils.findRequiredViewAsType(source, R.id.cl_releasepage_root, "field 'cl_releasepage_root'", ConstraintLayout.class);
    target.tv_releasepage_picnum = Utils.findRequiredViewAsType(source, R.id.tv_releasepage_picnum, "field 'tv_releasepage_picnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasePageActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_releasepage_contain = null;
    target.tv_releasepage_lenth = null;
    target.et_releasepage_text = null;
    target.tv_releasepage_textlenth = null;
    target.rl_releasepage_category = null;
    target.rl_releasepage_pic = null;
    target.tv_releasepage_release = null;
    target.tv_releasepage_cancle = null;
    target.cl_releasepage_root = null;
    target.tv_releasepage_picnum = null;

    // Removes the listeners so that these views no longer hold the activity through the anonymous
    // classes.
    viewTvReleasepageRelease.setOnClickListener(null);
    viewTvReleasepageRelease = null;
    viewTvReleasepageCancle.setOnClickListener(null);
    viewTvReleasepageCancle = null;
  }
}
