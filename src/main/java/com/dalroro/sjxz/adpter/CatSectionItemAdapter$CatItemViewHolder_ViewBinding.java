/*
 * Connects a CatItemViewHolder to its row layout. The constructor finds the image and name views
 * under the row's root and stores them in the holder's fields. unbind clears them again, and
 * ButterKnife.bind in the holder's constructor locates this class by its name.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class CatSectionItemAdapter$CatItemViewHolder_ViewBinding implements Unbinder {
  private CatSectionItemAdapter.CatItemViewHolder target;

  @UiThread
  public CatSectionItemAdapter$CatItemViewHolder_ViewBinding(
      CatSectionItemAdapter.CatItemViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if source lacks the ID, and the quoted field
    // name appears in that error message.
    target.im_specificgoodbg = Utils.findRequiredViewAsType(source, R.id.im_specificgoodbg, "field "
        + "'im_specificgoodbg'", ImageView.class);
    target.tv_specificgoodname = Utils.findRequiredViewAsType(source, R.id.tv_specificgoodname, "field"
        + " 'tv_specificgoodname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatSectionItemAdapter.CatItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_specificgoodbg = null;
    target.tv_specificgoodname = null;
  }
}
