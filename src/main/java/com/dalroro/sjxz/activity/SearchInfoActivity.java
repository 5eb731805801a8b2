/*
 * Search screen. It lists past keywords that SPUtils stores under HIS_SEARCHFOR_ZIXUN, and on a
 * search it shows the results in a SearchResultForZiXunFragment inside cl_searchinfo_listroot. A
 * search can come from the keyboard action, the search button or a tapped history row, and each
 * path ends in jumpToSearchResultFragment, which pushes the fragment onto the back stack. The
 * back-stack count doubles as state: zero means a new result fragment must be built, and more than
 * zero means the existing one is asked to search again. Clearing the text pops the whole back
 * stack and reloads the history, returning the screen to its history view.
 */
package com.dalroro.sjxz.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.decoration.SearchViewSpListAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.fragment.search.SearchResultForZiXunFragment;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.KeyBoardManagerUtils;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.SPUtils;

import java.util.ArrayList;

public class SearchInfoActivity extends BaseActivity {

    @BindView(R.id.im_searchinfo_back)
    ImageView im_searchinfo_back;
    @BindView(R.id.et_searchinfo_keywords)
    EditText et_searchinfo_keywords;
    @BindView(R.id.tv_searchinfo_clearhis)
    TextView tv_searchinfo_clearhis;
    @BindView(R.id.rl_searchinfo_resultlist)
    RecyclerView rl_searchinfo_resultlist;
    @BindView(R.id.rl_searchinfo_searchhistitle)
    RelativeLayout rl_searchinfo_searchhistitle;
    @BindView(R.id.im_searchinfo_nohisicon)
    ImageView im_searchinfo_nohisicon;
    @BindView(R.id.tv_searchinfo_nohistext)
    TextView tv_searchinfo_nohistext;
    @BindView(R.id.im_searchinfo_editdelete)
    ImageView im_searchinfo_editdelete;//编辑框删除按钮
    @BindView(R.id.tv_searchinfo_search)
    TextView tv_searchinfo_search;

    /**
     * Created by the first initSpList call. While it is null the RecyclerView has no adapter.
     */
    private SearchViewSpListAdapter SearchViewSPListAdapter;
    /**
     * Replaced rather than mutated each time the history is re-read from SPUtils. The item-click
     * and delete handlers index into whichever list is current.
     */
    private ArrayList<String> HisSearchList= new ArrayList<>();

    /**
     * The last result fragment built. searchKeyword reuses it while the back stack is non-empty
     * instead of creating another.
     */
    private SearchResultForZiXunFragment searchResultForZiXunFragment;

    //初始化
    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        //初始化搜索历史
        String HIS_GETMESSAGE_STR = SPUtils.getKeyMessage(this, "HIS_INFOSEARCH","HIS_SEARCHFOR_ZIXUN");
        // A missing or empty stored string means there is no history. The adapter is not created
        // here, and the empty-history icon and text are shown.
        if (HIS_GETMESSAGE_STR == null||HIS_GETMESSAGE_STR.equals("")) {
            isShowHisModel(false);
        } else {
            //存在搜索历史记录
            initSpList(HIS_GETMESSAGE_STR);//初始化历史搜索
            isShowHisModel(true);
        }

