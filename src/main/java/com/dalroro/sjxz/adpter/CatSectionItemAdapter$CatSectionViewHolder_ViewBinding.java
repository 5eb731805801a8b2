/*
 * Binds the section-title TextView of a CatSectionViewHolder when the holder is built, and nulls
 * it again on unbind.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class CatSectionItemAdapter$CatSectionViewHolder_ViewBinding implements Unbinder {
  private CatSectionItemAdapter.CatSectionViewHolder target;

  @UiThread
  public CatSectionItemAdapter$CatSectionViewHolder_ViewBinding(
      CatSectionItemAdapter.CatSectionViewHolder target, View source) {
    this.target = target;

    // Looks up R.id.tv_catsection_title under source; Butter Knife throws, naming the quoted
    // field, if the layout lacks it.
    target.tv_sectionname = Utils.findRequiredViewAsType(source, R.id.tv_catsection_title, "field "
        + "'tv_sectionname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatSectionItemAdapter.CatSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above instead of nulling
    // the fields twice.
    this.target = null;

    target.tv_sectionname = null;
  }
}
