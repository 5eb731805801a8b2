/*
 * Shows a four-column grid of goods categories for the website stored in the page record, and lets
 * the user switch between two sex filters, open a category list or start a search. initView wires
 * up the host activity, the network helper and the adapter, then calls setValueInfo. setValueInfo
 * paints the cached category JSON from the page record at once, and requests the categories again
 * under the "useless" tag when there is no change record or the record asks for a refresh.
 * onResult stores a successful reply back into the page record and clears the refresh flag, while
 * onNetError falls back to the cached JSON or shows the error view. Each of these paths ends in
 * getGoodsAttrList, which refills the single list the adapter shares.
 */
package com.dalroro.sjxz.fragment.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.GoodPageActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.ScreeningListPageActivity;
import com.dalroro.sjxz.activity.SearchViewActivity;
import com.dalroro.sjxz.adpter.CatSectionItemAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.bean.CatItemBean;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.localsavesql.ClothesChange;
import com.dalroro.sjxz.localsavesql.ClothesChangeHelper;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxApiManager;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.WebsiteCatResponse;
import com.dalroro.sjxz.utils.LogUtils;
import com.google.gson.Gson;

import io.reactivex.subscribers.ResourceSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 分类界面
 */
public class GoodsPageFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult {
	/**
	 * Weak handle on the instance made by the last getInstance call; being weak, it does not keep
	 * a destroyed fragment in memory.
	 */
	private static WeakReference<GoodsPageFragment> goodsPageFragment;
	/**
	 * Host activity captured in onAttach; initView casts it, and onItemClick uses it as the
	 * Intent's context.
	 */
	private Activity activity;
	@BindView(R.id.rl_classificationlist)
	RecyclerView rl_classificationlist;
	@BindView(R.id.tv_goodspage_sexcategrey)
	TextView tv_goodspage_sexcategrey;
	@BindView(R.id.tv_goodspage_jumptosearch)
	TextView tv_goodspage_jumptosearch;
	@BindView(R.id.ll_goodspage_switchsex)
	LinearLayout ll_goodspage_switchsex;
	@BindView(R.id.ll_shoppage_searchentrance)
	LinearLayout ll_shoppage_searchentrance;
	private CatSectionItemAdapter catSectionItemAdapter;
	@BindView(R.id.sl_goodsclassification_state)
	StateLayout sl_goodsclassification_state;
	@BindView(R.id.line_bar)
	View lineBar;
	@BindView(R.id.goodpage_back_iv)
	ImageView goodPageBackIv;

	@BindView(R.id.im_goodspage_picsearch)
	ImageView im_goodspage_picsearch;

	/**
	 * Loaded in initView; holds the website, the current sex, the hasSex flag and the last
	 * category reply as JSON, and is written back through PageInfoHelper.insertOrReplace whenever
	 * these change.
	 */
	private PageInfo pageInfo;
	private BaseActivity mActivity;
	private RxjavaNetHelper netHelper;
	/**
	 * Final and shared by reference with the adapter built in initView, so it must be cleared and
	 * refilled in place, never replaced, for notifyDataSetChanged to show the new items.
	 */
	private final ArrayList<CatItemBean> catItemBeenList = new ArrayList<>();
	/**
	 * Re-read on every setValueInfo call; a null record or getIsRefresh() true makes that call hit
	 * the network, and a successful reply sets the flag back to false.
	 */
	private ClothesChange clothesChange;
	private Gson gson;

	public GoodsPageFragment() {
	}

