/*
 * Collects a delivery address for the order-confirmation activity and hands it back as a saved
 * address. The form is filled by hand, from an area-picker event, from server-side parsing of
 * pasted text, or from an address id passed in the arguments. The six area fields are shared by
 * every path: the picker event, the 665 and 721 responses all overwrite them, and both save
 * buttons read them. Both saves call collectAddr and differ only in the type value and request
 * code, 668 for the temporary address and 669 for the collected one. All server replies return
 * through onResult, keyed by request code, and a successful save posts ConfirmOrdersAddressEvent
 * and pops the back stack.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ConfirmOrdersActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.event.bean.CollectProvinceBean;
import com.dalroro.sjxz.event.message.ConfirmOrdersAddressEvent;
import com.dalroro.sjxz.event.message.ExpressNumEvent;
import com.dalroro.sjxz.fragment.dialogfragment.SearchForProvinceDialogFragment;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.CollectedAddr;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AddressInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AnalyzeAddressResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CollectAddrResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CollectedAddrListResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.EditTextJudgeUtils;
import com.dalroro.sjxz.utils.MyUtil;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewReceiveAddrFragment extends BaseFragment implements View.OnClickListener, RxjavaNetHelper.OnNetResult {
    /**
     * Address-type values sent as collectAddr's type argument: "1" with request code 669 from the
     * collect button, "2" with 668 from save-and-use.
     */
    private static final String COLLECTADDR ="1";//收藏地址
    private static final String TEMPORARYADDR = "2";//临时地址

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_newreceiveaddr_saveanduse)
    TextView tv_newreceiveaddr_saveanduse;
    @BindView(R.id.et_newreceiveaddr_name)
    EditText et_newreceiveaddr_name;
    @BindView(R.id.et_newreceiveaddr_phonenum)
    EditText et_newreceiveaddr_phonenum;
    @BindView(R.id.tv_newreceiveaddr_onekeyparsing)
    TextView tv_newreceiveaddr_onekeyparsing;
    @BindView(R.id.rl_newreceiveaddr_area)
    RelativeLayout rl_newreceiveaddr_area;
    @BindView(R.id.et_newreceiveaddr_input)
    EditText et_newreceiveaddr_input;
    @BindView(R.id.et_newreceiveaddr_inputdetail)
    EditText et_newreceiveaddr_inputdetail;
    @BindView(R.id.tv_newreceiveaddr_collectnum)
    TextView tv_newreceiveaddr_collectnum;
    @BindView(R.id.tv_newreceiveaddr_choosearea)
    TextView tv_newreceiveaddr_choosearea;
    @BindView(R.id.tv_newreceiveaddr_collect)
    TextView tv_newreceiveaddr_collect;
    @BindView(R.id.rl_newreceiveaddr_phone)
    RelativeLayout rl_newreceiveaddr_phone;
    @BindView(R.id.rl_newreceiveaddr_name)
    RelativeLayout rl_newreceiveaddr_name;
    @BindView(R.id.rl_newreceiveaddr_backtocollect)
    RelativeLayout rl_newreceiveaddr_backtocollect;

    /**
     * Set in onAttach by a cast, so hosting this fragment in any activity other than
     * ConfirmOrdersActivity throws ClassCastException there.
     */
    private ConfirmOrdersActivity mActivity;
    private String mToken;
    private RxjavaNetHelper  netHelper;

    /**
     * The area ids stay null until an area is picked or a 665/721 response arrives; both saves
     * refuse while provId or cityId is null, but countyId may still be null when sent.
     */
    private Long cityId;//市id
    private Long countyId;//县id
    private Long provId;//省id
    private String provName;//省
    private String cityName;//市
    private String countyName;  //县

    /**
     * True when the fragment was opened with a non-empty ADDRESS or ADDRESSID argument; it then
     * opens the collected list instead of going back, and a successful save pops one back-stack
     * entry instead of two.
     */
    private boolean isTbAddress=false;
    /**
     * Wraps the given bundle as the fragment arguments; initView reads the keys ADDRESS and
     * ADDRESSID from it, and a null bundle skips both lookups.
     */
    public static synchronized NewReceiveAddrFragment getInstance(Bundle bundle){
        NewReceiveAddrFragment newReceiveAddrFragment=new NewReceiveAddrFragment();
        newReceiveAddrFragment.setArguments(bundle);
        return newReceiveAddrFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity= (ConfirmOrdersActivity) activity;
    }


    @Override
    public void initView() {
        // The helper must exist before any request below; registering this fragment as its
        // listener is what routes every reply into onResult.
        netHelper=new RxjavaNetHelper(mActivity);
        netHelper.setOnNetResult(this);
        mToken= UserInfoHelper.getToken(mActivity);

        //返回(临时收器地址用)
        rl_back.setOnClickListener(view -> {
            // Posts ExpressNumEvent(1) before leaving, then returns to the confirm-orders fragment
            // while back-stack entries exist, otherwise closes the activity.
            EventBus.getDefault().post(new ExpressNumEvent(1));
            if (mActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                mActivity.backToConfirmOrdersFragment();
            } else {
                mActivity.finish();
            }
        });
        // ADDRESS takes precedence: ADDRESSID is read only when ADDRESS is null or empty, so at
        // most one prefill request is sent.
        Bundle bundle=this.getArguments();
        if(bundle!=null){
            String  address=bundle.getString("ADDRESS");
            if(address!=null && !address.equals("")){
                isTbAddress=true;
                try {
                    // On an UnsupportedEncodingException the trace is printed and no parse request
                    // goes out, leaving the form empty while isTbAddress is already true.
                    netHelper.analyzeAddress(mToken,address);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else{
                String addressId=bundle.getString("ADDRESSID");
                if(addressId!=null && !addressId.equals("")){
                    isTbAddress=true;
                    netHelper.getAddressInfo(mToken,addressId);
                }
            }
        }
        // Runs whatever the arguments held, so the collected-address count is fetched on each
        // initView.
        netHelper.collectedAddrList(mToken);
        initClick();
    }

    private void initClick(){
        tv_newreceiveaddr_saveanduse.setOnClickListener(this);
        tv_newreceiveaddr_onekeyparsing.setOnClickListener(this);
        rl_newreceiveaddr_area.setOnClickListener(this);
        rl_newreceiveaddr_name.setOnClickListener(this);
        tv_newreceiveaddr_collect.setOnClickListener(this);
        rl_newreceiveaddr_phone.setOnClickListener(this);
        rl_newreceiveaddr_backtocollect.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop; area events posted while the fragment is
        // stopped are missed, and EventBus throws if the same subscriber is registered twice, so
        // this pairing must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = false)
    public void onMessageEvent(CollectProvinceBean bean){
        provId=bean.getProvId();
        cityId=bean.getCityId();
        countyId=bean.getCountyId();
        provName=bean.getProvName();
        cityName=bean.getCityName();
        countyName=bean.getCountyName();
        tv_newreceiveaddr_choosearea.setTextColor(getResources().getColor(R.color.blackTxt));
        if(provName!=null && !provName.equals("")){
            // Passes the three names with space separators to MyUtil.getStringBuilderValue for the
            // area label.
            tv_newreceiveaddr_choosearea.setText(MyUtil.getStringBuilderValue(provName," ",cityName," ",countyName));
        }else{
            tv_newreceiveaddr_choosearea.setText(getString(R.string.pleasechoose));
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_newreceiveaddr;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onClick(View v) {
        // Each save path checks its fields in a fixed order (name, phone, detail, area) and shows
        // only the first failure as a type-3 reminder, sending no request.
        switch (v.getId()){
            //保存并使用 (添加临时收货地址)
            case R.id.tv_newreceiveaddr_saveanduse:
                if(!et_newreceiveaddr_name.getText().toString().equals("")){
                    // Save-and-use only requires a non-empty phone; the collect button further
                    // down requires EditTextJudgeUtils.isMobileNum to pass.
                    if(!et_newreceiveaddr_phonenum.getText().toString().equals("")){
                        if(!et_newreceiveaddr_inputdetail.getText().toString().equals("")){
                            if(provId==null || cityId==null){
                                CommonRemindShowUtil.ShowCommonRemind(getString(R.string.pleasechoosearea),getFragmentManager(),3,null);
                            }else{
                                // Saves as type "2" with request code 668, which the
                                // temporary-address branch of onResult handles.
                                netHelper.collectAddr(mToken,et_newreceiveaddr_name.getText().toString(),et_newreceiveaddr_phonenum.getText().toString(),provId,cityId,countyId,et_newreceiveaddr_inputdetail.getText().toString(),TEMPORARYADDR,668);
                            }
                        }else{
                            CommonRemindShowUtil.ShowCommonRemind(getString(R.string.pleaseinputdetailaddr),getFragmentManager(),3,null);
                        }
                    }else{
                        CommonRemindShowUtil.ShowCommonRemind(getString(R.string.pleaseinputtelephonenum),getFragmentManager(),3,null);
                    }
                }else{
                    CommonRemindShowUtil.ShowCommonRemind(getString(R.string.pleaseinputname),getFragmentManager(),3,null);
                }
                break;
            //省、市、县选择
            case R.id.rl_newreceiveaddr_area:
                // The dialog is attached to the activity's fragment manager under the tag
                // "PopupWindowView", not to this fragment's manager.
                SearchForProvinceDialogFragment.getInstance(null).show(mActivity.getSupportFragmentManager(),"PopupWindowView");
                break;
                //一键解析
            case R.id.tv_newreceiveaddr_onekeyparsing:
                // The raw text is sent for parsing and the 665 reply fills name, phone, detail and
                // area; an empty input sends nothing.
                if(!et_newreceiveaddr_input.getText().toString().equals("")){
                    try {
                        netHelper.analyzeAddress(mToken,et_newreceiveaddr_input.getText().toString());

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }else{
                    CommonRemindShowUtil.ShowCommonRemind(getString(R.string.pleaseinputname),getFragmentManager(),3,null);
                }
                break;
            //获取焦点弹出输入法
            case R.id.rl_newreceiveaddr_name:
                //注意当重新获得焦点的时候设置可聚焦为true
                et_newreceiveaddr_name.setFocusable(true);
                et_newreceiveaddr_name.setFocusableInTouchMode(true);
                //这只请求获得焦点
                et_newreceiveaddr_name.requestFocus();
                // Focus is requested before showSoftInput so the keyboard attaches to this field;
                // getSystemService can return null, hence the check.
                InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(inputManager != null) {
                    //弹出输入法
                    inputManager.showSoftInput(et_newreceiveaddr_name, 0);
                }
                break;
            //获取焦点弹出输入法
            case R.id.rl_newreceiveaddr_phone:
                //注意当重新获得焦点的时候设置可聚焦为true
                et_newreceiveaddr_phonenum.setFocusable(true);
                et_newreceiveaddr_phonenum.setFocusableInTouchMode(true);
                //这只请求获得焦点
                et_newreceiveaddr_phonenum.requestFocus();
                // Same focus-then-keyboard sequence as the name row, applied to the phone field.
                InputMethodManager inputManager1 = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(inputManager1 != null) {
                    //弹出输入法
                    inputManager1.showSoftInput(et_newreceiveaddr_phonenum, 0);
                }
                break;
            //收藏
            case R.id.tv_newreceiveaddr_collect:
                if(!et_newreceiveaddr_name.getText().toString().equals("")){
                    // Unlike save-and-use, the phone must pass isMobileNum, and a failure shows
                    // the phone-format reminder instead of the empty-phone one.
                    if(EditTextJudgeUtils.isMobileNum(et_newreceiveaddr_phonenum.getText().toString())){
                        if(!et_newreceiveaddr_inputdetail.getText().toString().equals("")){
                            if(provId==null || cityId==null){
                                CommonRemindShowUtil.ShowCommonRemind(getString(R.string.pleasechoosearea),getFragmentManager(),3,null);
                            }else{
                                // Saves as type "1" with request code 669; the reply colours the
                                // collect button and shows a reminder before navigating.
                                netHelper.collectAddr(mToken,et_newreceiveaddr_name.getText().toString(),
                                        et_newreceiveaddr_phonenum.getText().toString(),provId,cityId,countyId,
                                        et_newreceiveaddr_inputdetail.getText().toString(),COLLECTADDR,669);
                            }
                        }else{
                            CommonRemindShowUtil.ShowCommonRemind(getString(R.string.pleaseinputdetailaddr),getFragmentManager(),3,null);
                        }
                    }else{
                        CommonRemindShowUtil.ShowCommonRemind(getString(R.string.pleaseinputstylephonenum),getFragmentManager(),3,null);
                    }
                }else{
                    CommonRemindShowUtil.ShowCommonRemind(getString(R.string.pleaseinputname),getFragmentManager(),3,null);
                }
                break;
            //返回(收藏地址用)
            case R.id.rl_newreceiveaddr_backtocollect:
                // With isTbAddress set, it opens CollectedAddrListFragment with ISTBORDER true
                // rather than popping; otherwise it posts ExpressNumEvent(1) and pops one entry,
                // or finishes when the stack is empty.
                if(isTbAddress){
                    //如果是分享的淘宝口令或地址
                    if(mActivity!=null){
                        Bundle bundle=new Bundle();
                        bundle.putBoolean("ISTBORDER",isTbAddress);
                        mActivity.jumpToNewFragment(CollectedAddrListFragment.getInstance(bundle),"collectedaddrlistfragment");
                    }
                }else{
                    EventBus.getDefault().post(new ExpressNumEvent(1));
                    if (mActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        mActivity.getSupportFragmentManager().popBackStack();
                    } else {
                        mActivity.finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onResult(int requestCode, Object data) {
        //一键解析
        if(requestCode==665){
            AnalyzeAddressResponse response= (AnalyzeAddressResponse) data;
            if(response.isSuccess()){
                et_newreceiveaddr_name.setText(response.getName());
                et_newreceiveaddr_phonenum.setText(response.getMobilePhone());
                et_newreceiveaddr_inputdetail.setText(response.getAddress());
                //赋值
                provId=response.getProvId();
                cityId=response.getCityId();
                countyId=response.getCountyId();
                countyName=response.getCountyName();
                provName=response.getProvName();
                cityName=response.getCityName();
                tv_newreceiveaddr_choosearea.setTextColor(getResources().getColor(R.color.blackTxt));
                tv_newreceiveaddr_choosearea.setText(MyUtil.getStringBuilderValue(response.getProvName()," ",response.getCityName()," ",response.getCountyName()));
            }else if(response.getException()!=null
                    && response.getException().getErrMsg()!=null
                    && response.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                Intent intent=new Intent();
                intent.setClass(mActivity,LoginActivity.class);
                startActivity(intent);
            }else if(response.getException()!=null
                    && response.getException().getErrMsg()!=null
                    && !response.getException().getErrMsg().equals("")){
                CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(),getFragmentManager(),1,null);
            }
        }else if(requestCode==663){ //收藏地址列表
            CollectedAddrListResponse response= (CollectedAddrListResponse) data;
            // A successful reply with a null list skips the count and falls through to the error
            // checks.
            if(response.isSuccess() && response.getAddrList()!=null){
                // The label shows the list size, for example 3 saved addresses display as "3".
                tv_newreceiveaddr_collectnum.setText(String.valueOf(response.getAddrList().size()));
            }else if(response.getException()!=null
                    && response.getException().getErrMsg()!=null
                    && response.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                Intent intent=new Intent();
                intent.setClass(mActivity,LoginActivity.class);
                startActivity(intent);
            }else if(response.getException()!=null
                    && response.getException().getErrMsg()!=null
                    && !response.getException().getErrMsg().equals("")){
                CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(),getFragmentManager(),1,null);
            }
        }
        else if(requestCode==669){  //收藏地址
            CollectAddrResponse response= (CollectAddrResponse) data;
            if(response.isSuccess()){
                // Recolours the collect button to mark success before the reminder is shown.
                tv_newreceiveaddr_collect.setTextColor(getResources().getColor(R.color.goods_symbolcolor));
                // Posting the address and popping happen inside the callback passed to the
                // reminder, not when the reply arrives.
                CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.collectsuccess),getFragmentManager(),2, () -> {
                     // The views are nulled by the binding's unbind, so this check skips
                     // navigation if the fragment's views are already gone by the time the
                     // callback runs.
                     if(et_newreceiveaddr_name!=null && et_newreceiveaddr_name.getText()!=null){
                         // The event combines the server-assigned address id with the current
                         // field text and the stored area names.
                         EventBus.getDefault().post(new ConfirmOrdersAddressEvent(new CollectedAddr(response.getAddressId(),et_newreceiveaddr_name.getText().toString(),et_newreceiveaddr_phonenum.getText().toString(),provName,cityName,countyName,et_newreceiveaddr_inputdetail.getText().toString())));
                         // Pops this fragment, then one more entry when not opened with address
                         // arguments.
                         mActivity.getSupportFragmentManager().popBackStack();
                         if(!isTbAddress){
                             mActivity.getSupportFragmentManager().popBackStack();
                         }
                     }
                });
            }else if(response.getException()!=null
                    && response.getException().getErrMsg()!=null
                    && response.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                Intent intent=new Intent();
                intent.setClass(mActivity,LoginActivity.class);
                startActivity(intent);
            }else if(response.getException()!=null
                    && response.getException().getErrMsg()!=null
                    && response.getException().getErrMsg()!=null){
                // On a failure with an error message the collect button gets a different colour
                // and the message is shown.
                tv_newreceiveaddr_collect.setTextColor(getResources().getColor(R.color.hollow_yes));
                CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), getFragmentManager(), 1, null);
            }
        }else if(requestCode==668){  //临时收货地址
            CollectAddrResponse response= (CollectAddrResponse) data;
            if(response.isSuccess()){
                if(et_newreceiveaddr_name!=null && et_newreceiveaddr_name.getText()!=null){
                    // Same event and pop sequence as the collect success, but it runs immediately
                    // with no reminder shown first.
                    EventBus.getDefault().post(new ConfirmOrdersAddressEvent(new CollectedAddr(response.getAddressId(),et_newreceiveaddr_name.getText().toString(),et_newreceiveaddr_phonenum.getText().toString(),provName,cityName,countyName,et_newreceiveaddr_inputdetail.getText().toString())));
                    mActivity.getSupportFragmentManager().popBackStack();
                    if(!isTbAddress){
                        mActivity.getSupportFragmentManager().popBackStack();
                    }
                }
            }else if(response.getException()!=null
                    && response.getException().getErrMsg()!=null
                    && response.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                Intent intent=new Intent();
                intent.setClass(mActivity,LoginActivity.class);
                startActivity(intent);
            }else if(response.getException()!=null
                    && response.getException().getErrMsg()!=null
                    && !response.getException().getErrMsg().equals("")){
                CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(),getFragmentManager(),1,null);
            }
        }else if(requestCode==721){  //地址详情
            // Prefills the form from the address fetched by the ADDRESSID argument, overwriting
            // the same area state as the parse reply.
            AddressInfoResponse response= (AddressInfoResponse) data;
            if(response.isSuccess()){
                et_newreceiveaddr_name.setText(response.getName());
                et_newreceiveaddr_phonenum.setText(response.getMobilePhone());
                et_newreceiveaddr_inputdetail.setText(response.getAddress());
                //赋值
                provId=response.getProvId();
                cityId=response.getCityId();
                countyId=response.getCountyId();
                countyName=response.getCountyName();
                provName=response.getProvName();
                cityName=response.getCityName();
                tv_newreceiveaddr_choosearea.setTextColor(getResources().getColor(R.color.blackTxt));
                tv_newreceiveaddr_choosearea.setText(MyUtil.getStringBuilderValue(response.getProvName()," ",response.getCityName()," "+response.getCountyName()));
            }else if(response.getException()!=null
                    && response.getException().getErrMsg()!=null
                    && response.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                Intent intent=new Intent();
                intent.setClass(mActivity,LoginActivity.class);
                startActivity(intent);
            }else if(response.getException()!=null
                    && response.getException().getErrMsg()!=null
                    && response.getException().getErrMsg()!=null){
                tv_newreceiveaddr_collect.setTextColor(getResources().getColor(R.color.hollow_yes));
                CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), getFragmentManager(), 1, null);
            }
        }
    }

    @Override
    public void onNetError(int requestCode, Throwable e) {

    }
}
