/*
 * Connects a news-list row holder to its seven views. The constructor finds each view by id in the
 * row and assigns it, typed, to the holder's matching field, and unbind sets every field back to
 * null. No click handling is wired here.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class AppZiXunListAdapter$AppZiXunViewHolder_ViewBinding implements Unbinder {
  private AppZiXunListAdapter.AppZiXunViewHolder target;

  @UiThread
  public AppZiXunListAdapter$AppZiXunViewHolder_ViewBinding(AppZiXunListAdapter.AppZiXunViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested type,
    // naming the field in its message. A layout mismatch therefore fails when the row is created.
    target.appZixunTypeTv = Utils.findRequiredViewAsType(source, R.id.app_zixun_type_tv, "field 'appZixunTypeTv'", TextView.class);
    target.tvAppzixunTitle = Utils.findRequiredViewAsType(source, R.id.tv_appzixun_title, "field 'tvAppzixunTitle'", TextView.class);
    target.tvAppzixunCreattime = Utils.findRequiredViewAsType(source, R.id.tv_appzixun_creattime, "field 'tvAppzixunCreattime'", TextView.class);
    target.infoViewTv = Utils.findRequiredViewAsType(source, R.id.info_view_tv, "field 'infoViewTv'", TextView.class);
    target.infoCommentTv = Utils.findRequiredViewAsType(source, R.id.info_comment_tv, "field 'infoCommentTv'", TextView.class);
    target.infoGiveLikeTv = Utils.findRequiredViewAsType(source, R.id.info_give_like_tv, "field 'infoGiveLikeTv'", TextView.class);
    target.vAppzixunBottomline = Utils.findRequiredView(source, R.id.v_appzixun_bottomline, "field 'vAppzixunBottomline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppZiXunListAdapter.AppZiXunViewHolder target = this.target;
    // A second call throws, because the first call cleared target; after unbind the holder holds
    // no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appZixunTypeTv = null;
    target.tvAppzixunTitle = null;
    target.tvAppzixunCreattime = null;
    target.infoViewTv = null;
    target.infoCommentTv = null;
    target.infoGiveLikeTv = null;
    target.vAppzixunBottomline = null;
  }
}
