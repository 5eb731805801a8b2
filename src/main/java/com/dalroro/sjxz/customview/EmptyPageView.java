/*
 * Shows an empty-state panel: an image, a message and an optional link back to the goods screen.
 * The constructors inflate the layout into this view and bind its three children. Setters then
 * change the image, the text and whether the link shows, and link supplies the activity that a
 * link click closes. A click does nothing until link has been called.
 */
package com.dalroro.sjxz.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.base.BaseActivity;

@SuppressLint("InflateParams")
public class EmptyPageView extends ConstraintLayout {
  public static final int KEYWORK_TYPE = 1;
  public static final int SEARCH_TYPE = 2;
  public static final int LIST_TYPE = 3;
  public static final int COMMENT_TYPE = 4;
  public static final int SHOPPING_CART_TYPE = 5;

  @BindView(R.id.goto_goods_tv)
  TextView gotoTv;
  @BindView(R.id.empty_iv)
  ImageView emptyIv;
  @BindView(R.id.empty_tv)
  TextView emptyTv;

  /**
   * The root returned by the inflate call, which is this view. The setters use it to look up a
   * child when its bound field is null.
   */
  private View emptyView;
  private BaseActivity mActivity;

  public EmptyPageView(Context context) {
    super(context);
    initView();
  }

  public EmptyPageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public EmptyPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    // Inflated into this view, so the layout is attached to it.
    emptyView = View.inflate(getContext(), R.layout.empty_layout, this);
    // Binding must come after the inflate, because it looks the children up by id inside this
    // view.
    ButterKnife.bind(this);
  }

  public void link(BaseActivity activity) {
    this.mActivity = activity;
  }

  public void setEmptyText(String content) {
    if (emptyTv == null) {
      emptyTv = emptyView.findViewById(R.id.empty_tv);
    }
    // A null string leaves the current text in place.
    if (content != null) {
      emptyTv.setText(content);
    }
  }

  public void setEmptyImageView(int imageResId) {
    if (null == emptyIv) {
      emptyIv = emptyView.findViewById(R.id.empty_iv);
    }
    // A resource id of 0 keeps the current image.
    if (imageResId != 0) {
      emptyIv.setImageResource(imageResId);
    }
  }

  public void setEmptyGoto() {
    if (null == gotoTv) {
      gotoTv = emptyView.findViewById(R.id.goto_goods_tv);
    }
    // This only ever shows the link; nothing in this class hides it again.
    gotoTv.setVisibility(VISIBLE);
  }

  @OnClick(R.id.goto_goods_tv)
  public void onViewClicked() {
    // Without a linked activity nothing happens. With one, that activity finishes and the
    // one stored under key 1, cast to MainActivity, jumps to goods.
    if (null != mActivity) {
      mActivity.finish();
      ((MainActivity) MyApplication.getInstances().getMapActivity(1)).jumpToGoods();
    }
  }
}
