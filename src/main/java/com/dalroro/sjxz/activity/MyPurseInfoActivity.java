/*
 * Shows the wallet screen, with the cash balance and red-packet amounts in a header over two
 * tabbed pages (money and red packet). initView builds the page lists through initData before
 * attaching the pager adapter. Each onResume requests account info, and a successful reply then
 * requests the invite red packet, whose reply can rewrite the red-packet line. The two amount
 * fields keep the last values received so that later text and the balance screen can use them. The
 * tab margins are adjusted by reflection after each start.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.EnergyFragmentAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.fragment.mypurse.MoneyFragment;
import com.dalroro.sjxz.fragment.mypurse.RedPacketFragment;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AccountInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UserInviteRedPackResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.TokenFailUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 钱包主页
 */
public class MyPurseInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, RxjavaNetHelper.OnNetResult {

    /**
     * Intent extra read in initView: a missing extra or 1 opens the first tab, and any other value
     * opens the second.
     */
    public static final String ACCOUNT_TYPE="account_type";
    public static final int MONEY_NUM=1;//余额
    public static final int RED_PACKET_NUM=2;//红包

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.money_number_tv)
    TextView moneyNumberTv;
    @BindView(R.id.red_packet_tv)
    TextView redPacketTv;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.line_bar)
    View lineBar;


    private String token;
    private RxjavaNetHelper rxjavaNetHelper;
    private List<Fragment> fragmentList;
    private List<String> strList;
    /**
     * Holds the last amounts from a successful account-info reply; they stay "0.00" until then.
     */
    private String balanceNumber="0.00";
    private String redNumber="0.00";
    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_purse_info;
    }

    @Override
    public void initView() {

        setTranslucentStatus(); //沉浸式状态栏
        ViewGroup.LayoutParams layoutParams = lineBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        lineBar.setLayoutParams(layoutParams);

        // The default of 1 matches MONEY_NUM, so without the extra the money tab shows.
        int accountNum = getIntent().getIntExtra(ACCOUNT_TYPE, 1);

        titleNavView.link(this);
        titleNavView.setShowLeftImageView(View.VISIBLE,R.mipmap.home_7_1);
        titleNavView.setCenterTextView(R.string.mypurse_account_amount_title,Color.parseColor("#FFFFFF"));
        titleNavView.setBackground(R.color.hollow_yes);
        rxjavaNetHelper=new RxjavaNetHelper(this);
        rxjavaNetHelper.setOnNetResult(this);

        token=UserInfoHelper.getToken(this);
        // Must run before setAdapter, because the adapter receives fragmentList and strList and
        // they are null until now.
        initData();
        pager.setAdapter(new EnergyFragmentAdapter(getSupportFragmentManager(),fragmentList,strList));
        tab.setupWithViewPager(pager);
        // Index 1 is RedPacketFragment because initData adds it second; the tab is selected as
        // well so the tab highlight and the page agree.
        if(accountNum!=1){
            pager.setCurrentItem(1);
            Objects.requireNonNull(tab.getTabAt(1)).select();
        }
        // Placeholder until the network reply arrives; 4 is the length of "0.00", so "0" is large
        // and ".00" small.
        moneyNumberTv.setText(setStringBigSamll(getString(R.string.moneyinfo_title,"0.00"),4));
        redPacketTv.setText(setStringBigSamll(getString(R.string.redpacketinfo_title,"0.00"),4));
    }
    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted to the tab's message queue, so the margins are applied after this callback
        // returns rather than during start-up.
        tab.post(() -> setIndicator(tab));
    }
    /**
     * 初始化数据
     */
    private void initData() {

        // Titles and fragments are added in the same order, so title i labels fragment i.
        strList=new ArrayList<>();
        strList.add(getString(R.string.mypurse_moneyinfo));
        strList.add(getString(R.string.mypurse_red_packet_info));
        fragmentList=new ArrayList<>();
        fragmentList.add(new MoneyFragment());
        fragmentList.add(new RedPacketFragment());
    }


    /**
     * Returns the token read in initView, which is null before initView runs.
     */
    public String getToken() {
        return token;
    }

    @Override
    protected void onResume() {
        super.onResume();
        TokenFailUtils.isToken(this,token);
        // Runs on every resume, so the amounts are refreshed whenever the user returns to this
        // screen.
        rxjavaNetHelper.getAccountInfo(token);
    }
    @Override
    public void onResult(int reqCode, Object result) {
        switch (reqCode){
            case 683:
                // Reply cast to the account-info type. On success it updates both lines and then
                // chains the invite red-packet request, so that request never runs unless this one
                // succeeded.
                AccountInfoResponse infoBean= (AccountInfoResponse) result;
                TokenFailUtils.isToken(this,infoBean.getException());
                if(infoBean.isSuccess()){
                    balanceNumber=infoBean.getCurrentAmount();//余额
                    redNumber=infoBean.getRedPackAmount();//红包
                    // The length passed is the amount's own length, so the sizing spans cover the
                    // first that many characters of the formatted title.
                    moneyNumberTv.setText(setStringBigSamll(getString(R.string.moneyinfo_title,infoBean.getCurrentAmount()),infoBean.getCurrentAmount().length()));
                    redPacketTv.setText(setStringBigSamll(getString(R.string.redpacketinfo_title,infoBean.getRedPackAmount()),infoBean.getRedPackAmount().length()));
                    //用户可领取的邀请红包
                    rxjavaNetHelper.getUserInviteRedPack(token);
                }
                else{
                    if(infoBean.getException()!=null&&!TextUtils.isEmpty(infoBean.getException().getErrMsg())){
                        CommonRemindShowUtil.ShowCommonRemind(infoBean.getException().getErrMsg(),getSupportFragmentManager(),1,null);
                    }
                }
                break;
            case 710:
                // Reply for the invite red packet. It only changes the red-packet line when the
                // user has not yet used an invite code, and it uses redNumber stored by the
                // account-info case.
                UserInviteRedPackResponse userInviteRedPackResponse= (UserInviteRedPackResponse) result;
                TokenFailUtils.isToken(this,userInviteRedPackResponse.getException());
                if(userInviteRedPackResponse.isSuccess()){
                    if(userInviteRedPackResponse.getBeUsed()==0){//beUsed 当前用户是否使用过邀请码，0否1是
                        //redNumber红包金额，
                        //userInviteRedPackResponse.getBalance() 可领取的红包金额
                        String redStr=redNumber+"+"+userInviteRedPackResponse.getBalance();
                        // For redNumber "3.00" and balance "5.00", redStr is "3.00+5.00" and the
                        // lengths are 4 and 4, so "3" and "5" are large while ".00+" and ".00" are
                        // small.
                        redPacketTv.setText(setStringBigSamll2(getString(R.string.redpacketinfo_title3,redStr),redNumber.length(),userInviteRedPackResponse.getBalance().length()));
                    }
                }
                else{
                    if(userInviteRedPackResponse.getException()!=null&&!TextUtils.isEmpty(userInviteRedPackResponse.getException().getErrMsg())){
                        CommonRemindShowUtil.ShowCommonRemind(userInviteRedPackResponse.getException().getErrMsg(),getSupportFragmentManager(),1,null);
                    }
                }
                break;
        }
    }

    @Override
    public void onNetError(int reqCode, Throwable throwable) {
        // Every failed request shows the same generic message, whatever reqCode it had.
        CommonRemindShowUtil.ShowCommonRemind(getString(R.string.requestfail),getSupportFragmentManager(),3,null);
    }
    /**
     * Reaches TabLayout's private "slidingTabIndicator" (support 28's tab strip) by reflection. If the field is absent, both
     * requireNonNull calls throw NullPointerException.
     */
    private void setIndicator (TabLayout tabs){
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (tabStrip != null) {
            tabStrip.setAccessible(true);
        }

        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) Objects.requireNonNull(tabStrip).get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // With a density of 2.0, 50dp becomes 100px on each side of each tab. The metrics come
        // from the system resources, not from this activity's resources.
        int leftDip = 50;
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int rightDip = 50;
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < Objects.requireNonNull(llTab).getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes the tabs share the strip's width equally after the
            // margins are taken out.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @OnClick(R.id.money_number_tv)
    public void onViewClicked() {
        Intent intent=new Intent(this,MyBalanceActivity.class);
        // Passes the last stored balance, which is still "0.00" when no successful reply has
        // arrived yet.
        intent.putExtra("balance_number",balanceNumber);
        startActivity(intent);
    }
    /**
     * 金额整数部分大字号，末尾小数部分小字号
     */
    private Spannable setStringBigSamll(String str, int length) {
        Spannable word = new SpannableString(str);
        // The amount must sit at the start of str and end in two decimals. For "12.50" (length 5),
        // characters 0–2 ("12") get sp_30 and 2–5 (".50") get sp_24.
        word.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_30)), 0, length-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.sp_24)), length-3, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return word;
    }
    /**
     * Sizes the combined text "a+b" built in onResult. Here length1 is the length of a, length2 is
     * the length of b, and the text is expected to start with a.
     */
    private Spannable setStringBigSamll2(String str, int length1, int length2) {
        Spannable word = new SpannableString(str);
        word.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_30)), 0, length1-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This small span runs up to length1+1, so it covers a's decimals and also the "+" sign.
        word.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.sp_24)), length1-3, length1+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second amount starts after the "+" at index length1+1, and its last three characters
        // start at length1+length2-2.
        word.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_30)), length1+1, length1+length2-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.sp_24)), length1+length2-2, length1+length2+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return word;
    }
}
