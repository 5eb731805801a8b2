/*
 * ButterKnife binding for ShareToFriendsActivity: the constructor looks up eleven views by id and
 * stores each in the activity field of the same name, and unbind sets those same eleven fields
 * back to null. No click listeners are attached here.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

/**
 * Holds the activity between binding and unbind; null afterwards marks the binding as cleared.
 */
public class ShareToFriendsActivity_ViewBinding implements Unbinder {
  private ShareToFriendsActivity target;

  @UiThread
  public ShareToFriendsActivity_ViewBinding(ShareToFriendsActivity target) {
    // The decor view is the root, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareToFriendsActivity_ViewBinding(ShareToFriendsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type, so a layout change shows up at bind time rather than as a later null.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.et_sharetofriends_textmsg = Utils.findRequiredViewAsType(source, R.id.et_sharetofriends_textmsg, "field 'et_sharetofriends_textmsg'", EditText.class);
    // Both lists are RecyclerViews; their adapters are not set here.
    target.rl_sharetofriends_imagelist = Utils.findRequiredViewAsType(source, R.id.rl_sharetofriends_imagelist, "field 'rl_sharetofriends_imagelist'", RecyclerView.class);
    target.rl_sharetofriends_commitcontain = Utils.findRequiredViewAsType(source, R.id.rl_sharetofriends_commitcontain, "field 'rl_sharetofriends_commitcontain'", RecyclerView.class);
    target.tv_sharetofriends_share = Utils.findRequiredViewAsType(source, R.id.tv_sharetofriends_share, "field 'tv_sharetofriends_share'", TextView.class);
    // TabLayout comes from the design support library, so the layout must use that class for the
    // cast to pass.
    target.tabs_sharetofriends_alltab = Utils.findRequiredViewAsType(source, R.id.tabs_sharetofriends_alltab, "field 'tabs_sharetofriends_alltab'", TabLayout.class);
    target.btn_sharetofriends_top = Utils.findRequiredViewAsType(source, R.id.btn_sharetofriends_top, "field 'btn_sharetofriends_top'", Button.class);
    target.btn_sharetofriends_bottom = Utils.findRequiredViewAsType(source, R.id.btn_sharetofriends_bottom, "field 'btn_sharetofriends_bottom'", Button.class);
    target.ll_sharetofriends_root = Utils.findRequiredViewAsType(source, R.id.ll_sharetofriends_root, "field 'll_sharetofriends_root'", LinearLayout.class);
    target.rl_sharetofriends_guideroot = Utils.findRequiredViewAsType(source, R.id.rl_sharetofriends_guideroot, "field 'rl_sharetofriends_guideroot'", RelativeLayout.class);
    target.im_sharetofriends_use = Utils.findRequiredViewAsType(source, R.id.im_sharetofriends_use, "field 'im_sharetofriends_use'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToFriendsActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.rl_back = null;
    target.et_sharetofriends_textmsg = null;
    target.rl_sharetofriends_imagelist = null;
    target.rl_sharetofriends_commitcontain = null;
    target.tv_sharetofriends_share = null;
    target.tabs_sharetofriends_alltab = null;
    target.btn_sharetofriends_top = null;
    target.btn_sharetofriends_bottom = null;
    target.ll_sharetofriends_root = null;
    target.rl_sharetofriends_guideroot = null;
    target.im_sharetofriends_use = null;
  }
}
