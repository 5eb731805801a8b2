/*
 * Shows the images passed in the launch intent as two swipeable previews, a long image and a
 * nine-grid, and shares the bitmap for the visible page to WeChat Moments through ShareSDK.
 * initView sets everything up: it styles the title bar's right text as the confirm button, copies
 * the title to the clipboard, adds the two fragments to the pager and picks the starting page from
 * the intent's type. The type field follows page selection and decides whether the confirm click
 * shares mLongBitmap or mNineBitmap. Share outcomes and leaving the screen are reported to other
 * screens as EventBus events.
 */
package com.dalroro.sjxz.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.ClickCallback;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.ProgressBarPopupWindow;
import com.dalroro.sjxz.event.message.ShareBackShowEvent;
import com.dalroro.sjxz.event.message.WenXinMessageStatusEvent;
import com.dalroro.sjxz.fragment.share_to_friends.ShareImageFragment;
import com.dalroro.sjxz.fragment.share_to_friends.ShareImageNineFragment;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.ImgFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 左右切换预览图片并分享页面
 */

public class ShareToFriendsPreviewActivity extends BaseActivity {
    /**
     * Image list read from the SHARE_IMAGE extra; when it is null no preview pages are created and
     * the pager stays empty.
     */
    private ArrayList shareImageList;
    /**
     * Status codes carried by WenXinMessageStatusEvent to share-result listeners; the listener
     * below posts SUCCUESS, CANCEL, ERROR and NOWENXIN.
     */
    private static final int SUCCUESS = 1;
    private static final int CANCEL = 2;
    private static final int ERROR = 3;
    private static final int NOWENXIN = 4;
    private static final int NOQQCLINET = 5;
    /**
     * Intent extra keys: SHARE_IMAGE holds a string list, SHARE_IMAGE_TITLE the text put on the
     * clipboard, and SHARE_IMAGE_TYPE either "long" or "nine" to choose the opening page.
     */
    public static final String SHARE_IMAGE = "share_image";
    public static final String SHARE_IMAGE_TITLE = "share_image_title";
    public static final String SHARE_IMAGE_TYPE = "share_image_type";
    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.share_image_vp)
    ViewPager shareImageVp;
    @BindView(R.id.share_to_friends_cl)
    ConstraintLayout shareToFriendsCl;
    @BindView(R.id.share_scroll_iv)
    ImageView shareScrollIv;
    /**
     * Progress popup shown centered over shareToFriendsCl while the bitmap for the current page is
     * fetched.
     */
    private ProgressBarPopupWindow mPopupWindow;

    @Override
    public int getLayout() {
        return R.layout.activity_share_to_friends_preview;
    }
    @Override
    public boolean isNeedTouchListen() {
        return false;
    }
    @Override
    public void uApp_EventStatisticStart() {
    }
    @Override
    public void uApp_EventStatisticEnd() {
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        titleNavView.link(this);
        titleNavView.setCenterTextView("预览");
        titleNavView.setRightTextView("确认分享");
        TextView rightText = titleNavView.getRightText();
        // Turns the right-hand title text into a compact button: wrap-content size, vertically
        // centered, pinned to the end with a 16dp margin, and given 6dp/3dp padding over the share
        // background.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.setMarginEnd(DensityUtil.dip2px(ShareToFriendsPreviewActivity.this, 16));
        rightText.setTextColor(getResources().getColor(R.color.white));
        rightText.setBackgroundResource(R.drawable.share_image_4_bg);
        rightText.setPadding(DensityUtil.dip2px(ShareToFriendsPreviewActivity.this, 6),
                DensityUtil.dip2px(ShareToFriendsPreviewActivity.this, 3),
                DensityUtil.dip2px(ShareToFriendsPreviewActivity.this, 6),
                DensityUtil.dip2px(ShareToFriendsPreviewActivity.this, 3));
        rightText.setLayoutParams(params);
        titleNavView.setFragment(true);
        // Only the left click acts here; clicks on the confirm text go to the listener set
        // directly on rightText below.
        titleNavView.setClickCallback(new ClickCallback() {
            @Override
            public void onLeftClick() {
                back();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onRightImgClick() {

            }
        });
        mPopupWindow = new ProgressBarPopupWindow(ShareToFriendsPreviewActivity.this);
        shareImageList = getIntent().getStringArrayListExtra(SHARE_IMAGE);
        title = getIntent().getStringExtra(SHARE_IMAGE_TITLE);
        // Puts the title on the clipboard as soon as the page opens, so it can be pasted as
        // caption text in the share screen.
        copyShareTitle(title);
        // Shares whichever composed bitmap matches the current page. The page finishes only when
        // a bitmap was available to share.
        rightText.setOnClickListener(v -> {
            ArrayList<Uri> uris = new ArrayList<>();

            showProgressBar();
            // The bitmap is only read from a field, so the io-thread step composes nothing; onNext
            // is delivered on the main thread, where the popup and sharing run. onCompleted is
            // never signalled.
            Observable.create(new Observable.OnSubscribe<Bitmap>() {
                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    Bitmap bitmap = null;
                    // type comes from the intent and then from onPageSelected; any value other
                    // than "long" or "nine" leaves bitmap null, and the observer reports that as a
                    // failure.
                    switch (type) {
                        case "long":
                            if (shareImageList != null)
                                bitmap = mLongBitmap;
                            break;
                        case "nine":
                            bitmap = mNineBitmap;
                            break;
                    }
                    subscriber.onNext(bitmap);
                }
            }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<Bitmap>() {
                  @Override
                  public void onCompleted() {

                  }

                  @Override
                  public void onError(Throwable e) {
                      dismissWindow();
                  }

                  @Override
                  public void onNext(Bitmap bitmap) {
                      // A null bitmap shows the "compose failed" remind and keeps the page open
                      // for a retry; otherwise the image is handed to the share call before the
                      // activity finishes.
                      if (bitmap != null) {
                          showShareInfo(bitmap);
                      } else {
                          CommonRemindShowUtil.ShowCommonRemind("照片合成失败，请重试", getSupportFragmentManager(), 3, null);
                      }
                      dismissWindow();
                      if (bitmap != null) {
                          finish();
                      }
                  }
              });
        });

        // Both fragments get the same bundle, with the list under the key "picture"; page 0 is the
        // long image and page 1 the nine-grid, which is the order onPageSelected and the type
        // switch depend on.
        if (shareImageList != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("picture", shareImageList);
            longFragment = ShareImageFragment.getInstance(bundle);
            mFragmentList.add(longFragment);
            nineFragment = ShareImageNineFragment.getInstance(bundle);
            mFragmentList.add(nineFragment);
        }
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList);
        shareImageVp.setAdapter(mPagerAdapter);
        shareImageVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("qinating", positionOffset + "|" + positionOffsetPixels);
                // Swaps the scroll indicator. When settled (offset 0) it shows left for page 0 and
                // right for page 1; mid-drag it follows the nearer page, so dragging from page 0
                // at offset 0.7 shows the right icon and at 0.3 the left.
                if (0.0 == positionOffset) {
                    if (position == 0) {
                        shareScrollIv.setImageResource(R.mipmap.share_image_left);
                    } else if (position == 1) {
                        shareScrollIv.setImageResource(R.mipmap.share_image_right);
                    }
                } else {
                    if (positionOffset <= 0.5) {
                        shareScrollIv.setImageResource(R.mipmap.share_image_left);
                    } else {
                        shareScrollIv.setImageResource(R.mipmap.share_image_right);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps type in step with the visible page so the confirm click shares the
                // matching bitmap.
                if (position == 0) {
                    type = "long";
                } else if (position == 1) {
                    type = "nine";
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Read after the listener is attached, so the starting page and type agree: "long" opens
        // page 0 and "nine" page 1.
        type = getIntent().getStringExtra(SHARE_IMAGE_TYPE);
        switch (type) {
            case "long":
                shareImageVp.setCurrentItem(0);
                break;
            case "nine":
                shareImageVp.setCurrentItem(1);
                break;
        }
    }

    /**
     * Sends the uri list straight to a fixed moments-posting activity component of another app,
     * without a chooser.
     */
    private void shareImage(ArrayList<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_STREAM, uris);
        startActivity(intent);
    }

    /**
     * Saves the bitmap to a file through ImgFileUtils and shares that path as an image to WeChat
     * Moments; the result arrives later on platformActionListener, not here.
     */
    private void showShareInfo(Bitmap bitmap) {
        String imagePath = ImgFileUtils.saveBitmap(ShareToFriendsPreviewActivity.this, bitmap, SHARE_IMAGE);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);//设置分享图片
        sp.setImagePath(imagePath);
        wechatMoments.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        wechatMoments.share(sp);
    }

    /**
     * Turns ShareSDK callbacks into WenXinMessageStatusEvent posts, so the outcome reaches
     * listeners even after this activity has finished.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.e("kid", "分享成功");
            EventBus.getDefault().post(new WenXinMessageStatusEvent(SUCCUESS));
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.e("kid", "分享失败" + throwable.toString());
            // Matches only when toString is the bare class name, which Throwable returns when the
            // exception has no message; that case is posted as NOWENXIN and any other error as
            // ERROR.
            if (throwable.toString().equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")) {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(NOWENXIN));
            } else {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(ERROR));
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.e("kid", "分享取消");
            EventBus.getDefault().post(new WenXinMessageStatusEvent(CANCEL));
        }
    };

    /**
     * Inserts the bitmap into the MediaStore images collection and parses the returned content
     * string into a Uri.
     */
    private Uri bitmap2uri(Bitmap bitmap) {
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
        Uri uri = Uri.parse(url);
        return uri;
    }

    private void copyShareTitle(String title) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", title);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    //显示加载进度条
    public void showProgressBar() {
        // Skips showing when the activity is finishing or the popup is already up, so it is never
        // shown twice.
        if (mPopupWindow != null && !isFinishing() && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(shareToFriendsCl, Gravity.CENTER, 0, 0);
        }
    }

    ///关闭加载窗口
    public void dismissWindow() {
        // Dismisses only while the popup is showing and the activity is not finishing.
        if (!isFinishing() && (mPopupWindow != null && mPopupWindow.isShowing())) {
            mPopupWindow.dismiss();
        }
    }

    private PagerAdapter mPagerAdapter;
    private ShareImageFragment longFragment;
    private ShareImageNineFragment nineFragment;
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private String type;
    private String title;
    /**
     * Nothing in this class assigns these; they are read by the confirm click and recycled in
     * onDestroy.
     */
    public Bitmap mLongBitmap;
    public Bitmap mNineBitmap;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory and leaves the bitmaps undrawable, so the fields are
        // also set to null.
        if (mLongBitmap != null) {
            mLongBitmap.recycle();
            mLongBitmap = null;
        }
        if (mNineBitmap != null) {
            mNineBitmap.recycle();
            mNineBitmap = null;
        }
    }

    /**
     * Serves mFragmentList, the same list the activity fills, as pages; FragmentPagerAdapter keeps
     * each fragment once it is created, which fits the fixed two pages.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> mfragmentList;

        public MyPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            mfragmentList = fragmentList;
        }

        @Override
        public BaseFragment getItem(int position) {
            return mfragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mfragmentList.size();
        }
    }

    /**
     * Called from both the title's left button and the hardware back key, so
     * ShareBackShowEvent(true) is posted however the user leaves without sharing.
     */
    private void back() {
        finish();
        EventBus.getDefault().post(new ShareBackShowEvent(true));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the default handling never runs for it; other keys fall
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
