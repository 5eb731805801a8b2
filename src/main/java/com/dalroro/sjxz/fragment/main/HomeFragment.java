/*
 * Drives the home screen: a pull-to-refresh two-column goods list whose header holds an image
 * banner, a four-entry quick menu and a paged grid of recommended shops, under a top bar that
 * fades from a dark-on-light style to a solid white bar as the list scrolls. Each content section
 * is requested through RxjavaNetHelper, and the replies come back to onResult or onNetError keyed
 * by request code. Successful replies are saved as JSON in the shared PageInfo record and replayed
 * from it when the network fails. A ClothesChange flag decides whether showing the fragment
 * fetches again. Choosing a city, either on the picker screen or from a location-based suggestion,
 * rewrites PageInfo and clears the cached sections before refetching.
 */
package com.dalroro.sjxz.fragment.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.GoodPageActivity;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.InformationActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.ScanQRcodeActivity;
import com.dalroro.sjxz.activity.SearchViewActivity;
import com.dalroro.sjxz.activity.ShopInfoPageActivity;
import com.dalroro.sjxz.activity.SwitchCityActivity;
import com.dalroro.sjxz.activity.TodayNewGoodsActivity;
import com.dalroro.sjxz.activity.TradeMarkRegisterActivity;
import com.dalroro.sjxz.adpter.AdvertiseImageLoder;
import com.dalroro.sjxz.adpter.HeaderAndFooterWrapper;
import com.dalroro.sjxz.adpter.QuickEnterRecyclerAdapter;
import com.dalroro.sjxz.adpter.ShopGridViewPager;
import com.dalroro.sjxz.adpter.ShopRecommednGridAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.base.BaseScrollListener;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.customview.TTFTextView;
import com.dalroro.sjxz.decoration.RecyclerViewNoPaddingDecotation;
import com.dalroro.sjxz.fragment.dialogfragment.CommonWindowDialogFragment;
import com.dalroro.sjxz.localsavesql.ClothesChange;
import com.dalroro.sjxz.localsavesql.ClothesChangeHelper;
import com.dalroro.sjxz.localsavesql.MarketInfoHelper;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppImgBanner;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppItemSpread;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AboutMeResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ImgSpreadResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ItemSpreadResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.LocalSiteResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.StatisticsUserBehaviorResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyLocationListener;
import com.dalroro.sjxz.utils.SpreadCodeDataUtils;
import com.dalroro.sjxz.utils.ToastUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.Banner;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Registered in initView as the network helper's listener, so onResult and onNetError receive the
 * reply for every request this fragment issues, told apart only by request code.
 */
public class HomeFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult {
    @BindView(R.id.tv_city)
    TextView tv_city;//首页切换城市展示
    @BindView(R.id.ttf_switch)
    TTFTextView ttf_switch;//男女切换
    @BindView(R.id.tv_category)
    TextView tv_category;//文字显示男女
    @BindView(R.id.rl_goodslist)
    RecyclerView rl_goodslist;
    @BindView(R.id.fl_home_scrolltotop)
    FloatingActionButton fl_home_scrolltotop;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    LinearLayout ll_homefragment_root;
    private Banner banner_maintitle;
    @BindView(R.id.ll_home_top)
    ConstraintLayout ll_home_top;
    @BindView(R.id.sl_home_state)
    StateLayout sl_home_state;
    @BindView(R.id.cl_homep_root)
    ConstraintLayout cl_homep_root;
    private HeaderAndFooterWrapper scrollAdapter;//滚动加载适配器
    /**
     * Request code for the city picker; onActivityResult matches on it.
     */
    private static int request_cityname = 100;
    /**
     * Banner entries from the last image reply; bigBitmapList holds their image sources in the
     * same order, so one banner position indexes both lists.
     */
    private ArrayList<AppImgBanner> headBannerList = new ArrayList<>();
    private ArrayList<String> bigBitmapList = new ArrayList<>();
    /**
     * Recommended shops across all pager pages; a grid cell at page p and position i maps to index
     * p*8+i here.
     */
    private ArrayList<AppItemSpread> recommendList = new ArrayList<>();
    /**
     * One GridView per page of up to eight shops, rebuilt on every setRecomendShopList call.
     */
    private ArrayList<GridView> vp_gridList = new ArrayList<>();
    /**
     * Hot-sale items backing the main list; click positions are used as indexes straight into this
     * list.
     */
    private ArrayList<AppItemSpread> hotSellList = new ArrayList<>();
    private RxjavaNetHelper netHelper;
    private BaseGridLayoutManager mLayoutManager;
    private MainActivity activity;
    /**
     * Home settings record loaded with id 1, holding site, city name, sex choice, hasSex and
     * cached JSON for each section; many methods change it and write it back with insertOrReplace.
     */
    private PageInfo pageInfo;
    /**
     * Set when a failed section request had no cached JSON to fall back on; it stays set until the
     * error page's reload action clears it.
     */
    private boolean isShowError;//是否显示错误页面
    /**
     * Created only when no last-known network location exists; stopped and cleared in
     * onDestroyView.
     */
    public LocationClient mLocationClient = null;
    /**
     * Running total of vertical scroll deltas since the list was last put at the top; reset to 0
     * wherever code scrolls to position 0.
     */
    private int scrollY = 0;
    /**
     * Scroll distance over which the top bar changes style, read from a dimension resource in
     * initView.
     */
    private int scrollHeight;
    private Gson gson;
    /**
     * packageName and versionName are sent with each user-behaviour statistic; versionName stays
     * null if the package lookup fails.
     */
    private String packageName = null;
    private String versionName = null;
    /**
     * ClothesChange row for the main page; its refresh flag decides whether setValueInfo fetches,
     * and each successful section reply turns it off.
     */
    private ClothesChange clothesChange;
    @BindView(R.id.im_home_location)
    ImageView im_home_location;
    @BindView(R.id.iv_image_search)
    ImageView ivImageSearch;
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Holding the cached instance weakly lets it be garbage-collected once nothing else references
     * it, after which getInstance builds a new one.
     */
    public static WeakReference<HomeFragment> homeFragment;//弱引用
    /**
     * Cleared by onActivityResult after a city switch has already fetched, so the onResume that
     * follows skips a second fetch; onResume sets it back to true.
     */
    private boolean isRefresh = true;//是否刷新

