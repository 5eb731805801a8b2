/*
 * Drives an order-confirmation screen: it loads the goods summary and the sender, resolves a
 * receiving address, fetches the express options for that address, preselects the first one,
 * rebuilds the payable total from the returned costs, and on commit creates the order and moves on
 * to payment. Network calls go through RxjavaNetHelper and every reply comes back to onResult,
 * where an int id tells them apart; several handlers start the next request themselves. Address
 * and express choices arrive as EventBus events, which reach this fragment only between onStart
 * and onStop. The chosen address, sender id and express id are kept in fields, and all three must
 * be set before an order can be created.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ConfirmOrdersActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.event.message.ConfirmOrdersAddressEvent;
import com.dalroro.sjxz.event.message.ExpressNumEvent;
import com.dalroro.sjxz.event.message.ExpressSelectEvent;
import com.dalroro.sjxz.fragment.dialogfragment.GetSupportedExpressDialogfragment;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppPostVO;
import com.dalroro.sjxz.retrofit_netbean.beanapp.CollectedAddr;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AnalyzeAddressResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CollectAddrResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ConfirmOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CreateOrdersResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OtherCostResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.PostListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SenderListResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.GlideCacheUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be hosted by ConfirmOrdersActivity, which supplies the order flag, the address text and
 * code, and fragment navigation; the fragment is both the network result listener and the click
 * listener for its three action rows.
 */
