/*
 * Shows a goods list filtered by a category or keyword from the starting Intent, split into four
 * sort tabs, with a side drawer for narrowing the filter further. initView reads the Intent,
 * builds the tab fragments from it, sets up the drawer and requests the top-level categories.
 * Network replies arrive in onResult by tag and fill title lists that back the drawer's grid
 * RecyclerViews. Taps in those grids only record positions in fields; the confirm button turns
 * them into request parameters and posts them on EventBus, while any drawer close resets the
 * positions through a Handler message. A layout toggle posts the current grid or horizontal mode
 * the same way.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.FragmentAdapter;
import com.dalroro.sjxz.adpter.ScreeninglistDrawlayoutAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.decoration.TabIndicator;
import com.dalroro.sjxz.event.message.RecyclerviewType;
import com.dalroro.sjxz.event.message.ScreeningDataEvent;
import com.dalroro.sjxz.fragment.ScreenListPage.ScreenListPageFragment;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppMarkerSimpleInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppMarketTag;
import com.dalroro.sjxz.retrofit_netbean.beanapp.TopCat;
import com.dalroro.sjxz.retrofit_netbean.beanapp.WebsiteCat;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelMarketByPidResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.TopCatChildrenResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.TopCatResponse;
import com.dalroro.sjxz.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives its network replies through RxjavaNetHelper.OnNetResult, registered on netHelper in
 * initView.
 */
public class ScreeningListPageActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult {

    @BindView(R.id.rl_screeninlist_classicationall)
    RelativeLayout rl_screeninlist_classicationall;
    @BindView(R.id.rl_screeninlist_market)
    RelativeLayout rl_screeninlist_market;
    @BindView(R.id.tv_screeninglist_cancle)
    TextView tv_screeninglist_cancle;
    @BindView(R.id.tv_screeninglist_confirm)
    TextView tv_screeninglist_confirm;
    @BindView(R.id.rl_screeninglist_totalclass)
    RecyclerView rl_screeninglist_totalclass;
    @BindView(R.id.rl_screeninglist_classication)
    RecyclerView rl_screeninglist_classication;
    @BindView(R.id.rl_screeninglist_marketclass)
    RecyclerView rl_screeninglist_marketclass;
    @BindView(R.id.rl_screeninglist_releasetime)
    RecyclerView rl_screeninglist_releasetime;
    @BindView(R.id.vp_screeningpage_orderbypage)
    ViewPager vp_screeningpage_orderbypage;
    @BindView(R.id.tl_screeninglist_choice)
    TabLayout tl_screeninglist_choice;
    @BindView(R.id.et_screeninglist_minprice)
    EditText et_screeninglist_minprice;
    @BindView(R.id.et_screeninglist_maxprice)
    EditText et_screeninglist_maxprice;
    @BindView(R.id.tv_screeninglist_market)
    TextView tv_screeninglist_market;
    @BindView(R.id.tv_screeninglist_classication)
    TextView tv_screeninglist_classication;
    @BindView(R.id.tv_screeninglist_titleclass)
    TextView tv_screeninglist_titleclass;
    @BindView(R.id.ll_screeningpage_screening)
    LinearLayout ll_screeningpage_screening;
    @BindView(R.id.im_screeninglist_jumptosearchview)
    ImageView im_screeninglist_jumptosearchview;
    @BindView(R.id.im_backicon)
    ImageView rl_back;
    @BindView(R.id.dl_sreeningpage)
    DrawerLayout dl_sreeningpage;
    @BindView(R.id.tv_screeninglist_titletext)
    TextView tv_screeninglist_titletext;
    @BindView(R.id.ll_dlcontain)
    LinearLayout ll_dlcontain;
    @BindView(R.id.im_screening_arrow)
    ImageView im_screening_arrow;
    @BindView(R.id.im_screening_marketarrow)
    ImageView im_screening_marketarrow;
    @BindView(R.id.rl_screening_switchmodle)
    RelativeLayout rl_screening_switchmodle;
    @BindView(R.id.im_screening_switchmodle)
    ImageView im_screening_switchmodle;

