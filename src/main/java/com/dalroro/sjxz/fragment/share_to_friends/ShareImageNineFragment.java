/*
 * Composes one image from the list of picture strings passed in the fragment's arguments, displays
 * it, and hands it to the hosting preview activity. initView shows the activity's progress bar,
 * builds the bitmap on an io thread through RxJava, and delivers it to the main thread, where the
 * progress window is dismissed on both success and error. onDestroyView cancels the pending
 * subscription, and onDetach recycles the composed bitmap.
 */
package com.dalroro.sjxz.fragment.share_to_friends;

import android.app.Activity;
import android.graphics.Bitmap;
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

public class ShareImageNineFragment extends BaseFragment {

  @BindView(R.id.share_image_iv)
  ImageView shareImageIv;
  /**
   * Last composed bitmap; it is written on the io thread inside the Observable and recycled in
   * onDetach.
   */
  Bitmap                   last     = null;
  /**
   * Set in onAttach by a cast, so attaching this fragment to any other activity type throws
   * ClassCastException.
   */
  private ShareToFriendsPreviewActivity activity;
  /**
   * Kept so onDestroyView can stop the result from reaching shareImageIv after the view has been
   * torn down.
   */
  private Subscription mSubscription;

  /**
   * initView reads the "picture" string list from the bundle stored here as the fragment's
   * arguments.
   */
  public static synchronized ShareImageNineFragment getInstance(Bundle bundle) {
    ShareImageNineFragment shareImageNineFragment = new ShareImageNineFragment();
    shareImageNineFragment.setArguments(bundle);
    return shareImageNineFragment;
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_share_image_nine;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = (ShareToFriendsPreviewActivity) activity;
  }

  @Override
  public void initView() {
    Bundle arguments = getArguments();
    if (arguments!=null){
      final List<String> mShareImageList = arguments.getStringArrayList("picture");
      // When the arguments or the list are null or empty, nothing is composed and no progress bar
      // is shown.
      if ((mShareImageList!=null)&&(mShareImageList.size()>0)){
          activity.showProgressBar();
          // 在后台线程拼接九宫格图片，完成后回到主线程显示
          mSubscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
              @Override
              public void call(Subscriber<? super Bitmap> subscriber) {
                  // Runs on the io thread. An 8 dp value converted with dip2px is passed to
                  // newNineBitmap, and the result is drawn onto the R.color.white background
                  // colour; an exception thrown here is routed by RxJava to onError.
                  last = PhotoUtils.drawBg4Bitmap(getResources().getColor(R.color.white),
                          PhotoUtils.newNineBitmap(DensityUtil.dip2px(activity, 8.0F), mShareImageList));
                  subscriber.onNext(last);
              }
          }).subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<Bitmap>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                      activity.dismissWindow();
                    }

                    // Runs on the main thread. It stores the bitmap on the activity, shows it, and
                    // then dismisses the progress window.
                    @Override public void onNext(Bitmap mNineBitmap) {

                      activity.mNineBitmap = mNineBitmap;
                      shareImageIv.setImageBitmap(mNineBitmap);
                      activity.dismissWindow();
                    }


                  });
      }
    }
  }

  @Override
  public void onDestroyView() {
    // Unsubscribing before super.onDestroyView keeps a late onNext from touching the image view
    // after it has gone.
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
  @Override
  public void onDetach() {
    super.onDetach();
    if (last!=null){
      last.recycle();
      last = null;
    }
  }
}
