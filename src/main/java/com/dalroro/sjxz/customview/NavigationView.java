/*
 * Builds a reusable title bar with a back image, a centre title, a right image and two right text
 * buttons, inflated and bound in each constructor. Setters change the text, images and visibility
 * of these parts. Clicks go to onViewClicked. The back image reports to the ClickCallback when
 * isFragment is set; otherwise it hides the keyboard and finishes the activity given to link. The
 * right-side parts always report to the ClickCallback, so one must be set before they are tapped.
 */
package com.dalroro.sjxz.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.utils.DensityUtil;

public class NavigationView extends RelativeLayout {
  @BindView(R.id.titlebar_left_image)
  ImageView titlebarLeftImage;
  @BindView(R.id.titlebar_center_textview)
  TextView titlebarCenterTextview;
  @BindView(R.id.title_rl)
  RelativeLayout titleRl;
  @BindView(R.id.titlebar_right_image)
  ImageView titlebar_right_image;
  @BindView(R.id.titlebar_right_textview)
  TextView titlebarRightTextview;
  @BindView(R.id.titlebar_right2_textview)
  TextView titlebarRight2Textview;

  private Activity mActivity;
  /**
   * False after construction. When true, the back image calls the callback instead of finishing an
   * activity.
   */
  private boolean isFragment;

  public void setFragment(boolean fragment) {
    isFragment = fragment;
  }

  public void setClickCallback(ClickCallback clickCallback) {
    this.clickCallback = clickCallback;
  }

  private ClickCallback clickCallback;

  public NavigationView(Context context) {
    super(context);
    initViews();
  }

  public NavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    View titlebar = LayoutInflater.from(getContext()).inflate(R
      .layout.common_titlebars, this, true);
    // Inflating with attachToRoot set to true returns the root, so titlebar is this view and the
    // binding fills this view's fields.
    ButterKnife.bind(titlebar);
    isFragment = false;
  }

  /**
   * 添加背景
   */
  public void setBackground(int color) {
    // Despite the parameter name, this takes a resource id. It applies it to the inner bar layout,
    // not to this view.
    titleRl.setBackgroundResource(color);
  }

  @OnClick({R.id.titlebar_left_image, R.id.titlebar_right2_textview, R.id.titlebar_right_textview, R.id.titlebar_right_image})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.titlebar_left_image:
        if (isFragment) {
          clickCallback.onLeftClick();
        } else {
          // With no linked activity, the back image does nothing outside fragment mode.
          if (mActivity != null) {
            hintKeyboard();
            mActivity.finish();
          }
        }
        break;
      case R.id.titlebar_right_image:
        clickCallback.onRightImgClick();
        break;
      case R.id.titlebar_right2_textview:
      case R.id.titlebar_right_textview:
        clickCallback.onRightClick();
        break;
      default:
        break;
    }
  }

  /**
   * Activity与自定义View关联
   */
  public void link(Activity activity) {
    this.mActivity = activity;
  }

  public void setCenterTextView(int centerTextView) {
    if (titlebarCenterTextview != null) {
      if (centerTextView != 0) {
        titlebarCenterTextview.setText(centerTextView);
      }
    }
  }

  public void setCenterTextView(String centerTextView) {
    if (titlebarCenterTextview != null) {
      // An empty string leaves the current title unchanged.
      if (!centerTextView.equals("")) {
        titlebarCenterTextview.setText(centerTextView);
      }
    }
  }

  public void setCenterTextView(int centerTextView, int color) {
    if (titlebarCenterTextview != null) {
      // The colour is a colour value, not a resource id. It is applied even when the id is 0 and
      // the text stays unchanged.
      titlebarCenterTextview.setTextColor(color);
    }
    setCenterTextView(centerTextView);
  }

  public void setShowLeftImageView(int visibility) {
    if (titlebarLeftImage != null) {
      titlebarLeftImage.setVisibility(visibility);
    }
  }

  public void setShowLeftImageView(int visibility, int imageResId) {
    setShowLeftImageView(visibility);
    if (titlebarLeftImage != null) {
      if (imageResId != 0) {
        titlebarLeftImage.setImageResource(imageResId);
      }
    }
  }

  public void setRightTextView(int rightTextViews) {
    if (titlebarRightTextview != null) {
      titlebarRightTextview.setVisibility(VISIBLE);
      titlebarRightTextview.setText(rightTextViews);
    }
  }

  public void setRightTextView(String rightTextViews) {
    if (titlebarRightTextview != null) {
      titlebarRightTextview.setVisibility(VISIBLE);
      titlebarRightTextview.setText(rightTextViews);
    }
  }

  /**
   * This uses the linked activity for resources, so link must be called first.
   */
  public void setRightTextView(int rightTextViews, int img) {
    if (titlebarRight2Textview != null) {
      titlebarRight2Textview.setVisibility(VISIBLE);
      titlebarRight2Textview.setText(rightTextViews);
      Drawable drawable = mActivity.getResources().getDrawable(img);
      // setCompoundDrawables draws with the drawable's own bounds, so they are set here to 18 by
      // 15 through DensityUtil.dip2px.
      drawable.setBounds(0, 0, DensityUtil.dip2px(mActivity, 18),
              DensityUtil.dip2px(mActivity, 15));
      // The second slot is the top, so the icon sits above the text.
      titlebarRight2Textview.setCompoundDrawables(null, drawable, null, null);
      // Size 10 is in sp, the default unit of this setTextSize overload.
      titlebarRight2Textview.setTextSize(10);
      titlebarRight2Textview.setTextColor(mActivity.getResources().getColor(R.color.color_333));
    }
  }

  public void isShowRightTextView(boolean isShow){
    if (titlebarRight2Textview != null) {
      if (isShow) {
        titlebarRight2Textview.setVisibility(VISIBLE);
      } else {
        titlebarRight2Textview.setVisibility(GONE);
      }
    }
  }

  // 隐藏输入法
  private void hintKeyboard() {
    // The decor view, if it exists yet, supplies the window token; without one there is nothing to
    // hide from.
    View focus = mActivity.getWindow().peekDecorView();
    if (focus != null) {
      InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
  }

  public void setShowRightImageView(int visibility) {
    if (titlebar_right_image != null) {
      titlebar_right_image.setVisibility(visibility);
    }
  }

  public void setShowRightImageView(int visibility, int imageResId) {
    setShowRightImageView(visibility);
    if (titlebar_right_image != null) {
      if (imageResId != 0) {
        titlebar_right_image.setImageResource(imageResId);
      }
    }
  }

  /**
   * Gives callers the text view itself, for changes the setters do not cover.
   */
  public TextView getRightText() {
    return titlebarRightTextview;
  }

  public TextView getRightText2() {
    return titlebarRight2Textview;
  }
}