	/**
	 * The arguments may carry the boolean IS_BACK, which initView reads to show a back arrow.
	 */
	public synchronized static GoodsPageFragment getInstance(Bundle bundle) {
		GoodsPageFragment fragment = new GoodsPageFragment();
		goodsPageFragment = new WeakReference<>(fragment);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * 6.0以下调用
	 *
	 * @param activity
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// On API 23 and above the Context overload below also runs and sets the field, so this one
		// only needs to cover older releases.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			this.activity = activity;
		}
	}

	/**
	 * 6.0及以上调用
	 *
	 * @param context
	 */
	@TargetApi(23)
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast assumes the fragment is always hosted by an Activity.
		activity = (Activity) context;
	}

	@Override
	public void initView() {
		// Created before setValueInfo runs, because setValueInfo parses the cached JSON with it.
		gson = new Gson();
		// Only MainActivity and GoodPageActivity are handled, and the status bar call below needs
		// mActivity to have been set by one of these branches.
		if (activity instanceof MainActivity) {
			mActivity = (MainActivity) activity;
			((MainActivity) mActivity).setBarHeight(lineBar);
		} else if (activity instanceof GoodPageActivity) {
			mActivity = (GoodPageActivity) activity;
		}
		mActivity.setStatusBarFontIconDark(true);
		Bundle arguments = getArguments();
		if (arguments != null) {
			// A missing key reads as false, which leaves the back arrow hidden.
			boolean is_back = arguments.getBoolean("IS_BACK");
			if (is_back) {
				goodPageBackIv.setVisibility(View.VISIBLE);
				goodPageBackIv.setOnClickListener(view -> {
					mActivity.finish();
				});
			}
		}
		pageInfo = PageInfoHelper.SearchPageInfo(mActivity, 1L);
		netHelper = new RxjavaNetHelper(mActivity);
		netHelper.setOnNetResult(this);
		rl_classificationlist.setHasFixedSize(true);
		// Four spans per row.
		BaseGridLayoutManager manager = new BaseGridLayoutManager(mActivity, 4);
		rl_classificationlist.setLayoutManager(manager);
		catSectionItemAdapter = new CatSectionItemAdapter(catItemBeenList, mActivity);
		rl_classificationlist.setAdapter(catSectionItemAdapter);
		catSectionItemAdapter.setOnItemClickListener(new CatSectionItemAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// Guards against a stale position after the list was cleared and refilled.
				if (catItemBeenList.size() > position) {
					// A cid of 0 counts as absent. For example, an item with cid 0, keyword
					// "shirt" and name "Tops" sends only searchkeyword and searchname.
					if (catItemBeenList.get(position).getCid() != null && catItemBeenList.get(position).getCid() != 0) {
						bundle.putLong("searchcid", catItemBeenList.get(position).getCid());
					}
					if (catItemBeenList.get(position).getKeyword() != null && !catItemBeenList.get(position).getKeyword().equals("")) {
						bundle.putString("searchkeyword", catItemBeenList.get(position).getKeyword());
					}
					if (catItemBeenList.get(position).getTopCatId() != null) {
						bundle.putLong("topcatid", catItemBeenList.get(position).getTopCatId());
					}
					bundle.putString("searchname", catItemBeenList.get(position).getName());
					intent.putExtras(bundle);
					intent.setClass(activity, ScreeningListPageActivity.class);
					startActivity(intent);
				}
			}

			@Override
			public void onRefreshClick() {
				// Same sex rule as setValueInfo, except that a hasSex outside 0 and 1 sends
				// nothing, and this request is not added under the "useless" tag.
				if (pageInfo.getHasSex() == 0) {
					netHelper.webSiteCat(pageInfo.getWebsite(), 0);
				} else if (pageInfo.getHasSex() == 1) {
					netHelper.webSiteCat(pageInfo.getWebsite(), pageInfo.getSex());
				}
			}
		});
		// Runs last because it needs pageInfo, netHelper and the adapter set up above.
		setValueInfo();
	}


	@Override
	public int getLayout() {
		return R.layout.fragment_goodspage_new;
	}

	@Override
	public void uApp_EventStatisticEnd() {

	}

	@Override
	public void uApp_EventStatisticStart() {

	}

	/**
	 * 当fragment显示的时候
	 *
	 * @param hidden
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only under MainActivity is the page re-synced when it is shown again, re-reading the
		// stored page record and change flag each time.
		if (!hidden && activity != null) {
			if (activity instanceof MainActivity) {
				((MainActivity) activity).setStatusBarFontIconDark(true);
				setValueInfo();
			}
		}
	}

	private void setValueInfo() {
		// The cached JSON is shown first, so the grid fills before any network reply arrives.
		clothesChange = ClothesChangeHelper.SearchClothesChange(mActivity, ClothesChangeHelper.TYPE_PAGE);
		String goodspage_list = pageInfo.getGoodspage_list();
		if (goodspage_list != null && !goodspage_list.equals("")) {
			getGoodsAttrList(gson.fromJson(goodspage_list, WebsiteCatResponse.class));
		}
		//判断网站是否有拍照搜索功能
		if (pageInfo.getWebsite().equals("hz")) {
			im_goodspage_picsearch.setVisibility(View.VISIBLE);
		} else {
			im_goodspage_picsearch.setVisibility(View.GONE);
		}
		// hasSex 0 hides the sex switch and 1 shows it; any other value leaves its visibility
		// unchanged.
		if (pageInfo.getHasSex() == 0) {
			ll_goodspage_switchsex.setVisibility(View.GONE);

		} else if (pageInfo.getHasSex() == 1) {
			ll_goodspage_switchsex.setVisibility(View.VISIBLE);
		}

		// The label shows the string opposite the current choice: searchForMan gives
		// home_sex_women and any other value gives home_sex, which matches what onViewClick
		// writes.
		if (pageInfo.getSex() == PageInfoHelper.searchForMan) {
			tv_goodspage_sexcategrey.setText(getString(R.string.home_sex_women));
		} else {
			tv_goodspage_sexcategrey.setText(getString(R.string.home_sex));
		}
		// The previous request under the "useless" tag is cancelled before the new one is added.
		// With hasSex 0 the sex argument is 0; any other hasSex uses the stored sex.
		if (clothesChange == null || clothesChange.getIsRefresh()) {
			RxApiManager.get().cancel("useless");
			if (pageInfo.getHasSex() == 0) {
				RxApiManager.get().add("useless", netHelper.webSiteCat(pageInfo.getWebsite(), 0));
			} else {
				RxApiManager.get().add("useless", netHelper.webSiteCat(pageInfo.getWebsite(), pageInfo.getSex()));
			}
		}
	}

	/**
	 * Clicks arrive through GoodsPageFragment_ViewBinding, which routes these three views here.
	 */
	@OnClick({R.id.ll_goodspage_switchsex, R.id.ll_shoppage_searchentrance, R.id.im_goodspage_picsearch})
	public void onViewClick(View view) {
		Intent intent;
		Bundle bundle;
		switch (view.getId()) {
			case R.id.im_goodspage_picsearch:
				intent = new Intent(mActivity, SearchViewActivity.class);
				bundle = new Bundle();
				bundle.putString("searchkey", getString(R.string.goods));
				// The searchpic extra is the only thing that differs from the plain search
				// entrance below.
				bundle.putString("searchpic", "searchpic");
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.ll_goodspage_switchsex:
				// Flips searchForMan to searchForWoman and any other value to searchForMan,
				// persisting the record before requesting the new categories.
				RxApiManager.get().cancel("useless");
				//此界面有性别选择则是当前的性别
				if (pageInfo.getSex() == PageInfoHelper.searchForMan) {
					tv_goodspage_sexcategrey.setText(getString(R.string.home_sex));
					pageInfo.setSex(PageInfoHelper.searchForWoman);
					pageInfo.setSexcategrey(getString(R.string.home_sex_women));
					PageInfoHelper.insertOrReplace(mActivity, pageInfo);
					ResourceSubscriber subscriber = netHelper.webSiteCat(pageInfo.getWebsite(), PageInfoHelper.searchForWoman);
					RxApiManager.get().add("useless", subscriber);
				} else {
					tv_goodspage_sexcategrey.setText(getString(R.string.home_sex_women));
					pageInfo.setSex(PageInfoHelper.searchForMan);
					pageInfo.setSexcategrey(getString(R.string.home_sex));
					PageInfoHelper.insertOrReplace(mActivity, pageInfo);
					ResourceSubscriber subscriber = netHelper.webSiteCat(pageInfo.getWebsite(), PageInfoHelper.searchForMan);
					RxApiManager.get().add("useless", subscriber);
				}
				// setClothesRefresh runs before setValueInfo, which then reloads the label and
				// cached list and, if the change record is null or flagged for refresh, cancels
				// the tag and requests again.
				mActivity.setClothesRefresh();
				setValueInfo();
				break;
			case R.id.ll_shoppage_searchentrance:
				intent = new Intent(mActivity, SearchViewActivity.class);
				bundle = new Bundle();
				bundle.putString("searchkey", getString(R.string.goods));
				intent.putExtras(bundle);
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onResult(int requestCode, Object data) {
		// The state layout is hidden for any request code before the switch, so an unsuccessful
		// 745 reply leaves the grid as it was.
		sl_goodsclassification_state.showSuccessView();
		sl_goodsclassification_state.setVisibility(View.GONE);
		switch (requestCode) {
			// Only request code 745 is handled, and its data must be a WebsiteCatResponse.
			case 745:
				WebsiteCatResponse webSiteCatResponse = (WebsiteCatResponse) data;
				if (webSiteCatResponse.isSuccess()) {
					// Clearing the refresh flag stops the next setValueInfo call from fetching
					// again.
					if (clothesChange != null) {
						clothesChange.setIsRefresh(false);
						ClothesChangeHelper.insertOrReplace(mActivity, clothesChange);
					}
					if (pageInfo != null) {
						// The reply is cached as JSON so that setValueInfo and onNetError can
						// rebuild the grid without the network.
						pageInfo.setGoodspage_list(gson.toJson(webSiteCatResponse));
						PageInfoHelper.insertOrReplace(activity, pageInfo);
					}
					getGoodsAttrList(webSiteCatResponse);
				}
				break;
		}
	}

	@Override
	public void onNetError(int requestCode, Throwable throwable) {
		LogUtils.e("网络连接失败");
		switch (requestCode) {
			case 745:
				// Falls back to the last cached reply; the error view is shown only when there is
				// no cache.
				String goodspage_list = pageInfo.getGoodspage_list();
				if (goodspage_list != null && !goodspage_list.equals("")) {
					//获取本地保存的json数据
					getGoodsAttrList(gson.fromJson(goodspage_list, WebsiteCatResponse.class));
				} else {
					sl_goodsclassification_state.setVisibility(View.VISIBLE);
					sl_goodsclassification_state.showErrorView();
					// Reload repeats the request using the same hasSex rule as onRefreshClick.
					sl_goodsclassification_state.setOnReloadListener(() -> {
						if (pageInfo.getHasSex() == 0) {
							netHelper.webSiteCat(pageInfo.getWebsite(), 0);
						} else if (pageInfo.getHasSex() == 1) {
							netHelper.webSiteCat(pageInfo.getWebsite(), pageInfo.getSex());
						}
					});
				}
				break;
		}
	}

	private void getGoodsAttrList(WebsiteCatResponse webSiteCatResponse) {
		// Clears before refilling so that a repeated reply does not duplicate items.
		if (catItemBeenList.size() != 0) {
			catItemBeenList.clear();
		}
		if (webSiteCatResponse != null) {
			// The adapter's getmDatas turns the reply's getBigCat() into the flat item list;
			// catSectionItemAdapter must already exist, so this runs only after initView.
			catItemBeenList.addAll(catSectionItemAdapter.getmDatas(webSiteCatResponse.getBigCat()));
		}
		if (catSectionItemAdapter != null) {
			// setNetIsConnect(false) is passed on every rebuild, whether the data is cached or
			// live.
			catSectionItemAdapter.setNetIsConnect(false);
			catSectionItemAdapter.notifyDataSetChanged();
		}
	}
}
