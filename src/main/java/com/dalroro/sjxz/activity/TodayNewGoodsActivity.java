/*
 * Shows today's new goods as one tab and one page per navigation category returned by the server.
 * initView builds the tab strip and pager, reads the stored page settings and asks for categories.
 * onResult refills the shared title, id and fragment lists and rebuilds the pages. The optional
 * sex switch in the title bar saves the new choice and requests categories again. A network error
 * shows the state layout, whose reload button repeats the same request.
 */
package com.dalroro.sjxz.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.FragmentAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.ClickCallback;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.fragment.todaynewgoods.TodayNewGoodsFragment;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppSearchNav;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SearchNavResponse;

import java.util.ArrayList;

public class TodayNewGoodsActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult{


  private RxjavaNetHelper netHelper;
  private ArrayList<String> tabTitleList=new ArrayList<>();
  /**
   * Categories from the latest successful response. Each entry becomes one tab, one title and one
   * fragment.
   */
  private ArrayList<AppSearchNav> cateSearchList=new ArrayList<>();//记录解析结果的数组
  private FragmentAdapter fragmentAdapter;
  private ArrayList<Fragment> fragmentList=new ArrayList<>();
  /**
   * Category ids, kept in the same order as fragmentList and tabTitleList.
   */
  private ArrayList<Long> titleCidList=new ArrayList<>();

  /**
   * Id of the selected category. It stays 0 until the first non-empty response arrives.
   */
  private long cid=0;
  private String website=null;
  /**
   * Index of the tab to select after a refresh. onResult resets it to 0 on each response.
   */
  private int tabposition=0;
  private PageInfo pageInfo;
  @BindView(R.id.sl_todaynewgoods_error)
  StateLayout sl_todaynewgoods_error;
  private TextView switchTv;

  @Override
  public void uApp_EventStatisticStart() {

  }

  @Override
  public void uApp_EventStatisticEnd() {

  }

  @BindView(R.id.tab_todaynewgoods_categroyname)//用于显示标题内容
  TabLayout tab_todaynewgoods_categroyname;
  @BindView(R.id.vp_todaynewgoods_goodspage)
  ViewPager vp_todaynewgoods_goodspage;
  private TabLayout.OnTabSelectedListener tabSelectedListener;
  @BindView(R.id.title_nav_view)
  NavigationView titleNavView;

  @Override
  public void initView() {
    setWindowStatusBarColor(R.color.white);

    netHelper=new RxjavaNetHelper(this);
    netHelper.setOnNetResult(this);
    pageInfo=PageInfoHelper.SearchPageInfo(this,1L);
    titleNavView.link(this);
    titleNavView.setCenterTextView(R.string.todaynewgoods);
    switchTv=titleNavView.getRightText2();
    initTabView();
    // The label uses the same pairing as onRightClick: searchForMan shows home_sex_women and any
    // other value shows home_sex.
    if(pageInfo.getSex()== PageInfoHelper.searchForMan){
      titleNavView.setRightTextView(R.string.home_sex_women,R.mipmap.home_6);
    } else {
      titleNavView.setRightTextView(R.string.home_sex,R.mipmap.home_6);
    }
    // A hasSex of 0 hides the switch and 1 shows it. Any other value leaves the view as it was.
    if(pageInfo.getHasSex()==0){
      titleNavView.isShowRightTextView(false);
    } else if(pageInfo.getHasSex()==1){
      titleNavView.isShowRightTextView(true);
    }
    titleNavView.setClickCallback(new ClickCallback() {
      @Override
      public void onLeftClick() {

      }

      @Override
      public void onRightClick() {
        // Flips the stored sex, updates the label and category text, saves the record, then
        // reloads categories. website is read when the tap happens, so it already holds the value
        // assigned below.
        if(pageInfo.getSex()==PageInfoHelper.searchForMan) {
          titleNavView.setRightTextView(R.string.home_sex,R.mipmap.home_6);
          pageInfo.setSex(PageInfoHelper.searchForWoman);
          pageInfo.setSexcategrey(getString(R.string.home_sex_women));
          PageInfoHelper.insertOrReplace(TodayNewGoodsActivity.this,pageInfo);
          netHelper.searchNav(pageInfo.getSex(),website);
        } else if(pageInfo.getSex()==PageInfoHelper.searchForWoman){
          titleNavView.setRightTextView(R.string.home_sex_women,R.mipmap.home_6);
          pageInfo.setSex(PageInfoHelper.searchForMan);
          pageInfo.setSexcategrey(getString(R.string.home_sex));
          PageInfoHelper.insertOrReplace(TodayNewGoodsActivity.this,pageInfo);
          netHelper.searchNav(pageInfo.getSex(),website);
        }
        setClothesRefresh();
      }

      @Override
      public void onRightImgClick() {

      }
    });
    // This must be assigned before the first searchNav call below, which sends it.
    website=pageInfo.getWebsite();

    // Without a sex switch the request always sends 0. With a switch it sends the saved choice.
    // Any other hasSex value sends no request.
    if(pageInfo.getHasSex()==0){
      netHelper.searchNav(0,website);
    } else if(pageInfo.getHasSex()==1){
      netHelper.searchNav(pageInfo.getSex(),website);
    }

  }
  private void initTabView(){
    tabSelectedListener=new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    };
    tab_todaynewgoods_categroyname.addOnTabSelectedListener(tabSelectedListener);

