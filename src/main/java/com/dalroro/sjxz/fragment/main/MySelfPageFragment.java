/*
 * Drives the personal-center page: it shows login state, avatar, nickname and order-count badges,
 * fills a four-column grid of feature entries, and routes taps to other activities.
 * MySelfPagePresenter, created in initView, fetches user data whenever setValue runs from onResume
 * or onHiddenChanged with this page current. The presenter reports back through the
 * IMySelfPageView callbacks, such as setLoginstyle, setOrderNum, showMySelfSetting, isNetSuccess
 * and jumpToTbOrder. The isLogin flag, written only by setLoginstyle, gates most navigation, and
 * when it is false a tap opens LoginActivity instead. EventBus is registered in initView and
 * unregistered in onDestroyView, and a LoginBackEvent makes the next setValue show the logged-out
 * style instead of fetching.
 */
package com.dalroro.sjxz.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.AfterSaleOrderActivity;
import com.dalroro.sjxz.activity.CollectFavoriteActivity;
import com.dalroro.sjxz.activity.ContactCustomerServiceActivity;
import com.dalroro.sjxz.activity.HasBeenUploadGoodsActivity;
import com.dalroro.sjxz.activity.ImageDetailActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.LoginToTbActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.MyOrderActivity;
import com.dalroro.sjxz.activity.MyPurseActivity;
import com.dalroro.sjxz.activity.SettingActivity;
import com.dalroro.sjxz.activity.TBOrderActivity;
import com.dalroro.sjxz.activity.TradeMarkRegisterActivity;
import com.dalroro.sjxz.activity.UserFeedBackActivity;
import com.dalroro.sjxz.adpter.MySettingAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.bean.MySettingNameBean;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.event.message.LoginBackEvent;
import com.dalroro.sjxz.event.message.UploadTB_WindowChoiceEvent;
import com.dalroro.sjxz.fragment.dialogfragment.MyDialogFragment2;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.mvp_pattern.presenter.main.MySelfPagePresenter;
import com.dalroro.sjxz.mvp_pattern.view.main.IMySelfPageView;
import com.dalroro.sjxz.retrofit_netbean.responsebean.PersonCenterSwitchResponse;
import com.dalroro.sjxz.utils.CircleImageView;
import com.dalroro.sjxz.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySelfPageFragment extends BaseFragment implements IMySelfPageView {



    /**
     * Views are bound by id through ButterKnife. The tv_setting_* views are count badges, the
     * rl_setting_* and rl_myselfpage_* views open order lists, and the ll_* views are
     * single-feature entries handled in onViewClicked.
     */
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_setting_payment)
    TextView tv_setting_payment;
    @BindView(R.id.tv_setting_deliver)
    TextView tv_setting_deliver;
    @BindView(R.id.myself_cl)
    ConstraintLayout myself_cl;
    @BindView(R.id.tv_myselfpager_setting)
    TextView tv_myselfpager_setting;
    @BindView(R.id.tv_setting_aftersale)
    TextView tv_setting_aftersale;
    @BindView(R.id.tv_setting_tborder)
    TextView tv_setting_tborder;
    @BindView(R.id.rl_myselfpage_myorder)
    TextView rl_myselfpage_myorder;
    @BindView(R.id.rl_myselfpager_aftersale)
    TextView rl_myselfpager_aftersale;
    @BindView(R.id.rl_setting_payment)
    TextView rl_setting_payment;
    @BindView(R.id.rl_setting_deliver)
    TextView rl_setting_deliver;
    @BindView(R.id.rl_setting_shipped)
    TextView rl_setting_shipped;
    @BindView(R.id.rl_setting_complete)
    TextView rl_setting_complete;
    @BindView(R.id.rl_setting_cancel)
    TextView rl_setting_cancel;
    @BindView(R.id.ll_myselfpager_Invites)
    TextView llMyselfpagerInvites;
    @BindView(R.id.ll_myselfpage_myprize)
    TextView ll_myselfpage_myprize;
    @BindView(R.id.ll_myselfpage_Favorites)
    TextView ll_myselfpage_Favorites;
    @BindView(R.id.ll_myselfpager_connectservice)
    TextView ll_myselfpager_connectservice;
    @BindView(R.id.ll_myselfpager_feedback)
    TextView ll_myselfpager_feedback;
    @BindView(R.id.ll_myselfpage_purse)
    TextView llMyselfpagePurse;
    @BindView(R.id.ll_myselfpage_uploadedgoods)
    TextView ll_myselfpage_uploadedgoods;
    @BindView(R.id.v_myselfpager_empty)
    View v_myselfpager_empty;
    /**
     * Hidden on a successful fetch, and shown with an error view and a reload action when
     * isNetSuccess reports failure.
     */
    @BindView(R.id.sl_myselfpager_state)
    StateLayout sl_myselfpager_state;
    @BindView(R.id.after_sale_line)
    View afterSaleLine;
    @BindView(R.id.line_bar)
    View lineBar;
    @BindView(R.id.my_setting_rl)
    RecyclerView mySettingRl;

    /**
     * Created in initView, so any path that uses it (setValue, reload, settings and avatar clicks)
     * depends on initView having run.
     */
    private MySelfPagePresenter selfPagePresenter;
    /**
     * Set in onAttach by casting the host, so the host must be a MainActivity or the cast throws.
     * Almost every method reads it, including initView.
     */
    private MainActivity activity;
    /**
     * Returned by isNeedToJumpLogin. It is true while the page is visible, false while hidden, and
     * false after the settings screen sends the user back home.
     */
    private boolean isReadyToLogin = true;
    /**
     * Written only by setLoginstyle. Every entry that needs an account checks it before
     * navigating, and falls back to jumpToLogin when it is false.
     */
    private boolean isLogin = false;   //是否登陆
    /**
     * Time in milliseconds of the last accepted settings tap, used for the 500 ms repeat-tap guard
     * in onViewClicked.
     */
    private long currentTime;
    /**
     * Recreated on every onResume where this page is current, and wraps the same mySettingNameList
     * each time.
     */
    MySettingAdapter mySettingAdapter;

    /**
     * Shared by showMySelfSetting, which refills it, and by the adapter and grid click listener,
     * which read it by position. Because optional entries shift positions, clicks are matched by
     * display name rather than by index.
     */
    List<MySettingNameBean> mySettingNameList = new ArrayList<>();


    /**
     * Holds the single instance weakly, so getInstance can hand back a live instance without
     * keeping it in memory once nothing else references it.
     */
    public static WeakReference<MySelfPageFragment> mySelfPageFragment;

    //单例模式
    public static synchronized MySelfPageFragment getInstance(Bundle bundle){
        // A missing reference or a cleared one both lead to a new fragment. Either way, the bundle
        // passed in replaces the arguments of the returned instance.
        MySelfPageFragment fragment = mySelfPageFragment == null ? null : mySelfPageFragment.get();
        if (fragment == null) {
            fragment = new MySelfPageFragment();
            mySelfPageFragment = new WeakReference<MySelfPageFragment>(fragment);
        }
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MainActivity) activity;
    }

    @Override
    public void initView() {

        // Asks the host for light status-bar icons. The same call is repeated in onHiddenChanged
        // whenever the page is shown again.
        activity.setStatusBarFontIconDark(false);

        // Registration makes the two onMessageEvent subscribers live. The matching unregister
        // happens in onDestroyView.
        EventBus.getDefault().register(this);

        // The presenter receives both the host activity and this fragment as its view. Results
        // come back through the overridden interface methods below.
        selfPagePresenter = new MySelfPagePresenter(activity,this);

        activity.setBarHeight(lineBar);

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("我的页面onresume");
        //只有当前显示的是本页面时才进行网络获取
        if (activity!=null && (((MainActivity)activity).mCurrentFragment instanceof MySelfPageFragment)){
            setValue();

            // Layout manager and adapter are rebuilt on each qualifying resume. The list keeps
            // whatever the last showMySelfSetting put in it, so the grid shows those entries until
            // the next refill.
            mySettingRl.setLayoutManager(new GridLayoutManager(activity,4));

            mySettingAdapter = new MySettingAdapter(activity, mySettingNameList);
            mySettingRl.setAdapter(mySettingAdapter);
            // Each tap looks up the entry's name and compares it with the string resources.
            // Entries that are not matched (none exist today) would simply do nothing.
            mySettingAdapter.setOnItemClickListener((v, position) -> {

                String name = mySettingNameList.get(position).getName();
                // The wallet needs only isLogin. Collect, prize and uploaded goods also require a
                // stored token.
                if (name.equals(activity.getString(R.string.mywallet))) {

                    if (isLogin) {
                        Intent intent = new Intent();
                        intent.setClass(activity, MyPurseActivity.class);
                        startActivity(intent);
                    }else {
                        jumpToLogin(null);
                    }

                }else if (name.equals(activity.getString(R.string.mycollectgoods))) {

                    if (isLogin) {
                        // When logged in but the token is null, LoginActivity is opened with a
                        // "backtomain" extra, rather than going through jumpToLogin.
                        if (UserInfoHelper.getToken(activity) != null) {

                            startActivity(new Intent(activity, CollectFavoriteActivity.class));

                        } else {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("backtomain", "backtomain");
                            intent.putExtras(bundle);
                            intent.setClass(activity, LoginActivity.class);
                            startActivity(intent);
                        }
                    }else {
                        jumpToLogin(null);
                    }

                }else if (name.equals(activity.getString(R.string.myprize))) {

                    if (isLogin) {
                        if (UserInfoHelper.getToken(activity) != null) {

                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("catetitle", getString(R.string.myprize));
                            // The current token is appended to the query string.
                            // TradeMarkRegisterActivity then receives the title under "catetitle"
                            // and the address under "loadpath".
                            bundle.putString("loadpath", "https://m.mall.example/waps/awardInfo.htm?token=" + UserInfoHelper.getToken(activity));
                            intent.putExtras(bundle);
                            intent.setClass(activity, TradeMarkRegisterActivity.class);
                            startActivity(intent);

                        } else {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("backtomain", "backtomain");
                            intent.putExtras(bundle);
                            intent.setClass(activity, LoginActivity.class);
                            startActivity(intent);
                        }
                    }else {
                        jumpToLogin(null);
                    }

                }else if (name.equals(activity.getString(R.string.myselfpager_uploadedgoods))) {

                    if (isLogin) {
                        if (UserInfoHelper.getToken(activity) != null) {
                            startActivity(new Intent(activity, HasBeenUploadGoodsActivity.class));

                        } else {
                            // Unlike the collect and prize entries, this login fallback passes no
                            // "backtomain" extra.
                            Intent intent = new Intent();
                            intent.setClass(activity, LoginActivity.class);
                            startActivity(intent);
                        }
                    }else {
                        jumpToLogin(null);
                    }

                }else if (name.equals(activity.getString(R.string.myselfpager_feedback))) {

                    if (isLogin) {
                        Intent intent = new Intent();
                        intent.setClass(activity, UserFeedBackActivity.class);
                        startActivity(intent);
                    }else {
                        jumpToLogin(null);
                    }

                }else if (name.equals(activity.getString(R.string.myselfpager_connectservice))) {

                    // Customer service opens with no login check.
                    Intent intent = new Intent();
                    intent.setClass(activity, ContactCustomerServiceActivity.class);
                    startActivity(intent);

                }else if (name.equals(activity.getString(R.string.myselfpager_invite))) {
                    // The invite entry also skips the login check. It passes url_type 1 together
                    // with an address that has no token value after the parameter.
                    if (getActivity() != null) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), TradeMarkRegisterActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("catetitle", getString(R.string.myselfpager_invite));
                        bundle.putString("loadpath", "https://m.mall.example/datas/recommendVip.htm?token=");
                        bundle.putInt("url_type", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }

            });

        }
    }



    /**
     * Has two modes. Normally it asks the presenter for user info when this page is current. Right
     * after a LoginBackEvent, it instead clears the flag and shows the logged-out style once,
     * without any network call.
     */
    private void setValue() {
        if (!isLoginBack) {
            if (activity.getCurrentFragment() == this) {
                selfPagePresenter.getUserInfo();
            }
        }else {
            // Resetting the flag here means a single LoginBackEvent suppresses only one fetch. The
            // next resume or show fetches again.
            isLoginBack = false;
            // Goes through setLoginstyle, so isLogin becomes false, the avatar resets and all
            // badges hide.
            setLoginstyle(getString(R.string.loginorregister), false);
        }
    }


    @Override
    public boolean isNeedToJumpLogin() {
        return isReadyToLogin;
    }

    @Override
    public void setIsNeedJumpToLogin(boolean isReadyToLogin) {
        this.isReadyToLogin = isReadyToLogin;
    }


    @Override
    public void isNetSuccess(boolean header) {
        if (header) {
            sl_myselfpager_state.showSuccessView();
            sl_myselfpager_state.setVisibility(View.GONE);
        } else {
            sl_myselfpager_state.setVisibility(View.VISIBLE);
            sl_myselfpager_state.showErrorView();
            sl_myselfpager_state.setOnReloadListener(() -> {
                selfPagePresenter.getUserInfo();
            });
        }
    }

    @Override
    public void setOrderNum(long pendingPay, long delivered, long refunding, long taoBaoOrderNum) {
        if (pendingPay > 999) {
            tv_setting_payment.setVisibility(View.VISIBLE);
            tv_setting_payment.setText("N");

        } else if (pendingPay > 0) {
            tv_setting_payment.setVisibility(View.VISIBLE);
            tv_setting_payment.setText(String.valueOf(pendingPay));
        } else {
            tv_setting_payment.setVisibility(View.GONE);
        }

        if (delivered > 999) {
            tv_setting_deliver.setVisibility(View.VISIBLE);
            tv_setting_deliver.setText("N");

        } else if (delivered > 0) {
            tv_setting_deliver.setVisibility(View.VISIBLE);
            tv_setting_deliver.setText(String.valueOf(delivered));
        } else {
            tv_setting_deliver.setVisibility(View.GONE);
        }

        if (refunding > 999) {
            tv_setting_aftersale.setVisibility(View.VISIBLE);
            tv_setting_aftersale.setText("N");

        } else if (refunding > 0) {
            tv_setting_aftersale.setVisibility(View.VISIBLE);
            tv_setting_aftersale.setText(String.valueOf(refunding));
        } else {
            tv_setting_aftersale.setVisibility(View.GONE);
        }

        if (taoBaoOrderNum > 999) {
            tv_setting_tborder.setVisibility(View.VISIBLE);
            tv_setting_tborder.setText("N");

        } else if (taoBaoOrderNum > 0) {
            tv_setting_tborder.setVisibility(View.VISIBLE);
            tv_setting_tborder.setText(String.valueOf(taoBaoOrderNum));
        } else {
            tv_setting_tborder.setVisibility(View.GONE);
        }
    }

    @Override
    public TextView getllMyselfpagerInvites() {
        return llMyselfpagerInvites;
    }

    @Override
    public void isShowMyselfAward(int isMyAward) {
        // A value of 0 uses INVISIBLE, so the entry keeps its layout space. A value of 1 shows it,
        // and any other value leaves visibility unchanged.
        if (isMyAward == 0){   //通过开关控制是否显示我的大奖
            ll_myselfpage_myprize.setVisibility(View.INVISIBLE);
        }else if (isMyAward == 1){
            ll_myselfpage_myprize.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ConstraintLayout getMyself() {
        return myself_cl;
    }

    @Override
    public void jumpToTbOrder(int state) {
        if (state == 3) {
            startActivity(new Intent(activity, TBOrderActivity.class));
        }else if (state == 2){
            showTbAuthRemind("请重新登陆淘宝账号","由于您的淘宝账号登录过期，导致淘宝订单无法查看！","重新登陆");
        }else if (state == 1){
            showTbAuthRemind("请绑定淘宝账号","由于您暂未绑定淘宝账号，导致淘宝订单无法查看！","立即绑定");
        }
    }

    @Override
    public void showMySelfSetting(PersonCenterSwitchResponse personCenterSwitchResponse) {

        mySettingNameList.clear();

        mySettingNameList.add(new MySettingNameBean(activity.getString(R.string.mywallet),R.mipmap.myselfpage_6));

        mySettingNameList.add(new MySettingNameBean(activity.getString(R.string.mycollectgoods),R.mipmap.myselfpage_7));

        //通过开关控制是否显示我的大奖
        if (personCenterSwitchResponse.getMyAward() == 1) {
            mySettingNameList.add(new MySettingNameBean(activity.getString(R.string.myprize),R.mipmap.myselfpage_8));
        }

        mySettingNameList.add(new MySettingNameBean(activity.getString(R.string.myselfpager_uploadedgoods),R.mipmap.myselfpage_9));

        mySettingNameList.add(new MySettingNameBean(activity.getString(R.string.myselfpager_feedback),R.mipmap.myselfpage_10));

        mySettingNameList.add(new MySettingNameBean(activity.getString(R.string.myselfpager_connectservice),R.mipmap.myselfpage_11));

        if (personCenterSwitchResponse.getInviteActivity() == 1) {
            mySettingNameList.add(new MySettingNameBean(activity.getString(R.string.myselfpager_invite),R.mipmap.myselfpage_12));
        }

        mySettingAdapter.notifyDataSetChanged();
    }


    /**
     * Shows a dialog with the given title, body and confirm text. It returns without showing when
     * getInstance gives null or a dialog that is already added, removing or visible, so repeated
     * taps do not stack dialogs.
     */
    public void showTbAuthRemind(String title, String content, String confirm) {

        Bundle bundle = new Bundle();
        bundle.putString("MYDIALOGTITLE", title);
        bundle.putString("MYDIALOGCONTENT", content);
        bundle.putString("MYDIALOGCONFIRM", confirm);
        MyDialogFragment2 myDialogFragment2 = MyDialogFragment2.getInstance(bundle);
        if (myDialogFragment2 ==null || myDialogFragment2.isAdded() || myDialogFragment2.isRemoving() || myDialogFragment2.isVisible()){
            return;
        }
        myDialogFragment2.show(activity.getSupportFragmentManager(), "myDialogFragment2");
        myDialogFragment2.setOnDialogClickListener(new MyDialogFragment2.OnDialogBtnClick() {
            @Override
            public void onNagtiveClick(View v) {
            }

            @Override
            public void onPositiveClick(View v) {
                // Confirm closes the dialog before starting the login screen. Cancel is left as a
                // no-op.
                myDialogFragment2.dismiss();
                MySelfPageFragment.this.startActivity(new Intent(MySelfPageFragment.this.activity, LoginToTbActivity.class));
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("onActivityResult");
        if (requestCode == 6 && resultCode == -6) {
            isReadyToLogin = false;
            LogUtils.e("回到首页myself2");
            activity.jumpToHome();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_myselfpage_myprize, R.id.ll_myselfpage_Favorites, R.id.tv_myselfpager_setting, R.id.rl_setting_payment, R.id.rl_setting_deliver, R.id.rl_setting_shipped, R.id.rl_setting_complete, R.id.rl_setting_cancel, R.id.ll_myselfpager_connectservice, R.id.ll_myselfpager_feedback, R.id.ll_myselfpage_purse,R.id.tv_username,R.id.rl_myselfpage_myorder, R.id.rl_myselfpager_aftersale, R.id.ll_myselfpage_uploadedgoods, R.id.ll_myselfpager_Invites, R.id.tv_myselfpager_tborder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_myselfpage_myorder:
                if (isLogin) {
                    Intent intent = new Intent();
                    intent.setClass(activity, MyOrderActivity.class);
                    startActivity(intent);
                }else {
                    jumpToLogin(null);
                }
                break;

            case R.id.rl_myselfpager_aftersale:

                if (isLogin) {
                    Intent intent = new Intent();
                    intent.setClass(activity, AfterSaleOrderActivity.class);
                    startActivity(intent);
                }else {
                    jumpToLogin(null);
                }
                break;

            case R.id.ll_myselfpager_Invites:
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TradeMarkRegisterActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("catetitle", getString(R.string.myselfpager_invite));
                    bundle.putString("loadpath", "https://m.mall.example/datas/recommendVip.htm?token=");
                    bundle.putInt("url_type", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
                break;

            case R.id.ll_myselfpager_connectservice:
                // Declared at switch scope, which is why later cases use numbered names for their
                // own intents.
                Intent intent = new Intent();
                intent.setClass(activity, ContactCustomerServiceActivity.class);
                startActivity(intent);
                break;


            case R.id.ll_myselfpage_Favorites:

                if (isLogin) {
                    if(UserInfoHelper.getToken(activity) != null){
                        startActivity(new Intent(activity, CollectFavoriteActivity.class));
                    }else {
                        Intent intent1 = new Intent();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("backtomain","backtomain");
                        intent1.putExtras(bundle1);
                        intent1.setClass(activity, LoginActivity.class);
                        startActivity(intent1);
                    }
                }else {
                    jumpToLogin(null);
                }

                break;

            case R.id.ll_myselfpage_purse:

                if (isLogin) {
                    Intent intent2 = new Intent();
                        intent2.setClass(activity, MyPurseActivity.class);
                        startActivity(intent2);

                }else {
                    jumpToLogin(null);
                }
                break;


            case R.id.ll_myselfpage_myprize:
                if (isLogin) {
                    if(UserInfoHelper.getToken(activity) != null){

                        Intent intent1 = new Intent();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("catetitle", getString(R.string.myprize));
                        bundle1.putString("loadpath", "https://m.mall.example/waps/awardInfo.htm?token=" + UserInfoHelper.getToken(activity));
                        intent1.putExtras(bundle1);
                        intent1.setClass(activity, TradeMarkRegisterActivity.class);
                        startActivity(intent1);

                    }else {
                        Intent intent1 = new Intent();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("backtomain","backtomain");
                        intent1.putExtras(bundle1);
                        intent1.setClass(activity, LoginActivity.class);
                        startActivity(intent1);
                    }
                }else {
                    jumpToLogin(null);
                }

                break;

            case R.id.ll_myselfpage_uploadedgoods:
                if (isLogin) {
                    if (UserInfoHelper.getToken(activity) != null) {
                        startActivity(new Intent(getActivity(), HasBeenUploadGoodsActivity.class));

                    } else {
                        Intent intent3 = new Intent();
                        intent3.setClass(activity, LoginActivity.class);
                        startActivity(intent3);
                    }
                }else {
                    jumpToLogin(null);
                }

                break;

            case R.id.ll_myselfpager_feedback:
                if (isLogin) {
                    Intent intent3 = new Intent();
                    intent3.setClass(activity, UserFeedBackActivity.class);
                    startActivity(intent3);
                }else {
                    jumpToLogin(null);
                }

                break;

            case R.id.tv_username:

                // Tapping the name only does something when logged out, in which case it opens
                // login.
                if (!isLogin) {
                    jumpToLogin(null);
                }

                break;


            case R.id.tv_myselfpager_setting:
                if (isLogin) {
                    // Taps closer than 500 ms to the last accepted one are dropped before
                    // currentTime is updated. For example, taps at 1000 and 1300 open settings
                    // once, and a tap at 1600 opens it again.
                    if (System.currentTimeMillis() - currentTime < 500) {
                        return;
                    }
                    currentTime = System.currentTimeMillis();

                    Intent intent3 = new Intent(getActivity(), SettingActivity.class);
                    // The phone number (sent under "catetitle") and the avatar address are added
                    // only when the presenter has them, so the settings screen may receive
                    // neither.
                    if (selfPagePresenter.getPhoneNum() != null) {
                        intent3.putExtra("catetitle", selfPagePresenter.getPhoneNum());
                    }
                    if (selfPagePresenter.getHeadImg() != null) {
                        intent3.putExtra("imageuri", selfPagePresenter.getHeadImg());
                    }
                    // Started for a result with code 6 so that onActivityResult can react to the
                    // -6 result from settings.
                    startActivityForResult(intent3, 6);
                }else {
                    jumpToLogin(null);
                }
                break;

            case R.id.rl_setting_shipped:

                if (isLogin) {
                    Intent intent4 = new Intent();
                    // The CURRENTPAGE values map to the order tabs used here: 1 payment, 2
                    // deliver, 3 shipped, 4 complete, 5 cancel. The plain order entry sends no
                    // value.
                    intent4.putExtra("CURRENTPAGE", 3);
                    intent4.setClass(activity, MyOrderActivity.class);
                    startActivity(intent4);
                }else {
                    jumpToLogin(null);
                }
                break;
            case R.id.rl_setting_cancel:
                if (isLogin) {
                    Intent intent5 = new Intent();
                    intent5.putExtra("CURRENTPAGE", 5);
                    intent5.setClass(activity, MyOrderActivity.class);
                    startActivity(intent5);
                }else {
                    jumpToLogin(null);
                }
                break;
            case R.id.rl_setting_complete:
                if (isLogin) {
                    Intent intent6 = new Intent();
                    intent6.putExtra("CURRENTPAGE", 4);
                    intent6.setClass(activity, MyOrderActivity.class);
                    startActivity(intent6);
                }else {
                    jumpToLogin(null);
                }
                break;
            case R.id.rl_setting_payment:
                if (isLogin) {
                    Intent intent7 = new Intent();
                    intent7.putExtra("CURRENTPAGE", 1);
                    intent7.setClass(activity, MyOrderActivity.class);
                    startActivity(intent7);
                }else {
                    jumpToLogin(null);
                }
                break;
            case R.id.rl_setting_deliver:
                if (isLogin) {
                    Intent intent8 = new Intent();
                    intent8.putExtra("CURRENTPAGE", 2);
                    intent8.setClass(activity, MyOrderActivity.class);
                    startActivity(intent8);
                }else {
                    jumpToLogin(null);
                }
                break;
            case R.id.tv_myselfpager_tborder:
                if (isLogin) {
                    // Instead of opening the order list directly, it first asks the presenter for
                    // the TB account status.
                    selfPagePresenter.getTbStatus();

                }else {
                    jumpToLogin(null);
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden && activity != null) {
            activity.setStatusBarFontIconDark(false);
            setValue();
        }

        if (hidden) {
            LogUtils.e("不可见");
            isReadyToLogin = false;
        } else {
            LogUtils.e("当前可见");
            isReadyToLogin = true;

        }
    }

    @Override
    public String getUserToken() {
        if (UserInfoHelper.getToken(activity) != null) {
            String token = UserInfoHelper.getToken(activity);
            return token != null ? token.trim() : null;
        }
        return null;
    }

    @Override
    public void setLoginstyle(String str, boolean login) {
        isLogin = login;
        tv_username.setText(str);
        if (!login) {
            iv_head.setImageResource(R.mipmap.head);
            setOrderNum(0, 0, 0, 0);    //将当前为0的角标隐藏
        }
    }

    @Override
    public void jumpToLogin(Bundle bundle) {
        LogUtils.e("跳转登陆页面");
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(activity, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void setNickName(String name) {
        if (name != null) {
            tv_username.setText(name);
        }

    }

    @Override
    public void setHeadImg(String uri) {
        if (uri != null && uri.length() > 0) {
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head)
                    .fallback(R.mipmap.head)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(activity)
                    .asBitmap()
                    .load(uri)
                    .apply(options)
                    .into(iv_head);
        }

    }


    /**
     * Set by LoginBackEvent and consumed by setValue.
     */
    private boolean isLoginBack = false;  //在登陆页面退出返回的条件下，不重新获取用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)  //在UI线程执行
    public void onMessageEvent(UploadTB_WindowChoiceEvent myEvent) {
        if (myEvent != null && myEvent.getMessage() != null && myEvent.getMessage().equals("backtoindex")){
            LogUtils.e("收到myself回到首页");
            activity.jumpToHome();
        }

    }



    @Subscribe(threadMode = ThreadMode.MAIN)  //在UI线程执行
    public void onMessageEvent(LoginBackEvent myEvent) {
        if (myEvent != null) {
            isLoginBack = myEvent.isLoginBack();
            LogUtils.e("收到login返回消息" + myEvent.isLoginBack());
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check keeps unregister from running when this fragment is not currently
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public int getLayout() {
        // Layout that supplies every view id bound above.
        return R.layout.fragment_myselfpager_new;
    }

    @Override
    public void uApp_EventStatisticStart() {
    }

    @Override
    public void uApp_EventStatisticEnd() {
    }


    @OnClick(R.id.iv_head)
    public void onViewClicked() {

        if (selfPagePresenter.getHeadImg() != null && !selfPagePresenter.getHeadImg().equals("")) {
            ArrayList<String> urls = new ArrayList<>();
            urls.add(selfPagePresenter.getHeadImg());
            Intent intent1 = new Intent();
            intent1.setClass(activity, ImageDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("fragment_imagedetail", urls);
            bundle.putInt("fragment_imageposition", 0);
            intent1.putExtras(bundle);
            startActivity(intent1);
        }
    }
}
