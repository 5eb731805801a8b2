/*
 * Shows one shop's page: a header with the shop's details, a collect toggle, a phone dialog and a
 * two-column goods grid that pages as the user scrolls. initView wires the views and fires the
 * first requests. All network replies arrive in onResult, keyed by request code: 611 fills the
 * header, 621 flips the collect state and 744 adds a page of goods. The fields index, orderBy,
 * hasNext, mDatas and mIsCollect carry state between the click handlers, the scroll listeners and
 * onResult. Scroll events from the nested parent drive a three-band fade of the title bar. The tab
 * and sort clicks change the list height and restart paging at page 1.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.CatGoodsSearchAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.base.BaseScrollListener;
import com.dalroro.sjxz.customview.CustomNestScrollView.ShopInfoPageListNestedScrollParentL;
import com.dalroro.sjxz.customview.CustomNestScrollView.ShopPageInfoListNestedScrollChildL;
import com.dalroro.sjxz.customview.ShopPhoneCall;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.decoration.GridSpacingItemDecoration;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.SearchedGoodsInfo;
import com.dalroro.sjxz.retrofit_netbean.responsebean.DoStoreCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OneShopResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ShopGoodsSearchResponse;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.GlideCacheUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;
import com.dalroro.sjxz.utils.StarsCountUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * 店铺详细页面
 */
