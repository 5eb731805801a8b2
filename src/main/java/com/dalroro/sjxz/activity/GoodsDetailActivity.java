/*
 * Shows one product's detail screen: a DragLayout holding two stacked fragments, a top bar whose
 * background and icons fade with scroll distance, and a bottom action bar. initView must run
 * first, because it registers with EventBus, creates the handler, adds both tabs and adds both
 * fragments, and later calls assume all of these exist. Tab selection, EventCenter codes 1 and 2,
 * and the scroll-to-top button all lead to go2top or go2bottom, which move the DragLayout and then
 * reset fragment scroll. Public methods such as setButtonClick, setCollectTag,
 * scrollChangeBackground and showCollectRemind let other code drive the bottom bar, the collect
 * icon, the top-bar fade and the reminder dialog. Without a login token, most bottom-bar actions
 * open LoginActivity instead.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.CustomPopupWindowViwe;
import com.dalroro.sjxz.customview.DragLayout;
import com.dalroro.sjxz.customview.SwitchSettingKeyPopupWindow;
import com.dalroro.sjxz.customview.TelephoneWindowView;
import com.dalroro.sjxz.event.message.MainPageControlEvent;
import com.dalroro.sjxz.event.message.UploadTB_WindowChoiceEvent;
import com.dalroro.sjxz.fragment.dialogfragment.CollectRemindDialogFragment;
import com.dalroro.sjxz.fragment.goodsdetail.GoodsDetailFirstPageFragment;
import com.dalroro.sjxz.fragment.goodsdetail.GoodsDetailSecondPageFragment;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.utils.EventCenter;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.OnMultiClickListener;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情页面
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener, CustomPopupWindowViwe.OnItemClickListener, SwitchSettingKeyPopupWindow.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.dgl_goodsdetail_cotain)
    DragLayout dgl_goodsdetail_cotain;
    @BindView(R.id.rl_goodsdetail_root)
    RelativeLayout rl_goodsdetail_root;
    @BindView(R.id.ll_buttonroot)
    LinearLayout ll_buttonroot;
    @BindView(R.id.ll_goodsdetail_shopcart)
    LinearLayout ll_goodsdetail_shopcart;
    @BindView(R.id.fl_goodsdetail_scrolltotop)
    FloatingActionButton fl_goodsdetail_scrolltotop;
    @BindView(R.id.tv_goodsdetail_addtoshopcart)
    TextView tv_goodsdetail_addtoshopcart;
    @BindView(R.id.tv_goodsdetail_sharetowx)
    TextView tv_goodsdetail_sharetowx;
    @BindView(R.id.ll_goodsdetail_favorites)
    LinearLayout ll_goodsdetail_favorites;
    @BindView(R.id.tv_goodsdetail_iscollect)
    TextView tv_goodsdetail_iscollect;
    @BindView(R.id.tv_goodsdetail_hasbeenout)
    TextView tv_goodsdetail_hasbeenout;
    @BindView(R.id.tv_goodsdetail_uploadtotaobao)
    TextView tv_goodsdetail_uploadtotaobao;
    @BindView(R.id.im_goodsdetails_collecticon)
    ImageView im_goodsdetails_collecticon;
    @BindView(R.id.ll_goodsdetail_rect)
    LinearLayout llGoodsdetailRect;
    @BindView(R.id.ll_goods_detail_top)
    LinearLayout ll_goods_detail_top;
    @BindView(R.id.line_bar)
    View lineBar;
    @BindView(R.id.ll_goodsdetail_telephone)
    LinearLayout ll_goodsdetail_telephone;
    /**
     * Customer-service phone popup. A new one is built on each openCustomWindow call, and the
     * cancel and dial cases in setOnItemClick use it, so those cases are only reached after that
     * call.
     */
    private TelephoneWindowView mPopupWindow;
    /**
     * Number received through UploadTB_WindowChoiceEvent. While it is null or empty, tapping the
     * telephone button does nothing.
     */
    private String mTelephoneNum;

    private LinearLayout.LayoutParams iv_back_Params;
    private LinearLayout.LayoutParams iv_search_Params;
    private LinearLayout.LayoutParams iv_setting_Params;

    //fragment定义
    private GoodsDetailSecondPageFragment goodsDetailSecondPageFragment;
    private GoodsDetailFirstPageFragment goodsDetailFirstPageFragment;
    private CollectRemindDialogFragment collectRemindDialogFragment;

    /**
     * Delivers message 105, which closes the collect reminder after a delay; see Myhandler.
     */
    private Handler mHandler;
    /**
     * Built lazily on the first settings click and reused afterwards, so the website passed to its
     * constructor is read only once.
     */
    private SwitchSettingKeyPopupWindow mSwitchWindow;

    /**
     * Runs on the main thread whichever thread posts the event, and only stores the number for the
     * telephone button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadTB_WindowChoiceEvent message) {
        mTelephoneNum = message.getMessage();
    }

    @Override
    public void initView() {
        setTranslucentStatus();
        // Sets the spacer under the status bar to the status bar height and grows the top bar by
        // the same amount, so the bar's content sits below the translucent status bar. For
        // example, a 60 px status bar turns a 100 px top bar into 160 px.
        ViewGroup.LayoutParams layoutParams = lineBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        lineBar.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ll_goods_detail_top.getLayoutParams();
        layoutParams1.height += getStatusBarHeight();
        ll_goods_detail_top.setLayoutParams(layoutParams1);

        // EventBus throws if the same subscriber is registered twice, so this registers only when
        // not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The handler is created with no Looper argument, so it uses the looper of the thread
        // running initView.
        mHandler = new Myhandler(this);
        // Only back, scroll-to-top and telephone are wired here; search, settings, shop cart and
        // the other bottom buttons get listeners in setButtonClick.
        initClick();
        iv_back_Params = (LinearLayout.LayoutParams) iv_back.getLayoutParams();
        iv_search_Params = (LinearLayout.LayoutParams) iv_search.getLayoutParams();
        iv_setting_Params = (LinearLayout.LayoutParams) iv_setting.getLayoutParams();
        // Tab 0 is the goods page and tab 1 the detail page. onMessageEvent(EventCenter) and the
        // scroll-to-top button select them by these indices, and their requireNonNull calls rely
        // on both tabs being added here.
        tabs.addTab(tabs.newTab().setText(getResources().getString(R.string.goods)));
        tabs.addTab(tabs.newTab().setText(getResources().getString(R.string.detailes)));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                if (tabs.getPosition() == 0) {
                    go2top();
                } else if (tabs.getPosition() == 1) {
                    go2bottom();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabs) {
            }

            // Reselecting a tab repeats the scroll, so tapping the current tab still returns to
            // that page's top.
            @Override
            public void onTabReselected(TabLayout.Tab tabs) {
                if (tabs.getPosition() == 0) {
                    go2top();
                } else if (tabs.getPosition() == 1) {
                    go2bottom();
                }
            }
        });


        // Both fragments are added once and kept in fields. go2top, go2bottom and the click
        // handlers call into them directly.
        goodsDetailFirstPageFragment = GoodsDetailFirstPageFragment.getInstance(null);
        goodsDetailSecondPageFragment = GoodsDetailSecondPageFragment.getInstance(null);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_goodsdetail_first, goodsDetailFirstPageFragment)
                .add(R.id.fl_goodsdetail_second, goodsDetailSecondPageFragment)
                .commitAllowingStateLoss();

        dgl_goodsdetail_cotain.setOnShowNextPageListener(new DragLayout.OnShowNextPageListener() {
            @Override
            public void onShowNext() {
                GoodsDetailSecondPageFragment.getInstance(null);
            }

        });
        // The scroll-to-top button starts hidden; isShowFloatingView lets other code show it.
        isShowFloatingView(false);
    }

    /**
     * 初始化监听
     */
    private void initClick() {
        iv_back.setOnClickListener(this);
        fl_goodsdetail_scrolltotop.setOnClickListener(this);
        ll_goodsdetail_telephone.setOnClickListener(this);
    }

    /**
     * This subscriber has no thread mode, so EventBus runs it on the posting thread. Code 1
     * selects the detail tab and code 2 the goods tab; other codes are ignored. Whether the tab
     * changes or is reselected, the tab listener then scrolls the DragLayout.
     */
    @Subscribe
    public void onMessageEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1:
                Objects.requireNonNull(tabs.getTabAt(1)).select();
                break;
            case 2:
                Objects.requireNonNull(tabs.getTabAt(0)).select();
                break;
            default:
                break;
        }
    }

    /**
     * 获取当前详情页面的商品Id
     */
    public long getItemId() {
        // Returns 0 when the intent has no extras. Bundle.getLong also yields 0 when the itemid
        // key is absent, so 0 covers both cases.
        long itemId = 0;
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            itemId = bundle.getLong("itemid");
        }
        return itemId;
    }

    public String getJumpSource() {
        // Null when there are no extras or no jumpfromshop string.
        String source = null;
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            source = bundle.getString("jumpfromshop");
        }
        return source;
    }

    /**
     * 0 shows the not-collected icon and text, 1 the collected ones; any other value leaves both
     * unchanged.
     */
    public void setCollectTag(long s) {
        if (0 == s) {
            im_goodsdetails_collecticon.setBackground(getResources().getDrawable(R.mipmap.good_3));
            tv_goodsdetail_iscollect.setText(getString(R.string.goodsdetail_favorites));

        } else if (1 == s) {
            im_goodsdetails_collecticon.setBackgroundResource(R.mipmap.good_4);
            tv_goodsdetail_iscollect.setText(getString(R.string.goodsdetail_alreadycollect));
        }
    }

    public void isShowFloatingView(boolean isShow) {
        if (isShow) {
            fl_goodsdetail_scrolltotop.show();
        } else {
            fl_goodsdetail_scrolltotop.hide();
        }
    }

    /**
     * 根据滑动的距离改变顶部栏的背景颜色和透明度
     */
    public void scrollChangeBackground(int dy) {
        // dy falls into three bands. Up to 250 the top bar shows the home background and light
        // icons fading out. From 251 to 500 it turns white with gray icons fading in, and the tabs
        // appear. Above 500 everything is fully opaque. A negative dy is ignored and leaves the
        // bar as it was.
        if (dy < 0) return;
        int y = 255;
        if (dy <= 250) {
            ll_goods_detail_top.setBackgroundResource(R.mipmap.bg_home);
            Drawable background1 = ll_goods_detail_top.getBackground();
            // In this band the alpha shrinks as dy grows: dy is scaled onto 0..255 over 500 px,
            // subtracted from 255 and doubled.
            int i = dy * 255 / 500;
            y = 255 - i;
            y = (int) (y * 2);
            background1.setAlpha(y);
            iv_back.setImageResource(R.mipmap.detail_back);
            iv_back.setImageAlpha(y);

            iv_search.setImageResource(R.mipmap.detail_search);
            iv_search.setImageAlpha(y);

            iv_setting.setImageResource(R.mipmap.good_settings);
            iv_setting.setImageAlpha(y);
            // Tabs and the divider stay hidden while the bar is light and fading.
            tabs.setVisibility(View.INVISIBLE);
            lineBar.setVisibility(View.INVISIBLE);
            setTranslucentStatus();
        } else if (dy > 250 && dy <= 500) {
            ll_goods_detail_top.setBackgroundColor(getResources().getColor(R.color.white));
            Drawable background1 = ll_goods_detail_top.getBackground();
            // Alpha rises from near 0. dy 251 gives i 128 and y (128-125)*2 = 6; dy 300 gives i
            // 153 and y 56; dy 500 gives i 255 and y 260, which the ternaries below clamp to 255.
            int i = dy * 255 / 500;
            y = i - 125;
            y = (int) (y * 2);
            background1.setAlpha( y > 255 ? 255 : y);
            iv_back.setImageResource(R.mipmap.detail_gray_back);
            iv_back.setImageAlpha(y > 255 ? 255 : y);

            Log.d("scrollbg:",dy+"|500|"+y);
            iv_search.setImageResource(R.mipmap.detail_gray_search);
            iv_search.setImageAlpha( y > 255 ? 255 : y);

            iv_setting.setImageResource(R.mipmap.good_setting2);
            iv_setting.setImageAlpha( y > 255 ? 255 : y);
            tabs.setVisibility(View.VISIBLE);
            tabs.getBackground().setAlpha(y <= 255 ? y : 255);
            lineBar.setVisibility(View.VISIBLE);
            // Dark status bar icons are switched on once the bar turns white.
            setStatusBarFontIconDark(true);
        } else {
            // Past 500 px the icons are set fully opaque without computing an alpha.
            ll_goods_detail_top.setBackgroundColor(getResources().getColor(R.color.white));
            iv_back.setImageResource(R.mipmap.detail_gray_back);
            iv_back.setImageAlpha(255);

            iv_search.setImageResource(R.mipmap.detail_gray_search);
            iv_search.setImageAlpha(255);

            iv_setting.setImageResource(R.mipmap.good_setting2);
            iv_setting.setImageAlpha(255);
            tabs.setVisibility(View.VISIBLE);
            lineBar.setVisibility(View.VISIBLE);
            setStatusBarFontIconDark(true);
        }

    }

    private void go2top() {
        // goTop moves the DragLayout to its first page. When DragLayout invokes the callback, both
        // fragments reset their scroll so the user lands at the very top.
        dgl_goodsdetail_cotain.goTop(new DragLayout.ScrollTopCallBack() {
            @Override
            public void scrollTop() {
                goodsDetailFirstPageFragment.scrollTop();
                goodsDetailSecondPageFragment.scrollTop();
            }

        });
    }

    private void go2bottom() {
        // Only the second fragment's scroll is reset, so the detail page opens at its own top.
        dgl_goodsdetail_cotain.goBottom(new DragLayout.OnGoBottomListener() {
            @Override
            public void goBottom() {
                goodsDetailSecondPageFragment.scrollTop();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a reminder dialog that is still open on return. This covers the case where
        // message 105 arrived while isStateEnable was false and so left the dialog showing.
        if (isStateEnable()) {
            if (null != collectRemindDialogFragment && collectRemindDialogFragment.isAdded()) {
                collectRemindDialogFragment.dismiss();
                collectRemindDialogFragment = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters both subscriber methods that initView registered.
        EventBus.getDefault().unregister(this);
        /*移除回调，防止内存泄露*/
        Drawable background = getResources().getDrawable(R.mipmap.bg_home);
        background.setCallback(null);
        background = getResources().getDrawable(R.mipmap.good_3);
        background.setCallback(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                // Removes both fragments with a state-loss commit, then finishes. The hardware
                // back key goes through backToLast instead.
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.remove(goodsDetailFirstPageFragment);
                fragmentTransaction.remove(goodsDetailSecondPageFragment);
                fragmentTransaction.commitAllowingStateLoss();
                finish();
                break;

            case R.id.iv_search:
                // Opens SearchViewActivity with the goods string as searchkey; skipped if the
                // first fragment was never created.
                if (null != goodsDetailFirstPageFragment) {
                    Intent intent1 = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("searchkey", getString(R.string.goods));
                    intent1.putExtras(bundle);
                    intent1.setClass(this, SearchViewActivity.class);
                    startActivity(intent1);
                }

                break;

            case R.id.iv_setting:
                if (mSwitchWindow == null) {
                    mSwitchWindow = new SwitchSettingKeyPopupWindow(this, PageInfoHelper.SearchPageInfo(this, 1L).getWebsite());
                }
                // The item listener is reset on every click, routing the three menu options to
                // setOnItemClick.
                mSwitchWindow.showAsDropDown(findViewById(R.id.iv_setting), 0, 0);
                mSwitchWindow.setOnItemClickListener(this);
                break;

            case R.id.ll_goodsdetail_favorites:
                // With no login token this opens LoginActivity, as do add-to-cart, shop cart and
                // upload.
                if (UserInfoHelper.getToken(this) != null) {
                    // Both branches call setGoodsInCollect; the label comparison only decides
                    // whether a log line is written.
                    if (tv_goodsdetail_iscollect.getText().toString().equals(getString(R.string.goodsdetail_favorites))) {
                        LogUtils.e("当前为收藏");
                        goodsDetailFirstPageFragment.setGoodsInCollect();
                    } else {
                        goodsDetailFirstPageFragment.setGoodsInCollect();
                    }
                } else {
                    Intent intent2 = new Intent();
                    intent2.setClass(this, LoginActivity.class);
                    startActivity(intent2);
                }
                break;

            case R.id.fl_goodsdetail_scrolltotop:
                Objects.requireNonNull(tabs.getTabAt(0)).select();
                go2top();
                break;

            case R.id.tv_goodsdetail_addtoshopcart:
                // Continues only when OnMultiClickListener.isFastClick returns true; otherwise the
                // click is dropped.
                if (OnMultiClickListener.isFastClick()) {
                    if (UserInfoHelper.getToken(this) != null) {
                        goodsDetailFirstPageFragment.showSelectDialog();
                    } else {
                        Intent intent2 = new Intent();
                        intent2.setClass(this, LoginActivity.class);
                        startActivity(intent2);
                    }
                }
                break;

            case R.id.ll_goodsdetail_shopcart:
                if (UserInfoHelper.getToken(this) != null) {
                    // Hides the floating button, opens MainActivity and posts
                    // MainPageControlEvent(3).
                    isShowFloatingView(false);
                    startActivity(new Intent(this, MainActivity.class));
                    EventBus.getDefault().post(new MainPageControlEvent(3));
                } else {
                    Intent intent2 = new Intent();
                    intent2.setClass(this, LoginActivity.class);
                    startActivity(intent2);
                }
                break;

            case R.id.tv_goodsdetail_uploadtotaobao:
                if (UserInfoHelper.getToken(this) != null) {
                    if (null != goodsDetailFirstPageFragment) {
                        Intent intent3 = new Intent(this, UploadToTBActivity.class);
                        // Passes the first fragment's getOneItemInfo result under the
                        // jumpfortaobao key.
                        intent3.putExtra("jumpfortaobao", goodsDetailFirstPageFragment.getOneItemInfo());
                        startActivity(intent3);
                    }
                } else {
                    Intent intent2 = new Intent();
                    intent2.setClass(this, LoginActivity.class);
                    startActivity(intent2);
                }
                break;

            case R.id.ll_goodsdetail_telephone:
                // Requires a number from UploadTB_WindowChoiceEvent; null and empty both do
                // nothing.
                if (mTelephoneNum != null && !mTelephoneNum.equals("")) {
                    openCustomWindow(mTelephoneNum);
                }
                break;

            case R.id.tv_goodsdetail_sharetowx:
                Intent intent4 = new Intent(this, ShareToFriendsActivity.class);
                // The share screen gets the same itemid, which is 0 if this activity was started
                // without one.
                intent4.putExtra("itemid", getItemId());
                startActivity(intent4);
                break;

            default:
                break;
        }
    }

    /**
     * 弹出客服电话对话框
     */
    private void openCustomWindow(String num) {
        // A new popup is made each time, and mPopupWindow always points to the latest one, which
        // the cancel and dial cases dismiss.
        mPopupWindow = new TelephoneWindowView(this, num);
        //利用view的showAtLocation(parent,gravity,int.int)
        mPopupWindow.showAtLocation(rl_goodsdetail_root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindow.setOnItemClickListener(this);
        //弹出对话框添加透明度
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup shows. The dismiss
        // listener restores alpha 1 on the same attributes object.
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
    }

    public void showCollectRemind(String string) {
        // A new reminder is shown only when none exists, or when the existing one is hidden and
        // not visible, so repeat calls while it shows are ignored.
        if (null == collectRemindDialogFragment || (collectRemindDialogFragment.isHidden() && !collectRemindDialogFragment.isVisible())) {
            Bundle bundle = new Bundle();
            bundle.putString("DIALOGREMINDMSG", string);
            collectRemindDialogFragment = CollectRemindDialogFragment.getInstance(bundle);
            collectRemindDialogFragment.show(getSupportFragmentManager(), "RemindDialog");
            // Message 105 carries the dialog and reaches Myhandler 800 ms later. Myhandler then
            // dismisses whatever dialog the field holds at that moment and clears the field.
            Message message = new Message();
            message.obj = collectRemindDialogFragment;
            message.what = 105;
            mHandler.sendMessageDelayed(message, 800);
        }
    }

    /**
     * If canUpload is false, the sold-out label is shown, add-to-cart, share and upload are
     * greyed, and none of them or favorites get a listener, so tapping them does nothing. If
     * canUpload is true, share, upload and favorites are wired. Add-to-cart is wired only when the
     * goods both have stock and can be sold, and is greyed otherwise.
     */
    public void setButtonClick(boolean canUpload, boolean goodIsHasStock, boolean canSale) {
        if (canUpload) {
            if (goodIsHasStock && canSale) {
                tv_goodsdetail_addtoshopcart.setOnClickListener(this);
            }else{
                tv_goodsdetail_addtoshopcart.setTextColor(getResources().getColor(R.color.white));
                tv_goodsdetail_addtoshopcart.setBackgroundColor(getResources().getColor(R.color.b4bg));
            }
            tv_goodsdetail_sharetowx.setOnClickListener(this);
            tv_goodsdetail_uploadtotaobao.setOnClickListener(this);
            ll_goodsdetail_favorites.setOnClickListener(this);
            tv_goodsdetail_hasbeenout.setVisibility(View.GONE);
        } else {
            tv_goodsdetail_hasbeenout.setVisibility(View.VISIBLE);
            tv_goodsdetail_addtoshopcart.setTextColor(getResources().getColor(R.color.white));
            tv_goodsdetail_addtoshopcart.setBackgroundColor(getResources().getColor(R.color.b4bg));
            tv_goodsdetail_sharetowx.setTextColor(getResources().getColor(R.color.white));
            tv_goodsdetail_sharetowx.setBackgroundColor(getResources().getColor(R.color.wxunclick));
            tv_goodsdetail_uploadtotaobao.setTextColor(getResources().getColor(R.color.white));
            tv_goodsdetail_uploadtotaobao.setBackgroundColor(getResources().getColor(R.color.cantpress_type1));
        }
        // Search, settings and shop cart get listeners in every case, so they stay inactive until
        // this method first runs.
        iv_search.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        ll_goodsdetail_shopcart.setOnClickListener(this);
    }

    /*
     * 设置弹窗与客服电话弹窗的点击事件
     * 1.官方客服　2.搜索　3.店铺
     * */
    @Override
    public void setOnItemClick(View view) {
        // Serves both SwitchSettingKeyPopupWindow (the three rl_switchsearchkey ids) and
        // TelephoneWindowView (cancel and two dial ids), since both popups register this activity
        // as their listener.
        switch (view.getId()) {
            case R.id.rl_switchsearchkey_goods:  //官方客服
                // The settings popup is closed before leaving for another screen.
                if (mSwitchWindow != null && mSwitchWindow.isShowing())
                    mSwitchWindow.dismiss();
                // Opens the QQ chat URL only when ContactCustomerServiceActivity reports the QQ
                // client available; otherwise shows a toast.
                if (ContactCustomerServiceActivity.isQQClientAvailable(this)) {
                    String url = "mqqwpa://im/chat?chat_type=crm&uin=100000000&version=1&src_type=web&web_src=http:://wpa.b.qq.com";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    Toast.makeText(this, R.string.please_install_QQ, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_switchsearchkey_shop:  //店铺
                if (mSwitchWindow != null && mSwitchWindow.isShowing())
                    mSwitchWindow.dismiss();
                // Posts MainPageControlEvent(1) before starting MainActivity.
                EventBus.getDefault().post(new MainPageControlEvent(1));
                startActivity(new Intent(this, MainActivity.class));
                break;

            case R.id.rl_switchsearchkey_search: //搜索
                if (mSwitchWindow != null && mSwitchWindow.isShowing())
                    mSwitchWindow.dismiss();
                Intent intent = new Intent();
                // Sends the first banner image, index 0, to SearchForBitmapActivity as imageuri.
                intent.putExtra("imageuri", goodsDetailFirstPageFragment.getCurrentBannerimg(0));
                intent.setClass(this, SearchForBitmapActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_customwindow_cancle:
                if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
                break;
            case R.id.tv_customwindow_downbtn:
                if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
                // ACTION_DIAL only fills the dialer with the number; the user still places the
                // call.
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(Uri.parse("tel:" + mTelephoneNum));
                GoodsDetailActivity.this.startActivity(intent2);
                break;
            case R.id.tv_customwindow_downbtn1:
                if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
                Intent intent3 = new Intent(Intent.ACTION_DIAL);
                // The second dial button uses a fixed number instead of mTelephoneNum.
                intent3.setData(Uri.parse("tel:400-000-0000"));
                GoodsDetailActivity.this.startActivity(intent3);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_goodsdetail;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    /**
     * The class is static, so it holds no hidden reference to the activity. The WeakReference lets
     * a finished activity be collected while message 105 is still queued.
     */
    private static class Myhandler extends Handler {

        private WeakReference<GoodsDetailActivity> mWR = null;

        Myhandler(GoodsDetailActivity mGoodsDetailActivity) {
            if (mWR == null) {
                mWR = new WeakReference<GoodsDetailActivity>(mGoodsDetailActivity);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 105:
                    GoodsDetailActivity activity = mWR.get();
                    // Does nothing if the activity is gone, isStateEnable is false or the message
                    // has no object. Otherwise it dismisses the dialog held in the field, not
                    // msg.obj.
                    if (msg.obj != null && activity != null && activity.isStateEnable()) {
                        if (null != activity.collectRemindDialogFragment && activity.collectRemindDialogFragment.isAdded()) {
                            activity.collectRemindDialogFragment.dismiss();
                            activity.collectRemindDialogFragment = null;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key. If the back stack has an entry, it pops one and shows
        // llGoodsdetailRect again; otherwise it finishes. Returning true stops the default back
        // handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToLast(getSupportFragmentManager());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backToLast(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            llGoodsdetailRect.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * Left empty, so no statistic is recorded for this screen.
     */
    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    /**
     * GONE removes the bottom bar from layout, so the space it took is freed.
     */
    public void setBottonRoot(boolean visible) {
        if (visible) {
            ll_buttonroot.setVisibility(View.VISIBLE);
        } else {
            ll_buttonroot.setVisibility(View.GONE);
        }
    }
}
