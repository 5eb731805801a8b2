package com.dalroro.sjxz.fragment.share_to_friends;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ShareToFriendsPreviewActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.PhotoUtils;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The long-picture page of the share preview: the chosen pictures stitched one below the other into
 * a single picture, which the activity shares when this page is the current one.
 */
public class ShareImageFragment extends BaseFragment {

  @BindView(R.id.share_image_iv)
  ImageView shareImageIv;
  private ShareToFriendsPreviewActivity activity;
  private Subscription mSubscription;

  /**
   * Arguments go through setArguments so they survive recreation. The "picture" key carries the
   * list of picture file paths.
   */
  public static synchronized ShareImageFragment getInstance(Bundle bundle) {
    ShareImageFragment shareImageFragment = new ShareImageFragment();
    shareImageFragment.setArguments(bundle);
    return shareImageFragment;
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_share_image;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // initView needs this type for the progress bar and the shared bitmap.
    this.activity = (ShareToFriendsPreviewActivity) activity;
  }

  @Override
  public void initView() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      final List<String> mShareImageList = arguments.getStringArrayList("picture");
      // With null arguments, a null list or an empty list, no work starts.
      if ((mShareImageList != null) && (mShareImageList.size() > 0)) {
        activity.showProgressBar();
        // 在后台线程拼接长图，完成后回到主线程显示
        mSubscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
          @Override
          public void call(Subscriber<? super Bitmap> subscriber) {
            // Each picture is scaled to 150dp as on the share page, and appended below the ones
            // before it; pictures that cannot be decoded are left out.
            int width = DensityUtil.dip2px(activity, 150);
            Bitmap longBitmap = null;
            for (String path : mShareImageList) {
              Bitmap decoded = BitmapFactory.decodeFile(path);
              if (decoded == null) {
                continue;
              }
              Bitmap picture = PhotoUtils.scaleBitmap(PhotoUtils.comp(decoded, 1), width);
              if (longBitmap == null) {
                longBitmap = picture;
              } else if (picture != null) {
                longBitmap = PhotoUtils.newLongBitmap(longBitmap, picture);
              }
            }
            // An exception thrown above goes to onError instead.
            subscriber.onNext(longBitmap);
          }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                  @Override public void onCompleted() {

                  }

                  // Also closes the progress indicator on failure, so it never stays up.
                  @Override public void onError(Throwable e) {
                    activity.dismissWindow();
                  }

                  @Override public void onNext(Bitmap mLongBitmap) {
                    // Kept on the activity, which shares it when this page is the current one.
                    activity.mLongBitmap = mLongBitmap;
                    if (mLongBitmap != null) {
                      shareImageIv.setImageBitmap(mLongBitmap);
                    }
                    activity.dismissWindow();
                  }
                });
      }
    }
  }

  @Override
  public void onDestroyView() {
    if (mSubscription != null) {
      mSubscription.unsubscribe();
      mSubscription = null;
    }
    super.onDestroyView();
  }

  @Override
  public void uApp_EventStatisticStart() {

  }

  @Override
  public void uApp_EventStatisticEnd() {

  }
}