    /**
     * Arrow icon for a collapsed list, set whenever a list is shrunk back to its short form.
     */
    private Drawable drawable_classify_6;
    /**
     * Arrow icon for an expanded list, set when a list is opened to show every entry.
     */
    private Drawable drawable_classify_7;


    /**
     * Its replies come back in onResult and onNetError because initView registers this activity as
     * the listener.
     */
    private RxjavaNetHelper netHelper;
    /**
     * Top category taken from the Intent; each drawer open requests its subcategories.
     */
    private Long topCatId;
    /**
     * Parent id of the chosen top category, used for the market request and sent with the confirm
     * event; it stays null until a 747 reply matches topCatId or the user taps a top category.
     */
    private Long pid;

    /**
     * These four values match the itemType cases in the grid click listener and the arg1 values
     * read by MyHandler.
     */
    public final int listType_AllClass = 1;
    public final int listType_Classfication = 2;    //第二个recycler的adapter属性
    public final int listType_market = 3;
    public final int listType_SendTime = 4;
    /**
     * Index of the Intent's top category in cateGroupList, restored into position_allclass on
     * every reset.
     */
    private int defaultPosition = 0;        //默认选中位置
    /**
     * -1 means no top category is selected, which makes confirm skip the top-category branch.
     */
    private int position_allclass = -1;
    //分类所在分组的动态位置
    private int position_classfication = 0;
    //市场分组的动态位置
    private int position_market = 0;
    //默认查询上架时间的所有
    private int position_sendtime = -1;


    //筛选请求参数
    private long cid = 0;
    /**
     * Current keyword for the next confirm; it is replaced only when a subcategory is chosen or
     * the Intent's value is restored.
     */
    private String keywords = null;
    private String website = null;
    private String titleName;
    private String startPrice = null;
    private String endPrice = null;
    /**
     * null means no release-time limit.
     */
    private Integer dayOffset = null;
    /**
     * 0 means all markets.
     */
    private long marketid = 0;
    /**
     * Intent values kept as the fallback when confirm finds no category selection, and passed to
     * every tab fragment.
     */
    private long oldcid = 0;
    private String oldkeywords = null;


    /**
     * Name of the Intent's top category, shown as the drawer's category label on every open.
     */
    private String defaultCateName;

    //获取网站性别
    private int type;

    /**
     * Values 1 and 2 are what RecyclerviewType carries and getCurrentType returns.
     */
    private int gridAdapterType = 1;
    private int horizontalAdapterType = 2;
    //当前Adapter类型
    private int mCurrentAdapter = gridAdapterType;
    //筛选市场的请求数据  用于获取对应marketid
    private ArrayList<AppMarketTag> marketList = new ArrayList<>();
    /**
     * All markets from the last 750 reply; markettitle shows only a prefix of them unless
     * expanded.
     */
    private ArrayList<AppMarkerSimpleInfo> marketList2 = new ArrayList<>();
    private ArrayList<String> markettitle = new ArrayList<>();
    //所有分组的数据储存
    private ArrayList<TopCat> cateGroupList = new ArrayList<>();
    /**
     * Names in the same order as cateGroupList, so a grid position indexes both.
     */
    private ArrayList<String> catetitle = new ArrayList<>();
    //分类数据的储存
    private ArrayList<WebsiteCat> classificationList = new ArrayList<>();
    /**
     * Names shown in the subcategory grid: at most 6 while collapsed, every entry of
     * classificationList when expanded.
     */
    private ArrayList<String> classifititle = new ArrayList<>();

    /**
     * Release-time options; each index equals its day count, which getSendTime relies on.
     */
    private ArrayList<String> datatitle = new ArrayList<>();

    private MyHandler myHandler;

