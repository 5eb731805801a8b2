/*
 * Runs the app's start screen. Its first decision comes from the locally stored PageInfo record
 * with id 1: coming_app 1 leads to the privacy policy dialog, any other value to a start advert
 * request. Agreeing to the policy stores a firstAgree flag and coming_app 2, then opens
 * ChooseSexActivity; declining exits the process. On the advert path, coming_app is set to 3 and
 * the reply arrives in onResult(). An advert image shows with a five-second countdown ending in
 * MainActivity, while a failed reply, an empty list or a network error go to MainActivity at once.
 */
package com.dalroro.sjxz.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.common.Cotain;
import com.dalroro.sjxz.fragment.dialogfragment.DialogPolicyFragment;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppImgBanner;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppStartAdvertResponse;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.SPUtils;
import com.dalroro.sjxz.utils.ToastUtils;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public  class SplashActivity extends BaseActivity implements  RxjavaNetHelper.OnNetResult {
	
	@BindView(R.id.im_splash)
	ImageView   im_splash;
	
	@BindView(R.id.splash_show_time_tv)
	TextView    splashShowTimeTv;
	
	/**
	 * Subscription of the advert countdown, kept so onDestroy() can stop it; it stays null when no
	 * advert image is shown.
	 */
	private Disposable mDisposable;
	
	@Override
	public boolean isNeedTouchListen() {
		return false;
	}
	
	@Override
	public void initView() {
		// The helper reports through this activity's onResult() and onNetError(), so the listener
		// is set before any request is made.
		RxjavaNetHelper networkHelps = new RxjavaNetHelper(this);
		networkHelps.setOnNetResult(this);
		// When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this splash finishes at
		// once instead of running the start flow again.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		LogUtils.e("splash_1");
		// Stores 55 dp converted to pixels plus the status bar height in Cotain's static
		// mCurrentTitleHeight.
		Cotain.mCurrentTitleHeight = DensityUtil.dip2px(this, 55.0F) + getStatusBarHeight();
		//查询pageInfo的第一条数据
		PageInfo pageInfo = PageInfoHelper.SearchPageInfo(this, 1L);
		LogUtils.e("coming_app:" + pageInfo.getComing_app());
		if (pageInfo.getComing_app() == 1) {
			//首次同意
			 if(SPUtils.getKeyMessage(this, "HIS_SEARCH", "firstAgree") == "") {
				try {//弹窗提示用户信息
					showUpdateDialog(pageInfo);
				} catch (Exception e) {
					System.out.println(e);
				}
			    }
			
		} else {
			// Any value other than 1 is saved as 3 before the advert request, so later launches
			// keep taking this branch.
			pageInfo.setComing_app(3);
			PageInfoHelper.insertOrReplace(this, pageInfo);
			networkHelps.getAppStartAdvert();   //获取广告数据
		}
		
		LogUtils.e("splash_2");
	}

	/**首次进入弹窗提示用户信息
	 * @param pageInfo
	 */
	public void showUpdateDialog(PageInfo pageInfo) {
		final DialogPolicyFragment compulSoryRenewalDialogFragment = DialogPolicyFragment.getInstance();
		compulSoryRenewalDialogFragment.setOnDialogClickListener(new DialogPolicyFragment.OnDialogBtnClick() {
			@Override
			public void onNagtiveClick(View view) {
				// Declining shows a top toast and ends the whole process with System.exit(0).
				ToastUtils.showMsgLocation(getApplication(),"请同意隐私内容，否则将无法使用 我们的服务。",0,Gravity.TOP,0,0);
				System.exit(0);
			}
			
			@Override
			public void onPositiveClick(View view) {
				compulSoryRenewalDialogFragment.dismiss();
				// Records agreement under the HIS_SEARCH store, key firstAgree.
				SPUtils.putKeyToSp(SplashActivity.this, "HIS_SEARCH", "firstAgree", "false");
				requiresMultiPermission();
				// Saving coming_app 2, which is not 1, sends the next launch down the advert
				// branch instead of back to this dialog.
				pageInfo.setComing_app(2);
				PageInfoHelper.insertOrReplace(SplashActivity.this, pageInfo);
				Intent intent = new Intent(SplashActivity.this, ChooseSexActivity.class);
				startActivity(intent);
				finish();
			}
		});
		compulSoryRenewalDialogFragment.show(getSupportFragmentManager(), "EditTextDialog");
		compulSoryRenewalDialogFragment.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Consuming the back key keeps the dialog open, so the user has to pick one of its
				// two buttons.
				if(keyCode == KeyEvent.KEYCODE_BACK){
					return true;
				}
				return false;
			}
		});
	}
	
	/**
	 * 获取系统状态栏高度
	 * @return
	 */
	@Override
	public int getStatusBarHeight() {
		int result = 0;
		// getIdentifier returns 0 when the system has no status_bar_height dimension, and the
		// result then stays 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * 进入应用
	 */
	@OnClick(R.id.splash_show_time_tv)
	public void onViewClicked() {
		gotoMain();
	}
	/**
	 * 连接成功
	 *
	 * @param type 类型
	 * @param o    数据
	 */
	@Override
	public void onResult(int type, Object o) {
		// Only results of type 734 are handled here; any other type is ignored.
		if (type == 734){
			final AppStartAdvertResponse appStartAdvertResponse = (AppStartAdvertResponse) o;
			if (appStartAdvertResponse.isSuccess()){
				final List <AppImgBanner>advertList =appStartAdvertResponse.getSpreads();
				// A null or empty advert list skips straight to MainActivity.
				if (advertList== null ||advertList.size()==0){
					gotoMain();
				}else {
					// Only the first advert is used, and an empty image URL also skips to
					// MainActivity.
					String imgsrc = advertList.get(0).getImgsrc();
					if (TextUtils.isEmpty(imgsrc))gotoMain(); else {
						Glide.with(this).load(imgsrc).into(im_splash);
						
						// The tap acts only when the advert has a non-empty link; otherwise
						// tapping the image does nothing.
						im_splash.setOnClickListener(v -> {
							String hrefLink = advertList.get(0).getHref();
							if (hrefLink!=null&&!hrefLink.isEmpty()&&!TextUtils.isEmpty(hrefLink)){
								Intent intent = new Intent();
								intent.setClass(this, TradeMarkRegisterActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("catetitle",advertList.get(0).getText());
								bundle.putString("loadpath", hrefLink);
								intent.putExtras(bundle);
								// Starts MainActivity and the link page together as a stack, so
								// pressing back on the link page lands on MainActivity rather than
								// the closed splash.
								startActivities(new Intent[]{new Intent(this, MainActivity.class), intent});
								finish();
							}
						});
						
						splashShowTimeTv.setVisibility(View.VISIBLE);
						splashShowTimeTv.setText(getString(R.string.showTime, String.valueOf(5L)));
						// interval emits 0, 1, 2… one second apart, and take(5) ends after the
						// fifth tick. The text reads 5 at start, then 5, 4, 3, 2 and 1 at seconds
						// 1 to 5, and completion opens MainActivity.
						Observable.interval(1L, TimeUnit.SECONDS)
								.subscribeOn(Schedulers.io())
								.compose(bindToLifecycle())    // 绑定生命周期
								.observeOn(AndroidSchedulers.mainThread())
								.take(5L)
								.subscribe(new Observer<Long>() {
									@Override
									public void onSubscribe(@NonNull Disposable d) {
										//这里可以取消订阅
										mDisposable = d;
									}
									
									@Override
									public void onNext(@NonNull Long aLong) {
										//输出  0,1,2,3这样
										LogUtils.e("收到消息" + aLong);
										// Shows 5 minus the tick; for example, tick 3 at four
										// seconds shows 2.
										splashShowTimeTv.setText(getString(R.string.showTime, String.valueOf(5L - aLong)));
									}
									
									@Override
									public void onError(@NonNull Throwable e) {
										// An error in the timer also leads on to MainActivity, so
										// the splash cannot stall there.
										gotoMain();
									}
									
									@Override
									public void onComplete() {
										gotoMain();
									}
								});
					}
					
				}
			}else {
				gotoMain();
			}
		}
	}
	
	/**
	 * 连接失败
	 *
	 * @param type  类型
	 * @param error 失败
	 */
	@Override
	public void onNetError(int type, Throwable error) {
		// A failed advert request goes straight to MainActivity.
		gotoMain();
	}

	private void gotoMain() {
		// Finishing the splash keeps it out of the back stack, so back from MainActivity does not
		// return here.
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disposing stops any remaining countdown ticks, so onComplete() cannot start MainActivity
		// after the splash is destroyed.
		if (mDisposable != null && !mDisposable.isDisposed()) {
			mDisposable.dispose();
			mDisposable = null;
		}
	}

	
	@Override
	public int getLayout() {
		return R.layout.activity_splash;
	}
	@Override
	public void uApp_EventStatisticStart() {
	
	}
	
	@Override
	public void uApp_EventStatisticEnd() {
	
	}
}
