/*
 * Shows favorited goods and shops in two ViewPager tabs, with a title-bar edit/complete toggle
 * that puts the visible page into checkbox-selection mode and shows a delete bar. The toggle state
 * is held only in the title bar's right text: the code compares that text with the edit and
 * complete strings to decide which mode it is in. Switching pages, deleting, and returning from
 * the login screen all reset edit mode; page switches and the login return also reload data.
 * fragmentList order fixes page 0 as goods and page 1 as shops, and every position check relies on
 * that.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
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
import com.dalroro.sjxz.decoration.TabIndicator;
import com.dalroro.sjxz.fragment.collectfavorite.CollectFavoriteGoodsFragment;
import com.dalroro.sjxz.fragment.collectfavorite.CollectFavoriteShopsFragment;
import com.dalroro.sjxz.utils.LogUtils;

import java.util.ArrayList;

public class CollectFavoriteActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.vp_collectfavorite) ViewPager vp_collectfavorite;
	@BindView(R.id.tabs_collectfavorite_tabtitle) TabLayout tabs_collectfavorite_tabtitle;
	@BindView(R.id.tv_collectfavorite_alldelete) TextView tv_collectfavorite_alldelete;//全部删除
    @BindView(R.id.title_nav_view) NavigationView titleNavView;

	private final ArrayList<String> tabTitleList = new ArrayList<>();
	private final ArrayList<Fragment> fragmentList = new ArrayList<>();

	private CollectFavoriteGoodsFragment collectGoodFragment;
    private CollectFavoriteShopsFragment collectShopFragment;
	/**
	 * Updated on each page selection and read after the login screen returns; the start value of 0
	 * matches the first page the pager shows.
	 */
	private int mCurrentPage = 0;

    /**
     * The title bar's right text view; its text doubles as the edit-mode flag.
     */
    public TextView editTextView;//编辑

	@Override
	public int getLayout() {
		return R.layout.activity_collectfavorite;
	}

	@Override
	public void uApp_EventStatisticStart() {

	}

	@Override
	public void uApp_EventStatisticEnd() {

	}

	@Override
	public boolean isNeedTouchListen() {
		return false;
	}

	@Override
	public void initView() {
		// initTab runs first so that titleNavView is linked and editTextView is set before any
		// listener can read them.
		setWindowStatusBarColor(R.color.white);
        initTab();
		initClick();

		// Fixed mode gives the two tabs equal width instead of scrolling.
		tabs_collectfavorite_tabtitle.setTabMode(TabLayout.MODE_FIXED);
		tabTitleList.add(getResources().getString(R.string.collectgoods));//产品
		tabTitleList.add(getResources().getString(R.string.collectshop));//店铺

        // Goods is added before shops, so it becomes page 0 and shops page 1.
        collectShopFragment = CollectFavoriteShopsFragment.getInstance(null);
        collectGoodFragment = CollectFavoriteGoodsFragment.getInstance(null);
        fragmentList.add(collectGoodFragment);
        fragmentList.add(collectShopFragment);

		vp_collectfavorite.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换tab重置状态--> 重置数组里面的check状态 / 编辑模式变成编辑后可选状态
                mCurrentPage = position;
                LogUtils.e("切换完成后当前page为" + position);
                // Resets the page just left, not the new one. For example, swiping from shops to
                // goods calls resetPageState(1) and then refreshPage(0).
                if (position == 0) {
                    resetPageState(1);
                } else if(position == 1) {
                    resetPageState(0);
                }
                refreshPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

		// The adapter pairs fragmentList and tabTitleList by index, so titles and pages must be
		// added in the same order.
		FragmentAdapter orderPagerAdapter =
				new FragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitleList);
		vp_collectfavorite.setAdapter(orderPagerAdapter);
		// With only two pages, this keeps both fragments alive so their data is not dropped on a
		// switch.
		vp_collectfavorite.setOffscreenPageLimit(2);//缓存界面不会因为切换而流失页面数据

		// Builds the tabs from the adapter's page titles and keeps tab and page selection in step.
		tabs_collectfavorite_tabtitle.setupWithViewPager(vp_collectfavorite);
		//动态设置TABLAYOUT 指示器样式
		tabs_collectfavorite_tabtitle.post(()-> TabIndicator.setIndicator(tabs_collectfavorite_tabtitle, 50, 50));
	}

    private void initTab() {
        titleNavView.link(this);
        titleNavView.setCenterTextView(R.string.myselfpager_favorites);

        titleNavView.setRightTextView(R.string.edit);
        editTextView = titleNavView.getRightText();

        titleNavView.setClickCallback(new ClickCallback() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // The text shows edit while not in edit mode. This only matches if the label
                // equals the resource string exactly; any other text does nothing.
                if (editTextView.getText().toString().equals(getResources().getString(R.string.edit))) {//编辑变成可编辑模式 底部出现全选条目
                    if (tv_collectfavorite_alldelete.getVisibility() == View.GONE) {
                        tv_collectfavorite_alldelete.setVisibility(View.VISIBLE);
                    }

                    //item编辑状态
                    if (vp_collectfavorite.getCurrentItem() == 0) {
                        collectGoodFragment.setItemCheckBoxVisiable(true);
                    } else {
                        collectShopFragment.setItemCheckBoxVisiable(true);
                    }

                    editTextView.setText(getResources().getString(R.string.complete));
                    editTextView.setTextColor(getResources().getColor(R.color.hollow_yes));

                } else if (editTextView.getText().toString().equals(getResources().getString(R.string.complete))) {
                    //底部消失
                    if (tv_collectfavorite_alldelete.getVisibility() == View.VISIBLE) {
                        tv_collectfavorite_alldelete.setVisibility(View.GONE);
                    }
                    //item编辑状态
                    if (vp_collectfavorite.getCurrentItem() == 0) {
                        collectGoodFragment.setItemCheckBoxVisiable(false);
                        collectGoodFragment.resetcheckdata();//清空数据
                    } else {
                        collectShopFragment.setItemCheckBoxVisiable(false);
                        collectShopFragment.resetcheckdata();//清空数据
                    }
                    editTextView.setText(getResources().getString(R.string.edit));
                    editTextView.setTextColor(getResources().getColor(R.color.top_tab_center_text_color));
                }
            }

            @Override
            public void onRightImgClick() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 7 is the one loginExpiredError uses. Result -7 takes no action; -8 resets
        // edit mode on the current page and reloads it.
        if (requestCode == 7 && resultCode == -7) {

        } else if (requestCode == 7 && resultCode == -8) {
            resetPageState(mCurrentPage);
            LogUtils.e("当前页面为" + mCurrentPage);
            refreshPage(mCurrentPage);
        }
    }

    /**
     * Opens LoginActivity with request code 7, carrying the login-timeout message under the key
     * logintimeout; the outcome arrives in onActivityResult.
     */
    public void loginExpiredError() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("logintimeout", getString(R.string.logintimeout));
        intent.putExtras(bundle);
        intent.setClass(this,LoginActivity.class);
        startActivityForResult(intent, 7);
    }

	private void initClick() {
		tv_collectfavorite_alldelete.setOnClickListener(this);
	}

    /**
     * 依据page_id刷新页面
     * @param page_id
     */
    private void refreshPage(int page_id) {
        // Page ids other than 0 and 1 reload nothing.
        if (page_id == 1) {
            collectShopFragment.refreshData();
        } else if (page_id == 0) {
            collectGoodFragment.refreshData();
        }
    }

    /**
     * 重置page状态
     * @param page_id
     */
    private void resetPageState(int  page_id) {
        // Only when the title shows complete (edit mode) does this restore the edit label and
        // clear the given page's checkboxes. The delete bar is hidden either way.
        if (titleNavView.getRightText().getText().toString().equals(getString(R.string.complete))) {
            titleNavView.setRightTextView(getString(R.string.edit));
            titleNavView.getRightText().setTextColor(getResources().getColor(R.color.top_tab_center_text_color));

            if (page_id == 0) {
                collectGoodFragment.setItemCheckBoxVisiable(false);
                collectGoodFragment.resetcheckdata();
            } else if (page_id == 1) {
                collectShopFragment.setItemCheckBoxVisiable(false);
                collectShopFragment.resetcheckdata();
            }
        }

        //底部消失
        if (tv_collectfavorite_alldelete.getVisibility() == View.VISIBLE) {
            tv_collectfavorite_alldelete.setVisibility(View.GONE);
        }
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_collectfavorite_alldelete:
				// Deletes the checked items on the visible page, then leaves edit mode on that
				// same page.
				if (vp_collectfavorite.getCurrentItem() == 0) {
                    collectGoodFragment.deleteCheckedItem();
                    resetPageState(0);
                } else {
                    collectShopFragment.deleteCheckedItem();
                    resetPageState(1);
                }
				break;

		}
	}

}
