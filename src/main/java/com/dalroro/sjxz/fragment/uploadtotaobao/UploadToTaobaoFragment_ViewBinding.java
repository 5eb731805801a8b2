/*
 * Connects an upload screen's fragment to its views. The constructor finds eighteen views by
 * resource id inside the given root view and stores each one in the like-named field of the
 * fragment. unbind sets all of those fields back to null and drops the reference to the fragment.
 * One instance serves one binding and cannot be reused after unbind.
 */
package com.dalroro.sjxz.fragment.uploadtotaobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UploadToTaobaoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment is non-null from construction until unbind and null afterwards, which is
   * how a second unbind is detected.
   */
  private UploadToTaobaoFragment target;

  /**
   * Must run on the main thread once the fragment's layout exists, because every lookup below
   * searches source; when the constructor returns, the fragment's fields hold live views.
   */
  @UiThread
  public UploadToTaobaoFragment_ViewBinding(UploadToTaobaoFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view is not of the given
    // class, ButterKnife throws, and the quoted field text names the field in that error, so keep
    // it matching the field.
    target.rl_uploadtotaobao_promiss = Utils.findRequiredViewAsType(source, R.id.rl_uploadtotaobao_promiss, "field 'rl_uploadtotaobao_promiss'", RelativeLayout.class);
    target.rl_uploadtotaobao_starttime = Utils.findRequiredViewAsType(source, R.id.rl_uploadtotaobao_starttime, "field 'rl_uploadtotaobao_starttime'", RelativeLayout.class);
    target.rl_uploadtotaobao_freighttemplate = Utils.findRequiredViewAsType(source, R.id.rl_uploadtotaobao_freighttemplate, "field 'rl_uploadtotaobao_freighttemplate'", RelativeLayout.class);
    target.rl_uploadtotaobao_goodsclasscify = Utils.findRequiredViewAsType(source, R.id.rl_uploadtotaobao_goodsclasscify, "field 'rl_uploadtotaobao_goodsclasscify'", RelativeLayout.class);
    target.tv_uploadtotaobao_upload = Utils.findRequiredViewAsType(source, R.id.tv_uploadtotaobao_upload, "field 'tv_uploadtotaobao_upload'", TextView.class);
    target.tv_uploadtotaobao_goodsdescribe = Utils.findRequiredViewAsType(source, R.id.tv_uploadtotaobao_goodsdescribe, "field 'tv_uploadtotaobao_goodsdescribe'", TextView.class);
    target.tv_uploadtotaobao_price = Utils.findRequiredViewAsType(source, R.id.tv_uploadtotaobao_price, "field 'tv_uploadtotaobao_price'", TextView.class);
    target.tv_uploadtotaobao_goodsnum = Utils.findRequiredViewAsType(source, R.id.tv_uploadtotaobao_goodsnum, "field 'tv_uploadtotaobao_goodsnum'", TextView.class);
    target.et_uploadtotaobao_goodstitle = Utils.findRequiredViewAsType(source, R.id.et_uploadtotaobao_goodstitle, "field 'et_uploadtotaobao_goodstitle'", EditText.class);
    target.tv_uploadtotaobao_currentprice = Utils.findRequiredViewAsType(source, R.id.tv_uploadtotaobao_currentprice, "field 'tv_uploadtotaobao_currentprice'", TextView.class);
    target.et_uploadtotaobao_profit = Utils.findRequiredViewAsType(source, R.id.et_uploadtotaobao_profit, "field 'et_uploadtotaobao_profit'", EditText.class);
    // Bound as Fresco's SimpleDraweeView, so the layout must declare that class for this id.
    target.im_uploadtotaobao_goodsicon = Utils.findRequiredViewAsType(source, R.id.im_uploadtotaobao_goodsicon, "field 'im_uploadtotaobao_goodsicon'", SimpleDraweeView.class);
    target.tv_uploadtotaobao_choicefreighttemplate = Utils.findRequiredViewAsType(source, R.id.tv_uploadtotaobao_choicefreighttemplate, "field 'tv_uploadtotaobao_choicefreighttemplate'", TextView.class);
    target.tv_uploadtotaobao_promiss = Utils.findRequiredViewAsType(source, R.id.tv_uploadtotaobao_promiss, "field 'tv_uploadtotaobao_promiss'", TextView.class);
    target.tv_uploadtotaobao_starttime = Utils.findRequiredViewAsType(source, R.id.tv_uploadtotaobao_starttime, "field 'tv_uploadtotaobao_starttime'", TextView.class);
    target.tv_uploadtotaobao_goodsclasscify = Utils.findRequiredViewAsType(source, R.id.tv_uploadtotaobao_goodsclasscify, "field 'tv_uploadtotaobao_goodsclasscify'", TextView.class);
    target.ll_uploadtoaobao_root = Utils.findRequiredViewAsType(source, R.id.ll_uploadtoaobao_root, "field 'll_uploadtoaobao_root'", LinearLayout.class);
    target.tv_uploadtotaobao_wordlimted = Utils.findRequiredViewAsType(source, R.id.tv_uploadtotaobao_wordlimted, "field 'tv_uploadtotaobao_wordlimted'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadToTaobaoFragment target = this.target;
    // A second call finds target null and fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is cleared before the fields, so it holds nothing of the fragment
    // from here on.
    this.target = null;

    // Nulling every field releases the views, so a fragment that outlives its view cannot keep the
    // old view tree alive; any of these fields read after this point is null.
    target.rl_uploadtotaobao_promiss = null;
    target.rl_uploadtotaobao_starttime = null;
    target.rl_uploadtotaobao_freighttemplate = null;
    target.rl_uploadtotaobao_goodsclasscify = null;
    target.tv_uploadtotaobao_upload = null;
    target.tv_uploadtotaobao_goodsdescribe = null;
    target.tv_uploadtotaobao_price = null;
    target.tv_uploadtotaobao_goodsnum = null;
    target.et_uploadtotaobao_goodstitle = null;
    target.tv_uploadtotaobao_currentprice = null;
    target.et_uploadtotaobao_profit = null;
    target.im_uploadtotaobao_goodsicon = null;
    target.tv_uploadtotaobao_choicefreighttemplate = null;
    target.tv_uploadtotaobao_promiss = null;
    target.tv_uploadtotaobao_starttime = null;
    target.tv_uploadtotaobao_goodsclasscify = null;
    target.ll_uploadtoaobao_root = null;
    target.tv_uploadtotaobao_wordlimted = null;
  }
}