public class ShopInfoPageActivity extends BaseActivity implements View.OnClickListener, ShopPhoneCall.OnItemClickListener, RxjavaNetHelper.OnNetResult {
    @BindView(R.id.ttf_back)
    ImageView ttf_back;//返回键
    @BindView(R.id.iv_store_search)
    ImageView iv_store_search;//搜索键
    @BindView(R.id.iv_store_attention)
    ImageView iv_store_attention;//收藏小键
    @BindView(R.id.im_shopinfopage_shopicon)
    ImageView im_shopinfopage_shopicon;//店铺图标
    @BindView(R.id.tv_shopinfopage_shopname)
    TextView tv_shopinfopage_shopname;//店铺名称
    @BindView(R.id.tv_shopinfopage_goodscount)
    TextView tv_shopinfopage_goodscount;//商品数量
    @BindView(R.id.tv_shopinfopage_newgoodscount)
    TextView tv_shopinfopage_newgoodscount;//新品数量
    @BindView(R.id.ll_shopinfopage_reputataion)
    LinearLayout ll_shopinfopage_reputataion;//信誉度星级容器
    @BindView(R.id.rl_shopinfopage_titlehead)
    RelativeLayout rl_shopinfopage_titlehead;//头部容器
    @BindView(R.id.rg_shopinfopage_allchoose)
    RadioGroup rg_shopinfopage_allchoose;//顶部单选按钮组
    @BindView(R.id.rb_shopinfopage_allgoods)
    RadioButton rb_shopinfopage_allgoods;//全部宝贝按钮
    @BindView(R.id.rb_shopinfopage_classcify)
    RadioButton rb_shopinfopage_classcify;//商品分类按钮
    @BindView(R.id.rb_shopinfopage_hotsale)
    RadioButton rb_shopinfopage_hotsale;//本周热销按钮
    @BindView(R.id.rb_shopinfopage_newgoods)
    RadioButton rb_shopinfopage_newgoods;//本周新品按钮
    @BindView(R.id.v_shopinfopage_allgoodsline)
    View v_shopinfopage_allgoodsline;//全部宝贝下分隔线
    @BindView(R.id.v_shopinfopage_goodsclasscifyline)
    View v_shopinfopage_goodsclasscifyline;//商品分类下分隔线
    @BindView(R.id.v_shopinfopage_hotsaleline)
    View v_shopinfopage_hotsaleline;//本周热销下分隔线
    @BindView(R.id.v_shopinfopage_newgoodsline)
    View v_shopinfopage_newgoodsline;//本周新品下分隔线
    @BindView(R.id.rl_shopinfopage_goodslist)
    RecyclerView rl_shopinfopage_goodslist;//宝贝列表
    @BindView(R.id.v_shopinfopage_titleline)
    View v_shopinfopage_titleline;
    @BindView(R.id.ll_shopinfopage_buttomlist)
    LinearLayout ll_shopinfopage_buttomlist;//底部二级列表容器
    @BindView(R.id.rl_shopinfopage_collect)
    RelativeLayout rl_shopinfopage_collect;//收藏按钮容器
    @BindView(R.id.im_shopinfopage_collecticon)
    ImageView im_shopinfopage_collecticon;//收藏图标
    @BindView(R.id.rl_shopinfopage_phone)
    RelativeLayout rl_shopinfopage_phone;//打电话布局
    @BindView(R.id.rl_shopinfopage_price)
    RelativeLayout rl_shopinfopage_price;//价格按钮布局
    @BindView(R.id.tv_shopinfopage_comprehensive)
    TextView tv_shopinfopage_comprehensive;//综合排序
    @BindView(R.id.tv_shopinfopage_newgoods)
    TextView tv_shopinfopage_newgoods;//新品排序
    @BindView(R.id.tv_shopinfopage_popularity)
    TextView tv_shopinfopage_popularity;//人气排序
    @BindView(R.id.tv_shopinfopage_price)
    TextView tv_shopinfopage_price;//价格排序
    @BindView(R.id.im_shopinfopage_sort)
    ImageView im_shopinfopage_sort;//排序上下箭头按钮
    @BindView(R.id.st_shopinfopage_state)
    StateLayout st_shopinfopage_state;//加载页面
    @BindView(R.id.nestsv_shopinfopage_parent)
    ShopInfoPageListNestedScrollParentL nestsv_shopinfopage_parent;//可滑动控件父容器
    @BindView(R.id.cns_shopinfopage_child)
    ShopPageInfoListNestedScrollChildL cns_shopinfopage_child;//可滑动控件子容器
    @BindView(R.id.ll_shopinfopage_rgandbtnlist)
    LinearLayout ll_shopinfopage_rgandbtnlist;//单选按钮和二级列表容器
    @BindView(R.id.fl_shopinfopage_scrolltotop)
    FloatingActionButton fl_shopinfopage_scrolltotop;//浮动按钮
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.line_bar)
    View lineBar;
    @BindView(R.id.ll_tv)
    LinearLayout ll_tv;

    private CatGoodsSearchAdapter shopinfolistAdapter;//商品列表适配器
    private ShopPhoneCall mPopupWindow;//店铺联系电话对话框
    private BaseGridLayoutManager gridlayoutManager;//网格布局管理器
    private ArrayList<TextView> rbBottomTextList = new ArrayList<>();//底部二级列表TextView集合
    private ArrayList<RadioButton> rblist = new ArrayList<>();//顶部RadioButton集合
    private ArrayList<View> rbline = new ArrayList<>();//顶部分隔线
    private RxjavaNetHelper netHelper;//RxJava网络请求封装类
    private long mShopId;//店铺id
    /**
     * Page number of the goods list. requestOrderbyData and the error-view reload set it back to
     * 1, and the scroll listener raises it by one before each next-page request.
     */
    private int index = 1;//请求列表数据页码
    /**
     * Sort key sent with every goods request. It stays null until the first requestOrderbyData
     * call, which the performClick at the end of initView makes with "common".
     */
    private String orderBy = null;//请求列表数据排序方式
    private ArrayList<SearchedGoodsInfo> mDatas = new ArrayList<>();//数据集
    /**
     * Collect state, either 0 or 1. Reply 611 sets it from collectId > 0, and only a successful
     * 621 reply flips it, so a click alone never changes it.
     */
    private long mIsCollect = 0;//店铺是否收藏
    private String shopname = null;//店铺名称
    /**
     * Starts true, so the first tap on the price sort asks for "price-asc". Each later tap
     * alternates between ascending and descending.
     */
    private boolean isDescending = true;
    private String phoneNum;//电话号码
    /**
     * Last real top tab: 1 all goods, 2 hot sale, 3 new goods. The classify tab reads it to
     * re-check that tab, because classify opens another screen instead of becoming the selection.
     */
    private int mRadioPostion = 1;//记录顶部导航的位置
    /**
     * Website value read in initView and passed with each shop-info request.
     */
    private String mWebSite = "";//网站相对标志
    /**
     * Adapter position of the last visible grid item, updated on every scroll and read when
     * scrolling stops to decide whether to load the next page.
     */
    private int lastVisibleItem;
    /**
     * Remembered secondary sort, such as "common", "xp", "popular", "price-asc" or "price-desc".
     * The all-goods tab reuses it, so coming back from hot or new restores the earlier sort.
     */
    private String mChildOrderType = "common";//保存底部分类状态
    /**
     * Full height of the tab container with the sort row shown. It is measured once in the
     * global-layout callback and stays 0 until then.
     */
    private int normalHeight = 0;//ll_shopinfopage_rgandbtnlist的normal状态下高度
    /**
     * Height of the radio group alone, which is the container's height once the sort row is GONE.
     * It is used for the taller list in mode 1.
     */
    private int invisiableHeight = 0;//ll_shopinfopage_rgandbtnlist的invisible状态下高度
    /**
     * Copied from the last 744 reply; a next page is requested only while it is true.
     */
    private boolean hasNext = false;//是否还有下一页
    /**
     * Distance the header can scroll before the title bar covers it. 0 means not yet measured, and
     * the first scroll callback computes it.
     */
    private int visibleY = 0;
    private int rl_height = 0;


    @Override
    public int getLayout() {
        return R.layout.activity_shopinfopage;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    /**
     * Sets up the translucent title bar, click handlers, scroll behaviour, network helper and
     * grid, then requests the shop info and the first goods page. Order matters: initClick must
     * fill the view lists and netHelper must exist before the performClick at the end, which uses
     * both.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setTranslucentStatus();
        // The status bar is translucent, so lineBar is sized to the status bar height and ll_tv
        // grows by the same amount. This keeps the title content below the status bar.
        ViewGroup.LayoutParams layoutParams = lineBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        lineBar.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ll_tv.getLayoutParams();
        params.height = params.height + getStatusBarHeight();
        ll_tv.setLayoutParams(params);

        initClick();
        initTitle();//初始化head部分
        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        //获取网站
        mWebSite = PageInfoHelper.SearchPageInfo(this, 1L).getWebsite();
        //接收传递的id值
        Bundle bundle = getIntent().getExtras();
        // With no extras, mShopId stays 0 and no shop-info request is made; goods requests still
        // go out with id 0.
        if (bundle != null) {
            mShopId = bundle.getLong("shopid");//获取店铺id
            netHelper.oneShop(mShopId, mWebSite, UserInfoHelper.getToken(this));//拿到id后去请求网络
        }
        // nextInt(6) yields 0 to 5, which matches the six cases in switchHeadBg one to one.
        switchHeadBg(new Random().nextInt(6));//设置随机背景

        // 获取屏幕分辩率
        DisplayMetrics dm = new DisplayMetrics();
        // The screen pixel size is the base for every list height computed below and in
        // changeNestedScrollParams.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeigh = dm.heightPixels;

        // 获取顶部状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        // getIdentifier returns 0 when the resource is missing, so statusBarHeight then keeps its
        // default of 0.
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        //界面绘制完成后执行
        ll_shopinfopage_rgandbtnlist.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call so the heights are
                        // measured only once. Later layouts, such as hiding the sort row, cannot
                        // overwrite normalHeight.
                        ll_shopinfopage_rgandbtnlist.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        //获取单选框可见状态高度
                        LogUtils.e("标题栏高度" + ll_tv.getHeight());
                        // Both heights are read only after layout; before it, getHeight returns 0.
                        invisiableHeight = rg_shopinfopage_allchoose.getHeight();
                        normalHeight = ll_shopinfopage_rgandbtnlist.getHeight();
                        // The child scroller fills the screen below the title bar and the tab
                        // container. For example, a 1920 px screen with normalHeight 200 and ll_tv
                        // 150 gives 1570 px.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenHeigh - normalHeight - ll_tv.getHeight());
                        cns_shopinfopage_child.setLayoutParams(layoutParams);
                        //重设RecyclerView的高度
                        ViewGroup.LayoutParams rl_shopinfopage_goodslist_params = rl_shopinfopage_goodslist.getLayoutParams();
                        // The list gets the same 1570-style height, and changeNestedScrollParams
                        // later switches it between the two modes.
                        rl_shopinfopage_goodslist_params.height = screenHeigh - normalHeight - ll_tv.getHeight();
                        rl_shopinfopage_goodslist_params.width = screenWidth;
                        rl_shopinfopage_goodslist.setLayoutParams(rl_shopinfopage_goodslist_params);
                    }
                });
        rl_shopinfopage_goodslist.setHasFixedSize(true);//如果Adapter的Item的总数是一个定值且在范围内，可以设置true来优化
        //初始化网格布局管理器
        gridlayoutManager = new BaseGridLayoutManager(this, 2);
        gridlayoutManager.setSmoothScrollbarEnabled(true);//控制recycleView平滑滚动
        gridlayoutManager.setAutoMeasureEnabled(true);//开启内部测量模式
        rl_shopinfopage_goodslist.setNestedScrollingEnabled(true);//开启嵌套滑动
        rl_shopinfopage_goodslist.setLayoutManager(gridlayoutManager);
        //设置item间隔
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dip2px(this, 7), false);
        rl_shopinfopage_goodslist.addItemDecoration(itemDecoration);
        // The adapter is handed mDatas itself, so onResult changes this list and then sends the
        // matching notify calls. Page loading stays true until the first successful 744 reply.
        shopinfolistAdapter = new CatGoodsSearchAdapter(mDatas, this, false);
        shopinfolistAdapter.setPageLoading(true);
        rl_shopinfopage_goodslist.setAdapter(shopinfolistAdapter);
        shopinfolistAdapter.setOnItemClickListener((view, position) -> {
            // Positions at or beyond mDatas.size() have no goods entry, so clicks there are
            // ignored.
            if (position < mDatas.size()) {
                Intent intentjump = new Intent(ShopInfoPageActivity.this, GoodsDetailActivity.class);
                Bundle bundlejump = new Bundle();
                bundlejump.putLong("itemid", mDatas.get(position).getGoodsId());
                // Marker extra telling the goods detail screen it was opened from a shop page.
                bundlejump.putString("jumpfromshop", "jumpfromshop");
                intentjump.putExtras(bundlejump);
                startActivity(intentjump);
            }
        });
        //上拉加载数据
        rl_shopinfopage_goodslist.addOnScrollListener(new BaseScrollListener(rl_shopinfopage_goodslist, fl_shopinfopage_scrolltotop) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Next-page trigger. It fires only when scrolling stops and the last visible
                // position is the adapter's last item. For example, with a count of 20 it fires
                // when lastVisibleItem is 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1 == shopinfolistAdapter.getItemCount())) {
                    if (hasNext) {
                        // index is raised before the request, and hasNext is refreshed only when
                        // the 744 reply arrives. Each page asks for 10 items with an empty
                        // keyword.
                        index++;
                        netHelper.shopGoodsSearch(mShopId, "", orderBy, null, index, 10);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position is cached on every scroll step because onScrollStateChanged
                // receives no position of its own.
                lastVisibleItem = gridlayoutManager.findLastVisibleItemPosition();
            }
        });
        //设置二级tablayout第一个按钮为选中状态
        setTextViewColor(tv_shopinfopage_comprehensive);//设置二级分类的第一个为选中颜色
        // Runs the all-goods branch of onClick: highlights the tab, shows the sort row, applies
        // height mode 0 and requests page 1 with "common". Heights are still 0 at this point, so
        // the list is screen-high until the global-layout callback resizes it.
        rb_shopinfopage_allgoods.performClick();
    }

    private int screenWidth;
    private int screenHeigh;
    private int statusBarHeight;

    /**
     * 控制recyclerview的高度
     *
     * @param mode 0 normal 1invisiable
     */
    private void changeNestedScrollParams(int mode) {
        ViewGroup.LayoutParams rl_shopinfopage_goodslist_params1 = rl_shopinfopage_goodslist.getLayoutParams();
        if (mode == 0) {
            rl_shopinfopage_goodslist_params1.height = screenHeigh - normalHeight - ll_tv.getHeight();
        } else if (mode == 1) {
            rl_shopinfopage_goodslist_params1.height = screenHeigh - invisiableHeight - ll_tv.getHeight();
        }
        rl_shopinfopage_goodslist_params1.width = screenWidth;
        rl_shopinfopage_goodslist.setLayoutParams(rl_shopinfopage_goodslist_params1);
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    /**
     * Refetches shop info whenever the page comes back to the front, for example after login or
     * the classification screen. This refreshes mIsCollect and the header without reloading the
     * goods.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        netHelper.oneShop(mShopId, mWebSite, UserInfoHelper.getToken(this));

    }

    /**
     * Registers the nested-parent scroll listener that restyles the title bar in three bands of
     * mScrollY: up to visibleY/2, up to visibleY - 30, and beyond.
     */
    private void initTitle() {
        //滚动监听
        nestsv_shopinfopage_parent.setOnNestScrollListener(mScrollY -> {
            // Measured on the first callback rather than in initView because the header has no
            // height before layout.
            if (visibleY == 0) {
                visibleY = rl_shopinfopage_titlehead.getHeight() - ll_tv.getHeight();
                rl_height = rl_shopinfopage_titlehead.getHeight();
            }
            // First band: tv_top shows as the search pill, the alpha terms fall as mScrollY grows,
            // the search and collect icons are hidden, and the status bar goes translucent.
            if (mScrollY <= visibleY / 2) {
                tv_top.setGravity(Gravity.START);
                tv_top.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_top.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_round_gray));
                tv_top.getBackground().setAlpha((255 - mScrollY * 255 / visibleY) * 2);
                if (tv_top.getCompoundDrawables().length > 0) {
                    Drawable drawable = tv_top.getCompoundDrawables()[0];
                    drawable.setAlpha((255 - mScrollY * 255 / visibleY) * 2);
                }
                tv_top.setText(getResources().getString(R.string.edit_search));
                tv_top.setTextColor(Color.argb((255 - mScrollY * 255 / visibleY) * 2, 176, 176, 176));
                tv_top.setClickable(true);
                ttf_back.setImageResource(R.mipmap.home_7_1);
                ttf_back.getDrawable().setAlpha((255 - mScrollY * 255 / visibleY) * 2);
                ll_tv.setBackgroundColor(getResources().getColor(R.color.transparent));
                // Band three removes this listener, so returning to band one must attach it again.
                rl_shopinfopage_phone.setOnClickListener(ShopInfoPageActivity.this);//还原电话键的点击事件
                iv_store_search.setVisibility(View.GONE);
                iv_store_attention.setVisibility(View.GONE);
                lineBar.setVisibility(View.INVISIBLE);
                v_shopinfopage_titleline.setVisibility(View.GONE);
                setTranslucentStatus();
            } else if (mScrollY > visibleY / 2 && mScrollY <= visibleY - 30) {
                tv_top.setGravity(Gravity.CENTER);
                tv_top.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv_top.setBackgroundColor(getResources().getColor(R.color.transparent));
                if (shopname != null) {
                    tv_top.setText(shopname);
                }
                tv_top.setClickable(false);
                tv_top.setTextColor(Color.argb((mScrollY * 255 / visibleY - 125) * 2 > 255 ? 255 : (mScrollY * 255 / visibleY - 125) * 2, 0, 0, 0));
                ttf_back.setImageResource(R.mipmap.home_7_2);
                ttf_back.getDrawable().setAlpha((mScrollY * 255 / visibleY - 125) * 2 > 255 ? 255 : (mScrollY * 255 / visibleY - 125) * 2);
                ll_tv.setBackgroundColor(getResources().getColor(R.color.white));
                ll_tv.getBackground().setAlpha((mScrollY * 255 / visibleY - 125) * 2 > 255 ? 255 : (mScrollY * 255 / visibleY - 125) * 2);
                iv_store_search.setVisibility(View.VISIBLE);
                iv_store_search.setAlpha((mScrollY * 255 / visibleY - 125) * 2 > 255 ? 255 : (mScrollY * 255 / visibleY - 125) * 2);
                iv_store_attention.setVisibility(View.VISIBLE);
                // The small collect icon is chosen from mIsCollect each time so it matches the
                // state held in the field.
                if (mIsCollect == 0) {
                    iv_store_attention.setBackgroundResource(R.mipmap.shop_16);
                } else if (mIsCollect == 1) {
                    iv_store_attention.setBackgroundResource(R.mipmap.shop_18);
                }
                iv_store_attention.setAlpha((mScrollY * 255 / visibleY - 125) * 2 > 255 ? 255 : (mScrollY * 255 / visibleY - 125) * 2);
                lineBar.setVisibility(View.INVISIBLE);
                setStatusBarFontIconDark(true);
            } else if (mScrollY > visibleY - 30) {
                ttf_back.setImageResource(R.mipmap.home_7_3);
                ttf_back.getDrawable().setAlpha(255);
                if (shopname != null) {
                    tv_top.setText(shopname);
                }
                tv_top.setGravity(Gravity.CENTER);
                if (tv_top.getCompoundDrawables().length > 0) {
                    Drawable drawable = tv_top.getCompoundDrawables()[0];
                    drawable.setAlpha(0);
                }
                tv_top.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv_top.setTextColor(Color.argb((mScrollY * 255 / visibleY - 125) * 2 > 255 ? 255 : (mScrollY * 255 / visibleY - 125) * 2, 0, 0, 0));
                tv_top.setBackgroundColor(getResources().getColor(R.color.white));
                tv_top.getBackground().setAlpha(255);
                ll_tv.setBackgroundColor(getResources().getColor(R.color.white));
                rl_shopinfopage_phone.setOnClickListener(null);
                iv_store_search.setVisibility(View.VISIBLE);
                iv_store_attention.setVisibility(View.VISIBLE);
                if (mIsCollect == 0) {
                    iv_store_attention.setBackgroundResource(R.mipmap.shop_16);
                } else if (mIsCollect == 1) {
                    iv_store_attention.setBackgroundResource(R.mipmap.shop_18);
                }
                iv_store_search.setAlpha(255);
                iv_store_attention.setAlpha(255);
                lineBar.setVisibility(View.VISIBLE);
                v_shopinfopage_titleline.setVisibility(View.VISIBLE);
                setStatusBarFontIconDark(true);
            }
        });
    }

    /**
     * Registers the click handlers and builds the lists used by the colour helpers. rblist and
     * rbline are filled in the same order so index i refers to the same tab in both.
     */
    private void initClick() {
        ttf_back.setOnClickListener(this);//返回按钮

        rl_shopinfopage_collect.setOnClickListener(this);//收藏按钮
        rl_shopinfopage_phone.setOnClickListener(this);//电话按钮
        // 设置顶部切换商品分类的点击事件
        rblist.add(rb_shopinfopage_allgoods);
        rbline.add(v_shopinfopage_allgoodsline);
        rb_shopinfopage_allgoods.setOnClickListener(this);
        rblist.add(rb_shopinfopage_classcify);
        rbline.add(v_shopinfopage_goodsclasscifyline);
        rb_shopinfopage_classcify.setOnClickListener(this);
        rblist.add(rb_shopinfopage_hotsale);
        rbline.add(v_shopinfopage_hotsaleline);
        rb_shopinfopage_hotsale.setOnClickListener(this);
        rblist.add(rb_shopinfopage_newgoods);
        rbline.add(v_shopinfopage_newgoodsline);
        rb_shopinfopage_newgoods.setOnClickListener(this);
        // 设置二级列表按钮的点击事件
        rbBottomTextList.add(tv_shopinfopage_comprehensive);
        tv_shopinfopage_comprehensive.setOnClickListener(this);
        rbBottomTextList.add(tv_shopinfopage_newgoods);
        tv_shopinfopage_newgoods.setOnClickListener(this);
        rbBottomTextList.add(tv_shopinfopage_popularity);
        tv_shopinfopage_popularity.setOnClickListener(this);
        // The price text is listed for colouring but has no listener; taps go to its container,
        // rl_shopinfopage_price, handled in onClick.
        rbBottomTextList.add(tv_shopinfopage_price);
        tv_top.setOnClickListener(this);
        rl_shopinfopage_price.setOnClickListener(this);

        iv_store_attention.setOnClickListener(this);
        iv_store_search.setOnClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        // One handler for all registered views, routed by view id.
        switch (v.getId()) {
            //收藏
            case R.id.iv_store_attention:
                // A null token means no logged-in user, so the login screen opens instead of a
                // collect request.
                if (UserInfoHelper.getToken(this) != null) {
                    // Sends the opposite of the current state: 1 uncollects and 0 collects. The
                    // 621 reply performs the actual flip.
                    if (mIsCollect == 1) {
                        netHelper.doStoreCollect(mShopId, false, UserInfoHelper.getToken(this));
                    } else if (mIsCollect == 0) {
                        netHelper.doStoreCollect(mShopId, true, UserInfoHelper.getToken(this));
                    }
                } else {
                    Intent intentLogin = new Intent();
                    intentLogin.setClass(this, LoginActivity.class);
                    startActivity(intentLogin);
                }
                break;
            //搜索
            case R.id.iv_store_search:
                Intent intentSearch = new Intent(this, SearchViewActivity.class);
                Bundle bundleSearch = new Bundle();
                bundleSearch.putString("searchkey", getString(R.string.goods));
                bundleSearch.putLong("shopid", mShopId);
                intentSearch.putExtras(bundleSearch);
                startActivity(intentSearch);
                break;
            case R.id.ttf_back:
                finish();
                break;
            // Shows the sort row again and requests with mChildOrderType, so the earlier secondary
            // sort comes back.
            case R.id.rb_shopinfopage_allgoods:
                //全部商品
                mRadioPostion = 1;
                setRbTextColor(rb_shopinfopage_allgoods);
                if (ll_shopinfopage_buttomlist.getVisibility() == View.GONE) {
                    ll_shopinfopage_buttomlist.setVisibility(View.VISIBLE);//显示出二级分类的列表
                }
                changeNestedScrollParams(0);
                requestOrderbyData(mChildOrderType);
                break;
            // Does not change mRadioPostion. It re-checks the previous real tab so the radio group
            // does not stay on classify after the classification screen opens.
            case R.id.rb_shopinfopage_classcify:
                //商品分类,跳转到分类界面
                switch (mRadioPostion) {
                    case 1:
                        rb_shopinfopage_allgoods.setChecked(true);
                        break;
                    case 2:
                        rb_shopinfopage_hotsale.setChecked(true);
                        break;
                    case 3:
                        rb_shopinfopage_newgoods.setChecked(true);
                        break;
                }
                changeNestedScrollParams(1);
                Intent intent = new Intent();
                // The shop extras are sent only once an id has been received; otherwise the intent
                // carries none.
                if (mShopId != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("shopid", mShopId);
                    bundle.putLong("hascollect", mIsCollect);
                    intent.putExtras(bundle);
                }
                intent.setClass(this, BabyClasscificationActivity.class);
                startActivity(intent);
                break;
            // Hot sale hides the sort row and requests "popular", the same key as the popularity
            // sort, without changing mChildOrderType.
            case R.id.rb_shopinfopage_hotsale:
                //本周热销
                mRadioPostion = 2;
                setRbTextColor(rb_shopinfopage_hotsale);
                if (ll_shopinfopage_buttomlist.getVisibility() == View.VISIBLE) {
                    ll_shopinfopage_buttomlist.setVisibility(View.GONE);
                }
                changeNestedScrollParams(1);
                requestOrderbyData("popular");
                break;

            // New goods also hides the sort row and requests "xp" without changing
            // mChildOrderType.
            case R.id.rb_shopinfopage_newgoods:
                //本周新品
                mRadioPostion = 3;
                setRbTextColor(rb_shopinfopage_newgoods);
                changeNestedScrollParams(1);
                if (ll_shopinfopage_buttomlist.getVisibility() == View.VISIBLE) {
                    ll_shopinfopage_buttomlist.setVisibility(View.GONE);
                }
                requestOrderbyData("xp");
                break;
            // Same collect or login logic as the small header icon above.
            case R.id.rl_shopinfopage_collect:
                if (UserInfoHelper.getToken(this) != null) {
                    if (mIsCollect == 1) {
                        netHelper.doStoreCollect(mShopId, false, UserInfoHelper.getToken(this));
                    } else if (mIsCollect == 0) {
                        netHelper.doStoreCollect(mShopId, true, UserInfoHelper.getToken(this));
                    }
                } else {
                    Intent intentLogin = new Intent();
                    intentLogin.setClass(this, LoginActivity.class);
                    startActivity(intentLogin);
                }
                break;
            // The dialog title is phoneNum, which stays null until a 611 reply has filled it.
            case R.id.rl_shopinfopage_phone:
                //添加回调监听
                Bundle argument = new Bundle();
                argument.putString("TITLE", phoneNum);
                mPopupWindow = ShopPhoneCall.getInstance(argument);
                mPopupWindow.setOnItemClickListener(this);
                mPopupWindow.show(getSupportFragmentManager(), "EditTextDialog");
                break;
            // Each secondary sort stores its key in mChildOrderType before requesting, so the
            // all-goods tab can restore it later.
            case R.id.tv_shopinfopage_comprehensive:
                setTextViewColor(tv_shopinfopage_comprehensive);//切换商品上面的小导航颜色(综合)
                //在这儿请求数据
                mChildOrderType = "common";
                requestOrderbyData("common");
                break;
            case R.id.tv_shopinfopage_newgoods:
                //新品
                setTextViewColor(tv_shopinfopage_newgoods);
                //在这儿请求数据
                mChildOrderType = "xp";
                requestOrderbyData("xp");
                break;

            case R.id.tv_shopinfopage_popularity:
                //人气
                setTextViewColor(tv_shopinfopage_popularity);//切换商品上面的小导航颜色(人气)
                //在这儿请求数据
                mChildOrderType = "popular";
                requestOrderbyData("popular");
                break;

            // Alternates sorts: the first tap gives "price-asc" with arrow shop_9, the next
            // "price-desc" with shop_10, and so on.
            case R.id.rl_shopinfopage_price:
                setTextViewColor(tv_shopinfopage_price);
                if (isDescending) {
                    isDescending = false;
                    mChildOrderType = "price-asc";
                    im_shopinfopage_sort.setBackgroundResource(R.mipmap.shop_9);
                    requestOrderbyData("price-asc");
                } else {
                    isDescending = true;
                    mChildOrderType = "price-desc";
                    im_shopinfopage_sort.setBackgroundResource(R.mipmap.shop_10);
                    requestOrderbyData("price-desc");
                }
                break;
            // Same search screen as the search icon; tv_top is clickable only in the first scroll
            // band.
            case R.id.tv_top:
                Intent intentSearch2 = new Intent(this, SearchViewActivity.class);
                Bundle bundleSearch2 = new Bundle();
                bundleSearch2.putString("searchkey", getString(R.string.goods));
                bundleSearch2.putLong("shopid", mShopId);
                intentSearch2.putExtras(bundleSearch2);
                startActivity(intentSearch2);
                break;
            default:
                break;
        }
    }

    /**
     * 设置underlineTextview的颜色
     *
     * @param textView
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setTextViewColor(TextView textView) {
        for (int i = 0; i < rbBottomTextList.size(); i++) {
            if (rbBottomTextList.get(i) == textView) {
                rbBottomTextList.get(i).setTextColor(getResources().getColor(R.color.hollow_yes));
            } else {
                rbBottomTextList.get(i).setTextColor(getResources().getColor(R.color.blackTxt));
            }
        }
    }

    /**
     * 设置顶部的rbTextview的颜色
     *
     * @param radioButton
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setRbTextColor(RadioButton radioButton) {
        for (int i = 0; i < rblist.size(); i++) {
            if (rblist.get(i) == radioButton) {
                rblist.get(i).setTextColor(getResources().getColor(R.color.hollow_yes));
                rbline.get(i).setBackgroundColor(getResources().getColor(R.color.hollow_yes));
            } else {
                rblist.get(i).setTextColor(getResources().getColor(R.color.blackTxt));
                rbline.get(i).setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * 排序方式改变,重新请求网络数据
     *
     * @param orderby
     */
    private void requestOrderbyData(String orderby) {
        orderBy = orderby;//改变排序方式
        index = 1;//页码归1
        netHelper.shopGoodsSearch(mShopId, "", orderBy, null, index, 10);
    }

    /**
     * 请求客服电话回调事件
     *
     * @param view
     */
    @Override
    public void setOnItemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_popupwindowphonecall_cancle:
                mPopupWindow.dismiss();
                break;
            case R.id.tv_popupwindowphonecall_confirm:
                mPopupWindow.dismiss();

                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    /**
     * Values outside 0 to 5 leave the header background unchanged.
     */
    private void switchHeadBg(int random) {
        switch (random) {
            case 0:
                rl_shopinfopage_titlehead.setBackgroundResource(R.mipmap.shopbg_1);
                break;
            case 1:
                rl_shopinfopage_titlehead.setBackgroundResource(R.mipmap.shopbg_2);
                break;
            case 2:
                rl_shopinfopage_titlehead.setBackgroundResource(R.mipmap.shopbg_3);
                break;
            case 3:
                rl_shopinfopage_titlehead.setBackgroundResource(R.mipmap.shopbg_4);
                break;
            case 4:
                rl_shopinfopage_titlehead.setBackgroundResource(R.mipmap.shopbg_5);
                break;
            case 5:
                rl_shopinfopage_titlehead.setBackgroundResource(R.mipmap.shopbg_6);
                break;
            default:
                break;
        }
    }

    /**
     * Clears callbacks on drawables fetched from resources with the same ids used for the title
     * bar and the collect button.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getResources().getDrawable(R.drawable.tv_round_gray).setCallback(null);
        getResources().getDrawable(R.mipmap.home_7_1).setCallback(null);
        getResources().getDrawable(R.mipmap.home_7_2).setCallback(null);
        getResources().getDrawable(R.mipmap.home_7_3).setCallback(null);
        getResources().getDrawable(R.drawable.rl_shopinfopagebtnbgshape).setCallback(null);
        getResources().getDrawable(R.drawable.rl_shopinfopagebtn_uncollect).setCallback(null);
    }

    /**
     * Any reply, success or not, first swaps the state layout for the content. The request code
     * then picks the handling: 611 shop info, 621 collect toggle, 744 goods page.
     */
    @Override
    public void onResult(int what, Object data) {
        st_shopinfopage_state.showSuccessView();
        st_shopinfopage_state.setVisibility(View.GONE);
        nestsv_shopinfopage_parent.setVisibility(View.VISIBLE);
        switch (what) {
            case 611:
                //单个店铺信息
                OneShopResponse oneShopResponse = (OneShopResponse) data;
                if (oneShopResponse.isSuccess()) {
                    GlideCacheUtil.getInstance().useGlideCache(im_shopinfopage_shopicon, ShopInfoPageActivity.this, oneShopResponse.getShopHeadUrl(), R.mipmap.shophead);//店铺头像
                    tv_shopinfopage_shopname.setText(MyUtil.getStringBuilderValue(oneShopResponse.getMarket(), oneShopResponse.getShopNum()));//店铺名字 + 店铺数字
                    tv_shopinfopage_goodscount.setText(MyUtil.getStringBuilderValue(getString(R.string.goodscount), " ", String.valueOf(oneShopResponse.getItemNum())));
                    tv_shopinfopage_newgoodscount.setText(MyUtil.getStringBuilderValue(getString(R.string.newgoodscount), " ", String.valueOf(oneShopResponse.getTodayAdd())));
                    shopname = oneShopResponse.getMarket() + oneShopResponse.getShopNum();
                    phoneNum = oneShopResponse.getTelephone();
                    // A positive collectId means the shop is already collected.
                    if (oneShopResponse.getCollectId() > 0) {
                        mIsCollect = 1;
                    } else {
                        mIsCollect = 0;
                    }
                    // Sets the header icon, the collect button background and its icon to the
                    // collected or uncollected look together.
                    if (mIsCollect == 1) {
                        iv_store_attention.setBackgroundResource(R.mipmap.shop_18);
                        rl_shopinfopage_collect.setBackground(getResources().getDrawable(R.drawable.rl_shopinfopagebtnbgshape));
                        im_shopinfopage_collecticon.setBackgroundResource(R.mipmap.shop_17);
                    } else {
                        iv_store_attention.setBackgroundResource(R.mipmap.shop_16);
                        rl_shopinfopage_collect.setBackground(getResources().getDrawable(R.drawable.rl_shopinfopagebtn_uncollect));
                        im_shopinfopage_collecticon.setBackgroundResource(R.mipmap.shop_13);
                    }


                    // Fills the star container from the shop's star count.
                    StarsCountUtils.setReputation(ll_shopinfopage_reputataion, oneShopResponse.getStarNum(), ShopInfoPageActivity.this);//店铺星级
                }
                break;

            case 621:
                //操作店铺
                DoStoreCollectResponse doStoreCollectResponse = (DoStoreCollectResponse) data;
                if (doStoreCollectResponse.isSuccess()) {
                    if (mIsCollect == 1) {
                        mIsCollect = 0;
                        iv_store_attention.setBackgroundResource(R.mipmap.shop_16);
                        rl_shopinfopage_collect.setBackground(getResources().getDrawable(R.drawable.rl_shopinfopagebtn_uncollect));
                        im_shopinfopage_collecticon.setBackgroundResource(R.mipmap.shop_13);
                    } else if (mIsCollect == 0) {
                        mIsCollect = 1;
                        iv_store_attention.setBackgroundResource(R.mipmap.shop_18);
                        rl_shopinfopage_collect.setBackground(getResources().getDrawable(R.drawable.rl_shopinfopagebtnbgshape));
                        im_shopinfopage_collecticon.setBackgroundResource(R.mipmap.shop_17);
                    }


                } else {
                    // Only a failure whose message equals the login-expired string opens the login
                    // screen; any other failure leaves the page as it is.
                    if (doStoreCollectResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                        //登录已过期,跳转到登录界面
                        Intent intent1 = new Intent();
                        intent1.setClass(this, LoginActivity.class);
                        startActivity(intent1);
                    }
                }
                break;
            case 744:
                ShopGoodsSearchResponse shopGoodsSearchResponse = (ShopGoodsSearchResponse) data;
                // Merges a goods page into mDatas and the grid. The adapter stops showing page
                // loading once the first page succeeds.
                if (shopGoodsSearchResponse.isSuccess()) {
                    shopinfolistAdapter.setPageLoading(false);
                    int dataCount = mDatas.size();
                    // Page 1 replaces existing rows. For example, 20 shown rows are removed as
                    // range 0–20, then dataCount becomes 0 so the new 10 are inserted from
                    // position 0. Page 2 then inserts 10 more at 10.
                    if (index == 1 && dataCount > 0) {
                        //区分排序 (商品排序)
                        mDatas.clear();//第一页,清除原始数据
                        shopinfolistAdapter.notifyItemRangeRemoved(0, dataCount);
                        dataCount = 0;
                    }
                    mDatas.addAll(shopGoodsSearchResponse.getItems());

                    // The server flag is kept for the scroll listener and told to the adapter
                    // through setHasBeenUpload.
                    if (shopGoodsSearchResponse.getHasNext() == 1) {
                        hasNext = true;
                        shopinfolistAdapter.setHasBeenUpload(false);
                    } else {
                        hasNext = false;
                        shopinfolistAdapter.setHasBeenUpload(true);
                    }
                    // With no items there is no range to insert, so a full refresh lets the
                    // adapter redraw its empty state.
                    if (mDatas.size() == 0) {
                        shopinfolistAdapter.notifyDataSetChanged();
                    } else {
                        shopinfolistAdapter.notifyItemRangeInserted(dataCount, mDatas.size() - dataCount);
                    }
                    // Both scroll containers are invalidated so they redraw after the row changes.
                    nestsv_shopinfopage_parent.invalidate();
                    cns_shopinfopage_child.invalidate();
                }
                break;
        }
    }

    /**
     * Any failed request replaces the content with the error view, whose back arrow finishes the
     * screen.
     */
    @Override
    public void onNetError(int what, Throwable throwable) {
        LogUtils.e("网络异常");
        nestsv_shopinfopage_parent.setVisibility(View.GONE);
        st_shopinfopage_state.setVisibility(View.VISIBLE);
        st_shopinfopage_state.showErrorView();
        ImageView ivBack = (ImageView) st_shopinfopage_state.findViewById(R.id.state_back_iv);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> {
            finish();
        });
        // Reload only asks again for goods page 1 with the current orderBy; it does not refetch
        // the shop info. Content is made visible before the reply comes in.
        st_shopinfopage_state.setOnReloadListener(() -> {
            index = 1;
            nestsv_shopinfopage_parent.setVisibility(View.VISIBLE);
            netHelper.shopGoodsSearch(mShopId, "", orderBy, null, index, 10);
        });
    }

}
