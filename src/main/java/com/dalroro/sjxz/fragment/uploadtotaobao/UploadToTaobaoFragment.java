/*
 * Publishes one product from the host activity's intent to Taobao as a resumable chain of network
 * steps, after the user sets title, profit, freight template, shop categories, return promise and
 * start time. A click on the upload button runs the step stored in currentRequestType: fetch
 * publish data, upload main, detail and property images one at a time, create the item, then build
 * and attach the mobile description. Each image upload is posted on EventBus as an
 * UploadPicElementsBean, handled by UploadPic, and its result comes back through onResult, which
 * either advances mUpLoadCount or retries using the mRerequest counter. onResume re-issues the
 * saved step while the progress dialog is still showing, so the chain can continue after returning
 * from the login screen. EventBus is registered in initView and unregistered in onDestroyView,
 * which also restores the connection timeouts raised in onAttach.
 */
package com.dalroro.sjxz.fragment.uploadtotaobao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.LoginToTbActivity;
import com.dalroro.sjxz.activity.UploadToTBActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.event.bean.UploadPicElementsBean;
import com.dalroro.sjxz.event.bean.UploadProgressBean;
import com.dalroro.sjxz.event.bean.UploadSuccessGoodsInfo;
import com.dalroro.sjxz.event.message.ClasscifyShopCatEvent;
import com.dalroro.sjxz.event.message.TemplateMessageEvent;
import com.dalroro.sjxz.event.message.UploadTB_WindowChoiceEvent;
import com.dalroro.sjxz.filter.MaxTextLengthFilter;
import com.dalroro.sjxz.fragment.dialogfragment.RemindDialogFragment;
import com.dalroro.sjxz.fragment.dialogfragment.UploadToTBDialogFragment;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.ApiManager;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.GoodsPropImg;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppItemDetailResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.MakePhoneDetailResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.MakePhoneToTbResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelPublishDataResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelTbTemplateResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UpToTbResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UpdateTbTemplateResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UploadPicResultResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;
import com.dalroro.sjxz.utils.OnMultiClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every netHelper response for this screen arrives in onResult or onNetError tagged with an int
 * type; the same int is kept in currentRequestType as the step a click or onResume will run next.
 */
public class UploadToTaobaoFragment extends BaseFragment implements View.OnClickListener, RxjavaNetHelper.OnNetResult {
    /**
     * Set in onAttach by casting the host; used for navigation, option windows, the support
     * fragment manager and the isStateEnable check before dismissing dialogs.
     */
    private UploadToTBActivity uploadToTBActivity;
    /**
     * Item read from the intent extra "jumpfortaobao"; nearly every upload step reads its goods
     * id, so it must be non-null before an upload starts.
     */
    private AppItemDetailResponse oneItemResponse;

    @BindView(R.id.tv_uploadtotaobao_upload)
    TextView tv_uploadtotaobao_upload;
    @BindView(R.id.rl_uploadtotaobao_freighttemplate)
    RelativeLayout rl_uploadtotaobao_freighttemplate;
    @BindView(R.id.rl_uploadtotaobao_promiss)
    RelativeLayout rl_uploadtotaobao_promiss;
    @BindView(R.id.rl_uploadtotaobao_starttime)
    RelativeLayout rl_uploadtotaobao_starttime;
    @BindView(R.id.rl_uploadtotaobao_goodsclasscify)
    RelativeLayout rl_uploadtotaobao_goodsclasscify;
    @BindView(R.id.tv_uploadtotaobao_price)
    TextView tv_uploadtotaobao_price;
    @BindView(R.id.tv_uploadtotaobao_currentprice)
    TextView tv_uploadtotaobao_currentprice;
    @BindView(R.id.tv_uploadtotaobao_goodsnum)
    TextView tv_uploadtotaobao_goodsnum;
    @BindView(R.id.tv_uploadtotaobao_goodsdescribe)
    TextView tv_uploadtotaobao_goodsdescribe;
    @BindView(R.id.et_uploadtotaobao_profit)
    EditText et_uploadtotaobao_profit;
    @BindView(R.id.et_uploadtotaobao_goodstitle)
    EditText et_uploadtotaobao_goodstitle;
    @BindView(R.id.im_uploadtotaobao_goodsicon)
    SimpleDraweeView im_uploadtotaobao_goodsicon;
    @BindView(R.id.tv_uploadtotaobao_wordlimted)
    TextView tv_uploadtotaobao_wordlimted;
    @BindView(R.id.tv_uploadtotaobao_goodsclasscify)
    TextView tv_uploadtotaobao_goodsclasscify;
    @BindView(R.id.tv_uploadtotaobao_choicefreighttemplate)
    TextView tv_uploadtotaobao_choicefreighttemplate;
    @BindView(R.id.tv_uploadtotaobao_promiss)
    TextView tv_uploadtotaobao_promiss;
    @BindView(R.id.tv_uploadtotaobao_starttime)
    TextView tv_uploadtotaobao_starttime;
    @BindView(R.id.ll_uploadtoaobao_root)
    LinearLayout ll_uploadtoaobao_root;

