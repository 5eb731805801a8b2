/*
 * Binds the single category TextView of a release-category row to its holder's field, and clears
 * it again. The lookup checks both that the id exists in the row and that the view is a TextView.
 * unbind clears the stored holder before the field, so a second call throws.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ReleaseCategoryAdapter$ReleaseCatgoryViewHolder_ViewBinding implements Unbinder {
  private ReleaseCategoryAdapter.ReleaseCatgoryViewHolder target;

  @UiThread
  public ReleaseCategoryAdapter$ReleaseCatgoryViewHolder_ViewBinding(
      ReleaseCategoryAdapter.ReleaseCatgoryViewHolder target, View source) {
    this.target = target;

    target.tv_releasepage_catbtn = Utils.findRequiredViewAsType(source, R.id.tv_releasepage_catbtn, "field 'tv_releasepage_catbtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseCategoryAdapter.ReleaseCatgoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_releasepage_catbtn = null;
  }
}
