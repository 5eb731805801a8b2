/*
 * Loads contact entries from the network and turns them into rows of a vertical list, where
 * tapping a row either asks to dial a phone number or opens a chat client. initView registers the
 * activity as the result listener of its RxjavaNetHelper and starts getContactGroup; onResult then
 * builds the rows, and onNetError shows a retry view that repeats the same request. Phone rows go
 * through serviceTel, which stores the number in mCurrentTel and shows a ShopPhoneCall dialog. The
 * dialog's button clicks come back to setOnItemClick, which reads that stored number.
 */
package com.dalroro.sjxz.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.ServiceConstraintLayout;
import com.dalroro.sjxz.customview.ShopPhoneCall;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ContactGroup;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ContactInfo;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ContactGroupResponse;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactCustomerServiceActivity extends BaseActivity implements ShopPhoneCall.OnItemClickListener, RxjavaNetHelper.OnNetResult {

    @BindView(R.id.service_info_ll)
    LinearLayout serviceInfoLl;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    /**
     * Dialog created by serviceTel; setOnItemClick dismisses it, so serviceTel must have run
     * before any dialog click arrives.
     */
    private ShopPhoneCall mPopupWindow;
    /**
     * Number waiting to be dialled: set when the dialog opens and cleared after dialling. On
     * cancel it is left as is until the next serviceTel overwrites it.
     */
    public String mCurrentTel = "";
    private RxjavaNetHelper rxjavaNetHelper;

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        // The listener is set before getContactGroup is called, so the reply reaches onResult or
        // onNetError.
        rxjavaNetHelper = new RxjavaNetHelper(this);
        rxjavaNetHelper.setOnNetResult(this);
        rxjavaNetHelper.getContactGroup();
        titleNavView.link(this);
        titleNavView.setCenterTextView(R.string.myselfpager_connectservice);
    }

    private void serviceTel(String tel) {//弹出打电话提示
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", tel);
        // Kept in a field because the dialog callback receives only the clicked view, not the
        // number.
        mCurrentTel = tel;
        // A new dialog instance is made on every tap, taking the number under the "TITLE" key.
        mPopupWindow = ShopPhoneCall.getInstance(bundle);
        mPopupWindow.setOnItemClickListener(this);
        mPopupWindow.show(getSupportFragmentManager(), "EditTextDialog");
    }

    private void serviceQQ(String tel) {//弹出qq询问框
        // Checks for the client first; without it a toast is shown instead of starting an intent
        // that nothing could handle.
        if (isQQClientAvailable(this)) {
            // The contact value is placed in the uin query parameter of the URI.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=crm&uin=" + tel + "&version=1&src_type=web&web_src=http:://wpa.b.qq.com")));
        } else {
            Toast.makeText(this, R.string.please_install_QQ, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans every installed package and returns true on the first whose name matches exactly. It
     * returns false when the list is null, empty or has no match. Being static, it needs only a
     * Context.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_contactcustomerservice_new;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    /**
     * Both statistic hooks are empty, so this screen sends nothing through them.
     */
    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void setOnItemClick(View v) {
        // Any other view id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.tv_popupwindowphonecall_cancle:
                mPopupWindow.dismiss();
                break;
            case R.id.tv_popupwindowphonecall_confirm:
                mPopupWindow.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call. For example, "tel:" plus "12345" gives tel:12345.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mCurrentTel));
                startActivity(intent);
                mCurrentTel = "";
                break;
        }
    }

    @Override
    public void onResult(int methodFlag, Object object) {
        // Only the reply tagged 907 is handled; any other flag is ignored, as is a reply whose
        // isSuccess is false.
        if (methodFlag == 907) {
            ContactGroupResponse contactGroupResponse = (ContactGroupResponse) object;
            if (contactGroupResponse.isSuccess()) {
                // Default contacts come first, under a single header that is added only when the
                // list is non-empty.
                List<ContactInfo> defaultList = new ArrayList<>(contactGroupResponse.getDefaultContacts());
                int defaultListSize = defaultList.size();
                if (defaultListSize > 0) {
                    TextView mHelpTv = new TextView(this);
                    mHelpTv.setText("联系电话");
                    // Header height is fixed at 34 dp converted to pixels, with a 16 dp start
                    // margin.
                    LinearLayout.LayoutParams mHelpTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 34));
                    mHelpTvParams.setMarginStart(DensityUtil.dip2px(this, 16));
                    mHelpTv.setTextSize(14);
                    mHelpTv.setTextColor(getResources().getColor(R.color.color_99));
                    mHelpTv.setGravity(Gravity.CENTER_VERTICAL);
                    mHelpTv.setLayoutParams(mHelpTvParams);
                    serviceInfoLl.addView(mHelpTv);
                    for (int i = 0; i < defaultListSize; i++) {
                        ServiceConstraintLayout constraintLayout = new ServiceConstraintLayout(this);
                        ContactInfo info = defaultList.get(i);
                        constraintLayout.setTitleText(defaultList.get(i).getContactName());
                        // The icon resource stays 0 for phone rows and for any type other than 1
                        // or 2. Those other types also get no click listener.
                        int resourceId = 0;
                        // contact type 1: phone, 2: QQ
                        switch (info.getContactType()) {
                            case 1:
                                resourceId = 0;
                                // The lambda captures this row's info, so each row dials its own
                                // number.
                                constraintLayout.setOnClickListener(v -> {
                                    serviceTel(info.getContactInfo());
                                });
                                break;
                            case 2:
                                constraintLayout.setOnClickListener(v -> {
                                    serviceQQ(info.getContactInfo());
                                });
                                resourceId = R.mipmap.service_qq;
                                break;
                        }
                        constraintLayout.setInfoText(defaultList.get(i).getContactType(), info.getContactInfo(), resourceId);
                        serviceInfoLl.addView(constraintLayout);
                        // An 8 dp blank spacer goes between rows but not after the last. For
                        // example, 3 contacts give row, spacer, row, spacer, row.
                        if (i != defaultListSize - 1) {
                            View line = new View(this);
                            LinearLayout.LayoutParams lineLayout1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 8));
                            line.setLayoutParams(lineLayout1);
                            serviceInfoLl.addView(line);
                        }
                    }
                }
                // Then one section is built per group: a header made from the group's site name,
                // followed by that group's contacts. A group with no contacts still gets its
                // header.
                List<ContactGroup> contactGroups = new ArrayList<>(contactGroupResponse.getContactGroup());
                int ContactGroupSize = contactGroups.size();
                if (ContactGroupSize > 0) {
                    for (int i = 0; i < ContactGroupSize; i++) {
                        ContactGroup contactGroup = contactGroups.get(i);
                        List<ContactInfo> contactInfos = new ArrayList<>(contactGroup.getContacts());
                        TextView textHeader = new TextView(this);
                        textHeader.setText(MyUtil.getStringBuilderValue(contactGroup.getSiteName(), "站咨询"));
                        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Margins are 16 dp on the left and top and 4 dp at the bottom, which
                        // spaces each section header from the rows above it.
                        headerParams.setMargins(DensityUtil.dip2px(this, 16), DensityUtil.dip2px(this, 16), 0, DensityUtil.dip2px(this, 4));
                        textHeader.setTextSize(14);
                        textHeader.setTextColor(getResources().getColor(R.color.color_99));
                        textHeader.setGravity(Gravity.CENTER_VERTICAL);
                        textHeader.setLayoutParams(headerParams);
                        serviceInfoLl.addView(textHeader);
                        int infoSize = contactInfos.size();
                        if (infoSize > 0) {
                            for (int j = 0; j < infoSize; j++) {
                                ServiceConstraintLayout constraintLayout = new ServiceConstraintLayout(this);
                                ContactInfo info = contactInfos.get(j);
                                constraintLayout.setTitleText(info.getContactName());
                                int resourceId = 0;
                                switch (info.getContactType()) {
                                    case 1:
                                        resourceId = 0;
                                        constraintLayout.setOnClickListener(v -> {
                                            serviceTel(info.getContactInfo());
                                        });
                                        break;
                                    case 2:
                                        constraintLayout.setOnClickListener(v -> {
                                            serviceQQ(info.getContactInfo());
                                        });
                                        resourceId = R.mipmap.service_qq;
                                        break;
                                }
                                constraintLayout.setInfoText(info.getContactType(), info.getContactInfo(), resourceId);
                                serviceInfoLl.addView(constraintLayout);
                                // Inside a group, rows are split by a 1 dp line in color_d8
                                // instead of a blank spacer, again skipped after the last row.
                                if (j != infoSize - 1) {
                                    View line1 = new View(this);
                                    LinearLayout.LayoutParams line1Layout1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 1));
                                    // The 15 dp side insets keep the line off the edges, and the
                                    // -2 dp top margin pulls it up over the bottom of the row
                                    // above.
                                    line1Layout1.setMargins(DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, -2), DensityUtil.dip2px(this, 15), 0);
                                    line1.setLayoutParams(line1Layout1);
                                    line1.setBackgroundColor(getResources().getColor(R.color.color_d8));
                                    serviceInfoLl.addView(line1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onNetError(int methodFlag, Throwable error) {
        // stateLayout is null once the bindings are cleared, so an error arriving after that
        // changes nothing.
        if (stateLayout != null) {
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showErrorView();
            // Reload repeats the same request, and its reply comes back to onResult or here again
            // through the listener set in initView.
            stateLayout.setOnReloadListener(() -> rxjavaNetHelper.getContactGroup());
        }
    }
}