    /**
     * Created in initView with this fragment as its result listener; its cancel flag is set by the
     * dialog's close button and cleared again before each new upload attempt.
     */
    private RxjavaNetHelper netHelper;
    /**
     * Replaced on every showDialogFragment call; onResume re-issues the pending request only while
     * this dialog is added and visible.
     */
    private UploadToTBDialogFragment dialogFragment;
    /**
     * Set from TemplateMessageEvent; when still null after the publish data arrives, the template
     * id from that response is used instead.
     */
    private String currentPostageId;
    /**
     * Rebuilt in goodsClasscify with a comma after every entry but the last, in the same order as
     * the readable names shown to the user.
     */
    private String sellerCids = "";//商家分类ID数组
    private String mReplaceCommitment = "no";//是否满足七天无理由退换货，yes为满足，no为不满足
    private String mStartTime="onsale";//发布状态，onsale：立刻，instock：放入仓库
    private String mIsJoinDisplayWindow="no";//是否加入淘宝不定期展示的橱窗，yes为加入，no为不加入
    /**
     * Detail image URLs inside this text are swapped for uploaded ones, or removed, by
     * uploadDetailNext before it is sent with the item.
     */
    private String detail = "";//淘宝商品描述
    /**
     * Filled from the publish data; an entry is set to "" when its upload finally fails, which
     * keeps indexes aligned while uploadMainNext counts the non-empty ones.
     */
    private ArrayList<String> mainImgList = new ArrayList<>();
    private ArrayList<String> detailImgList = new ArrayList<>();
    /**
     * Parallel to propimgMapList: index i of both lists describes the same property image, and
     * UploadToTB and the bind call read them together by index.
     */
    private ArrayList<String> propimgList = new ArrayList<>();
    private ArrayList<GoodsPropImg> propimgMapList = new ArrayList<>();
    /**
     * Set only when the item is created (type 648 success) and then read by the mobile description
     * requests.
     */
    private String mNumiId;//上传淘宝后返回的淘宝商品id
    private String mTbUid;//用户的淘宝id
    private String mToken;//用户的token
    /**
     * Holds 0 before the first upload, one of the request tags while the chain runs, and -1 once
     * the mobile description succeeds.
     */
    private int currentRequestType;//当前执行的请求
    /**
     * Index into whichever image list the current step is uploading; reset to 0 when a new list
     * starts.
     */
    private int mUpLoadCount = 0;
    /**
     * Retry counter for the current request, reset whenever a step succeeds or moves on; main,
     * property, item and mobile steps allow three retries (values 0, 1, 2), detail images allow
     * six.
     */
    private int mRerequest = 0;
    /**
     * Cleared when publish data or template update reports code "3" or publish data fails;
     * onResume only re-fetches publish data while it is true.
     */
    private boolean isTbAuth = true;

    /**
     * Returns a fresh fragment carrying the given bundle as its arguments on every call.
     */
    public static synchronized UploadToTaobaoFragment getInstance(Bundle data) {
        UploadToTaobaoFragment uploadToTaobaoFragment = new UploadToTaobaoFragment();
        uploadToTaobaoFragment.setArguments(data);
        return uploadToTaobaoFragment;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host must be an UploadToTBActivity, otherwise this cast throws.
        uploadToTBActivity = (UploadToTBActivity) context;
        // Raises the shared ApiManager connection timeouts for the long uploads; onDestroyView
        // sets them back to 6, 10, 10.
        ApiManager.setConnectTime(30, 30, 30);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_uploadtotaobao;
    }