    /**
     * Returns the cached fragment while the weak reference still holds it, otherwise creates and
     * caches a new one; synchronized so two concurrent callers cannot each create an instance.
     */
    public static synchronized HomeFragment getInstance(Bundle bundle) {
        HomeFragment fragment = homeFragment == null ? null : homeFragment.get();
        if (fragment == null) {
            fragment = new HomeFragment();
            homeFragment = new WeakReference<>(fragment);
        }
        return fragment;
    }

    /**
     * Keeps the host as MainActivity, which the rest of the fragment relies on for status-bar
     * height, progress windows, permission checks and refresh flags; a host of any other type
     * throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = ((MainActivity) activity);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_homepage_new;
    }

    /**
     * Builds the views once: sizes the top bar for the status bar, wires the network helper, loads
     * the saved page settings, sets up the list with its header, pull-to-refresh and scroll-driven
     * styling, and starts a location lookup when permission exists.
     */
    @TargetApi(23)
    @Override
    public void initView() {
        if (gson == null) {
            gson = new Gson();
        }
        // line1 gets exactly the status-bar height and the top bar grows by the same amount, so
        // the bar's content sits below the status bar drawn over it.
        ViewGroup.LayoutParams layoutParams = line1.getLayoutParams();
        layoutParams.height = activity.getStatusBarHeight();
        line1.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) ll_home_top.getLayoutParams();
        layoutParams1.height = layoutParams1.height + activity.getStatusBarHeight();
        ll_home_top.setLayoutParams(layoutParams1);
        netHelper = new RxjavaNetHelper(activity);
        netHelper.setOnNetResult(this);
        // The record with id 1 is the one used for the home page; later code writes this same
        // object back rather than loading another.
        pageInfo = PageInfoHelper.SearchPageInfo(activity, 1L);
        packageName = activity.getPackageName();
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Two columns for the goods list.
        mLayoutManager = new BaseGridLayoutManager(getActivity(), 2);
        rl_goodslist.setLayoutManager(mLayoutManager);
        // The wrapper must exist before setHeader runs, because setHeader hands it the header
        // view.
        scrollAdapter = new HeaderAndFooterWrapper();
        setHeader(rl_goodslist);
        // 7dp spacing between items, converted to pixels for this screen.
        RecyclerViewNoPaddingDecotation recyclerViewDividerDecotation = new RecyclerViewNoPaddingDecotation(DensityUtil.dip2px(activity, 7F), 0);
        rl_goodslist.addItemDecoration(recyclerViewDividerDecotation);
        rl_goodslist.setHasFixedSize(true);
        rl_goodslist.setAdapter(scrollAdapter);
        // A tap on a goods item logs action type 3 with the goods id when a login token exists,
        // then opens its detail page with the id parsed to a long under "itemid".
        scrollAdapter.setOnItemClickListener(position -> {
            if (UserInfoHelper.getToken(activity) != null) {
                try {
                    netHelper.statisticsUserBehavior(UserInfoHelper.getToken(activity), packageName, versionName, 3, hotSellList.get(position).getGoodsId());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("itemid", Long.parseLong(hotSellList.get(position).getGoodsId()));
            intent.putExtras(bundle);
            startActivity(intent);
        });
        refreshLayout.setEnableLoadMore(false);//不需要加载更多
        //下拉刷新加载
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Hides the top bar while the pull is in progress; onResult and onNetError show it
            // again and call finishRefresh. setNetWorkInfo is called directly, so a pull always
            // refetches regardless of the ClothesChange flag.
            ll_home_top.setVisibility(View.GONE);
            setNetWorkInfo();
        });
        //监听RecyclerView滚动
        rl_goodslist.addOnScrollListener(new BaseScrollListener(rl_goodslist, fl_home_scrolltotop, () -> {
            rl_goodslist.scrollToPosition(0);
            scrollY = 0;
            im_home_location.setImageResource(R.mipmap.home_1);
            im_home_location.setImageAlpha(255);
            ivImageSearch.setImageResource(R.mipmap.main_image_search_shallow);
            ivImageSearch.setImageAlpha(255);
            ll_home_top.setBackground(activity.getResources().getDrawable(R.drawable.ll_dark_shape));
            ll_home_top.getBackground().setAlpha(255);
            line1.setVisibility(View.INVISIBLE);
            tv_search.setBackground(activity.getResources().getDrawable(R.drawable.tv_bg_round_white));
            tv_search.getBackground().setAlpha(255);
            tv_city.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            tv_city.setTextColor(Color.argb(255, 255, 255, 255));
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.home_3);
            drawable.setBounds(0, 0, 32, 20);
            tv_city.setCompoundDrawables(null, null, drawable, null);
            DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.argb(255, 255, 255, 255));
            ttf_switch.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            ttf_switch.setTextColor(Color.argb(255, 255, 255, 255));
            tv_category.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            tv_category.setTextColor(Color.argb(255, 255, 255, 255));
        }) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollY accumulates dy and picks one of three bands: up to half of scrollHeight
                // the light style fades out, from half to scrollHeight a white bar with black text
                // fades in, and beyond scrollHeight the white bar is fixed at full alpha.
                scrollY = scrollY + dy;
                if (scrollY <= scrollHeight / 2) {
                    // Overscroll at the top can drive the sum below zero; the look is then left
                    // untouched.
                    if (scrollY < 0) {
                        return;
                    }
                    // In this band each alpha is twice (255 minus scrollY scaled onto 0 to 255
                    // over scrollHeight), so it falls as scrollY approaches half of scrollHeight.
                    im_home_location.setImageResource(R.mipmap.home_1);
                    im_home_location.setImageAlpha((255 - scrollY * 255 / scrollHeight) * 2);
                    ivImageSearch.setImageResource(R.mipmap.main_image_search_shallow);
                    ivImageSearch.setImageAlpha((255 - scrollY * 255 / scrollHeight) * 2);
                    ll_home_top.setBackground(activity.getResources().getDrawable(R.drawable.ll_dark_shape));
                    ll_home_top.getBackground().setAlpha((255 - scrollY * 255 / scrollHeight) * 2);
                    line1.setVisibility(View.INVISIBLE);
                    tv_search.setBackground(activity.getResources().getDrawable(R.drawable.tv_bg_round_white));
                    tv_search.getBackground().setAlpha((255 - scrollY * 255 / scrollHeight) * 2);
                    tv_city.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                    tv_city.setTextColor(Color.argb((255 - scrollY * 255 / scrollHeight) * 2, 255, 255, 255));
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.home_3);
                    drawable.setBounds(0, 0, 32, 20);
                    tv_city.setCompoundDrawables(null, null, drawable, null);
                    DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.argb((255 - scrollY * 255 / scrollHeight) * 2, 255, 255, 255));
                    ttf_switch.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                    ttf_switch.setTextColor(Color.argb((255 - scrollY * 255 / scrollHeight) * 2, 255, 255, 255));
                    tv_category.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                    tv_category.setTextColor(Color.argb((255 - scrollY * 255 / scrollHeight) * 2, 255, 255, 255));
                } else if (scrollY > scrollHeight / 2 && scrollY <= scrollHeight) {
                    // Here each alpha is twice (the scaled scrollY minus 125), capped at 255. With
                    // scrollHeight 200 and scrollY 150: 150*255/200 = 191, minus 125 is 66,
                    // doubled 132; at scrollY 200 it reaches 260 and is capped to 255.
                    ll_home_top.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    ll_home_top.getBackground().setAlpha(((scrollY * 255 / scrollHeight) - 125) * 2 > 255 ? 255 : ((scrollY * 255 / scrollHeight) - 125) * 2);
                    im_home_location.setImageResource(R.mipmap.home_2);
                    im_home_location.setImageAlpha(((scrollY * 255 / scrollHeight) - 125) * 2 > 255 ? 255 : ((scrollY * 255 / scrollHeight) - 125) * 2);
                    ivImageSearch.setImageResource(R.mipmap.main_image_search_deep);
                    ivImageSearch.setImageAlpha(((scrollY * 255 / scrollHeight) - 125) * 2 > 255 ? 255 : ((scrollY * 255 / scrollHeight) - 125) * 2);
                    line1.setVisibility(View.VISIBLE);
                    // The search field switches to the grey rounded background, with no alpha
                    // change in this band.
                    tv_search.setBackground(activity.getResources().getDrawable(R.drawable.tv_bg_round_f2f2f2));
                    tv_city.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                    tv_city.setTextColor(Color.argb(((scrollY * 255 / scrollHeight) - 125) * 2 > 255 ? 255 : ((scrollY * 255 / scrollHeight) - 125) * 2, 0, 0, 0));
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.home_4);
                    drawable.setBounds(0, 0, 32, 20);
                    tv_city.setCompoundDrawables(null, null, drawable, null);
                    DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.argb(((scrollY * 255 / scrollHeight) - 125) * 2 > 255 ? 255 : ((scrollY * 255 / scrollHeight) - 125) * 2, 0, 0, 0));
                    ttf_switch.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                    ttf_switch.setTextColor(Color.argb(((scrollY * 255 / scrollHeight) - 125) * 2 > 255 ? 255 : ((scrollY * 255 / scrollHeight) - 125) * 2, 0, 0, 0));
                    tv_category.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                    tv_category.setTextColor(Color.argb(((scrollY * 255 / scrollHeight) - 125) * 2 > 255 ? 255 : ((scrollY * 255 / scrollHeight) - 125) * 2, 0, 0, 0));
                } else if (scrollY > scrollHeight) {
                    // Past scrollHeight the bar is solid white with black text and the deep icons
                    // at full alpha, the same end state the previous band reaches at its cap.
                    line1.setVisibility(View.VISIBLE);
                    if (ll_home_top != null) {
                        ll_home_top.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                    if (im_home_location != null) {
                        im_home_location.setImageResource(R.mipmap.home_2);
                        im_home_location.setImageAlpha(255);
                    }
                    if (ivImageSearch != null) {
                        ivImageSearch.setImageResource(R.mipmap.main_image_search_deep);
                        ivImageSearch.setImageAlpha(255);
                    }
                    if (tv_search != null) {
                        tv_search.setBackground(activity.getResources().getDrawable(R.drawable.tv_bg_round_f2f2f2));
                        tv_search.getBackground().setAlpha(255);
                    }
                    if (tv_city != null) {
                        tv_city.setTextColor(Color.argb(255, 0, 0, 0));
                        tv_city.getBackground().setAlpha(255);
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.home_4);
                        drawable.setBounds(0, 0, 32, 20);
                        tv_city.setCompoundDrawables(null, null, drawable, null);
                        DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.argb(255, 0, 0, 0));
                    }
                    if (ttf_switch != null) {
                        ttf_switch.setTextColor(Color.argb(255, 0, 0, 0));
                        ttf_switch.getBackground().setAlpha(255);
                    }
                    if (tv_category != null) {
                        tv_category.setTextColor(Color.argb(255, 0, 0, 0));
                        tv_category.getBackground().setAlpha(255);
                    }
                }
            }
        });
        // onScrolled reads this field on every event rather than capturing it, so setting it after
        // the listener is attached still takes effect.
        scrollHeight = (int) activity.getResources().getDimension(R.dimen.activity_searchview_height);
        //获取当前的纬度经度，再通过系统方法去获取详细地址
        if (activity.hasLocationPermission()) {
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            if (i == PackageManager.PERMISSION_GRANTED) {
                LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                // Null when the network provider has no cached fix, which selects the
                // LocationClient route.
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    LogUtils.e("纬度：" + location.getLatitude());
                    LogUtils.e("经度：" + location.getLongitude());
                    getAddress(location);
                } else {
                    mLocationClient = new LocationClient(activity.getApplicationContext());
                    //声明LocationClient类
                    mLocationClient.registerLocationListener(new MyLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation location) {
                            super.onReceiveLocation(location);
                            if (location != null) {
                                String province = location.getProvince();
                                String city = location.getCity();
                                LogUtils.e("当前省份" + province + "当前城市" + city);
                                try {
                                    netHelper.getLocalSite(province, city);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });
                    LocationClientOption option = new LocationClientOption();
                    option.setIsNeedAddress(true);//可选，是否需要地址信息，默认为不需要，即参数为false
                    //如果开发者需要获得当前点的地址信息，此处必须为true
                    mLocationClient.setLocOption(option);
                    mLocationClient.start();
                }
            }
        }
    }

    /**
     * Builds the list header: a banner sized to the screen width at a 375:204 ratio and a one-row
     * menu of four quick entries, then registers it with scrollAdapter, which must already exist.
     */
    private void setHeader(RecyclerView view) {
        DisplayMetrics dm = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is converted to dp first; the banner height is then width/375*204 in dp. A
        // 360dp-wide screen gives 360/375*204 = 195.84, truncated to 195dp, then converted back to
        // pixels.
        int screenWidth = DensityUtil.px2dip(activity, dm.widthPixels);
        View header = LayoutInflater.from(this.activity).inflate(R.layout.main_recyclerviewheader, view, false);
        banner_maintitle = (Banner) header.findViewById(R.id.banner_maintitle);
        ViewGroup.LayoutParams layoutParams = banner_maintitle.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(activity, (int) (screenWidth / 375.0F * 204.0F));
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Kept so setRecomendShopList can insert and remove the shop pager inside this header.
        ll_homefragment_root = (LinearLayout) header.findViewById(R.id.ll_homefragment_root);
        RecyclerView rl_quickenter = (RecyclerView) header.findViewById(R.id.rl_quickenter);
        rl_quickenter.setHasFixedSize(true);
        // Titles and icons are parallel lists; the click handler's positions 0 to 3 follow this
        // order.
        ArrayList<String> quickTitle = new ArrayList<>();
        quickTitle.add(getString(R.string.todaynewgoods));
        quickTitle.add(getString(R.string.information));
        quickTitle.add(getString(R.string.scan));
        quickTitle.add(getString(R.string.goodsbank));
        final ArrayList<Integer> quickIcon = new ArrayList<>();
        quickIcon.add(R.mipmap.home_11);
        quickIcon.add(R.mipmap.information);
        quickIcon.add(R.mipmap.home_15);
        quickIcon.add(R.mipmap.home_14);
        // Column count equals the number of titles, so all four entries sit in one row.
        rl_quickenter.setLayoutManager(new BaseGridLayoutManager(getActivity(), quickTitle.size()));
        QuickEnterRecyclerAdapter quickEnterRecyclerAdapter = new QuickEnterRecyclerAdapter(activity, quickTitle, quickIcon);
        rl_quickenter.setAdapter(quickEnterRecyclerAdapter);
        scrollAdapter.setHeaderView(header);
        quickEnterRecyclerAdapter.setOnItemClickListener(new QuickEnterRecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Each position opens its screen; position 2 opens the scanner only when the
                // host's camera permission check returns true.
                switch (position) {
                    case 0: {
                        Intent intent = new Intent(getActivity(), TodayNewGoodsActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 1: {
                        startActivity(new Intent(activity, InformationActivity.class));//资讯
                    }
                    break;
                    case 2: {
                        if (activity.hasCameraPermission()) {
                            Intent intent = new Intent();
                            intent.setClass(activity, ScanQRcodeActivity.class);
                            startActivity(intent);
                        }
                    }
                    break;
                    case 3: {
                        startActivity(new Intent(activity, GoodPageActivity.class));
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Top-bar clicks: the city views open the picker for a result, the sex views toggle the saved
     * sex filter and refetch, and the two search views open the search screen.
     */
    @OnClick({R.id.im_home_location, R.id.ttf_switch, R.id.tv_category, R.id.tv_city, R.id.tv_search, R.id.iv_image_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
            case R.id.im_home_location:
                startActivityForResult(new Intent(getActivity(), SwitchCityActivity.class), request_cityname);
                break;
            case R.id.ttf_switch:
            case R.id.tv_category: {
                // Shows the activity's progress bar before toggling; setValueInfo then fetches
                // only if the ClothesChange flag allows it.
                activity.showProgressBar();
                // The stored sex flips and the label gets the string paired with the other sex,
                // the same pairing onResume and onHiddenChanged use; the change is saved before
                // the refetch reads pageInfo.
                if (pageInfo.getSex() == PageInfoHelper.searchForMan) {
                    tv_category.setText(getString(R.string.home_sex));
                    pageInfo.setSex(PageInfoHelper.searchForWoman);
                    pageInfo.setSexcategrey(getString(R.string.home_sex_women));
                    PageInfoHelper.insertOrReplace(activity, pageInfo);
                } else {
                    tv_category.setText(getString(R.string.home_sex_women));
                    pageInfo.setSex(PageInfoHelper.searchForMan);
                    pageInfo.setSexcategrey(getString(R.string.home_sex));
                    PageInfoHelper.insertOrReplace(activity, pageInfo);
                }
                activity.setClothesRefresh();
                setValueInfo();
            }
            break;
            case R.id.tv_search:
            case R.id.iv_image_search: {
                Intent intent = new Intent();
                intent.setClass(activity, SearchViewActivity.class);
                Bundle bundle = new Bundle();
                // The search screen always receives the goods key; only the image-search icon adds
                // the searchpic extra.
                bundle.putString("searchkey", getString(R.string.goods));
                if (view.getId() == R.id.iv_image_search) {
                    bundle.putString("searchpic", "searchpic");
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
            default:
                break;
        }

    }

    /**
     * Refreshes the top bar from pageInfo on every resume: city name, sex views by hasSex (0
     * hides, 1 shows, other values leave them as they are), image search only for site "hz", and
     * the sex label.
     */
    @Override
    public void onResume() {
        super.onResume();
        //显示城市
        tv_city.setText(pageInfo.getCityname());
        if (pageInfo.getHasSex() == 0) {
            tv_category.setVisibility(View.GONE);
            ttf_switch.setVisibility(View.GONE);
        } else if (pageInfo.getHasSex() == 1) {
            tv_category.setVisibility(View.VISIBLE);
            ttf_switch.setVisibility(View.VISIBLE);
        }
        if (pageInfo.getWebsite().equals("hz")) {
            ivImageSearch.setVisibility(View.VISIBLE);
        } else {
            ivImageSearch.setVisibility(View.GONE);
        }
        if (pageInfo.getSex() == PageInfoHelper.searchForMan) {
            tv_category.setText(getString(R.string.home_sex_women));
        } else {
            tv_category.setText(getString(R.string.home_sex));
        }
        // Fetches only when this fragment is the activity's current one and onActivityResult has
        // not cleared isRefresh; resetting it right after means at most one resume is skipped.
        if (isRefresh && activity != null && ((MainActivity) activity).mCurrentFragment instanceof HomeFragment) {
            setValueInfo();
        }
        isRefresh = true;
        // Restarts banner autoplay, which onStop halts.
        banner_maintitle.start();
    }

    /**
     * When shown again, restores the translucent status bar with non-dark icons, resumes the
     * banner, refreshes city and sex label, and lets setValueInfo fetch if flagged; when hidden it
     * only stops autoplay.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (activity != null) {
                activity.setTranslucentStatus();//透明
                activity.setStatusBarFontIconDark(false);//状态栏颜色
            }
        }
        if (hidden) {
            LogUtils.e("不可见");
            banner_maintitle.stopAutoPlay();
        } else {
            //可见
            banner_maintitle.start();
            LogUtils.e("home当前可见");
            //显示城市
            tv_city.setText(pageInfo.getCityname());
            if (pageInfo.getSex() == PageInfoHelper.searchForMan) {
                tv_category.setText(getString(R.string.home_sex_women));
            } else {
                tv_category.setText(getString(R.string.home_sex));
            }
            setValueInfo();
        }
    }

    /**
     * Handles the city picker's reply; resultCode 1 carries CITY_NAME, CITY_SITE and CITY_HASSEX,
     * the last defaulting to 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == request_cityname) {
            if (resultCode == 1) {
                //设置城市
                rl_goodslist.scrollToPosition(0);
                scrollY = 0;
                String CURRENTCITY = data.getStringExtra("CITY_NAME");
                String website = data.getStringExtra("CITY_SITE");
                int hassex = data.getIntExtra("CITY_HASSEX", 0);
                // The list is scrolled to the top either way; only a different site rewrites
                // pageInfo and fetches, and isRefresh is cleared so the onResume that follows does
                // not fetch a second time.
                if (!pageInfo.getWebsite().equals(website)) {
                    refreshCityControl(hassex, website, CURRENTCITY);//刷新界面控件
                    activity.setClothesRefresh();
                    setValueInfo();
                    isRefresh = false;
                }

            }
        }
    }

    /**
     * //刷新界面控件
     *
     * @param hassex       选择到的立面是否包括男女 0代表不区分男女，1代表区分男女
     * @param CITY_SITE    站点
     * @param CURRENTCITY- 当前城市名称
     */
    public void refreshCityControl(int hassex, String CITY_SITE, String CURRENTCITY) {
        //重置控件含有的内容
        tv_city.setText(CURRENTCITY);
        //1.刷新地址，刷新包含男女，以及界面三大类内容
        pageInfo.setWebsite(CITY_SITE);//切换站点
        // The new site, city and hasSex are saved together with the nulled section caches in one
        // write, before the views are cleared.
        pageInfo.setCityname(CURRENTCITY);//切换城市
        pageInfo.setHasSex(hassex);
        // With these nulled, onNetError finds no cache for the new site and falls to the error
        // state rather than replaying the previous site's content.
        pageInfo.setHomepage_title(null);
        pageInfo.setHomepage_hotlist(null);
        pageInfo.setHomepage_recommendshop(null);
        PageInfoHelper.insertOrReplace(activity, pageInfo);
        //主页面轮播图
        setImageTitle(null);
        //设置RecyclerView数据
        setHotList(null);
        //设置推荐店铺
        setRecomendShopList(null);
        //市场的数据数据刷新
        MarketInfoHelper.delete(activity, MarketPageNewFragment.MARKET_LIST_JSON_ID);
        //动态判断当前是否需要区分男女
        if (hassex == 0) {
            // Unlike onResume, which uses GONE when hasSex is 0, this keeps the views' space with
            // INVISIBLE.
            ttf_switch.setVisibility(View.INVISIBLE);
            tv_category.setVisibility(View.INVISIBLE);
        } else if (hassex == 1) {
            ttf_switch.setVisibility(View.VISIBLE);
            tv_category.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 用以解决GridView在ScrollerView中展示混乱的问题
     *
     * @param gridView
     * @return
     */
    public int setGridViewHeightBasedOnChildren(GridView gridView, View... headViewAndFooterView) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        // Reads GridView's private requested column count by reflection; if the lookup fails col
        // stays -1, which also equals GridView.AUTO_FIT, and in either case the method returns 0.
        int col = -1;
        try {
            Field field = GridView.class.getDeclaredField("mRequestedNumColumns");
            field.setAccessible(true);
            col = Integer.valueOf(field.get(gridView).toString());
        } catch (Exception e) {
        }
        if (col == -1) {
            return 0;
        }
        if (listAdapter == null) {
            return 0;
        }
        int totalHeight = 0;
        // Measures one item per row by stepping i by the column count, taking each row as that
        // item's height. With 4 columns and 8 items, items 0 and 4 are measured, giving two row
        // heights; 5 items still give two rows.
        for (int i = 0, len = listAdapter.getCount(); i < len; i = i + col) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED specs in both directions, so each item reports its
            // natural height.
            listItem.measure(0, 0);
            // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();
        }
        try {
            // Optional extra views add their own unconstrained heights; setRecomendShopList passes
            // none.
            if (headViewAndFooterView != null) {
                for (View headFootView : headViewAndFooterView) {
                    headFootView.measure(0, 0);
                    // 计算子项View 的宽高
                    totalHeight += headFootView.getMeasuredHeight();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalHeight;
    }

    /**
     * Every reply first clears the loading state: hides the state layout, dismisses the activity's
     * window and ends a pull-to-refresh while showing the top bar again; the request code then
     * picks the handler.
     */
    @Override
    public void onResult(int requestCode, Object responseResult) {
        if (sl_home_state != null) {
            sl_home_state.showSuccessView();
            sl_home_state.setVisibility(View.GONE);
        }
        if (activity != null) {
            activity.dismissWindow();
        }
        if (refreshLayout != null && refreshLayout.isShown()) {
            ll_home_top.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
        }
        // Section replies (640 banner, 620 hot list, 619 recommended shops) share one pattern: on
        // success clear the ClothesChange refresh flag, save the reply as JSON in pageInfo for
        // onNetError to replay, and render it. A reply whose isSuccess is false leaves cache and
        // views unchanged.
        if (requestCode == 640) {
            ImgSpreadResponse imgSpreadResponse = (ImgSpreadResponse) responseResult;
            LogUtils.e("大图数据" + imgSpreadResponse.getBody());
            if (imgSpreadResponse.isSuccess()) {
                if (clothesChange != null) {
                    clothesChange.setIsRefresh(false);
                    ClothesChangeHelper.insertOrReplace(activity, clothesChange);
                }
                pageInfo.setHomepage_title(gson.toJson(imgSpreadResponse));
                PageInfoHelper.insertOrReplace(activity, pageInfo);
                setImageTitle(imgSpreadResponse);
            }
        } else if (requestCode == 620) {
            ItemSpreadResponse itemSpreadResponse = (ItemSpreadResponse) responseResult;
            if (itemSpreadResponse.isSuccess()) {
                if (clothesChange != null) {
                    clothesChange.setIsRefresh(false);
                    ClothesChangeHelper.insertOrReplace(activity, clothesChange);
                }
                pageInfo.setHomepage_hotlist(gson.toJson(itemSpreadResponse));
                PageInfoHelper.insertOrReplace(activity, pageInfo);
                setHotList(itemSpreadResponse);
            }
        } else if (requestCode == 619) {
            ItemSpreadResponse itemSpreadResponse = (ItemSpreadResponse) responseResult;
            if (itemSpreadResponse.isSuccess()) {
                if (clothesChange != null) {
                    clothesChange.setIsRefresh(false);
                    ClothesChangeHelper.insertOrReplace(activity, clothesChange);
                }
                pageInfo.setHomepage_recommendshop(gson.toJson(itemSpreadResponse));
                PageInfoHelper.insertOrReplace(activity, pageInfo);
                setRecomendShopList(itemSpreadResponse);
            }
        } else if (requestCode == 642) {
            // 642 answers the behaviour statistics sent on banner, goods and shop taps; it only
            // logs.
            StatisticsUserBehaviorResponse statisticsUserBehaviorResponse = (StatisticsUserBehaviorResponse) responseResult;
            if (statisticsUserBehaviorResponse.isSuccess()) {
                LogUtils.e("打点成功");
            }
        } else if (requestCode == 605) {
            // On success opens TradeMarkRegisterActivity; otherwise shows a login-expired notice
            // of type 3 whose action opens LoginActivity.
            AboutMeResponse aboutMeResponse = (AboutMeResponse) responseResult;
            if (aboutMeResponse.isSuccess()) {
                startActivity(new Intent(getActivity(), TradeMarkRegisterActivity.class));
            } else {
                CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.loginexpired), getFragmentManager(), 3, () -> {
                    Intent intent = new Intent();
                    intent.setClass(activity, LoginActivity.class);
                    startActivity(intent);
                });
            }
        } else if (requestCode == 736) {
            // 736 answers getLocalSite from either location route. A site different from the
            // current one prompts the user; confirming switches city exactly as the picker would
            // and fetches at once.
            LocalSiteResponse localSiteResponse = (LocalSiteResponse) responseResult;
            if (localSiteResponse.isSuccess()) {
                if (!localSiteResponse.getWebSite().equals(pageInfo.getWebsite())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CURRENTCITY", localSiteResponse.getSiteName());
                    bundle.putString("TITLE", "您目前所在城市");
                    bundle.putString("DESCRIBE", "是否切换至该城市进行进货");
                    bundle.putString("CONFIRM", "切换");
                    bundle.putString("CANCLE", getString(R.string.cancle));
                    CommonWindowDialogFragment commonWindowDialogFragment = CommonWindowDialogFragment.getInstance(bundle);
                    commonWindowDialogFragment.setOnDialogClickListener(new CommonWindowDialogFragment.OnDialogBtnClick() {
                        @Override
                        public void onPositiveClick(View v) {
                            commonWindowDialogFragment.dismiss();
                            //切换至当前所在城市
                            refreshCityControl((int) localSiteResponse.getHasSex(), localSiteResponse.getWebSite(), localSiteResponse.getSiteName());//刷新界面控件
                            setNetWorkInfo();
                        }

                        @Override
                        public void onNagtiveClick(View v) {
                            commonWindowDialogFragment.dismiss();
                        }
                    });
                    // Shown through the activity's fragment manager; cancelling only dismisses and
                    // keeps the current site.
                    commonWindowDialogFragment.show(activity.getSupportFragmentManager(), "EditTextDialog");
                }
            } else {
                //获取城市站点失败,如果和默认站点不一致，则返回默认站点
                if (!pageInfo.getWebsite().equals("hz")) {
                    // With a failed lookup, the default site "hz" is restored with hasSex 1,
                    // unless it is already current.
                    refreshCityControl(1, "hz", "杭州");//刷新界面控件
                    setNetWorkInfo();
                }

            }
        }

    }

    /**
     * On a network failure: shows a centred toast, hides the state layout if shown and clears
     * loading indicators, then for each section code replays the cached JSON from pageInfo through
     * the same render method; a section without cache sets isShowError. Other codes get only the
     * common handling.
     */
    @Override
    public void onNetError(int requestCode, Throwable t) {
        LogUtils.e("网络异常");
        ToastUtils.showMessageCenter(activity, "网络异常,请检查网络设置");
        if (sl_home_state != null) {
            if (sl_home_state.getVisibility() != View.GONE) {
                sl_home_state.hideAll();
                sl_home_state.setVisibility(View.GONE);
            }
        }
        if (activity != null) {
            activity.dismissWindow();
        }
        if (refreshLayout != null && refreshLayout.isShown()) {
            ll_home_top.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
        }
        if (requestCode == 640) {
            // Cache is used only when non-null and non-empty; after a site switch
            // refreshCityControl has nulled it.
            String body = pageInfo.getHomepage_title();
            LogUtils.e("body:" + body);
            if (body != null && !body.equals("")) {
                ImgSpreadResponse imgSpreadResponse = gson.fromJson(body, ImgSpreadResponse.class);
                setImageTitle(imgSpreadResponse);
            } else {
                if (!isShowError) {
                    isShowError = true;
                }
            }
        } else if (requestCode == 620) {
            String body = pageInfo.getHomepage_hotlist();
            LogUtils.e("body:" + body);
            if (body != null && !body.equals("")) {
                ItemSpreadResponse itemSpreadResponse = gson.fromJson(body, ItemSpreadResponse.class);
                setHotList(itemSpreadResponse);
            } else {
                if (!isShowError) {
                    isShowError = true;
                }
            }
        } else if (requestCode == 619) {
            String body = pageInfo.getHomepage_recommendshop();
            LogUtils.e("body:" + body);
            if (body != null && !body.equals("")) {
                ItemSpreadResponse itemSpreadResponse = gson.fromJson(body, ItemSpreadResponse.class);
                setRecomendShopList(itemSpreadResponse);
            } else {
                if (!isShowError) {
                    isShowError = true;
                }
            }
        }
        //显示空页面
        if (isShowError && sl_home_state.getVisibility() != View.VISIBLE) {
            sl_home_state.setVisibility(View.VISIBLE);
            sl_home_state.showErrorView();
            //添加状态监听(断网页面点击重新加载)
            sl_home_state.setOnReloadListener(() -> {
                isShowError = false;
                clothesChange = ClothesChangeHelper.SearchClothesChange(activity, ClothesChangeHelper.MAIN_PAGE);
                if (clothesChange != null) {
                    clothesChange.setIsRefresh(true);
                }
                ClothesChangeHelper.insertOrReplace(activity, clothesChange);
                setValueInfo();
            });
        }
    }


    /**
     * 主页面轮播图
     */
    public void setImageTitle(ImgSpreadResponse imgSpreadResponse) {
        // Both lists are emptied first, so a null or empty reply leaves the banner showing its
        // previous images, while taps on it find no entry and do nothing.
        if (headBannerList.size() != 0) {
            headBannerList.clear();
        }
        if (bigBitmapList.size() != 0) {
            bigBitmapList.clear();
        }
        if (imgSpreadResponse != null && imgSpreadResponse.getSpreads().size() > 0) {
            headBannerList.addAll(imgSpreadResponse.getSpreads());
            for (AppImgBanner head : headBannerList) {
                bigBitmapList.add(head.getImgsrc());

            }
            // Loader and click listener are set again on every render; start() begins playback
            // with the new images.
            banner_maintitle.setImages(bigBitmapList);
            //设置加载器
            banner_maintitle.setImageLoader(new AdvertiseImageLoder());
            //设置点击监听器
            banner_maintitle.setOnBannerListener(position -> {
                if (headBannerList.size() > position) {
                    // Shop and search links both open a shop page. The href is split on "id=" and
                    // only exactly two parts are accepted: a tail of shop.htm?id=123 yields shopid
                    // 123, while an href with a second "id=" gives three parts and is ignored.
                    // Taps log action type 1 with the id when a token exists.
                    if (headBannerList.get(position).getHref().contains("shop.htm?id=")
                            || headBannerList.get(position).getHref().contains("search.htm?id=")) {
                        String[] split = headBannerList.get(position).getHref().split("id=");
                        if (split.length == 2) {
                            if (UserInfoHelper.getToken(activity) != null) {
                                try {
                                    netHelper.statisticsUserBehavior(UserInfoHelper.getToken(activity), packageName, versionName, 1, split[1]);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            Intent intent = new Intent(getActivity(), ShopInfoPageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putLong("shopid", Long.parseLong(split[1]));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else if (headBannerList.get(position).getHref().contains("item.htm?id=")) {
                        String[] split = headBannerList.get(position).getHref().split("id=");
                        if (split.length == 2) {
                            if (UserInfoHelper.getToken(activity) != null) {
                                try {
                                    netHelper.statisticsUserBehavior(UserInfoHelper.getToken(activity), packageName, versionName, 1, split[1]);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putLong("itemid", Long.parseLong(split[1]));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else if (!headBannerList.get(position).getHref().contains("market.htm?mid=")) {
                        Intent intent = new Intent();
                        intent.setClass(activity, TradeMarkRegisterActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loadpath", headBannerList.get(position).getHref());
                        bundle.putString("catetitle", "活动");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            banner_maintitle.start();
        }
    }

    /**
     * 设置热销列表列表内容
     */
    public void setHotList(ItemSpreadResponse itemSpreadResponse) {
        // A null reply leaves hotSellList empty, and it is still handed to the adapter, so the
        // list clears.
        if (hotSellList.size() != 0) {
            hotSellList.clear();
        }
        if (itemSpreadResponse != null) {
            hotSellList.addAll(itemSpreadResponse.getSpreads());
        }
        //界面展示
        scrollAdapter.setIsLast(true);//关闭上拉加载更多的展示
        scrollAdapter.addDatas(hotSellList);
    }

    /**
     * 设置推荐店铺信息
     */
    public void setRecomendShopList(ItemSpreadResponse itemSpreadResponse) {
        if (recommendList.size() != 0) {
            recommendList.clear();
        }
        //每次刷新是移除
        if (ll_homefragment_root.getChildCount() == 6) {
            // Six header children are taken to mean a shop pager is present; that pager sits at
            // index 4, where the add below places it, so it is removed before a new one is built.
            // runOnUiThread runs the removal at once on the UI thread and posts it otherwise.
            activity.runOnUiThread(() -> ll_homefragment_root.removeViewAt(4));
        }
        if (itemSpreadResponse != null && itemSpreadResponse.getSpreads().size() > 0) {
            recommendList.addAll(itemSpreadResponse.getSpreads());
            // Each page's adapter receives this full copy together with its page number and page
            // size 8, while click handlers read recommendList.
            ArrayList<AppItemSpread> tem = new ArrayList<>(recommendList);
            if (vp_gridList.size() != 0) {
                vp_gridList.clear();
            }
            UltraViewPager ultraViewPager;
            ultraViewPager = new UltraViewPager(activity);
            ultraViewPager.setBackgroundColor(activity.getResources().getColor(R.color.white));
            int gridpage = 0;
            // Page count is size divided by 8, rounded up: 19 shops give 19/8 = 2 with remainder
            // 3, so 3 pages; 16 shops give exactly 2.
            if (recommendList.size() > 0) {
                if (recommendList.size() % 8 == 0) {
                    gridpage = recommendList.size() / 8;
                } else {
                    gridpage = recommendList.size() / 8 + 1;
                }
            }
            for (int page = 0; page < gridpage; page++) {
                GridView gridView = (GridView) View.inflate(getActivity(), R.layout.gridview_shoprecommend, null);
                int pageIndex = page;
                // pageIndex is a per-iteration copy captured by the listener; a tap at position i
                // on page p opens the shop at index p*8+i, so page 1 position 2 is index 10, and
                // logs action type 2 with its store id when a token exists.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (UserInfoHelper.getToken(activity) != null) {
                            try {
                                netHelper.statisticsUserBehavior(UserInfoHelper.getToken(activity), packageName, versionName, 2, recommendList.get(pageIndex * 8 + position).getStoreId());
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        Intent intent = new Intent(getActivity(), ShopInfoPageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("shopid", Long.parseLong(recommendList.get(pageIndex * 8 + position).getStoreId()));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                gridView.setGravity(Gravity.CENTER);
                gridView.setAdapter(new ShopRecommednGridAdapter(tem, page, 8, getActivity()));
                vp_gridList.add(gridView);
            }
            // The pager height is taken from the first page alone, measured by
            // setGridViewHeightBasedOnChildren.
            if (vp_gridList.size() != 0) {
                ultraViewPager.setLayoutParams(new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        setGridViewHeightBasedOnChildren(vp_gridList.get(0))));
            }
            ultraViewPager.setAdapter(new ShopGridViewPager(vp_gridList));
            ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            // Pages advance automatically on a 2000 interval.
            ultraViewPager.setAutoScroll(2000);
            // Inserted at index 4 so the removal check above finds it on the next call.
            ll_homefragment_root.addView(ultraViewPager, 4);
        }
    }

    /**
     * Fetches only when there is no main-page ClothesChange row or its refresh flag is true;
     * successful section replies clear the flag, so showing the page again reuses what is on
     * screen until something sets the flag again.
     */
    private void setValueInfo() {
        clothesChange = ClothesChangeHelper.SearchClothesChange(activity, ClothesChangeHelper.MAIN_PAGE);
        if (clothesChange != null) {
            if (!clothesChange.getIsRefresh()) {
                return;
            }
        }
        setNetWorkInfo();
    }

    /**
     * Issues up to three section requests for the current site and sex; getImageSpare supplies a
     * path for each section tag, and a null path skips that section. The banner reply is handled
     * as 640, the other two carry the 620 and 619 passed here.
     */
    private void setNetWorkInfo() {
        LogUtils.e("当前站点" + pageInfo.getWebsite());

        String loadpath = SpreadCodeDataUtils.getImageSpare(pageInfo.getWebsite(), pageInfo.getSex(), "DT");
        if (loadpath != null) {
            try {
                netHelper.imgSpread(loadpath, pageInfo.getWebsite());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        loadpath = SpreadCodeDataUtils.getImageSpare(pageInfo.getWebsite(), pageInfo.getSex(), "RM");
        if (loadpath != null) {
            try {
                netHelper.itemSpread(loadpath, pageInfo.getWebsite(), 620);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        loadpath = SpreadCodeDataUtils.getImageSpare(pageInfo.getWebsite(), pageInfo.getSex(), "TJDK");
        if (loadpath != null) {
            try {
                netHelper.itemSpread(loadpath, pageInfo.getWebsite(), 619);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Both statistic hooks are left empty in this fragment.
     */
    @Override
    public void uApp_EventStatisticStart() {
    }

    @Override
    public void uApp_EventStatisticEnd() {
    }

    /**
     * Pairs with the start() in onResume and onHiddenChanged.
     */
    @Override
    public void onStop() {
        super.onStop();
        banner_maintitle.stopAutoPlay();//停止banner自动播放
    }

    /**
     * Stops and drops the LocationClient created in initView, if any; a later initView creates a
     * new one when still needed.
     */
    @Override
    public void onDestroyView() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        super.onDestroyView();
    }

    /**
     * Reverse-geocodes on a new single-thread executor because Geocoder lookups block; at most one
     * result is asked for, and its admin area and locality go to getLocalSite from that worker
     * thread. shutdown right after execute lets the queued task finish and then ends the thread.
     * Any exception is printed and no site lookup happens.
     */
    private void getAddress(final Location location) {
        //开启线程,获取地址
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //根据经纬度获取地址
                    Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                    List<Address> result = null;
                    if (location != null)
                        result = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1); //获取地址信息
                    if (result != null && result.size() > 0) {
                        LogUtils.e("获取详细地址：" + result.get(0).getAdminArea() + result.get(0).getLocality());
                        //开始网络请求
                        netHelper.getLocalSite(result.get(0).getAdminArea(), result.get(0).getLocality());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        executorService.shutdown();
    }
}