        et_searchinfo_keywords.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus, the delete icon appears only when there is text to delete. The
                // search button follows focus, so any clearFocus call elsewhere also hides it.
                if (hasFocus) {
                    if(!(et_searchinfo_keywords.getText().toString().equals(""))){
                        im_searchinfo_editdelete.setVisibility(View.VISIBLE);
                    }
                    tv_searchinfo_search.setVisibility(View.VISIBLE);
                } else {
                    tv_searchinfo_search.setVisibility(View.GONE);
                }
            }
        });

        //编辑框监听
        et_searchinfo_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptied text, whether typed away or cleared by the delete icon, resets the
                // screen. The results are popped and the history is re-read, because a search may
                // have added an entry.
                if (s.toString().equals("")) {
                    im_searchinfo_editdelete.setVisibility(View.GONE);
                    //返回到文本框重新编辑时，收起Fragment
                    if(getSupportFragmentManager().getBackStackEntryCount()>0){
                        // Pops every back-stack entry at once. This brings the count back to zero,
                        // so the next search builds a new result fragment.
                        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    String HIS_GETMESSAGE_STR = SPUtils.getKeyMessage(SearchInfoActivity.this, "HIS_INFOSEARCH","HIS_SEARCHFOR_ZIXUN");
                    if (HIS_GETMESSAGE_STR == null||HIS_GETMESSAGE_STR.equals("")) {
                        isShowHisModel(false);
                    } else {
                        isShowHisModel(true);
                    }
                    // Called even when the history is empty, so the adapter gets created here if
                    // initView skipped it.
                    initSpList(HIS_GETMESSAGE_STR);
                } else {
                    im_searchinfo_editdelete.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //键盘搜索监听
        et_searchinfo_keywords.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the IME search action is consumed. Other actions return false and are left to
            // the editor.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword();
                return true;
            }
            return false;
        });

        et_searchinfo_keywords.requestFocus();  //如果强行使用requestFocus必须添加以下属性
        /*
         只有当editText同时满足以下这两个条件的时候才能够获得焦点。
         1. focusable=true (android:focusable="true" )
         2. focusableInTouchMode=true (android:focusableInTouchMode="true")
          */
    }

    @Override
    public int getLayout() {
        return R.layout.activity_searchinfo;
    }


    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    //回退监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly instead of popping result fragments off the back
        // stack.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //点击事件
    @OnClick({R.id.im_searchinfo_back,R.id.im_searchinfo_editdelete,R.id.tv_searchinfo_clearhis,R.id.tv_searchinfo_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.im_searchinfo_back:
                finish();
                KeyBoardManagerUtils.TackBackKeyBoard(this);
                break;
            case R.id.im_searchinfo_editdelete:
                et_searchinfo_keywords.setText("");
                break;
            case R.id.tv_searchinfo_clearhis:
                // Clears the stored history, then re-reads it so the adapter shows the now-empty
                // list before the no-history views are switched on.
                SPUtils.clearHisSp(this,"HIS_INFOSEARCH");
                initSpList(SPUtils.getKeyMessage(this,"HIS_INFOSEARCH","HIS_SEARCHFOR_ZIXUN"));
                isShowHisModel(false);
                break;
            case R.id.tv_searchinfo_search:
                searchKeyword();
                break;
            default:
                break;
        }
    }

    //自定义方法
    public void searchKeyword(){
        // Empty input stores nothing and opens no results; only the reminder is shown. The focus,
        // delete-icon and keyboard reset at the end of the method runs in both cases.
        if((!et_searchinfo_keywords.getText().toString().equals(""))){
            String HIS_GETMESSAGE_STR = SPUtils.getKeyMessage(SearchInfoActivity.this,"HIS_INFOSEARCH","HIS_SEARCHFOR_ZIXUN");
            HisSearchList.clear();
            // Re-reads the stored history so the new keyword is checked for duplicates against the
            // saved data, not only against the list on screen.
            HisSearchList = (ArrayList<String>)SPUtils.getHisList(HIS_GETMESSAGE_STR);
            if(!HisSearchList.contains(et_searchinfo_keywords.getText().toString())){
                //最多保留6条记录
                if(HisSearchList.size()==6){
                    HisSearchList.remove(5);
                }
                //存储搜索记录
                SPUtils.putKeyToSp(this,"HIS_INFOSEARCH","HIS_SEARCHFOR_ZIXUN",et_searchinfo_keywords.getText().toString()+ "##" + SPUtils.setListToString(HisSearchList));
            }else{
                //删除这一项重新加入新的
                HisSearchList.remove(et_searchinfo_keywords.getText().toString());
                // A repeated keyword is removed from its old position and written again at the
                // front, so searching it again moves it to the top without growing the list.
                SPUtils.putKeyToSp(this,"HIS_INFOSEARCH","HIS_SEARCHFOR_ZIXUN",et_searchinfo_keywords.getText().toString()+ "##" + SPUtils.setListToString(HisSearchList));
            }
            //展示搜索快展示的结果
            if (getSupportFragmentManager().getBackStackEntryCount()==0){
                //新搜索产生新Fragment
                Bundle bundle = new Bundle();
                bundle.putString("fragment_searchkeyword", et_searchinfo_keywords.getText().toString());
                searchResultForZiXunFragment = SearchResultForZiXunFragment.getInstance(bundle);
            }else{
                //重复搜索不产生新的Fragment
                if(searchResultForZiXunFragment!=null&&getSupportFragmentManager().getBackStackEntryCount()>0){
                    searchResultForZiXunFragment.getShopSearchResult(et_searchinfo_keywords.getText().toString());
                }
            }
            //跳转Fragment
            jumpToSearchResultFragment(searchResultForZiXunFragment);
        }else{
            CommonRemindShowUtil.ShowCommonRemind(getString(R.string.please_input),getSupportFragmentManager(),3,null);
        }
        // Dropping focus hides the search button through the focus listener set in initView.
        et_searchinfo_keywords.clearFocus();
        im_searchinfo_editdelete.setVisibility(View.GONE);
        KeyBoardManagerUtils.TackBackKeyBoard(this);
    }



    /**
     * 跳转不同搜索界面
     */
    //fragment更换
    private void jumpToSearchResultFragment(Fragment fragmentShow) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The previous fragment is hidden rather than removed, so it keeps its state. A fragment
        // that is shown again is not hidden first.
        if (mCurrentFragment != null) {
            if (mCurrentFragment != fragmentShow) {
                transaction.hide(mCurrentFragment);
            }
        }

        // A fragment that is already added only needs showing; a new one is first added to
        // cl_searchinfo_listroot.
        if (fragmentShow != null && fragmentShow.isAdded()) {
            transaction.show(fragmentShow);
        } else {
            transaction.add(R.id.cl_searchinfo_listroot, fragmentShow);
            transaction.show(fragmentShow);
        }
        mCurrentFragment = fragmentShow;
        // Every jump adds an entry. That is what makes the back-stack count positive for later
        // searches, and what the text-clear handler pops all at once.
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, at the cost of losing it if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 历史搜索初始化
     */
    private void initSpList(String HIS_GETMESSAGE_STR){
        // The first call wires up the RecyclerView and the adapter. Later calls hand the freshly
        // parsed list to the existing adapter.
        if(SearchViewSPListAdapter==null){
            HisSearchList = (ArrayList<String>)SPUtils.getHisList(HIS_GETMESSAGE_STR);
            rl_searchinfo_resultlist.setLayoutManager(new LinearLayoutManager(SearchInfoActivity.this));
            rl_searchinfo_resultlist.setVisibility(View.VISIBLE);
            rl_searchinfo_resultlist.setItemAnimator(new DefaultItemAnimator());

            SearchViewSPListAdapter = new SearchViewSpListAdapter(SearchInfoActivity.this, HisSearchList);
            rl_searchinfo_resultlist.setAdapter(SearchViewSPListAdapter);
        }else{
            HisSearchList = (ArrayList<String>)SPUtils.getHisList(HIS_GETMESSAGE_STR);
            SearchViewSPListAdapter.RefreshData(HisSearchList);
            SearchViewSPListAdapter.notifyDataSetChanged();
        }
        // Set again on every call, replacing the previous listener. The handlers read
        // HisSearchList at click time, so they always use the latest list.
        SearchViewSPListAdapter.setOnItemClickListener(new SearchViewSpListAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.e("条目点击"+position);
                KeyBoardManagerUtils.TackBackKeyBoard(SearchInfoActivity.this);
                et_searchinfo_keywords.clearFocus();
                // Unlike searchKeyword, a history tap always builds a new result fragment and
                // leaves the stored history order unchanged.
                Bundle bundle = new Bundle();
                bundle.putString("fragment_searchkeyword",HisSearchList.get(position));
                searchResultForZiXunFragment = SearchResultForZiXunFragment.getInstance(bundle);
                // setText fires onTextChanged with non-empty text, which shows the delete icon.
                // The line after the jump hides it again.
                et_searchinfo_keywords.setText(HisSearchList.get(position));
                jumpToSearchResultFragment(searchResultForZiXunFragment);
                im_searchinfo_editdelete.setVisibility(View.GONE);
            }//条目点击监听

            @Override
            public void deleteClick(View view, int position) {
                // The SPUtils helper returns the updated list, which replaces HisSearchList. When
                // that list becomes empty, the no-history views are shown.
                HisSearchList = (ArrayList<String>) SPUtils.removeAppointElement(SearchInfoActivity.this, "HIS_INFOSEARCH", "HIS_SEARCHFOR_ZIXUN", HisSearchList,HisSearchList.get(position));
                SearchViewSPListAdapter.notifyItemRemoved(position);
                SearchViewSPListAdapter.notifyDataSetChanged();
                if(HisSearchList.size()==0){
                    isShowHisModel(false);
                }
            }//删除按钮监听
        });
    }//历史搜索初始化

    /**
     * 判断是否显示搜索历史View
     */
    public void isShowHisModel(boolean isIshow){
        // Switches between the history header with its clear button and the empty-history icon
        // with its text. Exactly one of the two groups is visible.
        if(isIshow){
            rl_searchinfo_searchhistitle.setVisibility(View.VISIBLE);
            tv_searchinfo_clearhis.setVisibility(View.VISIBLE);
            im_searchinfo_nohisicon.setVisibility(View.GONE);
            tv_searchinfo_nohistext.setVisibility(View.GONE);
        }else{
            rl_searchinfo_searchhistitle.setVisibility(View.GONE);
            tv_searchinfo_clearhis.setVisibility(View.GONE);
            im_searchinfo_nohisicon.setVisibility(View.VISIBLE);
            tv_searchinfo_nohistext.setVisibility(View.VISIBLE);
        }
    }//是否显示历史View

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
