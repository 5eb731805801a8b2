/*
 * Searches goods by keyword and site, pages through the results ten at a time, and links a chosen
 * row's goods id to the numId passed in the "TBID" extra. List requests go through listHelper,
 * which each new query (search, refresh or reload) replaces so that late answers of an old query
 * are dropped. The link request goes through netHelper, and both helpers report to onResult and
 * onNetError, where model 719 marks list answers and 720 link answers. Load-more asks for a page
 * only when scrolling stops at the last row, no list request is pending and the last page has not
 * been reported. A successful link posts TbOrderRefreshEvent and closes the screen.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.TbRelationAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.base.MyItemClickListener;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.customview.SwitchSearchKeyPopupWindow;
import com.dalroro.sjxz.event.message.TbOrderRefreshEvent;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RelationGoods;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppAllGlGoodsResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RelevanceGoodsResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.KeyBoardManagerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索绑定淘宝
 */
public class TbRelationSearchActivity extends BaseActivity implements
        SwitchSearchKeyPopupWindow.OnItemClickListener, RxjavaNetHelper.OnNetResult {

    @BindView(R.id.cl_searchrelation_switchroot)
    ConstraintLayout cl_searchrelation_switchroot;
    @BindView(R.id.et_searchrelation_keywords)
    EditText et_searchrelation_keywords;
    @BindView(R.id.rl_searchrelation_orderlist)
    RecyclerView rl_searchrelation_orderlist;
    @BindView(R.id.sl_searchrelation_state)
    StateLayout sl_searchrelation_state;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_searchrelatio_switch)
    TextView tv_searchrelatio_switch;

    /**
     * Created on the first tap of the site switch and reused after that.
     */
    private SwitchSearchKeyPopupWindow mSwitchWindow;
    private RxjavaNetHelper netHelper;
    private String token;
    private String webSite;
    /**
     * Stays 0 until the first search; each new query sets it to 1 and each load-more raises it by
     * one.
     */
    private int index;
    /**
     * 0 means no id was given; then tapping a row's button sends no link request.
     */
    private long numId;
    /**
     * Taken from the edit box at the last search action; refresh, reload and load-more reuse it,
     * not the box's current text.
     */
    private String keywords;
    /**
     * Taken from the last list answer's hasNext; while true, load-more is blocked.
     */
    private boolean isLastItem;
    /**
     * Passed to the adapter once; new queries clear it and each list answer appends one page.
     */
    private final ArrayList<RelationGoods> mDatas = new ArrayList<>();
    private TbRelationAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private int lastVisibleItem;
    /** Carries only the list requests (719); a new query replaces it, see requestList. */
    private RxjavaNetHelper listHelper;
    /** True while a list request of the current query is on the way. */
    private boolean isListLoading;

    @OnClick({R.id.cl_searchrelation_switchroot,R.id.im_searchrelation_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_searchrelation_switchroot:
                //切换站点
                if (mSwitchWindow == null) {
                    // The two labels fill the popup's two rows, and clicks on them arrive in
                    // setOnItemClick.
                    mSwitchWindow = new SwitchSearchKeyPopupWindow(this, "杭州站", "泉州站");
                }
                mSwitchWindow.showAsDropDown(cl_searchrelation_switchroot,0,0);
                //窗口中子控件的点击事件
                mSwitchWindow.setOnItemClickListener(this);
                break;
            case R.id.im_searchrelation_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_tbrelationsearch;
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        webSite = PageInfoHelper.SearchPageInfo(this, 1L).getWebsite();
        token = UserInfoHelper.getToken(this);
        if (token == null) {
            startActivity(new Intent(TbRelationSearchActivity.this, LoginActivity.class));
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra also gives 0; the notice's callback then closes the screen. With no
            // intent at all, numId stays 0.
            numId = intent.getLongExtra("TBID", 0);
            if (numId == 0) {
                CommonRemindShowUtil.ShowCommonRemind("无效的淘宝ID", getSupportFragmentManager(), 1, () -> {
                    finish();
                });
            }
        }
        initRecyclerView();
        et_searchrelation_keywords.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a query: the box text becomes keywords, old
            // rows are removed, paging restarts at 1 and a fresh listHelper is used. Other actions
            // return false and are left to the editor.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keywords =  et_searchrelation_keywords.getText().toString();
                int size = mDatas.size();
                if (size > 0 && adapter != null) {
                    mDatas.clear();
                    adapter.setPageLoading(true);
                    adapter.notifyItemRangeRemoved(0, size);
                }
                index = 1;
                requestList(true);
                KeyBoardManagerUtils.TackBackKeyBoard(this);
                return true;
            }
            return false;
        });
    }

    private void initRecyclerView() {
        // The list stays hidden until the first list answer or error makes it visible.
        rl_searchrelation_orderlist.setVisibility(View.GONE);
        rl_searchrelation_orderlist.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        rl_searchrelation_orderlist.setLayoutManager(linearLayoutManager);
        adapter = new TbRelationAdapter(this, mDatas);
        adapter.setLastItem(false);
        adapter.setMyItemClickListener(new MyItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View view, int position) {
                // The link goes through netHelper, not listHelper, so a new search does not drop
                // it; position indexes mDatas directly and the answer returns as model 720.
                if(numId!=0){
                    netHelper.relevanceGoods(token,mDatas.get(position).getGoodsId(),numId);
                }
            }
        });
        rl_searchrelation_orderlist.setAdapter(adapter);
        rl_searchrelation_orderlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load-more keeps the current listHelper through requestList(false), and
                // isListLoading stops a second page being asked for before the first returns.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount() && !(isLastItem)
                        && !isListLoading) {
                    if(token!=null){
                        index++;
                        requestList(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if(token!=null) {
                int size = mDatas.size();
                if (size > 0 && adapter != null) {
                    mDatas.clear();
                    adapter.setPageLoading(true);
                    adapter.notifyItemRangeRemoved(0, size);
                }
                index = 1;
                requestList(true);
            } else {
                // Without a token nothing is requested, so the spinner is closed here at once.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * popwindow 中item中的点击事件回调
     */
    @Override
    public void setOnItemClick(View v) {
        switch (v.getId()) {
            case R.id.rl_switchsearchkey_goods:
                //商品
                tv_searchrelatio_switch.setText(getResources().getString(R.string.hzstation));
                // Only webSite and the label change; the rows on screen stay and the new site
                // applies from the next list request.
                webSite = "hz";
                if (mSwitchWindow.isShowing()) {
                    mSwitchWindow.dismiss();
                }
                break;
            case R.id.rl_switchsearchkey_shop:
                //店铺
                tv_searchrelatio_switch.setText(getResources().getString(R.string.qzstation));
                webSite = "qz";
                if (mSwitchWindow.isShowing()) {
                    mSwitchWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void onResult(int model, Object object) {
        // Only list answers clear isListLoading, so a link answer (720) leaves a pending page
        // counted.
        if (model == 719) {
            isListLoading = false;
        }
        // Any answer, list or link, shows the list, closes refresh and hides the state layout.
        rl_searchrelation_orderlist.setVisibility(View.VISIBLE);
        if(refreshLayout.isShown()){
            refreshLayout.finishRefresh();
        }
        if(sl_searchrelation_state!=null){
            sl_searchrelation_state.showSuccessView();
            sl_searchrelation_state.setVisibility(View.GONE);
        }
        if(adapter!=null) {
            adapter.setPageLoading(false);
        }
        if(model==719) {
            AppAllGlGoodsResponse execSucResult = (AppAllGlGoodsResponse) object;
            if (execSucResult.isSuccess()) {
                // A hasNext of 1 allows more pages and 0 marks the last; any other value keeps
                // isLastItem unchanged.
                if (execSucResult.getHasNext() == 1) {
                    //有下一页
                    isLastItem = false;
                } else if (execSucResult.getHasNext() == 0) {
                    //已经到了最后一页
                    isLastItem = true;
                }
                // The page is appended; new queries clear the rows beforehand, so old results
                // never mix in here.
                mDatas.addAll(execSucResult.getRelationGoods());
                if (adapter != null) {
                    adapter.setLastItem(isLastItem);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (execSucResult.getException() != null &&execSucResult.getException().getErrMsg()!=null &&
                        !execSucResult.getException().getErrMsg().equals("")) {
                    CommonRemindShowUtil.ShowCommonRemind(execSucResult.getException().getErrMsg(), getSupportFragmentManager(), 1, () -> {
                        if(execSucResult.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                            startActivity(new Intent(TbRelationSearchActivity.this, LoginActivity.class));
                        }
                    });
                }
            }
        }else if(model==720){
            RelevanceGoodsResponse execSucResult = (RelevanceGoodsResponse) object;
            if (execSucResult.isSuccess()) {
                // The callback of this type-2 notice posts TbOrderRefreshEvent(true) on the
                // default EventBus and then closes this screen.
                CommonRemindShowUtil.ShowCommonRemind("绑定成功", getSupportFragmentManager(), 2, () -> {
                    EventBus.getDefault().post(new TbOrderRefreshEvent(true));
                    finish();
                });
            } else {
                if (execSucResult.getException() != null &&execSucResult.getException().getErrMsg()!=null &&
                        !execSucResult.getException().getErrMsg().equals("")) {
                    CommonRemindShowUtil.ShowCommonRemind(execSucResult.getException().getErrMsg(), getSupportFragmentManager(), 1, () -> {
                        if(execSucResult.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                            startActivity(new Intent(TbRelationSearchActivity.this, LoginActivity.class));
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onNetError(int model, Throwable throwable) {
        if (model == 719) {
            isListLoading = false;
            // Page 1 is never lowered; if page 3 fails, index drops to 2 and the next idle scroll
            // asks for page 3 again.
            if (index > 1) {
                index--;
            }
        }
        rl_searchrelation_orderlist.setVisibility(View.VISIBLE);
        if(refreshLayout.isShown()){
            refreshLayout.finishRefresh();
        }
        if(adapter!=null) {
            adapter.setPageLoading(false);
        }
        // Errors of either model show the error view; its reload reruns the current keywords and
        // site from page 1 with a new listHelper.
        if(sl_searchrelation_state!=null){
            sl_searchrelation_state.setVisibility(View.VISIBLE);
            sl_searchrelation_state.showErrorView();
            sl_searchrelation_state.setOnReloadListener(() -> {
                if(token!=null) {
                    int size = mDatas.size();
                    if (size > 0 && adapter != null) {
                        mDatas.clear();
                        adapter.setPageLoading(true);
                        adapter.notifyItemRangeRemoved(0, size);
                    }
                    index = 1;
                    requestList(true);
                }
            });
        }
    }

    /**
     * With newQuery true the old helper is cancelled and a new one made; with false the current
     * one is reused, or a new one made if onPause dropped it. Because listHelper is set before
     * isListLoading becomes true, listHelper is non-null whenever isListLoading is true, and
     * onPause relies on that.
     */
    private void requestList(boolean newQuery) {
        if (newQuery && listHelper != null) {
            // Answers of the earlier query still on the way reach the old helper, which drops
            // them (isCancle), so they are never appended to the new results.
            listHelper.setCancle(true);
            listHelper = null;
        }
        if (listHelper == null) {
            listHelper = new RxjavaNetHelper(this);
            listHelper.setOnNetResult(this);
        }
        isListLoading = true;
        // Page size is 10, the same as on the list screen.
        listHelper.getAppAllGlGoods(token, keywords, webSite, index, 10);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // bindToLifecycle ends a request sent while resumed at pause, without any answer. A page
        // still on the way is given up here, so the next load-more asks for it again.
        if (isListLoading) {
            listHelper.setCancle(true);
            listHelper = null;
            isListLoading = false;
            // Page 1 stays 1; otherwise index 3 goes back to 2, so the next load-more asks for
            // page 3.
            if (index > 1) {
                index--;
            }
        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