    @Override
    public void initView() {
        // Click listeners and EventBus are set up before any request, because the responses and
        // posted events need this fragment registered.
        initClick();
        EventBus.getDefault().register(this);
        mToken = UserInfoHelper.getToken(uploadToTBActivity);
        netHelper = new RxjavaNetHelper(uploadToTBActivity);
        netHelper.setOnNetResult(this);
        // With a stored token the template update runs now and its result is handled in onResult;
        // without one the login screen opens and upload waits for a token.
        if (mToken != null) {
            //执行淘宝授权转为信息
            netHelper.updateTbTemplate(mToken);
        } else {
            Intent intent = new Intent();
            intent.setClass(uploadToTBActivity, LoginToTbActivity.class);
            startActivity(intent);
        }
        // Caps the title through MaxTextLengthFilter, which is given the root layout and fragment
        // manager, while the watcher below updates the counter.
        et_uploadtotaobao_goodstitle.setFilters(new InputFilter[]{new MaxTextLengthFilter(61, uploadToTBActivity, ll_uploadtoaobao_root, getFragmentManager())});
        et_uploadtotaobao_goodstitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The counter counts GBK bytes, not characters: a Chinese character takes 2
                    // bytes and an ASCII letter 1, so "手机abc" shows 7/60.
                    byte[] bytes = s.toString().getBytes("GBK");
                    tv_uploadtotaobao_wordlimted.setText(MyUtil.getStringBuilderValue(String.valueOf(bytes.length), "/60"));
                } catch (UnsupportedEncodingException e) {
                    // If the encoding is unavailable the counter keeps its previous text and only
                    // the stack trace is printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_uploadtotaobao_profit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Does nothing until the item and its lowest price are known, which is why the
                // intent is read before the profit text is set further down.
                if (oneItemResponse != null && oneItemResponse.getLowestPrice() != null && !oneItemResponse.getLowestPrice().equals("")) {
                    if (charSequence.toString().matches("-[0-9]+(.[0-9]+)?|[0-9]+(.[0-9]+)?")) {
                        // A profit of 99999 or more is replaced with "99998" and a reminder; that
                        // setText runs this watcher again with the new value.
                        if(Double.valueOf(charSequence.toString())<99999) {
                            // Lowest price and profit are each rounded half-up to 2 decimals and
                            // then added; for lowest 12.5 and profit 3 the current price shows
                            // 15.5.
                            if (new BigDecimal(Double.valueOf(oneItemResponse.getLowestPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + new BigDecimal(Double.valueOf(charSequence.toString())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() >= 1) {
                                tv_uploadtotaobao_currentprice.setText(String.valueOf(new BigDecimal(Double.valueOf(oneItemResponse.getLowestPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + new BigDecimal(Double.valueOf(charSequence.toString())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                            } else {
                                // When the total would be under 1 the profit is reset so that the
                                // total is exactly 1: lowest 0.6 and profit 0.2 give 0.8, so
                                // profit becomes 0.4, and the re-run of this watcher then shows
                                // 1.0.
                                et_uploadtotaobao_profit.setText(String.valueOf(1 - new BigDecimal(Double.valueOf(oneItemResponse.getLowestPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                                CommonRemindShowUtil.ShowCommonRemind(
                                        "您输入的利润过小"
                                        , uploadToTBActivity.getSupportFragmentManager(), 3, null, 2500);
                            }
                        }else{
                            et_uploadtotaobao_profit.setText("99998");
                            CommonRemindShowUtil.ShowCommonRemind(
                                    "您输入的利润必须在99999以内"
                                    , uploadToTBActivity.getSupportFragmentManager(), 3, null, 2500);
                        }
                    } else {
                        // Clearing the field shows the bare lowest price; partial input such as
                        // "-" leaves the current price unchanged.
                        if (charSequence.toString().equals("")) {
                            tv_uploadtotaobao_currentprice.setText(oneItemResponse.getLowestPrice());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Intent intent = uploadToTBActivity.getIntent();
        if (intent != null) {
            // Assigned before the title and profit fields are filled, so the setText calls below
            // already trigger both watchers with the item available.
            oneItemResponse = (AppItemDetailResponse) intent.getSerializableExtra("jumpfortaobao");
            if (oneItemResponse != null) {
                tv_uploadtotaobao_goodsdescribe.setText(oneItemResponse.getTitle());
                tv_uploadtotaobao_price.setText(oneItemResponse.getLowestPrice());
                tv_uploadtotaobao_goodsnum.setText(MyUtil.getStringBuilderValue(oneItemResponse.getMarket(), String.valueOf(oneItemResponse.getStoreNum())));
                et_uploadtotaobao_goodstitle.setText(oneItemResponse.getTitle());
                et_uploadtotaobao_profit.setText(oneItemResponse.getProfit());
                // Uses the first entry of getImgSrcs, so the item needs at least one image URL.
                im_uploadtotaobao_goodsicon.setImageURI(oneItemResponse.getImgSrcs().get(0));
                if (oneItemResponse.getProfit() != null) {
                    // Overwrites the price the watcher just computed with the plain double sum of
                    // lowest price and profit, without the 2-decimal rounding.
                    tv_uploadtotaobao_currentprice.setText(String.valueOf(Double.valueOf(oneItemResponse.getLowestPrice()) + Double.valueOf(oneItemResponse.getProfit())));
                }
                // getLastup() equal to 1 shows the hasaleardyupload reminder for 2000 before
                // anything else happens.
                if (oneItemResponse.getLastup() == 1) {
                    CommonRemindShowUtil.ShowCommonRemind(
                            getString(R.string.hasaleardyupload)
                            , getFragmentManager(), 3, null, 2000);
                }
            }
        }
    }


    private void initClick() {
        rl_uploadtotaobao_freighttemplate.setOnClickListener(this);
        rl_uploadtotaobao_promiss.setOnClickListener(this);
        rl_uploadtotaobao_starttime.setOnClickListener(this);
        rl_uploadtotaobao_goodsclasscify.setOnClickListener(this);
        tv_uploadtotaobao_upload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Option rows open the activity's fragments or choice windows; only the upload button
        // drives the request chain.
        switch (view.getId()) {
            case R.id.rl_uploadtotaobao_freighttemplate:
                //跳转至运费模板
                uploadToTBActivity.jumptoAppointFragment(1002, null);
                break;
            case R.id.rl_uploadtotaobao_promiss:
                uploadToTBActivity.openCustomWindow(getString(R.string.promiss), getString(R.string.yes), getString(R.string.no));
                break;
            case R.id.rl_uploadtotaobao_starttime:
                uploadToTBActivity.openCustomWindow(getString(R.string.starttime), getString(R.string.immediately), getString(R.string.putinwarehouse));
                break;
            case R.id.rl_uploadtotaobao_goodsclasscify:
                uploadToTBActivity.jumptoAppointFragment(1003, null);
                break;
            case R.id.tv_uploadtotaobao_upload:
                //上传至淘宝
                if (OnMultiClickListener.isFastClick()) {
                    // The first click starts at the publish-data step; later clicks re-run
                    // whichever step was saved when the chain stopped.
                    if (currentRequestType == 0) {
                        currentRequestType = 646;
                    }
                    // Resetting the index means a re-run image step starts again from the first
                    // image of its list, unlike onResume, which keeps the index.
                    mUpLoadCount = 0;
                    // Clears the cancel flag that the dialog's close button may have set, so the
                    // new requests are not dropped.
                    netHelper.setCancle(false);
                    // Empty, "-", "." and "-." are rejected here because the item upload sends the
                    // profit text and the final step parses it with Double.valueOf.
                    if ((et_uploadtotaobao_profit.getText().toString().length() == 0 || et_uploadtotaobao_profit.getText().toString().equals("-")|| et_uploadtotaobao_profit.getText().toString().equals(".")|| et_uploadtotaobao_profit.getText().toString().equals("-."))) {
                        CommonRemindShowUtil.ShowCommonRemind("请输入正确格式的利润", getFragmentManager(), 3, null, 1500);
                    }else{
                        switch (currentRequestType) {
                            case 646:
                                LogUtils.e("当前step:1");
                                getUploadInfo();
                                break;
                            case 648:
                                LogUtils.e("当前step:4");
                                showDialogFragment(4);
                                UploadToTB();
                                break;
                            case 649:
                                LogUtils.e("当前step:1");
                                showDialogFragment(1);
                                // Clicks call the net helper directly for the saved image at index
                                // 0 instead of posting an UploadPicElementsBean.
                                netHelper.UploadPicOther(mainImgList.get(mUpLoadCount), String.valueOf(mUpLoadCount + 1), mTbUid, String.valueOf(oneItemResponse.getGoodsId()), "main", 649);
                                break;
                            case 650:
                                LogUtils.e("当前step:3");
                                showDialogFragment(3);
                                netHelper.UploadPicOther(propimgList.get(mUpLoadCount), String.valueOf(mUpLoadCount + 1), mTbUid, String.valueOf(oneItemResponse.getGoodsId()), "prop", 650);
                                break;
                            case 651:
                                LogUtils.e("当前step:2");
                                showDialogFragment(2);
                                netHelper.UploadPicDetail(detailImgList.get(mUpLoadCount), String.valueOf(mUpLoadCount + 1), mTbUid, String.valueOf(oneItemResponse.getGoodsId()), 651);
                                break;
                            case 713:
                                showDialogFragment(5);
                                // Re-runs the description build with the stored item id; its
                                // success then chains into makePhoneToTb in onResult.
                                netHelper.makePhoneDetail(mToken, detail, mNumiId);
                                break;
                            case 652:
                                LogUtils.e("当前step:5");
                                showDialogFragment(5);
                                netHelper.makePhoneToTb(mNumiId, mToken, String.valueOf(oneItemResponse.getGoodsId()), detail);
                                break;
                            case -1:
                                LogUtils.e("已经上传完成");
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows the progress dialog at the given step number, replacing any earlier dialog under the
     * same tag in one transaction so two never stack.
     */
    public void showDialogFragment(int step) {
        FragmentTransaction fragmentTransaction = uploadToTBActivity.getSupportFragmentManager().beginTransaction();
        Fragment prev = uploadToTBActivity.getSupportFragmentManager().findFragmentByTag("dialogFragment");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        dialogFragment = UploadToTBDialogFragment.newInstance(step);
        // The close button only dismisses and sets the net helper's cancel flag;
        // currentRequestType is kept, so a later click resumes the same step.
        dialogFragment.setOnDialogItemClickListener(view -> {
            dialogFragment.dismiss();
            netHelper.setCancle(true);
        });
        dialogFragment.show(fragmentTransaction, "dialogFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentTemplate(TemplateMessageEvent messageEvent) {
        currentPostageId = messageEvent.getMessage().getTemplateId();
        tv_uploadtotaobao_choicefreighttemplate.setTextColor(getResources().getColor(R.color.login_shortmsgtxt));
        tv_uploadtotaobao_choicefreighttemplate.setText(messageEvent.getMessage().getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodsClasscify(ClasscifyShopCatEvent messageEvent) {
        String beanReadable = "";
        sellerCids = "";
        for (int i = 0; i < messageEvent.getmDatas().size(); i++) {
            if (i < messageEvent.getmDatas().size() - 1) {
                beanReadable = MyUtil.getStringBuilderValue(beanReadable, messageEvent.getmDatas().get(i).getCatName(), ",");
                sellerCids = MyUtil.getStringBuilderValue(sellerCids, messageEvent.getmDatas().get(i).getScid(), ",");
            } else {
                beanReadable = MyUtil.getStringBuilderValue(beanReadable, messageEvent.getmDatas().get(i).getCatName());
                sellerCids = MyUtil.getStringBuilderValue(sellerCids, messageEvent.getmDatas().get(i).getScid());
            }
        }
        tv_uploadtotaobao_goodsclasscify.setTextColor(getResources().getColor(R.color.login_shortmsgtxt));
        tv_uploadtotaobao_goodsclasscify.setText(beanReadable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setWindowChoice(UploadTB_WindowChoiceEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case "是":
                tv_uploadtotaobao_promiss.setText(messageEvent.getMessage());
                mReplaceCommitment="yes";
                break;
            case "否":
                tv_uploadtotaobao_promiss.setText(messageEvent.getMessage());
                mReplaceCommitment="no";
                break;
            case "立刻":
                tv_uploadtotaobao_starttime.setText(messageEvent.getMessage());
                mStartTime="onsale";
                break;
            case "放入仓库":
                tv_uploadtotaobao_starttime.setText(messageEvent.getMessage());
                mStartTime="instock";
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Restores the shorter timeouts and unregisters only when registered, so a second call
        // does no harm.
        ApiManager.setConnectTime(6, 10, 10);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Runs again after the login screen or any other interruption; the saved step is re-issued
     * only while the progress dialog is still showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dialogFragment != null && dialogFragment.isAdded() && dialogFragment.isVisible()) {
            LogUtils.e("重新请求");
            switch (currentRequestType) {
                //重新执行被中断的网络请求
                case 646:
                    // After an authorisation failure the publish data is not fetched again
                    // automatically; the user has to press upload.
                    if (isTbAuth) {
                        getUploadInfo();
                    }
                    break;
                case 651:
                    // Image steps continue at the current mUpLoadCount rather than restarting the
                    // list.
                    netHelper.UploadPicDetail(detailImgList.get(mUpLoadCount), String.valueOf(mUpLoadCount + 1), mTbUid, String.valueOf(oneItemResponse.getGoodsId()), 651);
                    break;
                case 649:
                    netHelper.UploadPicOther(mainImgList.get(mUpLoadCount), String.valueOf(mUpLoadCount + 1), mTbUid, String.valueOf(oneItemResponse.getGoodsId()), "main", 649);
                    break;
                case 650:
                    netHelper.UploadPicOther(propimgList.get(mUpLoadCount), String.valueOf(mUpLoadCount + 1), mTbUid, String.valueOf(oneItemResponse.getGoodsId()), "prop", 650);
                    break;
                case 713:
                    netHelper.makePhoneDetail(mToken, detail, mNumiId);
                    break;
                case 652:
                    netHelper.makePhoneToTb(mNumiId, mToken, String.valueOf(oneItemResponse.getGoodsId()), detail);
                    break;
                case 648:
                    UploadToTB();
                    break;
                case -1:
                    LogUtils.e("已经上传完成");
                    break;
            }
        }
    }

    @Override
    public void onResult(int type, Object object) {
        // Type 646 is the publish data answer; on success it resets all image lists and starts the
        // main image uploads.
        if (type == 646) {
            SelPublishDataResponse selPublishDataResponse = (SelPublishDataResponse) object;
            if (selPublishDataResponse.isSuccess()) {
                isTbAuth = true;
                currentRequestType = 649;//请求各种图片
                // The lists are cleared first so that fetching publish data again does not append
                // duplicate images.
                if (mainImgList.size() != 0) {
                    mainImgList.clear();
                }
                if (detailImgList.size() != 0) {
                    detailImgList.clear();
                }
                if (propimgList.size() != 0) {
                    propimgList.clear();
                }
                propimgMapList.clear();
                // The publish data's template is the default; a template the user picked stays.
                if (currentPostageId == null) currentPostageId = selPublishDataResponse.getTemplateId();
                mainImgList.addAll(selPublishDataResponse.getMainImgs());
                detailImgList.addAll(selPublishDataResponse.getDetailImgs());
                // URL and full GoodsPropImg are added in the same iteration, keeping the two
                // property lists parallel by index.
                for (GoodsPropImg goodsPropImg : selPublishDataResponse.getPropImgs()) {
                    propimgList.add(goodsPropImg.getUrl());
                    propimgMapList.add(goodsPropImg);
                }
                detail = selPublishDataResponse.getDetail();
                LogUtils.e("DETAIL:" + detail);
                LogUtils.e("详情图:" + detailImgList.size() + "属性图:" + propimgList.size() + "主图:" + mainImgList.size());
                mTbUid = String.valueOf(selPublishDataResponse.getTbUserId());
                // Starts the first main image through EventBus; when there are no main images no
                // request is posted and the step stays at 649.
                if (mainImgList.size() > 0) {
                    mUpLoadCount = 0;
                    EventBus.getDefault().post(new UploadPicElementsBean(mainImgList.get(mUpLoadCount), "main", String.valueOf(mUpLoadCount + 1), 649));
                }
            } else {
                // Code "3" dismisses the dialog and sends the user to log in again, marking
                // authorisation as failed so onResume does not fetch again.
                if (selPublishDataResponse.getCode() != null && selPublishDataResponse.getCode().equals("3")) {
                    LogUtils.e("StateEnable:" + uploadToTBActivity.isStateEnable() + "isAdded" + dialogFragment.isAdded() + "isVisable" + dialogFragment.isVisible());
                    if(uploadToTBActivity.isStateEnable() && dialogFragment!=null && dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                    isTbAuth = false;
                    Intent intent = new Intent();
                    intent.setClass(uploadToTBActivity, LoginToTbActivity.class);
                    startActivity(intent);
                } else {
                    if(uploadToTBActivity.isStateEnable() && dialogFragment!=null && dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                    isTbAuth = false;
                    // Other failures only show the server's error message, and only when the
                    // response carries one.
                    if(selPublishDataResponse.getException()!=null && selPublishDataResponse.getException().getErrMsg()!=null) {
                        errMsgRemind(selPublishDataResponse.getException().getErrMsg());
                    }
                }
            }
        } else if (type == 649) {
            UploadPicResultResponse uploadPicResultResponse = (UploadPicResultResponse) object;
            // Status 1 means this main image uploaded; anything else goes to switchMsg to decide
            // between retry and stop.
            if (uploadPicResultResponse.getStatus() == 1) {
                uploadMainNext(true);
            } else {
                //判断是否继续执行请求
                currentRequestType = 649;
                int request = switchMsg(uploadPicResultResponse.getMsg(), "main", mainImgList.size(), mUpLoadCount, false);
                // switchMsg returns 1 for messages it does not recognise, which are retried; a
                // recognised message returns 2 and leaves the chain stopped at this step.
                if (request == 1) {
                    // With mRerequest at 0, 1 and 2 the same image is posted again, so the fourth
                    // failure blanks the image and moves on.
                    if (mRerequest <= 2) {
                        EventBus.getDefault().post(new UploadPicElementsBean(mainImgList.get(mUpLoadCount), "main", String.valueOf(mUpLoadCount + 1), 649));
                        mRerequest++;
                    } else {
                        uploadMainNext(false);
                    }
                }
            }
        } else if (type == 650) {
            UploadPicResultResponse uploadPicResultResponse = (UploadPicResultResponse) object;
            if (uploadPicResultResponse.getStatus() == 1) {
                uploadPropNext(true);
            } else {
                currentRequestType = 650;
                // Reports the 1-based position of the failed property image, for example position
                // 2 for index 1.
                int request = switchMsg(uploadPicResultResponse.getMsg(), "prop", propimgList.size(), mUpLoadCount + 1, false);
                if (request == 1) {
                    if (mRerequest <= 2) {
                        EventBus.getDefault().post(new UploadPicElementsBean(propimgList.get(mUpLoadCount), "prop", String.valueOf(mUpLoadCount + 1), 650));
                        mRerequest++;
                    } else {
                        uploadPropNext(false);
                    }
                }
            }
        } else if (type == 651) {
            UploadPicResultResponse uploadPicResultResponse = (UploadPicResultResponse) object;
            LogUtils.e("上传进度" + mUpLoadCount);
            if (uploadPicResultResponse.getStatus() == 1) {
                uploadDetailNext(uploadPicResultResponse);
            } else {
                // Detail images allow more retries: mRerequest values 0 to 5 re-post the same
                // image, then the image is dropped from the detail text.
                int request = switchMsg(uploadPicResultResponse.getMsg(), "detail", detailImgList.size(), mUpLoadCount + 1, false);
                if (request == 1) {
                    currentRequestType = 651;
                    if (detailImgList.size() != 0) {
                        if (mRerequest <= 5) {
                            EventBus.getDefault().post(new UploadPicElementsBean(detailImgList.get(mUpLoadCount), null, String.valueOf(mUpLoadCount + 1), 651));
                            mRerequest++;
                            LogUtils.e("重新请求次数:" + (mRerequest + 1));
                        } else {
                            uploadDetailNext(null);
                        }
                    } else {
                        uploadDetailNext(null);
                    }
                }
            }
        } else if (type == 648) {
            UpToTbResponse upToTbResponse = (UpToTbResponse) object;
            mUpLoadCount = 0;
            if (upToTbResponse.isSuccess()) {
                //上传淘宝成功,制作详情页
                mRerequest = 0;
                // The step is set to the mobile description step, so a resume or repeated click
                // now re-issues makePhoneToTb rather than makePhoneDetail.
                currentRequestType = 652;
                mNumiId = upToTbResponse.getNumIid();
                EventBus.getDefault().post(new UploadProgressBean("uptotb", 1, 1, true));
                if (upToTbResponse.getMsg()!=null && !upToTbResponse.getMsg().equals("")) {
                    CommonRemindShowUtil.ShowCommonRemind(
                            upToTbResponse.getMsg()
                            , getFragmentManager(), 3, null, 2300);
                }
                // Starts building the description with the new item id, then binds the main and
                // property image strings to the same id.
                netHelper.makePhoneDetail(mToken, detail, upToTbResponse.getNumIid());
                // 图片组合型字符串
                    String MainImgs = "";
                    for (int i = 0; i < mainImgList.size(); i++) {
                        MainImgs = MyUtil.getStringBuilderValue(mainImgList.get(i), ",", MainImgs);
                    }
                    try {
                        netHelper.bindMainImgTb(mToken, MainImgs, upToTbResponse.getNumIid());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String PropImgs = "";
                    for (int i = 0; i < propimgList.size(); i++) {
                        // Each property entry is built from its key in propimgMapList and the URL
                        // at the same index, then a comma.
                        PropImgs = MyUtil.getStringBuilderValue(propimgMapList.get(i).getKey(), propimgList.get(i), ",", PropImgs);
                    }
                    try {
                        netHelper.bindPropImgTb(mToken, PropImgs, upToTbResponse.getNumIid());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

            } else {
                // Code "4" dismisses the dialog and shows the reminder dialog without retrying;
                // currentRequestType is left as it was.
                if (upToTbResponse.getCode() != null && upToTbResponse.getCode().equals("4")) {
                    if(uploadToTBActivity.isStateEnable() && dialogFragment!=null && dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                    LogUtils.e("淘宝授权失败");
                    showRemindDialog();
                }else {
                    currentRequestType = 648;
                    if (upToTbResponse.getCode() != null && upToTbResponse.getCode().equals("3")) {
                        mRerequest = 0;
                        if(uploadToTBActivity.isStateEnable() && dialogFragment!=null && dialogFragment.isAdded()) {
                            dialogFragment.dismiss();
                        }
                        Intent intent = new Intent();
                        intent.setClass(uploadToTBActivity, LoginToTbActivity.class);
                        startActivity(intent);
                    } else {
                        //若服务器异常或者超时则重新请求3次
                        if (mRerequest <= 2) {
                            mRerequest++;
                            UploadToTB();
                        } else {
                            EventBus.getDefault().post(new UploadProgressBean("uptotb", 1, 1, false));
                            if(upToTbResponse.getException()!=null && upToTbResponse.getException().getErrMsg()!=null) {
                                errMsgRemind(upToTbResponse.getException().getErrMsg());
                            }else{
                                CommonRemindShowUtil.ShowCommonRemind(
                                        "上传淘宝失败"
                                        , getFragmentManager(), 3, null, 2000);
                            }
                        }
                    }
                }
            }
        } else if (type == 652) {
            currentRequestType = 648;
            MakePhoneToTbResponse makePhoneToTbResponse = (MakePhoneToTbResponse) object;
            if (makePhoneToTbResponse.isSuccess()) {
                //制作手机端描述页成功
                mRerequest = 0;
                currentRequestType = -1;
                if(uploadToTBActivity.isStateEnable() && dialogFragment!=null && dialogFragment.isAdded()) {
                    dialogFragment.dismiss();
                }
                EventBus.getDefault().post(new UploadProgressBean("makephonetotb", 1, 1, true));
                // The final price comes from the profit text plus the trimmed lowest price; profit
                // "3" and lowest " 12.5 " give 15.5, passed with the first image, title and lowest
                // price to the next fragment.
                Double goodsSale = Double.valueOf(et_uploadtotaobao_profit.getText().toString()) + Double.valueOf(oneItemResponse.getLowestPrice().trim());
                Bundle bundle = new Bundle();
                bundle.putSerializable("uploadgoodsinfo", new UploadSuccessGoodsInfo(String.valueOf(goodsSale), oneItemResponse.getImgSrcs().get(0), et_uploadtotaobao_goodstitle.getText().toString(), oneItemResponse.getLowestPrice()));
                uploadToTBActivity.jumptoAppointFragment(1005, bundle);
            } else {
                currentRequestType = 652;
                if (makePhoneToTbResponse.getCode() != null && makePhoneToTbResponse.getCode().equals("3")) {
                    mRerequest = 0;
                    if(uploadToTBActivity.isStateEnable() && dialogFragment!=null && dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                    Intent intent = new Intent();
                    intent.setClass(uploadToTBActivity, LoginToTbActivity.class);
                    startActivity(intent);
                } else {
                    // A failed mobile step retries three times, then resets the counter and posts
                    // a failed progress event while keeping the step at 652 for a later click.
                    if (mRerequest <= 2) {
                        mRerequest++;
                        netHelper.makePhoneToTb(mNumiId, mToken, String.valueOf(oneItemResponse.getGoodsId()), detail);
                    } else {
                        mRerequest=0;
                        EventBus.getDefault().post(new UploadProgressBean("makephonetotb", 1, 1, false));
                    }
                }
            }
        }else if(type==643){
            SelTbTemplateResponse selTbTemplateResponse=(SelTbTemplateResponse)object;
            // Opens login only when the template query reports success together with code "3".
            if(selTbTemplateResponse.isSuccess() && selTbTemplateResponse.getCode().equals("3")){
                Intent intent=new Intent();
                intent.setClass(uploadToTBActivity, LoginToTbActivity.class);
                startActivity(intent);
            }
        }else if(type==713){
            MakePhoneDetailResponse makePhoneDetailResponse = (MakePhoneDetailResponse) object;
            // A built description leads straight to makePhoneToTb, whose own result is handled
            // under type 652.
            if (makePhoneDetailResponse.isSuccess()) {
                //制作详情页成功
                netHelper.makePhoneToTb(mNumiId, mToken, String.valueOf(oneItemResponse.getGoodsId()), detail);
            } else {
                currentRequestType = 713;
                if (makePhoneDetailResponse.getCode() != null && makePhoneDetailResponse.getCode().equals("3")) {
                    mRerequest = 0;
                    if(uploadToTBActivity.isStateEnable() && dialogFragment!=null && dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                    Intent intent = new Intent();
                    intent.setClass(uploadToTBActivity, LoginToTbActivity.class);
                    startActivity(intent);
                } else {
                    if (mRerequest <= 2) {
                        mRerequest++;
                        netHelper.makePhoneDetail(mToken, detail, mNumiId);
                    } else {
                        mRerequest=0;
                        EventBus.getDefault().post(new UploadProgressBean("makephonetotb", 1, 1, false));
                    }
                }
            }
        }else if(type==733){
            UpdateTbTemplateResponse updateTbTemplateResponse=(UpdateTbTemplateResponse)object;
            // On success the token is read again from storage so the following requests use the
            // current one.
            if(updateTbTemplateResponse.isSuccess()){
                isTbAuth=true;
                mToken = UserInfoHelper.getToken(uploadToTBActivity);
            }else{
                if(updateTbTemplateResponse.getCode()!=null && updateTbTemplateResponse.getCode().equals("3")){
                    if(uploadToTBActivity.isStateEnable() && dialogFragment!=null && dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                    isTbAuth=false;
                    Intent intent=new Intent();
                    intent.setClass(uploadToTBActivity, LoginToTbActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Called with the upload result on success or null after giving up; the old URL in the detail
     * text is replaced with the new URL or removed.
     */
    public void uploadDetailNext(UploadPicResultResponse uploadPicResultResponse) {
        mRerequest = 0;
        if (uploadPicResultResponse != null) {
            // replace matches the old URL as plain text.
            detail = detail.replace(detailImgList.get(mUpLoadCount), uploadPicResultResponse.getUrl());
            LogUtils.e("old:" + detailImgList.get(mUpLoadCount) + "      NEW:" + uploadPicResultResponse.getUrl());
        } else {
            detail = detail.replace(detailImgList.get(mUpLoadCount), "");
        }
        EventBus.getDefault().post(new UploadProgressBean("detail", detailImgList.size(), mUpLoadCount + 1, true));
        // The last index ends the detail step: with 3 detail images, index 2 satisfies 2 >= 3 - 1
        // and moves on to property images or straight to the item upload.
        if (mUpLoadCount >= detailImgList.size() - 1) {
            LogUtils.e("上传完成");
            if (propimgList.size() > 0) {
                currentRequestType = 650;
                mUpLoadCount = 0;
                EventBus.getDefault().post(new UploadPicElementsBean(propimgList.get(mUpLoadCount), "prop", String.valueOf(mUpLoadCount + 1), 650));
            } else {
                currentRequestType = 648;
                // With no property images a zero-progress event is still posted for that step
                // before the item is created.
                EventBus.getDefault().post(new UploadProgressBean("prop", propimgList.size(), 0, true));
                UploadToTB();
            }
        } else {
            currentRequestType = 651;
            if (detailImgList.size() > 0) {
                LogUtils.e("上传详情图" + mUpLoadCount);
                mUpLoadCount = mUpLoadCount + 1;
                EventBus.getDefault().post(new UploadPicElementsBean(detailImgList.get(mUpLoadCount), null, String.valueOf(mUpLoadCount + 1), 651));
            }
        }
    }

    /**
     * A failed image becomes "" rather than being removed, so its index still matches the entry in
     * propimgMapList.
     */
    public void uploadPropNext(boolean isSuccess) {
        mRerequest = 0;
        if (!isSuccess) {
            propimgList.set(mUpLoadCount, "");
        }
        EventBus.getDefault().post(new UploadProgressBean("prop", propimgList.size(), mUpLoadCount + 1, true));
        LogUtils.e("属性图上传进度" + mUpLoadCount);
        // After the last property image the index resets and the item upload starts at once.
        if (mUpLoadCount >= propimgList.size() - 1) {
            LogUtils.e("所有图片上传完成");
            mUpLoadCount = 0;
            currentRequestType = 648;
            UploadToTB();
        } else {
            currentRequestType = 650;
            if (propimgList.size() > 0) {
                mUpLoadCount = mUpLoadCount + 1;
                EventBus.getDefault().post(new UploadPicElementsBean(propimgList.get(mUpLoadCount), "prop", String.valueOf(mUpLoadCount + 1), 650));
            }
        }
    }

    /**
     * Moves to the next main image or, after the last one, checks how many main images succeeded
     * before continuing.
     */
    public void uploadMainNext(boolean isSuccess) {
        mRerequest = 0;
        if (!isSuccess) {
            mainImgList.set(mUpLoadCount, "");
        }
        EventBus.getDefault().post(new UploadProgressBean("main", mainImgList.size(), mUpLoadCount + 1, true));
        if (mUpLoadCount >= mainImgList.size() - 1) {
            LogUtils.e("主图上传完成");
            int count = 0;
            for (String imgsrc : mainImgList) {
                if (!imgsrc.equals("")) {
                    count += 1;
                }
            }
            // With one or two main images all must succeed; with more, at least two must. Five
            // images with three blanked give count 2 and continue, while two images with one
            // blanked give count 1 and stop.
            if ((mainImgList.size() <= 2 && count == mainImgList.size()) || (mainImgList.size() > 2 && count >= 2)) {
                // Steps with empty lists are skipped in order, detail then property, each posting
                // a zero-progress event, until the item upload runs.
                if (detailImgList.size() > 0) {
                    currentRequestType = 651;
                    mUpLoadCount = 0;
                    EventBus.getDefault().post(new UploadPicElementsBean(detailImgList.get(mUpLoadCount), null, String.valueOf(mUpLoadCount + 1), 651));
                } else {
                    EventBus.getDefault().post(new UploadProgressBean("detail", detailImgList.size(), 0, true));
                    if (propimgList.size() > 0) {
                        currentRequestType = 650;
                        mUpLoadCount = 0;
                        EventBus.getDefault().post(new UploadPicElementsBean(propimgList.get(mUpLoadCount), "prop", String.valueOf(mUpLoadCount + 1), 650));
                    } else {
                        mUpLoadCount = 0;
                        currentRequestType = 648;
                        EventBus.getDefault().post(new UploadProgressBean("prop", propimgList.size(), 0, true));
                        //提前上传淘宝
                        UploadToTB();
                    }
                }
            } else {
                // Too few main images posts a failed progress event and starts no further request.
                EventBus.getDefault().post(new UploadProgressBean("main", mainImgList.size(), mUpLoadCount, false));
            }
        } else {
            currentRequestType = 649;
            if (mainImgList.size() > 0) {
                mUpLoadCount = mUpLoadCount + 1;
                EventBus.getDefault().post(new UploadPicElementsBean(mainImgList.get(mUpLoadCount), "main", String.valueOf(mUpLoadCount + 1), 649));
            }
        }
    }


    /**
     * Returns 2 after posting a progress event with the given status and showing a reminder for
     * each listed image error code, a message containing 频繁 (too frequent) or 图片空间满了 (image space
     * full); any other message returns 1 so the caller retries.
     */
    public int switchMsg(String msg, String imgtype, int total, int location, boolean status) {
        if (msg.equals("img008")) {
            EventBus.getDefault().post(new UploadProgressBean(imgtype, total, location, status));
            CommonRemindShowUtil.ShowCommonRemind(
                    "您的图片上传失败"
                    , getFragmentManager(), 3, null, 2300);
            return 2;
        } else if (msg.equals("img010")) {
            EventBus.getDefault().post(new UploadProgressBean(imgtype, total, location, status));
            CommonRemindShowUtil.ShowCommonRemind(
                    "您的图片上传失败"
                    , getFragmentManager(), 3, null, 2300);
            return 2;
        } else if (msg.equals("img011")) {
            EventBus.getDefault().post(new UploadProgressBean(imgtype, total, location, status));
            CommonRemindShowUtil.ShowCommonRemind(
                    "您的图片上传失败"
                    , getFragmentManager(), 3, null, 2300);
            return 2;
        } else if (msg.equals("img018")) {
            EventBus.getDefault().post(new UploadProgressBean(imgtype, total, location, status));
            CommonRemindShowUtil.ShowCommonRemind(
                    "您的淘宝图片库已满，请及时清理"
                    , getFragmentManager(), 3, null, 2300);
            return 2;
        } else if (msg.equals("img001") || msg.equals("img002") || msg.equals("img000")
                || msg.equals("img004") || msg.equals("img005") || msg.equals("img001") || msg.equals("img009")) {
            EventBus.getDefault().post(new UploadProgressBean(imgtype, total, location, status));
            CommonRemindShowUtil.ShowCommonRemind(
                    "您的图片上传失败"
                    , getFragmentManager(), 3, null, 2300);
            return 2;
        } else if (msg.contains("频繁")) {
            EventBus.getDefault().post(new UploadProgressBean(imgtype, total, location, status));
            CommonRemindShowUtil.ShowCommonRemind(
                    "访问过于频繁,请休息一下"
                    , getFragmentManager(), 3, null, 2300);
            return 2;
        } else if (msg.contains("图片空间满了")) {
            EventBus.getDefault().post(new UploadProgressBean(imgtype, total, location, status));
            CommonRemindShowUtil.ShowCommonRemind(
                    "您的淘宝图片库已满，请及时清理"
                    , getFragmentManager(), 3, null, 2300);
            return 2;
        }
        return 1;
    }

    @Override
    public void onNetError(int type, Throwable throwable) {
        LogUtils.e(type + "连接超时" + throwable.getMessage() + "--------" + throwable.getStackTrace());
        if (type == 646 || type == 649 || type == 650 || type == 651 || type == 648 || type == 652) {
            if(uploadToTBActivity.isStateEnable() && dialogFragment!=null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
            // Messages other than "timeout" and "failed to connect " are appended to the toast;
            // those two and null show the plain text.
            if (throwable.getMessage() != null && (!throwable.getMessage().equals("timeout")) && (!throwable.getMessage().equals("failed to connect "))) {
                Toast.makeText(getActivity(), "网络连接超时" + throwable.getMessage().toString(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "网络连接超时", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Sends nothing without a token; otherwise it joins the image lists and sends them with the
     * form values and the rewritten detail text.
     */
    public void UploadToTB() {
        if (mToken != null) {
            //所有态型字符串
            String PropImgs = "";
            for (int i = 0; i < propimgList.size(); i++) {
                // Each property entry is built from "(", its key, its URL and "),", read from the
                // two parallel lists by index.
                PropImgs = MyUtil.getStringBuilderValue("(", propimgMapList.get(i).getKey(), propimgList.get(i), "),", PropImgs);
            }
            String DetailImgs = "";
            for (int i = 0; i < detailImgList.size(); i++) {
                DetailImgs = MyUtil.getStringBuilderValue(detailImgList.get(i), ",", DetailImgs);
            }
            String MainImgs = "";
            for (int i = 0; i < mainImgList.size(); i++) {
                MainImgs = MyUtil.getStringBuilderValue(mainImgList.get(i), ",", MainImgs);
            }
            LogUtils.e("DETAIL:"+detail);
            try {
                LogUtils.e("上传至淘宝----");
                // Every "%" is stripped from the image strings, the title and the detail text, but
                // the profit text is sent as typed, not the computed price.
                netHelper.upToTb(mToken, PropImgs.replaceAll("%",""), MainImgs.replaceAll("%",""), et_uploadtotaobao_goodstitle.getText().toString().replaceAll("%",""), et_uploadtotaobao_profit.getText().toString(), currentPostageId,sellerCids,mReplaceCommitment,mStartTime,mIsJoinDisplayWindow, detail.replaceAll("%",""), String.valueOf(oneItemResponse.getGoodsId()));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public void showRemindDialog(){
        // Shows the reminder dialog with no arguments, under the tag also used by errMsgRemind.
        RemindDialogFragment remindDialogFragment=RemindDialogFragment.getInstance(null);
        remindDialogFragment.show(getFragmentManager(),"RemindDialog");
    }

    public void getUploadInfo() {
        // Without an item nothing happens; without a stored token the login screen opens instead
        // of a request.
        if (oneItemResponse != null) {
            mToken = UserInfoHelper.getToken(uploadToTBActivity);
            if (mToken != null) {
                netHelper.setCancle(false);
                mUpLoadCount = 0;
                try {
                    //获得当前信息
                    netHelper.selPublishData(mToken, Long.parseLong(String.valueOf(oneItemResponse.getGoodsId())));
                    currentRequestType = 646;
                    //显示上传框
                    showDialogFragment(1);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                Intent intent = new Intent();
                intent.setClass(uploadToTBActivity, LoginToTbActivity.class);
                startActivity(intent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadPic(UploadPicElementsBean uploadPicElementsBean) {
        if (uploadPicElementsBean.getWitch() != null) {
            netHelper.UploadPicOther(uploadPicElementsBean.getUrl(), uploadPicElementsBean.getOrder(), mTbUid, String.valueOf(oneItemResponse.getGoodsId()), uploadPicElementsBean.getWitch(), uploadPicElementsBean.getRequestTag());
        } else {
            netHelper.UploadPicDetail(uploadPicElementsBean.getUrl(), uploadPicElementsBean.getOrder(), mTbUid, String.valueOf(oneItemResponse.getGoodsId()), uploadPicElementsBean.getRequestTag());
        }
    }

    public void errMsgRemind(String describe){
        // The dialog gets the title 错误提示 (error notice) and the server text under the keys "TITLE"
        // and "DESCRIBE".
        Bundle bundle=new Bundle();
        bundle.putString("TITLE","错误提示");
        bundle.putString("DESCRIBE",describe);
        // Uses the activity's support fragment manager, while showRemindDialog uses this
        // fragment's manager.
        RemindDialogFragment.getInstance(bundle).show(uploadToTBActivity.getSupportFragmentManager(),"RemindDialog");
    }

    /**
     * Both statistic hooks required by BaseFragment are left empty here.
     */
    @Override
    public void uApp_EventStatisticEnd() {}

    @Override
    public void uApp_EventStatisticStart() {}
}