    @Override
    public void initView() {
        // Created first, since drawer callbacks and network replies post messages to it.
        myHandler = new MyHandler(this);
        setWindowStatusBarColor(R.color.white);
        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        Bundle bundle = getIntent().getExtras();
        drawable_classify_6 = getResources().getDrawable(R.mipmap.classification_6);
        drawable_classify_7 = getResources().getDrawable(R.mipmap.classification_7);
        // The PageInfo row with id 1 supplies the website and sex settings; it is read even
        // without extras, but website is only set when extras exist.
        PageInfo pageInfo = PageInfoHelper.SearchPageInfo(this, 1L);
        if (null != bundle) {
            website = pageInfo.getWebsite().trim();
            cid = bundle.getLong("searchcid", 0);
            oldcid = cid;
            keywords = bundle.getString("searchkeyword");
            oldkeywords = keywords;
            titleName = bundle.getString("searchname");
            tv_screeninglist_titletext.setText(titleName);
            // Bundle.getLong returns 0 for a missing key, so once extras exist topCatId is never
            // null; it stays null only without extras.
            topCatId = bundle.getLong("topcatid");
        }
        // Must run after the extras are read, because it copies website, oldcid and oldkeywords
        // into each fragment's arguments.
        initTabLayout();
        initDrawerLayout();

        //判断获取网站性别
        if (pageInfo.getHasSex() == 0) {
            type = 0;
            netHelper.topCat(pageInfo.getWebsite().trim(), 0);
        } else if (pageInfo.getHasSex() == 1) {
            type = pageInfo.getSex();
            netHelper.topCat(pageInfo.getWebsite().trim(), pageInfo.getSex());
        }


    }

    private void initDrawerLayout() {
        datatitle.add("全部");
        datatitle.add("1日内");
        datatitle.add("2日内");
        datatitle.add("3日内");
        dl_sreeningpage.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Each open re-requests the subcategories and markets of the Intent's top category
                // and resets the three labels, to match the positions cleared on the previous
                // close.
                netHelper.topCatChildren(topCatId, website, type);
                //市场里
                netHelper.selMarketByPid(website, pid);
                tv_screeninglist_market.setText("全部");
                tv_screeninglist_titleclass.setText(defaultCateName);
                tv_screeninglist_classication.setText("全部");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Every close, whether from confirm, cancel or a swipe, discards the drawer
                // selections; confirm reads them first because the close is animated and this
                // callback fires afterwards.
                resetSearchData();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The release-time grid starts with index 0, "全部", selected.
        initAppointRecycler(rl_screeninglist_releasetime, datatitle, listType_SendTime, 0);


    }

    /**
     * Maps the chosen release-time index to a day count: -1 (nothing tapped) or 0 ("全部") gives
     * null, while for example index 3 ("3日内") gives dayOffset 3.
     */
    public void getSendTime() {
        if (position_sendtime == -1 || position_sendtime == 0) {
            dayOffset = null;
        } else {
            dayOffset = position_sendtime;
        }

    }