    // setViewPager refills these same list objects and then calls notifyDataSetChanged, instead of
    // building a new adapter.
    fragmentAdapter=new FragmentAdapter(getSupportFragmentManager(),fragmentList, tabTitleList,titleCidList);
    vp_todaynewgoods_goodspage.setAdapter(fragmentAdapter);//适配器
    // Links the tabs to the pager, so selecting a tab changes the page and swiping a page changes
    // the tab.
    tab_todaynewgoods_categroyname.setupWithViewPager(vp_todaynewgoods_goodspage);//将标题和表格中内容联动
  }
  private void setViewPager(){

    if(fragmentList.size()>0){
      fragmentList.clear();
    }//遍历的时候清除原来表格层的内容

    if(titleCidList.size()>0){
      titleCidList.clear();
    }


    Bundle bundle;
    // Each fragment gets the site and its category id in its arguments. For example, navId 57
    // gives fragment_cid=57 and also adds 57 to titleCidList.
    for (AppSearchNav item : cateSearchList) {
      bundle = new Bundle();
      bundle.putString("fragment_website",website);
      bundle.putLong("fragment_cid", item.getNavId());
      TodayNewGoodsFragment todayNewGoodsFragment = TodayNewGoodsFragment.getInstance(bundle);
      fragmentList.add(todayNewGoodsFragment);
      titleCidList.add(item.getNavId());
    }
    // tabTitleList is not cleared here. onResult has already rebuilt it, so the three lists match
    // in length when the adapter is notified.
    fragmentAdapter.notifyDataSetChanged();
  }

  @Override
  public int getLayout() {
    return R.layout.activity_todaynewgoods;
  }

  @Override
  public boolean isNeedTouchListen() {
    return false;
  }

  @Override
  public void onResult(int what, Object info) {
    // Any result hides the error layout, including responses that are not successful.
    if(sl_todaynewgoods_error!=null){
      sl_todaynewgoods_error.showSuccessView();
      sl_todaynewgoods_error.setVisibility(View.GONE);
    }
    switch (what) {
      // Only the navigation response is handled. Other codes only hide the state layout.
      case 612:
        SearchNavResponse searchNavResponse =(SearchNavResponse) info;
        if (searchNavResponse.isSuccess()) {
          // The titles are cleared together with the categories because both lists are always
          // filled together.
          if(cateSearchList.size()!=0){
            cateSearchList.clear();//复原导航页信息
            tabTitleList.clear();//清空已有的导航信息
          }
          cateSearchList.addAll(searchNavResponse.getNavs());

        if(cid==0){
          if(cateSearchList.size()>0) {
            cid = cateSearchList.get(0).getNavId();
          }
       }
        tabposition=0;
          if(cateSearchList.size()>tabposition){
            // Since tabposition was just set to 0, cid ends up as the first category's id whenever
            // the list is not empty.
            cid = cateSearchList.get(tabposition).getNavId();
            if(tabposition!=0){
              tab_todaynewgoods_categroyname.removeOnTabSelectedListener(tabSelectedListener);
            }
            tab_todaynewgoods_categroyname.removeAllTabs();

         }
       // Adds one title and one tab per category, in response order, so tab i matches fragment i.
       for (int i = 0; i < cateSearchList.size(); i++) {
              tabTitleList.add(cateSearchList.get(i).getName());
              tab_todaynewgoods_categroyname.addTab(tab_todaynewgoods_categroyname.newTab().setText(cateSearchList.get(i).getName()));
            }
            tab_todaynewgoods_categroyname.addOnTabSelectedListener(tabSelectedListener);

       // With an empty list this makes tabposition -1, and getTabAt then returns null.
       if(tabposition>=cateSearchList.size()){
              tabposition=cateSearchList.size()-1;
       }
        // an empty nav list leaves no tab to select
        TabLayout.Tab selectedTab = tab_todaynewgoods_categroyname.getTabAt(tabposition);
        if(selectedTab!=null){
          selectedTab.select();
        }
        tab_todaynewgoods_categroyname.setScrollPosition(0,tabposition,true);

          // Runs after the titles are filled, so the adapter sees equal-sized lists.
          setViewPager();
             }
            break;
        }

  }

  @Override
  public void onNetError(int code, Throwable ex) {
    if(sl_todaynewgoods_error!=null){
      sl_todaynewgoods_error.setVisibility(View.VISIBLE);
      sl_todaynewgoods_error.showErrorView();
      // Retries with the same hasSex rule that initView uses.
      sl_todaynewgoods_error.setOnReloadListener(() -> {

        if(pageInfo.getHasSex()==0){
          netHelper.searchNav(0,website);
        } else if(pageInfo.getHasSex()==1){
          netHelper.searchNav(pageInfo.getSex(),website);
        }
      });
    }
  }
}
