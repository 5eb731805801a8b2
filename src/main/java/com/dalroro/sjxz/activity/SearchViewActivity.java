/*
 * Runs the search screen: the user types a keyword, picks the goods or shop tab, and the matching
 * result fragment is added into the result container, while past keywords are kept in shared
 * preferences and listed when nothing is being searched. Starting a search from the keyboard's
 * search action, the search button, a tab change or a history item converges on
 * jumpToSearchResultFragment, and all but the history item first record the keyword through
 * saveForHistory. The two result fragments are held in fields, and only the one for the selected
 * tab is kept; switching tabs or clearing the text nulls the other so it is rebuilt later. A
 * camera or album picture can also be picked, uploaded through the OSS client in onActivityResult
 * and handed to SearchForBitmapActivity.
 */
package com.dalroro.sjxz.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.decoration.SearchViewSpListAdapter;
import com.dalroro.sjxz.aliupload.OSSManager;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.common.Cotain;
import com.dalroro.sjxz.customview.PhotoGraphPopupWindow;
import com.dalroro.sjxz.customview.SwitchSearchKeyPopupWindow;
import com.dalroro.sjxz.decoration.TabIndicator;
import com.dalroro.sjxz.fragment.search.SearchResultForGoodsFragment;
import com.dalroro.sjxz.fragment.search.SearchResultForShopFragment;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.utils.BitmapCompressUtils;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.ImageCompressUtils;
import com.dalroro.sjxz.utils.KeyBoardManagerUtils;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.SPUtils;
import com.dalroro.sjxz.utils.SoftInputUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Listens to both popup windows and to permission results; the popup item clicks and permission
 * callbacks land in setOnItemClick, onPermissionsGranted and onPermissionsDenied below.
 */