    /**
     * Puts a three-column grid adapter over the given title list with an initial selected index; a
     * tap only stores its index in the matching position field and updates labels, and nothing is
     * sent until confirm.
     */
    public void initAppointRecycler(RecyclerView recyclerView, ArrayList<String> list, int listType, int
            selectPosition) {

        recyclerView.setHasFixedSize(true);
        BaseGridLayoutManager gridLayoutManager = new BaseGridLayoutManager(this, 3);


        recyclerView.setLayoutManager(gridLayoutManager);
        ScreeninglistDrawlayoutAdapter adapter = new ScreeninglistDrawlayoutAdapter(this, list, listType,
                selectPosition);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ScreeninglistDrawlayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, int itemType) {
                switch (itemType) {
                    case 1:

                        // Picking a top category resets the subcategory to index 0, stores its
                        // pid, shows both arrows collapsed, and re-requests subcategories and
                        // markets; the replies rebuild those grids in onResult.
                        position_allclass = position;
                        position_classfication = 0;
                        pid = cateGroupList.get(position).getPid();
                        tv_screeninglist_titleclass.setText(catetitle.get(position));
                        im_screening_arrow.setBackground(drawable_classify_6);
                        im_screening_marketarrow.setBackground(drawable_classify_6);
                        //点击时请求分类数据
                        netHelper.topCatChildren(cateGroupList.get(position).getTopCatId(), website, type);
                        //市场里
                        netHelper.selMarketByPid(website, pid);
                        break;

                    case 2:

                        // The index counts the "全部" entry at 0, the same as classificationList.
                        position_classfication = position;
                        tv_screeninglist_classication.setText(classifititle.get(position));
                        break;

                    case 3:
                        // The index counts the "全部" entry at 0, so it is one ahead of marketList2;
                        // confirm subtracts one.
                        position_market = position;
                        tv_screeninglist_market.setText(markettitle.get(position));

                        break;

                    case 4:
                        position_sendtime = position;
                        break;
                }
            }
        });

    }

    /**
     * Builds four tab fragments with the same website, cid and keyword from the Intent, differing
     * only in the order-by key; the titles are added in the same order as the fragments.
     */
    private void initTabLayout() {
        //设置下划线为自定义宽度
        TabIndicator.reflex(tl_screeninglist_choice);
        ArrayList<Fragment> fragmentslist = new ArrayList<>();
        ArrayList<String> orderbyTitle = new ArrayList<>();
        String orderBy;
        for (int i = 0; i < 4; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("fragment_website", website);
            bundle.putLong("fragment_cid", oldcid);
            bundle.putString("fragment_keyword", oldkeywords);
            switch (i) {
                case 0:
                    orderBy = "common";
                    bundle.putString("fragment_orderby", orderBy);
                    orderbyTitle.add("综合");
                    break;

                case 1:
                    orderBy = "xp";
                    bundle.putString("fragment_orderby", orderBy);
                    orderbyTitle.add("新品");
                    break;

                case 2:
                    orderBy = "popular";
                    bundle.putString("fragment_orderby", orderBy);
                    orderbyTitle.add("人气");
                    break;

                case 3:
                    orderBy = "price-asc";
                    bundle.putString("fragment_orderby", orderBy);
                    orderbyTitle.add("价格");
                    break;
            }
            fragmentslist.add(ScreenListPageFragment.getInstance(bundle));
        }
        FragmentAdapter pageAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentslist, orderbyTitle);
        vp_screeningpage_orderbypage.setAdapter(pageAdapter);
        // With four pages and a limit of 4, every tab's fragment is kept alive instead of being
        // recreated on swipe.
        vp_screeningpage_orderbypage.setOffscreenPageLimit(4);
        tl_screeninglist_choice.setupWithViewPager(vp_screeningpage_orderbypage);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_screeninglistpage;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public boolean isNeedTouchListen() {
        return true;
    }

    @OnClick({
            R.id.im_backicon,
            R.id.im_screeninglist_jumptosearchview,
            R.id.ll_screeningpage_screening,
            R.id.rl_screeninlist_market,
            R.id.rl_screening_switchmodle,
            R.id.rl_screeninlist_classicationall,
            R.id.tv_screeninglist_confirm,
            R.id.tv_screeninglist_cancle
    })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.im_backicon:
                finish();
                break;

            case R.id.im_screeninglist_jumptosearchview:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("searchkey", getString(R.string.goods));
                intent.putExtras(bundle);
                intent.setClass(this, SearchViewActivity.class);
                startActivity(intent);
                break;


            case R.id.ll_screeningpage_screening:
                dl_sreeningpage.openDrawer(ll_dlcontain);
                break;
            case R.id.rl_screening_switchmodle:         //修改RecyclerView的Adapter 将Recyclerview的数据通过EventBus分发到对应的Fragment中
                // Toggles between 1 (grid) and 2 (horizontal) and swaps the icon to match.
                if (mCurrentAdapter == gridAdapterType) {
                    im_screening_switchmodle.setBackgroundResource(R.mipmap.classification_1);
                    mCurrentAdapter = horizontalAdapterType;
                } else if (mCurrentAdapter == horizontalAdapterType) {
                    im_screening_switchmodle.setBackgroundResource(R.mipmap.classification_3);
                    mCurrentAdapter = gridAdapterType;
                }
                EventBus.getDefault().post(new RecyclerviewType(mCurrentAdapter));
                break;
            case R.id.rl_screeninlist_classicationall:
                // A size of exactly 6 means the collapsed form is showing, so a tap expands to
                // every name; otherwise the list is rebuilt to its first 6. For example 9
                // subcategories go 6, then 9, then 6; with fewer than 6 the size never equals 6,
                // so each tap rebuilds the same full list.
                if (classifititle.size() == 6) {
                    //点击箭头展开分类时重新赋值更新title数据
                    classifititle.clear();
                    for (WebsiteCat category : classificationList) {
                        classifititle.add(category.getCateName());
                    }
                    im_screening_arrow.setBackground(drawable_classify_7);

                } else {
                    classifititle.clear();
                    for (int i = 0; i < (classificationList.size() < 6 ? classificationList.size() : 6); i++) {
                        classifititle.add(classificationList.get(i).getCateName());
                    }
                    im_screening_arrow.setBackground(drawable_classify_6);
                }
                // what 106 with arg1 2 makes the handler refresh the subcategory adapter after the
                // list was refilled in place.
                Message message2 = new Message();
                message2.arg1 = listType_Classfication;
                message2.what = 106;
                myHandler.sendMessage(message2);
                break;

            case R.id.rl_screeninlist_market:
                // The collapsed form is "全部" plus 5 markets, 6 entries; for example 8 markets
                // expand to 9 entries and collapse back to 6.
                if (markettitle.size() == 6) {
                    markettitle.clear();
                    //索引0默认设为全部
                    markettitle.add("全部");
                    for (int i1 = 0; i1 < marketList2.size(); i1++) {
                        markettitle.add(marketList2.get(i1).getMarketName());
                    }
                    im_screening_marketarrow.setBackground(drawable_classify_7);
                } else {
                    markettitle.clear();
                    markettitle.add("全部");
                    for (int i = 0; i < (marketList2.size() < 5 ? marketList2.size() : 5); i++) {
                        markettitle.add(marketList2.get(i).getMarketName());
                    }
                    im_screening_marketarrow.setBackground(drawable_classify_6);
                }
                Message message3 = new Message();
                message3.arg1 = listType_market;
                message3.what = 106;
                myHandler.sendMessage(message3);
                break;

            case R.id.tv_screeninglist_cancle:
                dl_sreeningpage.closeDrawer(ll_dlcontain);
                break;
            case R.id.tv_screeninglist_confirm:
                // Closing first does not lose the selections, because the reset in onDrawerClosed
                // only runs once the close animation ends.
                dl_sreeningpage.closeDrawer(ll_dlcontain);
                getSendTime();

                // Index 0 is "全部", giving marketid 0; otherwise the index minus one points into
                // marketList2, so for example position 3 reads marketList2.get(2).
                if (position_market == -1 || position_market == 0) {
                    marketid = 0;
                } else {
                    marketid = marketList2.get(position_market - 1).getOutMarketId();
                }

                //上一级分类index1动态设置标题
                if (position_classfication > 0 && position_classfication < classificationList.size()) {
                    tv_screeninglist_titletext.setText(classificationList.get(position_classfication).getCateName());
                    cid = classificationList.get(position_classfication).getSearchCid();
                    keywords = classificationList.get(position_classfication).getSearchKeyword();
                } else if (position_allclass != -1 && position_allclass < cateGroupList.size()) {
                    cid = cateGroupList.get(position_allclass).getTopCatId();
                    tv_screeninglist_titletext.setText(cateGroupList.get(position_allclass).getCateName());
                } else {
                    tv_screeninglist_titletext.setText(titleName);
                    cid = oldcid;
                    keywords = oldkeywords;
                }
                //判断输入文本是否为空
                if (et_screeninglist_minprice.getText() == null || et_screeninglist_minprice.getText().toString()
                        .equals("")) {
                    startPrice = null;
                } else {
                    startPrice = et_screeninglist_minprice.getText().toString();
                }
                if (et_screeninglist_maxprice.getText() == null || et_screeninglist_maxprice.getText().toString()
                        .equals("")) {
                    endPrice = null;
                } else {
                    endPrice = et_screeninglist_maxprice.getText().toString();
                }
                // The tab fragments get the new filter only through this EventBus post.
                EventBus.getDefault().post(new ScreeningDataEvent(keywords, marketid, cid, startPrice, endPrice, pid,
                        dayOffset));
                break;

        }
    }



    /**
     * Holds the activity weakly, so a queued message does not keep it alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ScreeningListPageActivity> context;

        private MyHandler(ScreeningListPageActivity context) {
            if (this.context == null) {
                this.context = new WeakReference<>(context);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 106:

                    // arg1 2 refreshes the subcategory grid and arg1 3 the market grid; other
                    // values do nothing.
                    switch (msg.arg1) {
                        case 2:
                            if (context.get().rl_screeninglist_classication.getAdapter() != null) {
                                context.get().rl_screeninglist_classication.getAdapter().notifyDataSetChanged();
                            }
                            break;

                        case 3:
                            if (context.get().rl_screeninglist_marketclass.getAdapter() != null) {
                                context.get().rl_screeninglist_marketclass.getAdapter().notifyDataSetChanged();
                            }
                            break;
                    }
                    break;

                // Sent by resetSearchData: resets the selection in all four grids and empties both
                // price fields.
                case 108:
                    if (context.get().rl_screeninglist_totalclass.getAdapter() != null) {
                        ((ScreeninglistDrawlayoutAdapter) context.get().rl_screeninglist_totalclass
                                .getAdapter()).resetRecyclerview();
                        context.get().rl_screeninglist_totalclass.getAdapter().notifyDataSetChanged();
                    }

                    if (context.get().rl_screeninglist_classication.getAdapter() != null) {
                        ((ScreeninglistDrawlayoutAdapter) context.get().rl_screeninglist_classication
                                .getAdapter()).resetRecyclerview();
                        context.get().rl_screeninglist_classication.getAdapter().notifyDataSetChanged();
                    }

                    if (context.get().rl_screeninglist_marketclass.getAdapter() != null) {
                        ((ScreeninglistDrawlayoutAdapter) context.get().rl_screeninglist_marketclass
                                .getAdapter()).resetRecyclerview();
                        context.get().rl_screeninglist_marketclass.getAdapter().notifyDataSetChanged();
                    }

                    if (context.get().rl_screeninglist_releasetime.getAdapter() != null) {
                        ((ScreeninglistDrawlayoutAdapter) context.get().rl_screeninglist_releasetime
                                .getAdapter()).resetRecyclerview();
                        context.get().rl_screeninglist_releasetime.getAdapter().notifyDataSetChanged();
                    }

                    context.get().et_screeninglist_maxprice.setText("");
                    context.get().et_screeninglist_minprice.setText("");
                    break;
            }
        }
    }


    /**
     * Restores every position to its start value, with the top category back on the Intent's entry
     * through defaultPosition, and clears prices and day offset; cid, keywords, marketid and pid
     * keep their last confirmed values. The grids and price fields are reset by the 108 message.
     */
    public void resetSearchData() {
        position_market = 0;
        position_allclass = defaultPosition;
        position_classfication = 0;
        position_sendtime = -1;
        myHandler.sendEmptyMessage(108);
        startPrice = null;
        endPrice = null;
        dayOffset = null;
    }

    /**
     * Returns 1 for grid layout or 2 for horizontal layout, as toggled by
     * rl_screening_switchmodle.
     */
    public int getCurrentType() {
        return mCurrentAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the drawables from their views so they keep no reference to this activity's
        // views after destroy.
        drawable_classify_6.setCallback(null);
        drawable_classify_7.setCallback(null);
    }

    @Override
    public void onResult(int tag, Object object) {
        // 747 is the top-category reply: it rebuilds cateGroupList and its titles, then creates
        // the top-category grid.
        if (tag == 747) {
            TopCatResponse topCatResponse = (TopCatResponse) object;
            if (topCatResponse.isSuccess()) {
                if (cateGroupList.size() != 0) {
                    cateGroupList.clear();
                }
                if (catetitle.size() != 0) {
                    catetitle.clear();
                }

                cateGroupList.addAll(topCatResponse.getTopCats());
                for (int i = 0; i < cateGroupList.size(); i++) {
                    catetitle.add(cateGroupList.get(i).getCateName());
                }
                //查找数组得position设置为动态变量
                if (topCatId != null) {
                    // There is no break, so if several entries match the last one wins; with no
                    // match position_allclass keeps its previous value, -1 at start.
                    for (int i = 0; i < cateGroupList.size(); i++) {
                        if (cateGroupList.get(i).getTopCatId() == topCatId.longValue()) {
                            position_allclass = i;
                            defaultPosition = i;
                            pid = cateGroupList.get(i).getPid();
                            defaultCateName = cateGroupList.get(i).getCateName();
                        }
                    }
                }
                // Each 747 reply creates a new adapter with position_allclass selected.
                initAppointRecycler(rl_screeninglist_totalclass, catetitle, listType_AllClass, position_allclass);

            }
        } else if (tag == 748) {
            TopCatChildrenResponse topCatChildrenResponse = (TopCatChildrenResponse) object;
            if (topCatChildrenResponse.isSuccess()) {
                if (classificationList.size() != 0) {
                    classificationList.clear();
                }
                if (classifititle.size() != 0) {
                    classifititle.clear();
                }
                //索引0默认设为全部
                WebsiteCat firstCat = new WebsiteCat();
                firstCat.setCateName("全部");
                classificationList.addAll(topCatChildrenResponse.getCats());
                classificationList.add(0, firstCat);
                // Fills the collapsed form: at most 6 titles, "全部" included.
                for (int i = 0; i < (classificationList.size() < 6 ? classificationList.size() : 6); i++) {
                    classifititle.add(classificationList.get(i).getCateName());
                }

                // The first reply builds the grid; later replies reset its selection and refresh
                // it through a 106 message, since the title list was refilled in place.
                if (rl_screeninglist_classication.getAdapter() == null) {
                    //初始化recyclerview
                    initAppointRecycler(rl_screeninglist_classication, classifititle, listType_Classfication, 0);
                } else {
                    ScreeninglistDrawlayoutAdapter adapter = (ScreeninglistDrawlayoutAdapter) rl_screeninglist_classication
                            .getAdapter();
                    adapter.resetRecyclerview();

                    Message message = new Message();
                    message.arg1 = listType_Classfication;
                    message.what = 106;
                    myHandler.sendMessage(message);

                }
            }
        } else if (tag == 750) {
            SelMarketByPidResponse selMarketByPidResponse = (SelMarketByPidResponse) object;
            if (selMarketByPidResponse.isSuccess()) {
                if (marketList2.size() != 0) {
                    marketList2.clear();
                }
                markettitle.clear();

                //索引0默认设为全部
                markettitle.add("全部");
                marketList2.addAll(selMarketByPidResponse.getMarketList());
                // "全部" plus at most 5 markets gives the 6-entry collapsed form that the expand
                // toggle checks for.
                for (int i = 0; i < (marketList2.size() < 5 ? marketList2.size() : 5); i++) {
                    markettitle.add(marketList2.get(i).getMarketName());
                }
                if (rl_screeninglist_marketclass.getAdapter() == null) {
                    //初始化
                    initAppointRecycler(rl_screeninglist_marketclass, markettitle, listType_market, 0);
                } else {
                    ScreeninglistDrawlayoutAdapter adapter = (ScreeninglistDrawlayoutAdapter) rl_screeninglist_marketclass
                            .getAdapter();
                    adapter.resetRecyclerview();

                    Message message = new Message();
                    message.arg1 = listType_market;
                    message.what = 106;
                    myHandler.sendMessage(message);
                }
            }
        }
    }

    @Override
    public void onNetError(int tag, Throwable error) {
        // Failures for any tag are only logged; the lists keep their previous contents.
        LogUtils.e("网络异常");
    }
}