public class ConfirmOrdersFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult,View.OnClickListener{
    /**
     * Shows the text of the first entry in the sender-list reply.
     */
    @BindView(R.id.tv_confirmorders_generationmode)
    TextView tv_confirmorders_generationmode;
    @BindView(R.id.rl_confirmorders_goodsdetail)
    RelativeLayout rl_confirmorders_goodsdetail;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_confirmorders_commit)
    TextView tv_confirmorders_commit;
    @BindView(R.id.rl_confirmorders_chooseexpress)
    RelativeLayout rl_confirmorders_chooseexpress;
    @BindView(R.id.ll_confirmorders_receivingaddress)
    LinearLayout ll_confirmorders_receivingaddress;
    @BindView(R.id.tv_confirmorders_hint)
    TextView tv_confirmorders_hint;
    @BindView(R.id.tv_confirmorders_name)
    TextView tv_confirmorders_name;
    @BindView(R.id.tv_confirmorders_phone)
    TextView tv_confirmorders_phone;
    @BindView(R.id.tv_confirmorders_address)
    TextView tv_confirmorders_address;
    @BindView(R.id.im_confirmorders_goods1)
    ImageView im_confirmorders_goods1;
    @BindView(R.id.im_confirmorders_goods2)
    ImageView im_confirmorders_goods2;
    @BindView(R.id.im_confirmorders_goods3)
    ImageView im_confirmorders_goods3;
    /**
     * Made visible only when the confirm-order reply has more than three images.
     */
    @BindView(R.id.im_confirmorders_more)
    ImageView im_confirmorders_more;
    @BindView(R.id.tv_confirmorders_goodscount)
    TextView tv_confirmorders_goodscount;
    @BindView(R.id.tv_confirmorders_goodsallprice)
    TextView tv_confirmorders_goodsallprice;
    @BindView(R.id.tv_confirmorders_express)
    TextView tv_confirmorders_express;
    @BindView(R.id.tv_confirmorders_freightprice)
    TextView tv_confirmorders_freightprice;
    @BindView(R.id.tv_confirmorders_servicecharge)
    TextView tv_confirmorders_servicecharge;
    /**
     * Visible only when the cost reply carries a non-empty, non-zero freight reduction.
     */
    @BindView(R.id.rl_confirmorders_postagehasbeenreduced)
    RelativeLayout rl_confirmorders_postagehasbeenreduced;
    @BindView(R.id.tv_confirmorders_posthasbeenreduced)
    TextView tv_confirmorders_posthasbeenreduced;
    @BindView(R.id.tv_confirmorders_totalprice)
    TextView tv_confirmorders_totalprice;
    /**
     * Gets one inflated notice view per text in the confirm-order reply; views are only appended
     * here, never removed.
     */
    @BindView(R.id.vf_confirmorders_notice)
    ViewFlipper vf_confirmorders_notice;

    /**
     * Created in initView and set to report to this fragment; every request in this class goes
     * through it.
     */
    private RxjavaNetHelper netHelper;
    /**
     * Raw address text from the activity, used for TB orders and handed to the new-address screen
     * while no parsed address exists.
     */
    private String address;
    private ConfirmOrdersActivity mActivity;
    /**
     * Current receiving address. Right after parsing, its address id is null until the
     * collect-address reply sets it, and express lookups wait for that id.
     */
    private CollectedAddr collectedAddr;
    /**
     * Express options from the last post-list reply, handed to the express dialog.
     */
    private List<AppPostVO> mPostList=new ArrayList<>();
    private boolean isTbOrder;
    private String mToken;
    /**
     * Sender id from the first sender-list entry, null until that reply arrives; it is parsed with
     * Long.valueOf before being sent, so it must hold a number.
     */
    private String mSenderId;
    /**
     * Id of the chosen express. Null means none is chosen, which blocks commit, and it is reset to
     * null whenever the address changes.
     */
    private Long mPostId;
    @Override
    public int getLayout() {
        return R.layout.fragment_confirmorders;
    }
    /**
     * Factory that stores the bundle as the fragment arguments.
     */
    public static synchronized ConfirmOrdersFragment getInstance(Bundle bundle){
        ConfirmOrdersFragment confirmOrdersFragment=new ConfirmOrdersFragment();
        confirmOrdersFragment.setArguments(bundle);
        return confirmOrdersFragment;
    }
    /**
     * Last express dialog created; kept so that a second tap does not stack another one while the
     * first is still added.
     */
    private GetSupportedExpressDialogfragment mPopupWindow;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity=(ConfirmOrdersActivity)activity;
    }

    /**
     * No-op implementations of the BaseFragment statistic hooks.
     */
    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    /**
     * Paired with unregister in onStop, so events posted while the fragment is stopped are not
     * delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * A receiving address was picked: show it and reload the express options.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConfirmOrdersAddressEvent addressConfirmOrdersEvent) {
        // An event with a null address is ignored and leaves the current address and express
        // untouched.
        if (addressConfirmOrdersEvent.getCollectedAddr()!=null){
            collectedAddr=addressConfirmOrdersEvent.getCollectedAddr();
            tv_confirmorders_hint.setVisibility(View.GONE);
            // The name and address rows get fixed label prefixes joined by
            // MyUtil.getStringBuilderValue.
            tv_confirmorders_name.setText(MyUtil.getStringBuilderValue("\u6536\u4ef6\u4eba\uff1a",collectedAddr.getName()));
            tv_confirmorders_phone.setText(collectedAddr.getPhone());
            tv_confirmorders_address.setText(MyUtil.getStringBuilderValue("\u6536\u8d27\u5730\u5740\uff1a",collectedAddr.getProvince(),collectedAddr.getCity(),collectedAddr.getTown(),collectedAddr.getAddress()));
            //the express has to be chosen again for the new address
            mPostId=null;
            tv_confirmorders_express.setText(getString(R.string.pleasechooseexpress));
            // Asks for the express list of the new address; chooseExpress sends it only if this
            // address already has an id, and otherwise shows a reminder.
            chooseExpress();
        }
    }

    /**
     * An express was picked: show it and request the freight and service costs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExpressSelectEvent expressSelectEvent) {
        // An express picked before an address is set, or before the sender list has given a
        // sender, is ignored, so mPostId stays unchanged.
        if (expressSelectEvent.getAppPostVO()!=null){
            if (collectedAddr!=null&&mSenderId!=null){
                // mPostId is set only here, so commit sees an express only after the address and
                // sender checks above have passed.
                mPostId=expressSelectEvent.getAppPostVO().getPostId();
                tv_confirmorders_express.setText(expressSelectEvent.getAppPostVO().getText());
                // If the helper throws UnsupportedEncodingException it is only printed; the cost
                // rows and the total then keep their previous values.
                try {
                    // The costs depend on express, address, area code and sender. This runs only
                    // once an address and a sender are set, and mSenderId must hold a number.
                    netHelper.otherCost(mToken,expressSelectEvent.getAppPostVO().getPostId(),collectedAddr.getAddressId(),mActivity.getAddressCode(),Long.valueOf(mSenderId));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Read once here; it decides both where the address comes from and which address screen a
        // tap opens.
        isTbOrder=mActivity.getIsTbOrder();
        rl_back.setOnClickListener(v -> {
            // Posts ExpressNumEvent(1) before finishing the activity.
            EventBus.getDefault().post(new ExpressNumEvent(1));
            mActivity.finish();
        });
        ll_confirmorders_receivingaddress.setOnClickListener(v -> {
            // TB orders edit the address in NewReceiveAddrFragment: with no parsed address it gets
            // the raw text under ADDRESS, otherwise the address id under ADDRESSID.
            if (isTbOrder){
                if (collectedAddr==null){
                    Bundle bundle=new Bundle();
                    bundle.putString("ADDRESS",address);
                    mActivity.jumpToNewFragment(NewReceiveAddrFragment.getInstance(bundle),"newreceiveaddrfragment");
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putString("ADDRESSID",collectedAddr.getAddressId());
                    mActivity.jumpToNewFragment(NewReceiveAddrFragment.getInstance(bundle),"newreceiveaddrfragment");
                }
            }else {
                // Other orders pick from CollectedAddrListFragment and pass the current address
                // under SELECTADDR when one exists.
                if (collectedAddr==null){
                    mActivity.jumpToNewFragment(CollectedAddrListFragment.getInstance(null),"collectedaddrlistfragment");
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("SELECTADDR",collectedAddr);
                    mActivity.jumpToNewFragment(CollectedAddrListFragment.getInstance(bundle),"collectedaddrlistfragment");
                }
            }
        });
        //currency sign and decimals in a smaller font than the integer part
        Spannable mspan=new SpannableString(MyUtil.getStringBuilderValue("\u00a5","0.00"));
        // For "¥0.00" (length 5): index 0–1 is the sign at sp_12, 1–3 is "0." at sp_14, and 3–5 is
        // "00" at sp_12.
        mspan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mspan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_14)),1,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mspan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)),3,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_confirmorders_totalprice.setText(mspan);
        initClick();
        // The helper must exist before any request below and before any event handler sends one.
        netHelper=new RxjavaNetHelper(mActivity);
        netHelper.setOnNetResult(this);
        // The token is read from user record 1; without a token the login screen is started.
        UserInfo userInfo= UserInfoHelper.SearchUserInfo(mActivity,1L);
        if (userInfo!=null&&userInfo.getUToken()!=null){
            mToken=userInfo.getUToken();
            // Only TB orders parse the activity's address text; that reply goes on to save the
            // address, which then leads to fetching express options.
            if (isTbOrder){
                address=mActivity.getAddress();
                try {
                    netHelper.analyzeAddress(mToken,address);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }else {
            Intent intent = new Intent();
            intent.setClass(mActivity, LoginActivity.class);
            startActivity(intent);
        }
        // The goods summary and sender-list requests are sent on both branches, one after the
        // other, but their replies may be handled in any order.
        try {
            netHelper.confirmOrder(mToken,mActivity.getAddressCode());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Keyed by the website of page-info record 1 and the activity's address code, so
            // SearchPageInfo must return a record here.
            netHelper.senderList(mToken,null, PageInfoHelper.SearchPageInfo(mActivity,1L).getWebsite(),mActivity.getAddressCode());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    private void initClick() {
        rl_confirmorders_chooseexpress.setOnClickListener(this);
        rl_confirmorders_goodsdetail.setOnClickListener(this);
        tv_confirmorders_commit.setOnClickListener(this);
    }
    /**
     * Created lazily on the first cost reply. The pattern ######0.00 prints at least one integer
     * digit and exactly two decimals, e.g. 130.5 becomes "130.50".
     */
    private DecimalFormat df;
    /**
     * Goods total from the confirm-order reply. The cost handler adds to it, so a cost reply
     * handled before that reply computes with 0.0.
     */
    private double goodsPrice;
    @Override
    public void onResult(int id, Object netBean) {
        // Replies are routed by id, and each branch casts netBean to its response type. On failure
        // every branch except 674 acts only when the message equals the login-expired string.
        if (id==670){
            ConfirmOrderResponse confirmOrderResponse=(ConfirmOrderResponse)netBean;
            if (confirmOrderResponse.isSuccess()){
                // The count line joins getKind and getTotal with fixed text pieces.
                tv_confirmorders_goodscount.setText(MyUtil.getStringBuilderValue("\u5171",String.valueOf(confirmOrderResponse.getKind()),"\u79cd",String.valueOf(confirmOrderResponse.getTotal()),"\u4ef6\u5546\u54c1"));
                tv_confirmorders_goodsallprice.setText(MyUtil.getStringBuilderValue("\u00a5",confirmOrderResponse.getTotalFee()));
                Spannable mspan=new SpannableString("\u00a5"+confirmOrderResponse.getTotalFee());
                mspan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This assumes getTotalFee has exactly two decimals. For "123.45" the text
                // "¥123.45" has length 7: span 0–1 is the sign, 1–4 is "123" at sp_14, and 4–7 is
                // ".45" at sp_12.
                mspan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_14)),1,confirmOrderResponse.getTotalFee().length()-3+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mspan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)),confirmOrderResponse.getTotalFee().length()-3+1,confirmOrderResponse.getTotalFee().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_confirmorders_totalprice.setText(mspan);
                // Parsed with Double.valueOf, so a non-numeric fee throws NumberFormatException.
                goodsPrice=Double.valueOf(confirmOrderResponse.getTotalFee());
                for (String tembottext:confirmOrderResponse.getGoatText()){
                    View view=View.inflate(mActivity,R.layout.item_advertisement,null);
                    ((TextView)view.findViewById(R.id.tv_confirmorders_notice)).setText(tembottext);
                    vf_confirmorders_notice.addView(view);
                }
                //at most three goods images are shown, the rest is hinted by the "more" icon
                switch (confirmOrderResponse.getImgs().size()){
                    case 1:
                        GlideCacheUtil.getInstance().useGlideCache(im_confirmorders_goods1,mActivity,confirmOrderResponse.getImgs().get(0));
                        break;
                    case 2:
                        GlideCacheUtil.getInstance().useGlideCache(im_confirmorders_goods1,mActivity,confirmOrderResponse.getImgs().get(0));
                        GlideCacheUtil.getInstance().useGlideCache(im_confirmorders_goods2,mActivity,confirmOrderResponse.getImgs().get(1));
                        break;
                    case 3:
                        GlideCacheUtil.getInstance().useGlideCache(im_confirmorders_goods1,mActivity,confirmOrderResponse.getImgs().get(0));
                        GlideCacheUtil.getInstance().useGlideCache(im_confirmorders_goods2,mActivity,confirmOrderResponse.getImgs().get(1));
                        GlideCacheUtil.getInstance().useGlideCache(im_confirmorders_goods3,mActivity,confirmOrderResponse.getImgs().get(2));
                        break;
                    default:
                        GlideCacheUtil.getInstance().useGlideCache(im_confirmorders_goods1,mActivity,confirmOrderResponse.getImgs().get(0));
                        GlideCacheUtil.getInstance().useGlideCache(im_confirmorders_goods2,mActivity,confirmOrderResponse.getImgs().get(1));
                        GlideCacheUtil.getInstance().useGlideCache(im_confirmorders_goods3,mActivity,confirmOrderResponse.getImgs().get(2));
                        im_confirmorders_more.setVisibility(View.VISIBLE);
                        break;
                }
            }else {
                // getErrMsg is compared with equals, so only a message that exactly matches
                // R.string.loginexpired opens the login screen.
                if (confirmOrderResponse.getException()!=null&&confirmOrderResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                    Intent   intent   =   new   Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        }else if (id==672){
            SenderListResponse senderListResponse=(SenderListResponse)netBean;
            if (senderListResponse.isSuccess()){
                // Only the first sender is used, so a successful reply must contain at least one
                // entry.
                mSenderId=senderListResponse.getSenderInfos().get(0).getSenderId();
                tv_confirmorders_generationmode.setText(senderListResponse.getSenderInfos().get(0).getText());
                // Both this reply and the collect-address reply are needed before express options
                // can be fetched. Whichever of the two is handled second calls postList, because
                // the other one finds its missing value still null.
                if (collectedAddr!=null&&collectedAddr.getAddressId()!=null&&isTbOrder==true&&mSenderId!=null){
                    try {
                        netHelper.postList(mToken,collectedAddr.getAddressId(),mSenderId,Long.valueOf("0"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }else {
                if (senderListResponse.getException()!=null&&senderListResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                    Intent   intent   =   new   Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        }else if (id==673){
            // Cost reply for the chosen express: it fills the freight and service rows, shows or
            // hides the reduction row, and rebuilds the total.
            OtherCostResponse otherCostResponses=(OtherCostResponse)netBean;
            if (otherCostResponses.isSuccess()){
                if (df==null){
                    df=new DecimalFormat("######0.00");
                }
                tv_confirmorders_freightprice.setText(MyUtil.getStringBuilderValue("\u00a5",otherCostResponses.getPostPrice()));
                tv_confirmorders_servicecharge.setText(MyUtil.getStringBuilderValue("\u00a5",otherCostResponses.getServicePrice()));
                // The reduction value must parse as a number, otherwise Double.valueOf throws; "0"
                // hides the row just like an empty value.
                if (otherCostResponses.getFreePostCost()!=null&&!otherCostResponses.getFreePostCost().equals("")&&Double.valueOf(otherCostResponses.getFreePostCost())!=0){
                    rl_confirmorders_postagehasbeenreduced.setVisibility(View.VISIBLE);
                    tv_confirmorders_posthasbeenreduced.setText(MyUtil.getStringBuilderValue("\u00a5 -",otherCostResponses.getFreePostCost()));
                }else {
                    rl_confirmorders_postagehasbeenreduced.setVisibility(View.GONE);
                }
                //total = goods + freight + service charge, minus the freight reduction if any
                Spannable mspan;
                // Example: goods 120.00, post 10.5, service 2 and reduction 2 give 130.5,
                // formatted as "130.50" (length 6). The text "¥130.50" then gets 0–1 for the sign,
                // 1–5 for "130." at sp_14 and 5–7 for "50" at sp_12. A value of "0" still takes
                // this branch and subtracts 0.
                if (otherCostResponses.getFreePostCost()!=null&&!otherCostResponses.getFreePostCost().equals("")){
                    mspan=new SpannableString("\u00a5"+df.format((goodsPrice+Double.valueOf(otherCostResponses.getPostPrice())+Double.valueOf(otherCostResponses.getServicePrice())-Double.valueOf(otherCostResponses.getFreePostCost()))));
                    mspan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mspan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_14)),1,df.format((goodsPrice+Double.valueOf(otherCostResponses.getPostPrice())+Double.valueOf(otherCostResponses.getServicePrice())-Double.valueOf(otherCostResponses.getFreePostCost()))).length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mspan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)),df.format((goodsPrice+Double.valueOf(otherCostResponses.getPostPrice())+Double.valueOf(otherCostResponses.getServicePrice())-Double.valueOf(otherCostResponses.getFreePostCost()))).length()-1,df.format((goodsPrice+Double.valueOf(otherCostResponses.getPostPrice())+Double.valueOf(otherCostResponses.getServicePrice())-Double.valueOf(otherCostResponses.getFreePostCost()))).length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    // Same layout without the reduction. df.format is called again for each span
                    // boundary, so every call must yield the same text.
                    mspan=new SpannableString("\u00a5"+df.format(goodsPrice+Double.valueOf(otherCostResponses.getPostPrice())+Double.valueOf(otherCostResponses.getServicePrice())));
                    mspan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mspan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_14)),1,df.format((goodsPrice+Double.valueOf(otherCostResponses.getPostPrice())+Double.valueOf(otherCostResponses.getServicePrice()))).length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mspan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)),df.format((goodsPrice+Double.valueOf(otherCostResponses.getPostPrice())+Double.valueOf(otherCostResponses.getServicePrice()))).length()-1,df.format((goodsPrice+Double.valueOf(otherCostResponses.getPostPrice())+Double.valueOf(otherCostResponses.getServicePrice()))).length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_confirmorders_totalprice.setText(mspan);
            }else {
                if (otherCostResponses.getException()!=null&&otherCostResponses.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                    Intent   intent   =   new   Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }

            }
        }else if (id==674){
            CreateOrdersResponse createOrdersResponse=(CreateOrdersResponse)netBean;
            // On success the new order id goes under ORDERID to PayOrderFragment.
            if (createOrdersResponse.isSuccess()){
                Bundle bundle=new Bundle();
                bundle.putLong("ORDERID",createOrdersResponse.getOrderId());
                mActivity.jumpToNewFragment(PayOrderFragment.getInstance(bundle),"payorderfragment");
            }else {
                // Putting the string first makes a null message skip this check; any other
                // non-null message is shown in a reminder.
                if (createOrdersResponse.getException()!=null&&getString(R.string.loginexpired).equals(createOrdersResponse.getException().getErrMsg())){
                    Intent   intent   =   new   Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }else if(createOrdersResponse.getException()!=null&&createOrdersResponse.getException().getErrMsg()!=null){
                    CommonRemindShowUtil.ShowCommonRemind(createOrdersResponse.getException().getErrMsg(),getFragmentManager(),3,null);
                }
            }
        }else if (id==665){
            AnalyzeAddressResponse analyzeAddressResponse=(AnalyzeAddressResponse)netBean;
            if (analyzeAddressResponse.isSuccess()){
                // The parsed address starts with a null id (the first argument), so express
                // selection stays blocked until the collect reply attaches one.
                collectedAddr=new CollectedAddr(null,analyzeAddressResponse.getName(),analyzeAddressResponse.getMobilePhone(),analyzeAddressResponse.getProvName(),analyzeAddressResponse.getCityName(),analyzeAddressResponse.getCountyName(),analyzeAddressResponse.getAddress());
                tv_confirmorders_hint.setVisibility(View.GONE);
                tv_confirmorders_name.setText(MyUtil.getStringBuilderValue("\u6536\u4ef6\u4eba\uff1a",collectedAddr.getName()));
                tv_confirmorders_phone.setText(collectedAddr.getPhone());
                tv_confirmorders_address.setText(MyUtil.getStringBuilderValue("\u6536\u8d27\u5730\u5740\uff1a",collectedAddr.getProvince(),collectedAddr.getCity(),collectedAddr.getTown(),collectedAddr.getAddress()));
                mPostId=null;
                // After the express label is reset, the parsed address is saved with reply id 669
                // passed in explicitly, which routes its reply to the branch below; the string "2"
                // is sent as given.
                tv_confirmorders_express.setText(getString(R.string.pleasechooseexpress));
                //save the parsed address so that it gets an address id
                netHelper.collectAddr(mToken,analyzeAddressResponse.getName(),analyzeAddressResponse.getMobilePhone(),analyzeAddressResponse.getProvId(),analyzeAddressResponse.getCityId(),analyzeAddressResponse.getCountyId(),analyzeAddressResponse.getAddress(),"2",669);
            }else {
                if (analyzeAddressResponse.getException()!=null&&analyzeAddressResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                    Intent   intent   =   new   Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }

            }
        }else if (id==669){
            CollectAddrResponse collectAddrResponse=(CollectAddrResponse)netBean;
            if (collectAddrResponse.isSuccess()){
                // If no current address exists the returned id is dropped; otherwise it is
                // attached to the address object the screen is showing.
                if (collectedAddr!=null) {
                    collectedAddr.setAddressId(collectAddrResponse.getAddressId());
                    // Express options are fetched here only when the sender is already known;
                    // otherwise the sender-list branch does it.
                    if (isTbOrder && mSenderId != null) {
                        try {
                            netHelper.postList(mToken, collectAddrResponse.getAddressId(), mSenderId, Long.valueOf("0"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }else {
                if (collectAddrResponse.getException()!=null&&collectAddrResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                    Intent   intent   =   new   Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }

            }
        }else if (id==666){
            PostListResponse postListResponse=(PostListResponse)netBean;
            if (postListResponse.isSuccess()){
                // The stored list is replaced. A non-empty list sends its first entry through the
                // ExpressSelectEvent handler above, which sets mPostId and requests the costs.
                mPostList=postListResponse.getPostList();
                if (mPostList.size()>0){
                    //preselect the first supported express
                    EventBus.getDefault().post(new ExpressSelectEvent(mPostList.get(0)));
                }
            }else {
                if (postListResponse.getException()!=null&&postListResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                    Intent   intent   =   new   Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }

            }
        }
    }

    /**
     * Network errors are not handled: nothing is shown, and all fields and rows keep their values.
     */
    @Override
    public void onNetError(int id, Throwable e) {

    }
    /**
     * Called after an address event. It sends the current mSenderId, which may still be null at
     * this point.
     */
    private void chooseExpress(){
        if (collectedAddr!=null&&collectedAddr.getAddressId()!=null){
            try {
                netHelper.postList(mToken,collectedAddr.getAddressId(),mSenderId,Long.valueOf("0"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else {
            CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.pleasechoosearea),getFragmentManager(),3,null);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the ids of the three rows registered in initClick.
        switch (v.getId()){
            case R.id.rl_confirmorders_chooseexpress:
                if (collectedAddr!=null&&collectedAddr.getAddressId()!=null){
                    // A new dialog is built only when none exists or the previous one is neither
                    // visible nor added, so quick repeated taps do not stack dialogs.
                    if (mPopupWindow==null||(!mPopupWindow.isVisible()&&!mPopupWindow.isAdded())){
                        Bundle bundle=new Bundle();
                        // The current express list goes under SENDERID, and the chosen express id
                        // goes under POSTNAME only when one is set.
                        bundle.putSerializable("SENDERID", (Serializable) mPostList);
                        if (mPostId!=null)bundle.putLong("POSTNAME",mPostId);
                        mPopupWindow=GetSupportedExpressDialogfragment.getInstance(bundle);
                        mPopupWindow.show(mActivity.getSupportFragmentManager(),"PopupWindowView");
                    }
                }else {
                    CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.pleasechoosearea),getFragmentManager(),3,null);
                }
                break;
            case R.id.rl_confirmorders_goodsdetail:
                // Opens the goods detail screen without arguments.
                mActivity.jumpToNewFragment(ConfirmOrdersDetailFragment.getInstance(null),"confirmorderdetailfragment");
                break;
            case R.id.tv_confirmorders_commit:
                // The checks run address, then sender, then express, and the first missing value
                // decides which reminder is shown.
                if (collectedAddr!=null){
                    if (mSenderId!=null){
                        if (mPostId!=null){
                            try {
                                LogUtils.e("\u5f53\u524dsenderId:"+mSenderId+"\u5f53\u524daddressId:"+collectedAddr.getAddressId()+"\u5f53\u524dpositId:"+mPostId+"\u5f53\u524d\u9009\u4e2d\u5730\u5740:"+collectedAddr.getAddress());
                                // The order is created from the activity's address code, the
                                // numeric sender id, the address id and the chosen express id; the
                                // final argument 5 is passed as given.
                                netHelper.createOrders(mToken,mActivity.getAddressCode(),Long.valueOf(mSenderId),collectedAddr.getAddressId(),mPostId,5);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }else {
                            CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.pleasechooseexpress),getFragmentManager(),3,null);
                        }
                    }else {
                        //sender list not loaded yet
                        CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.loading),getFragmentManager(),3,null);
                    }
                }else {
                    CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.pleasechoosearea),getFragmentManager(),3,null);
                }
                break;
        }
    }
}
