/*
 * Screen for entering the courier company and tracking number of an after-sale return and sending
 * them to the server. The arguments supply the refund id and the name, phone and address lines to
 * show. initView wires the back, commit and scan controls and registers with EventBus. A tracking
 * number can come from typing, from the scan activity's result, or from a ScanExpressNumEvent. The
 * commit sends the two inputs through RxjavaNetHelper, and onResult handles its reply by sending
 * the user back, or to login when the session has expired.
 */
package com.dalroro.sjxz.fragment.aftersale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.AfterSaleActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.ScanQRcodeActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.event.message.ScanExpressNumEvent;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ChangeExpressResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.TokenFailUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnNetResult so that netHelper calls back onResult and onNetError for the requests
 * made here.
 */
public class FillInExpressInfoFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult {
    @BindView(R.id.et_fillinexpressinfo_inputlogistic)
    EditText et_fillinexpressinfo_inputlogistic;
    @BindView(R.id.et_fillinexpressinfo_inputtracknum)
    EditText et_fillinexpressinfo_inputtracknum;

    @BindView(R.id.tv_fillinexpressinfo_commit)
    TextView tv_fillinexpressinfo_commit;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.im_fillinexpressinfo_scan)
    ImageView im_fillinexpressinfo_scan;
    @BindView(R.id.express_name_tel_tv)
    TextView expressNameTelTv;
    @BindView(R.id.express_addr_tv)
    TextView expressAddrTv;



    /**
     * Argument keys that the caller must put in the bundle for the two text lines shown by
     * initView.
     */
    public static final String EXPRESSNAMETEL = "express_name_tel";
    public static final String EXPRESSADDR = "express_addr";

    /**
     * Set in onAttach by casting the host; it is used for navigation, the network helper and token
     * lookup.
     */
    private AfterSaleActivity afterSaleActivity;
    private String mToken;
    /**
     * Read from the "REFUNDID" argument; Bundle.getLong returns 0 when the key is absent.
     */
    private long mRefundId;
    private RxjavaNetHelper netHelper;

    /**
     * Each call builds a new fragment; the bundle should carry REFUNDID, EXPRESSNAMETEL and
     * EXPRESSADDR.
     */
    public static synchronized FillInExpressInfoFragment getInstance(Bundle bundle) {
        FillInExpressInfoFragment fillInExpressInfoFragment = new FillInExpressInfoFragment();
        fillInExpressInfoFragment.setArguments(bundle);
        return fillInExpressInfoFragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not an AfterSaleActivity.
        afterSaleActivity = (AfterSaleActivity) activity;
    }

    @Override
    public void initView() {
        // EventBus throws if an object registers twice, so this check lets initView run again
        // without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            mRefundId = getArguments().getLong("REFUNDID");
        }

        String expressNameTel = getArguments().getString(EXPRESSNAMETEL);
        String expressAddr = getArguments().getString(EXPRESSADDR);
        expressNameTelTv.setText(expressNameTel);
        expressAddrTv.setText(expressAddr);

        // The helper reports back through this fragment's onResult and onNetError.
        netHelper = new RxjavaNetHelper(afterSaleActivity);
        netHelper.setOnNetResult(this);
        // The token is read once here; the commit handler sends a request only when this cached
        // value is non-null.
        mToken = isNeedToken(afterSaleActivity, true);
        rl_back.setOnClickListener(v -> {
            afterSaleActivity.backToLast(getFragmentManager());
        });

        // Checks run in order: token, then courier company, then tracking number. For example,
        // both inputs empty gives the missing-company prompt only.
        tv_fillinexpressinfo_commit.setOnClickListener(v -> {
            if (mToken != null) {
                if (!et_fillinexpressinfo_inputlogistic.getText().toString().isEmpty()) {
                    if (!et_fillinexpressinfo_inputtracknum.getText().toString().isEmpty()) {
                        netHelper.changeExpress(mToken,
                                mRefundId,
                                et_fillinexpressinfo_inputlogistic.getText().toString(),
                                et_fillinexpressinfo_inputtracknum.getText().toString());
                    } else {
                        CommonRemindShowUtil.ShowCommonRemind("您还没有填写运单号", getFragmentManager(), 3, null);
                    }
                } else {
                    CommonRemindShowUtil.ShowCommonRemind("您还没有填写快递公司", getFragmentManager(), 3, null);
                }
            } else {
                isNeedToken(afterSaleActivity, true);
            }
        });
        // Starts the scanner with request code 10, which onActivityResult matches to fill the
        // tracking number.
        im_fillinexpressinfo_scan.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("SCANMODE", 1);
            intent.setClass(afterSaleActivity, ScanQRcodeActivity.class);
            startActivityForResult(intent, 10);
        });


    }

    @Override
    public void onResult(int code, Object obj) {
        switch (code) {
            // response to changeExpress
            case 704:

                ChangeExpressResponse changeExpressResponse = (ChangeExpressResponse) obj;
                // This runs on every reply, before success is checked.
                TokenFailUtils.isToken(afterSaleActivity, changeExpressResponse.getException());

                if (changeExpressResponse.isSuccess()) {
                    // The flag lets the activity know that its after-sale info should be reloaded
                    // once this screen is popped.
                    afterSaleActivity.isInfoRefresh = true;
                    afterSaleActivity.backToLast(getFragmentManager());
                } else if (changeExpressResponse.getException() != null && changeExpressResponse.getException().getErrMsg() != null && changeExpressResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))) {

                    Intent intent = new Intent();
                    intent.setClass(afterSaleActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetError(int code, Throwable obj) {

    }

    /**
     * MAIN delivery means setText runs on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanExpressNumEvent event) {
        if (event != null) {
            et_fillinexpressinfo_inputtracknum.setText(event.getExpressNum());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // scan started from im_fillinexpressinfo_scan
            case 10:
                // Only result code 1 fills the field, using the "ORDERID" extra; any other result
                // leaves the input unchanged.
                if (resultCode == 1) {
                    et_fillinexpressinfo_inputtracknum.setText(data.getStringExtra("ORDERID"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration done in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_fillinexpressinfo;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }



}
