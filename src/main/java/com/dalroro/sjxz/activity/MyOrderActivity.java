/*
 * Shows the user's orders in six pager pages, one for all orders and one for each order state,
 * with a tab strip above and three text controls that pick an order-type filter. initView builds
 * six MineOrderFragment instances, passes them with matching titles to FragmentAdapter, and opens
 * the page index given by the launching intent. A tap on a filter control recolours the three
 * controls, stores the type in mCurrentOrderType and posts a TaoBaoOrder event on the default
 * EventBus. getmCurrentOrderType exposes the stored type.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.FragmentAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.ClickCallback;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.NoScrollViewPager;
import com.dalroro.sjxz.event.message.TaoBaoOrder;
import com.dalroro.sjxz.fragment.myorder.MineOrderFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tab_myorder_ordercategroy)
    TabLayout tab_myorder_ordercategroy;
    @BindView(R.id.vp_myorder)
    NoScrollViewPager vp_myorder;
    @BindView(R.id.my_order_all_tv)
    TextView myOrderAllTv;
    @BindView(R.id.my_order_taobao_tv)
    TextView myOrderTaobaoTv;
    @BindView(R.id.my_order_no_taobao_tv)
    TextView myOrderNoTaobaoTv;

    private Fragment mCurrentFragment = null;

    /**
     * fragmentList and tabTitleList run in parallel: entry i of each belongs to the same pager
     * page, so they must always be appended together and in the same order.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final ArrayList<String> tabTitleList = new ArrayList<>();
    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    /**
     * Last filter chosen in onViewClicked, 0, 1 or 2; as an int field it reads 0 until the first
     * tap.
     */
    private int mCurrentOrderType;

    /**
     * Lets other code read the current filter without waiting for the next TaoBaoOrder event.
     */
    public int getmCurrentOrderType() {
        return mCurrentOrderType;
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
    public int getLayout() {
        return R.layout.activity_myorder;
    }

    /**
     * The tab strip takes its titles from the adapter in setupWithViewPager, so both lists must be
     * filled before the adapter is created.
     */
    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        initTab();
        initTabLayout();
        //全部
        MineOrderFragment mMineOrderFragmentWaitFor0 = MineOrderFragment.getInstance(null);
        //未付款
        Bundle bundle1 = new Bundle();
        // Each state page learns its order state through the mineorderstate key, 1 to 5; the
        // all-orders page above gets a null bundle and so carries no key.
        bundle1.putInt("mineorderstate", 1);
        MineOrderFragment mMineOrderFragmentWaitFor1 = MineOrderFragment.getInstance(bundle1);
        //付款完成 等待发货
        Bundle bundle2 = new Bundle();
        bundle2.putInt("mineorderstate", 2);
        MineOrderFragment mMineOrderFragmentWaitFor2 = MineOrderFragment.getInstance(bundle2);
        //已发货
        Bundle bundle3 = new Bundle();
        bundle3.putInt("mineorderstate", 3);
        MineOrderFragment mMineOrderFragmentWaitFor3 = MineOrderFragment.getInstance(bundle3);
        //已完成
        Bundle bundle4 = new Bundle();
        bundle4.putInt("mineorderstate", 4);
        MineOrderFragment mMineOrderFragmentWaitFor4 = MineOrderFragment.getInstance(bundle4);
        //已取消
        Bundle bundle5 = new Bundle();
        bundle5.putInt("mineorderstate", 5);
        MineOrderFragment mMineOrderFragmentWaitFor5 = MineOrderFragment.getInstance(bundle5);

        // The order of these appends fixes the pager index: 0 is all orders and 1 to 5 follow the
        // states, which is the index that the CURRENTPAGE extra selects below.
        fragmentList.add(mMineOrderFragmentWaitFor0);
        tabTitleList.add(getResources().getString(R.string.allchoice));

        fragmentList.add(mMineOrderFragmentWaitFor1);
        tabTitleList.add(getResources().getString(R.string.pendingpayment));

        fragmentList.add(mMineOrderFragmentWaitFor2);
        tabTitleList.add(getResources().getString(R.string.pendingdeliver));

        fragmentList.add(mMineOrderFragmentWaitFor3);
        tabTitleList.add(getResources().getString(R.string.alreadyshipped));

        fragmentList.add(mMineOrderFragmentWaitFor4);
        tabTitleList.add(getResources().getString(R.string.completed));

        fragmentList.add(mMineOrderFragmentWaitFor5);
        tabTitleList.add(getResources().getString(R.string.hasbeencancel));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitleList);
        vp_myorder.setAdapter(fragmentAdapter);
        // The pager is told to keep one page on each side of the current one alive.
        vp_myorder.setOffscreenPageLimit(1);

        // Creates one tab per adapter page from its title and keeps tab selection and pager page
        // in step.
        tab_myorder_ordercategroy.setupWithViewPager(vp_myorder);

        //获取上一级的数据
        Intent intent = getIntent();
        if (intent != null) {
            // A missing CURRENTPAGE extra falls back to 0, the all-orders page; a caller passing 3
            // opens the fourth page, the one built with mineorderstate 3.
            int mAllordes = intent.getIntExtra("CURRENTPAGE", 0);
            vp_myorder.setCurrentItem(mAllordes);
        }

    }

    /**
     * Inflates a tab item and sets its text to the title at pos; pos must lie within tabTitleList,
     * which holds six titles once initView has run.
     */
    private View getTabView(int pos) {
        View customView = LayoutInflater.from(this).inflate(R.layout.layout_tabtext, null);
        //自定义的作为 展示的textview
        TextView tv_TabItemTitle = (TextView) customView.findViewById(R.id.tv_tabtext);
        tv_TabItemTitle.setText(tabTitleList.get(pos));
        return customView;
    }

    /**
     * Sets up the title bar; only the right image reacts, opening SearchOrderActivity, while the
     * left and right text callbacks do nothing.
     */
    private void initTab() {
        titleNavView.link(this);
        titleNavView.setCenterTextView(R.string.myorder);
        titleNavView.setShowRightImageView(View.VISIBLE);

        titleNavView.setClickCallback(new ClickCallback() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onRightImgClick() {
                startActivity(new Intent(MyOrderActivity.this, SearchOrderActivity.class));
            }
        });
    }

    private void initTabLayout() {
        //设置tab平分操作
        tab_myorder_ordercategroy.setTabMode(TabLayout.MODE_FIXED);
    }


    /**
     * Each branch highlights the tapped control with hollow_yes, greys the other two with color_66
     * and then records its type; tapping the same control again posts the same event again.
     */
    @OnClick({R.id.my_order_all_tv, R.id.my_order_no_taobao_tv, R.id.my_order_taobao_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_order_all_tv:
                myOrderAllTv.setTextColor(getResources().getColor(R.color.hollow_yes));
                myOrderTaobaoTv.setTextColor(getResources().getColor(R.color.color_66));
                myOrderNoTaobaoTv.setTextColor(getResources().getColor(R.color.color_66));
                setIsTaoBaoOrder(0);
                break;
            case R.id.my_order_taobao_tv:
                myOrderAllTv.setTextColor(getResources().getColor(R.color.color_66));
                myOrderTaobaoTv.setTextColor(getResources().getColor(R.color.hollow_yes));
                myOrderNoTaobaoTv.setTextColor(getResources().getColor(R.color.color_66));
                setIsTaoBaoOrder(1);
                break;
            case R.id.my_order_no_taobao_tv:
                myOrderAllTv.setTextColor(getResources().getColor(R.color.color_66));
                myOrderTaobaoTv.setTextColor(getResources().getColor(R.color.color_66));
                myOrderNoTaobaoTv.setTextColor(getResources().getColor(R.color.hollow_yes));
                setIsTaoBaoOrder(2);
                break;
        }
    }

    //是否是淘宝订单 0:全部 1:淘宝订单 2:非淘宝订单
    private void setIsTaoBaoOrder(int type) {
        // The type is stored before the post, so a subscriber that calls getmCurrentOrderType
        // while handling the event sees the new value.
        mCurrentOrderType = type;
        // 通过EventBus发送当前订单类型
        EventBus.getDefault().post(new TaoBaoOrder(type));
    }


}