public class SearchViewActivity extends BaseActivity implements PhotoGraphPopupWindow.OnItemClickListener, SwitchSearchKeyPopupWindow.OnItemClickListener, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.ll_searchContain)
    LinearLayout ll_searchContain;

    @BindView(R.id.rl_hissearch)
    RecyclerView rl_hissearch;
    @BindView(R.id.tv_clearhissearch)
    TextView tv_clearhissearch;


    @BindView(R.id.search_edit)
    EditText et_search;
    @BindView(R.id.im_searchview_usephoto)
    ImageView im_searchview_usephoto;

    @BindView(R.id.tv_searchview_search)
    TextView tv_searchview_search;

    private PhotoGraphPopupWindow mPopupWindow;
    /**
     * Working copy of the saved history keywords, newest first; saveForHistory and the adapter
     * callbacks replace this reference with freshly parsed lists, so it is not one fixed list
     * instance.
     */
    private ArrayList<String> hisSearchList = new ArrayList<>();

    private SearchViewSpListAdapter searchViewSpListAdapter;
    @BindView(R.id.im_searchview_back)
    ImageView im_searchview_back;

    //通过ossclient来进行选择照片的上传

    private OSS oss;
    @BindView(R.id.tl_searchview_switch)
    TabLayout tl_searchview_switch;

    @BindView(R.id.cl_searchresultfragmentcontain)
    ConstraintLayout cl_searchresultfragmentcontainl;

    private TabLayout.Tab goodsTab;
    private TabLayout.Tab shopTab;

    /**
     * Used only by jumpToSearchResultFragment to begin transactions; other code reads the back
     * stack through getSupportFragmentManager().
     */
    private FragmentManager fm;


    //产品fragment
    private SearchResultForGoodsFragment searchResultForGoodsFragment;
    //店铺搜索fragment
    private SearchResultForShopFragment searchResultForShopFragment;

    /**
     * Zero means a search across all shops; any other value hides the tab switch and is passed to
     * the goods fragment so goods results stay inside that shop.
     */
    private long mShopId = 0;

    /**
     * Empty-history icon and text, shown together by isShowHis(false) and hidden whenever history
     * or results are shown.
     */
    @BindView(R.id.im_searchview_nohisicon)
    ImageView im_searchview_nohisicon;

    @BindView(R.id.tv_searchinfo_nohistext)
    TextView tv_searchinfo_nohistext;

    @Override
    public void initView() {

        setWindowStatusBarColor(R.color.white);

        fm = getSupportFragmentManager();

        //oss上传配置
        oss = OSSManager.initialOSSClient(this);

        // Tabs must exist before the intent extras below, because goodsTab and shopTab are
        // selected from them.
        initTab();



        // Created once here; showPicSearchWindow and onActivityResult test it for null before use.
        mPopupWindow = new PhotoGraphPopupWindow(this);


        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            String searchKey = bundle.getString("searchkey");
            if (searchKey != null) {
                // TabLayout already selects the first added tab, so only the shop value really
                // changes the selection; with the search box empty the tab listener then only
                // hides the keyboard.
                if (searchKey.equals(getString(R.string.goods))) {
                    goodsTab.select();
                } else if (searchKey.equals(getString(R.string.shopname))) {
                    shopTab.select();
                }
            }

            mShopId = bundle.getLong("shopid", 0);
            // A shop-scoped search only searches goods, so the goods/shop switch is hidden.
            if (mShopId != 0) {
                tl_searchview_switch.setVisibility(View.GONE);
            }
            MyHandler myHandler = new MyHandler(this);
            // With "searchpic" the handler fakes a tap on the picture icon after 400 ms to open
            // the picture search flow; otherwise it raises the soft keyboard after 200 ms. Both
            // wait so the window has time to settle.
            if (bundle.getString("searchpic") != null && bundle.getString("searchpic").equals("searchpic")) {
                myHandler.sendEmptyMessageDelayed(0, 400);
            } else {
                myHandler.sendEmptyMessageDelayed(1, 200);
            }
        }


        ViewTreeObserver viewTreeObserver = cl_searchresultfragmentcontainl.getViewTreeObserver();
        // Captures the result container and tab heights once, after the first layout pass, since
        // getHeight returns 0 before layout; jumpToSearchResultFragment compares against these
        // values. The listener removes itself so later height changes do not overwrite them.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cl_searchresultfragmentcontainl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                clHeight = cl_searchresultfragmentcontainl.getHeight();
                tabHeight = tl_searchview_switch.getHeight();
            }
        });


        // Shows either the history list or the empty-history placeholder, depending on whether
        // anything is stored under this key.
        String searchList = SPUtils.getKeyMessage(this, "HIS_SEARCH", Cotain.CurrentSearchKey);

        if (searchList == null || searchList.equals("")) {
            isShowHis(false);
        } else {
            initSpList(searchList);
            isShowHis(true);

        }
        // The picture-search icon is offered only when the page info's website equals "hz";
        // isShowPicSearch is then reused by every later icon refresh.
        if(PageInfoHelper.SearchPageInfo(this,1).getWebsite().equals("hz")){
            isShowPicSearch=true;
        }else{
            isShowPicSearch=false;
        }
        if (isShowPicSearch){
            im_searchview_usephoto.setVisibility(View.VISIBLE);
        }else{
            im_searchview_usephoto.setVisibility(View.INVISIBLE);
        }



        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text is treated as leaving the results: every back stack entry is
                // popped (flag 1 is inclusive, so with a null name the whole stack goes), the
                // current result fragment is dropped so the next search builds a new one, and the
                // history list is reloaded.
                if (s.toString().equals("")) {
                    isShowEditIcon(getString(R.string.search), isShowPicSearch);
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStackImmediate(null, 1);
                    }
                    if (mCurrentFragment == searchResultForShopFragment) {
                        searchResultForShopFragment = null;
                    } else if (mCurrentFragment == searchResultForGoodsFragment) {
                        searchResultForGoodsFragment = null;
                    }
                    String searchList = SPUtils.getKeyMessage(SearchViewActivity.this, "HIS_SEARCH", Cotain.CurrentSearchKey);

                    if (searchList == null || searchList.equals("")) {
                        isShowHis(false);
                    } else {
                        isShowHis(true);
                    }
                    initSpList(searchList);
                } else {
                    // With text present and the field focused, the icon becomes a clear button
                    // (detailpic tag); unfocused it falls back to the search picture icon.
                    if (et_search.isFocused()) {
                        isShowEditIcon(getString(R.string.detailpic), true);
                    } else {
                        isShowEditIcon(getString(R.string.search), isShowPicSearch);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The text search button is visible only while the field has focus; losing focus
                // also restores the picture icon.
                if (hasFocus) {
                    if (!et_search.getText().toString().equals("")) {
                        isShowEditIcon(getString(R.string.detailpic), true);
                    } else {
                        isShowEditIcon(getString(R.string.search), isShowPicSearch);
                    }
                    tv_searchview_search.setVisibility(View.VISIBLE);
                } else {
                    isShowEditIcon(getString(R.string.search), isShowPicSearch);
                    tv_searchview_search.setVisibility(View.GONE);
                }
            }
        });

        // The keyboard's search key runs the same search as the button and returns true so the IME
        // action counts as consumed; other actions fall through.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeywords();
                et_search.clearFocus();
                return true;
            }
            return false;
        });

        et_search.requestFocus();
    }


    /**
     * Builds the goods tab and then the shop tab and wires the selection listener that reruns the
     * current keyword under the newly selected tab.
     */
    private void initTab() {
        goodsTab = tl_searchview_switch.newTab().setText(getResources().getString(R.string.goods));

        tl_searchview_switch.addTab(goodsTab);

        shopTab = tl_searchview_switch.newTab().setText(getResources().getString(R.string.shopname));
        tl_searchview_switch.addTab(shopTab);

        TabIndicator.setIndicator(tl_searchview_switch, 68, 68);
        tl_searchview_switch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                KeyBoardManagerUtils.TackBackKeyBoard(SearchViewActivity.this);

                // Tabs are identified by their label text, so the labels must stay equal to the
                // goods and shopname strings used here and in initView.
                if (tab.getText() != null && tab.getText().equals(getString(R.string.goods))) {
                    // Nothing happens on an empty keyword apart from hiding the keyboard.
                    if (!et_search.getText().toString().equals("")) {
                        saveForHistory();
                        // A new goods fragment takes the keyword and optional shop id in its
                        // arguments; an existing one is refreshed in place only while a result is
                        // on the back stack.
                        if (searchResultForGoodsFragment == null) {
                            Bundle bundle = new Bundle();
                            if (mShopId != 0) {
                                bundle.putLong("shopid", mShopId);
                            }
                            bundle.putString("fragment_searchkeyword", et_search.getText().toString());
                            searchResultForGoodsFragment = SearchResultForGoodsFragment.getInstance(bundle);


                        } else { //when fragment are created
                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                searchResultForGoodsFragment.getGoodsSearchResult(et_search.getText().toString(), mShopId);
                            }
                        }
                        // Only one result fragment is kept; nulling the shop one forces a fresh
                        // instance if the user switches back.
                        searchResultForShopFragment = null;
                        jumpToSearchResultFragment(searchResultForGoodsFragment);
                    }

                } else if (tab.getText().toString().equals(getString(R.string.shopname))) {
                    if (!et_search.getText().toString().equals("")) {
                        saveForHistory();

                        // The shop fragment gets only the keyword, never the shop id.
                        if (searchResultForShopFragment == null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("fragment_searchkeyword", et_search.getText().toString());
                            searchResultForShopFragment = SearchResultForShopFragment.getInstance(bundle);
                        } else {
                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                LogUtils.e("输入" + et_search.getText().toString());
                                searchResultForShopFragment.getShopSearchResult(et_search.getText().toString());
                            }
                        }

                        searchResultForGoodsFragment = null;
                        jumpToSearchResultFragment(searchResultForShopFragment);

                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }



    /**
     * Shared by the search button and the keyboard action: saves the keyword, shows results for
     * whichever tab is selected, hides the history area, and in every case hides the keyboard; an
     * empty keyword only shows the please_input reminder.
     */
    public void searchKeywords(){
        if (!et_search.getText().toString().equals("")) {
            //记录到搜索历史
            saveForHistory();

            // Reuse follows the same rule as the tab listener: build the fragment when it is null,
            // otherwise refresh it with the new keyword only when a result entry is on the back
            // stack.
            if (shopTab.isSelected()) {
                if (searchResultForShopFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_searchkeyword", et_search.getText().toString());
                    searchResultForShopFragment = SearchResultForShopFragment.getInstance(bundle);

                } else {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        LogUtils.e("输入" + et_search.getText().toString());
                        searchResultForShopFragment.getShopSearchResult(et_search.getText().toString());
                    }
                }
                searchResultForGoodsFragment = null;
                jumpToSearchResultFragment(searchResultForShopFragment);

            } else if (goodsTab.isSelected()) {
                if (searchResultForGoodsFragment == null) {
                    Bundle bundle = new Bundle();
                    if (mShopId != 0) {
                        bundle.putLong("shopid", mShopId);
                    }
                    bundle.putString("fragment_searchkeyword", et_search.getText().toString());
                    searchResultForGoodsFragment = SearchResultForGoodsFragment.getInstance(bundle);


                } else { //when fragment are created
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        searchResultForGoodsFragment.getGoodsSearchResult(et_search.getText().toString(), mShopId);
                    }
                }
                searchResultForShopFragment=null;
                jumpToSearchResultFragment(searchResultForGoodsFragment);
            }

            // The history list and empty-history placeholder are both hidden so only the result
            // fragment shows.
            ll_searchContain.setVisibility(View.GONE);
            im_searchview_nohisicon.setVisibility(View.GONE);
            tv_searchinfo_nohistext.setVisibility(View.GONE);


        } else {

            CommonRemindShowUtil.ShowCommonRemind(getString(R.string.please_input), getSupportFragmentManager(), 3, null);
        }
        KeyBoardManagerUtils.TackBackKeyBoard(SearchViewActivity.this);
    }

    /**
     * true shows the history container; false shows the empty-history icon and text instead.
     * Exactly one of the two areas is visible after each call.
     */
    public void isShowHis(boolean b) {
        if (b) {
            ll_searchContain.setVisibility(View.VISIBLE);
            im_searchview_nohisicon.setVisibility(View.GONE);
            tv_searchinfo_nohistext.setVisibility(View.GONE);
        } else {
            ll_searchContain.setVisibility(View.GONE);
            im_searchview_nohisicon.setVisibility(View.VISIBLE);
            tv_searchinfo_nohistext.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Switches the icon between its two roles and stores keyString as its tag, which onViewClick
     * reads to decide what a tap does; add_orDelete only picks VISIBLE or GONE. A keyString
     * matching neither string leaves the picture and visibility unchanged but still sets the tag.
     */
    public void isShowEditIcon(String keyString, boolean add_orDelete) {
        if (keyString.equals(getString(R.string.detailpic))) {
            if (add_orDelete) {
                im_searchview_usephoto.setVisibility(View.VISIBLE);
            } else {
                im_searchview_usephoto.setVisibility(View.GONE);
            }
            im_searchview_usephoto.setImageResource(R.mipmap.edit_delete);
        } else if (keyString.equals(getString(R.string.search))) {
            if (add_orDelete) {
                im_searchview_usephoto.setVisibility(View.VISIBLE);
            } else {
                im_searchview_usephoto.setVisibility(View.GONE);
            }
            im_searchview_usephoto.setImageResource(R.mipmap.search_3);
        }
        im_searchview_usephoto.setTag(keyString);
    }

    /**
     * Request code for the storage permission; onPermissionsGranted checks the same value, 12, as
     * a literal.
     */
    private final int requestCodeForExternalStorage = 12;
    private boolean isShowPicSearch = false;
    /**
     * Tracks whether the tab switch is considered shown, so showScaleAnim only animates on a real
     * change.
     */
    private boolean tabIsVisiable = true;

    @OnClick({R.id.im_searchview_back, R.id.tv_clearhissearch, R.id.im_searchview_usephoto, R.id.tv_searchview_search})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.im_searchview_back:
                finish();
                KeyBoardManagerUtils.TackBackKeyBoard(SearchViewActivity.this);
                break;

            case R.id.tv_clearhissearch:
                // Clears the stored history and reloads the list from the now-empty value, so the
                // adapter shows no rows before the placeholder appears.
                SPUtils.clearHisSp(SearchViewActivity.this, "HIS_SEARCH");
                initSpList(SPUtils.getKeyMessage(this,"HIS_SEARCH",Cotain.CurrentSearchKey));
                isShowHis(false);
                break;

            case R.id.im_searchview_usephoto:
                // The tag set by isShowEditIcon decides the action: search opens picture search
                // once both storage permissions are held, otherwise they are requested and
                // onPermissionsGranted opens the window; detailpic clears the text, which the text
                // watcher turns into leaving the results.
                if (im_searchview_usephoto.getTag().toString().equals(getString(R.string.search))){
                    KeyBoardManagerUtils.TackBackKeyBoard(this);
                    String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (!EasyPermissions.hasPermissions(this,perms)){
                        EasyPermissions.requestPermissions(this,"是否允许星座进货宝访问您的相册",requestCodeForExternalStorage,perms);
                    }else {
                        showPicSearchWindow();
                    }
                }else if (im_searchview_usephoto.getTag().toString().equals(getString(R.string.detailpic))){
                    et_search.setText("");
                }
                break;
            case R.id.tv_searchview_search:
                KeyBoardManagerUtils.TackBackKeyBoard(SearchViewActivity.this);
                // Focus is cleared first so the focus listener hides the search button and resets
                // the icon before the search runs.
                et_search.clearFocus();
                searchKeywords();
                break;
            default:
                break;

        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    /**
     * Camera capture needs the camera permission; the popup is dismissed before the request dialog
     * appears. Request code 11 is not handled in onPermissionsGranted, so after granting the user
     * taps again. The album choice starts without a permission check here.
     */
    @Override
    public void setOnItemClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photographpopupwindow_photo:

                String[] perms={Manifest.permission.CAMERA};
                if(!EasyPermissions.hasPermissions(this,perms)){
                    mPopupWindow.dismiss();
                    EasyPermissions.requestPermissions(this,"是否允许星座进货宝访问您的相机",11,perms);
                }else {
                    BitmapCompressUtils.getImageFromCamera(this);
                }
                break;
            case R.id.tv_photographpopupwindow_album:
                BitmapCompressUtils.getImageFromlocal(this);
                break;
            case R.id.tv_photographpopupwindow_cancle:
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 获取照片后返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*
         * 上传照片，成功后跳转到隔空搜索详情页
         */
        ImageCompressUtils compressUtils = new ImageCompressUtils();
        // A non-null result means a picture came back and was passed to the upload helper; its
        // URL, obtained through OSSManager, is handed to the picture search page. The popup is
        // then dismissed whether or not a picture was returned.
        String results = compressUtils.UploadToAli(oss, this, requestCode, resultCode, data,null);
        if (results != null) {
            Intent intent = new Intent();
            intent.setClass(this, SearchForBitmapActivity.class);
            intent.putExtra("imageuri", OSSManager.getCurrentPicUrl(results));
            startActivity(intent);
        }
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private int clHeight;
    private int tabHeight;


    /**
     * Shows the given result fragment, replacing the previous one, and adds a back stack entry on
     * every call, so the back stack count is what other methods use to tell whether results are on
     * screen.
     */
    private void jumpToSearchResultFragment(Fragment fragment) {

        if (fragment == searchResultForGoodsFragment) {

            // For goods results with the tab switch showing, the container, still at its
            // first-layout height, is made taller by the tab height; the extra height equals the
            // distance showScaleAnim moves it up. Example: clHeight 1000 and tabHeight 120 give
            // 1120.
            if (tl_searchview_switch.getVisibility() == View.VISIBLE && cl_searchresultfragmentcontainl.getHeight() == clHeight) {
                LinearLayout.LayoutParams layoutParamsContain = new LinearLayout.LayoutParams(cl_searchresultfragmentcontainl.getLayoutParams());
                layoutParamsContain.height = clHeight + tabHeight;
                cl_searchresultfragmentcontainl.setLayoutParams(layoutParamsContain);
            }
        } else if (fragment == searchResultForShopFragment) {
            // Shop results restore the first-layout height if an earlier goods result enlarged it.
            if (cl_searchresultfragmentcontainl.getHeight() != clHeight) {
                LinearLayout.LayoutParams layoutParamsContain = new LinearLayout.LayoutParams(cl_searchresultfragmentcontainl.getLayoutParams());
                layoutParamsContain.height = clHeight;
                cl_searchresultfragmentcontainl.setLayoutParams(layoutParamsContain);

            }
        }


        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // When a different fragment is coming in, the previous entry is popped so only one result
        // fragment stays on the stack; popBackStack is asynchronous and runs after this
        // transaction is queued.
        if (mCurrentFragment != null) {
            if (mCurrentFragment != fragment && getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            }
        }
        // An already added fragment is only shown again; otherwise it is added into the result
        // container first.
        if (fragment != null && fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.cl_searchresultfragmentcontain, fragment);
            ft.show(fragment);
        }
        // Recorded before commit so the text watcher and later calls can tell which fragment is
        // current.
        mCurrentFragment = fragment;
        ft.addToBackStack(null);
        // State loss is allowed so a search started while the activity state is already saved does
        // not throw.
        ft.commitAllowingStateLoss();
    }


    /**
     * 返回键直接关闭当前页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the whole page at once instead of first popping the result fragments from
        // the back stack.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_searchgoods;
    }

    /***
     * 初始化搜索记录列表
     *  @param spString
     *
     */

    private void initSpList(String spString) {
        // The RecyclerView and adapter are set up only on the first call; later calls just hand
        // the adapter a freshly parsed list.
        if (searchViewSpListAdapter == null) {
            hisSearchList = (ArrayList<String>) SPUtils.getHisList(spString);

            rl_hissearch.setLayoutManager(new LinearLayoutManager(this));
            rl_hissearch.setVisibility(View.VISIBLE);
            rl_hissearch.setItemAnimator(new DefaultItemAnimator());
            searchViewSpListAdapter = new SearchViewSpListAdapter(this, hisSearchList);
            rl_hissearch.setAdapter(searchViewSpListAdapter);
        } else {
            hisSearchList = (ArrayList<String>) SPUtils.getHisList(spString);
            searchViewSpListAdapter.RefreshData(hisSearchList);
            searchViewSpListAdapter.notifyDataSetChanged();

        }
        // The click listener is set again on every call; its callbacks read the hisSearchList
        // field, so they see whatever list was parsed most recently.
        searchViewSpListAdapter.setOnItemClickListener(new SearchViewSpListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {

                // A history keyword is searched only when no result is on the back stack. The
                // goods fragment always receives the shop id, even when it is 0. Setting the text
                // fires the text watcher, which only updates the icon since the text is not empty.
                if (goodsTab.isSelected()) {
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("fragment_searchkeyword", hisSearchList.get(positon));
                        bundle.putLong("shopid", mShopId);
                        et_search.setText(hisSearchList.get(positon));
                        searchResultForGoodsFragment = SearchResultForGoodsFragment.getInstance(bundle);
                        jumpToSearchResultFragment(searchResultForGoodsFragment);
                    }
                } else if (shopTab.isSelected()) {
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("fragment_searchkeyword", hisSearchList.get(positon));
                        et_search.setText(hisSearchList.get(positon));
                        searchResultForShopFragment = SearchResultForShopFragment.getInstance(bundle);
                        jumpToSearchResultFragment(searchResultForShopFragment);
                    }


                }

                // These steps run whether or not a search started, so the history area is hidden
                // even if a result was already showing.
                KeyBoardManagerUtils.TackBackKeyBoard(SearchViewActivity.this);
                ll_searchContain.setVisibility(View.GONE);
                im_searchview_nohisicon.setVisibility(View.GONE);
                tv_searchinfo_nohistext.setVisibility(View.GONE);

                et_search.clearFocus();


            }

            @Override
            public void deleteClick(View view, int positon) {
                //从本地记录中删除该条并刷新列表
                hisSearchList = (ArrayList<String>) SPUtils.removeAppointElement(SearchViewActivity.this, "HIS_SEARCH", Cotain.CurrentSearchKey, hisSearchList, hisSearchList.get(positon));
                // removeAppointElement returns the list without the keyword; when it comes back
                // empty, the placeholder replaces the list.
                searchViewSpListAdapter.notifyItemRemoved(positon);
                searchViewSpListAdapter.notifyDataSetChanged();
                if (hisSearchList.size() == 0) {
                    isShowHis(false);
                }
            }
        });


    }



    /**
     * 将搜索过的词语保存到搜索历史里面
     */
    public void saveForHistory(){

        // The list is parsed again from preferences rather than trusted from the field, so
        // deletions made through the adapter are respected.
        String spString =SPUtils.getKeyMessage(this,"HIS_SEARCH",Cotain.CurrentSearchKey);
        hisSearchList.clear();
        hisSearchList=(ArrayList<String>)SPUtils.getHisList(spString);

        if (!hisSearchList.contains(et_search.getText().toString())) {
            // Only an exact size of six drops the last entry, so the limit holds as long as the
            // stored list never exceeds six.
            if (hisSearchList.size() == 6) {
                hisSearchList.remove(5);
            }

            SPUtils.putKeyToSp(this, "HIS_SEARCH", Cotain.CurrentSearchKey, et_search.getText().toString() + "##" + SPUtils.setListToString(hisSearchList));

        } else {
            hisSearchList.remove(et_search.getText().toString());
            SPUtils.putKeyToSp(this, "HIS_SEARCH", Cotain.CurrentSearchKey, et_search.getText().toString() + "##" + SPUtils.setListToString(hisSearchList));
        }


    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.e("申请权限成功"+requestCode);
        // Only the storage request opens the picture search window; a camera grant does nothing
        // more here.
        if(requestCode==12){
            showPicSearchWindow();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        permissionsDenyAct(perms);
    }

    /**
     * Opens the picture popup at the bottom of the screen and dims the window to half alpha; the
     * dismiss listener restores full opacity. Calling it while the popup is already showing does
     * nothing.
     */
    public void showPicSearchWindow(){
        if (mPopupWindow!=null&&!mPopupWindow.isShowing()){
            mPopupWindow.showAtLocation(ll_searchContain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            mPopupWindow.setOnItemClickListener(this);
            WindowManager.LayoutParams lp;
            lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);

            mPopupWindow.setOnDismissListener(() -> {
                WindowManager.LayoutParams lpds;
                lpds = getWindow().getAttributes();
                lpds.alpha = 1f;
                getWindow().setAttributes(lpds);
            });
        }

    }

    private AnimatorSet animatorSetsuofang1;
    private AnimatorSet animatorSetsuofang2;

    /**
     * Slides the result container up by the tab switch height to cover the tabs (false) or back
     * down to its place (true), in 300 ms. Each animator set is built once, on first use, so it
     * keeps the tab height measured then; a call that matches the current state starts nothing but
     * still records it.
     */
    public synchronized void showScaleAnim(boolean isShow) {
        if (isShow) {
            if (!tabIsVisiable) {
                if (animatorSetsuofang1 == null) {
                    animatorSetsuofang1 = new AnimatorSet();
                    ObjectAnimator translationY2 = new ObjectAnimator();
                    translationY2 = ObjectAnimator.ofFloat(cl_searchresultfragmentcontainl, "translationY", -tl_searchview_switch.getHeight(), 0f);

                    animatorSetsuofang1.setDuration(300);
                    animatorSetsuofang1.play(translationY2);
                }
                animatorSetsuofang1.start();
            }
        } else {
            if (tabIsVisiable) {
                if (animatorSetsuofang2 == null) {
                    animatorSetsuofang2 = new AnimatorSet();
                    ObjectAnimator translationY2 = new ObjectAnimator();

                    translationY2 = ObjectAnimator.ofFloat(cl_searchresultfragmentcontainl, "translationY", 0, -tl_searchview_switch.getHeight());
                    animatorSetsuofang2.setDuration(300);
                    animatorSetsuofang2.play(translationY2);
                }
                animatorSetsuofang2.start();
            }
        }
        tabIsVisiable = isShow;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Running animators are cancelled so they stop updating the container once the activity is
        // destroyed.
        if (animatorSetsuofang1 != null) {
            animatorSetsuofang1.cancel();
        }
        if (animatorSetsuofang2 != null) {
            animatorSetsuofang2.cancel();
        }
    }

    /**
     * Static handler with a weak reference, so the delayed messages sent in initView do not keep a
     * closed activity alive.
     */
    private static class MyHandler extends Handler {

        private WeakReference<SearchViewActivity> context = null;

        private MyHandler(SearchViewActivity context) {
            if (this.context==null){
                this.context=new WeakReference<>(context);
            }

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 resets the icon tag to the search string and performs a click, sending
                // the flow through onViewClick's picture search branch with its permission check.
                // It is skipped if the activity is gone or finishing.
                case 0:
                    if (context.get() == null || context.get().isFinishing()) {
                        break;
                    }
                    context.get().im_searchview_usephoto.setTag(context.get().getString(R.string.search));
                    context.get().im_searchview_usephoto.performClick();
                    break;
                // Message 1 raises the soft keyboard for the search box.
                case 1:
                    SoftInputUtil.showSoftInput(context.get());
                    break;
                default:
                    break;
            }

        }
    }
}
