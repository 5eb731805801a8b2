/*
 * Lists the user's bound Alipay accounts and lets the user add new accounts or delete selected
 * ones. Each onResume re-reads the token and requests the list through RxjavaNetHelper. Replies
 * arrive in onResult, keyed by request code (686 for the list, 688 for a delete), and network
 * errors arrive in onNetError. The isAlipayEdit flag switches the title bar's right text and the
 * bottom button between add mode, which opens AddAlipayAccountActivity, and edit mode, where the
 * button deletes the ids the adapter has collected. A successful delete clears that selection and
 * reloads the list.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.AlipayAccountAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.ClickCallback;
import com.dalroro.sjxz.customview.DrawableCenterTextView;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.UserAlipayBind;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AliPayAccountListResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.TokenFailUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的支付宝  列表界面
 */
public class AlipayListInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, RxjavaNetHelper.OnNetResult {
    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.add_new_alipay_tv)
    DrawableCenterTextView addNewAlipayTv;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;


    /**
     * Holds the account rows and, in edit mode, the ids the user selected for deletion, which
     * onViewClicked reads back.
     */
    private AlipayAccountAdapter mAlipayAccountAdapter;// 支付宝账户列表适配器

    /**
     * Add icon for the bottom button, loaded the first time add mode is drawn and reused after
     * that.
     */
    private Drawable drawable;
    /**
     * Refreshed on every initData, so a delete request uses the token read at the last resume.
     */
    private String token;// token
    /*主界面支付宝列表右侧按钮是否编辑的标志 true为编辑 false 不为编辑*/
    private boolean isAlipayEdit = false;
    /**
     * Created once in initView; this activity is its listener, so every reply reaches onResult or
     * onNetError.
     */
    private RxjavaNetHelper rxjavaNetHelper;

    @Override
    public int getLayout() {
        return R.layout.activity_alipay_list_info;
    }


    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        titleNavView.link(this);
        titleNavView.setShowLeftImageView(View.VISIBLE);
        titleNavView.setCenterTextView(R.string.add_new_alipay_title);

        titleNavView.setClickCallback(new ClickCallback() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Tapping the right text toggles the mode. Leaving edit mode restores the add
                // look; entering it turns the button into a centred delete button with no icon.
                if (isAlipayEdit) {
                    titleNavView.setRightTextView(R.string.add_new_alipay_edit);
                    isAlipayEdit = false;
                    setRightEditStatus();
                } else {
                    titleNavView.setRightTextView(R.string.add_new_alipay_ok);
                    isAlipayEdit = true;
                    addNewAlipayTv.setGravity(Gravity.CENTER);
                    addNewAlipayTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    addNewAlipayTv.setText(R.string.add_new_alipay_del);
                    addNewAlipayTv.setBackgroundResource(R.color.hollow_yes);
                }
                // The adapter is given the new mode and fully redrawn to reflect it.
                mAlipayAccountAdapter.setEdit(isAlipayEdit);
                mAlipayAccountAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRightImgClick() {

            }
        });


        rxjavaNetHelper = new RxjavaNetHelper(this);
        rxjavaNetHelper.setOnNetResult(this);


        // The list starts empty; rows come only after the request made in onResume succeeds.
        ArrayList<UserAlipayBind> array = new ArrayList<>();
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));

        mAlipayAccountAdapter = new AlipayAccountAdapter(this, array);
        swipeTarget.setAdapter(mAlipayAccountAdapter);


    }

    /*右侧编辑按钮添加支付宝信息*/
    private void setRightEditStatus() {
        // Restores the add look: start-aligned text, icon on the left with 10px padding, blue
        // background.
        addNewAlipayTv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        if (drawable == null) {
            drawable = this.getResources().getDrawable(R.mipmap.add_alipay);
        }
        addNewAlipayTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        addNewAlipayTv.setCompoundDrawablePadding(10);
        addNewAlipayTv.setText(R.string.add_new_alipay_text);
        addNewAlipayTv.setBackgroundResource(R.color.color_1aaceb);
    }

    /**
     * Reloading here rather than in initView also refreshes the list when the user returns from
     * AddAlipayAccountActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();//刷新列表
    }

    private void initData() {
        token = UserInfoHelper.getToken(this);
        TokenFailUtils.isToken(this, token);
        rxjavaNetHelper.getAliPayAccountList(token);
    }

    /**
     * Dispatches on request code: 686 is the account list reply and 688 the delete reply; other
     * codes are ignored.
     */
    @Override
    public void onResult(int requestCode, Object bean) {

        /*支付宝账户列表*/
        if (requestCode == 686) {
            // The success view is shown before the response is examined; the empty branch below
            // may replace it.
            stateLayout.showSuccessView();
            AliPayAccountListResponse aliPayAccountListResponse = (AliPayAccountListResponse) bean;
            // The response's exception goes to the token check whether or not the call succeeded.
            TokenFailUtils.isToken(this, aliPayAccountListResponse.getException());
            /*获取到数据*/
            addNewAlipayTv.setVisibility(View.VISIBLE);// 添加支付宝按钮显示
            if (aliPayAccountListResponse.isSuccess()) {
                /*有支付宝账号*/
                if (aliPayAccountListResponse.getUserAlipayBinds().size() > 0) {
                    // With accounts present, the state layout is hidden so the list shows, and
                    // edit mode is reset to off.
                    stateLayout.setVisibility(View.GONE);
                    isAlipayEdit = false;
                    mAlipayAccountAdapter.setEdit(false);
                    mAlipayAccountAdapter.setDataList(aliPayAccountListResponse.getUserAlipayBinds());
                    titleNavView.setRightTextView(R.string.add_new_alipay_edit);
                    setRightEditStatus();
                } else {
                    /*没有支付宝账号*/
                    stateLayout.setVisibility(View.VISIBLE);
                    // With no accounts, the empty view shows, the right text is blanked and the
                    // button stays in add mode.
                    stateLayout.showEmptyView();
                    stateLayout.setEmptyText("无支付宝账户");
                    titleNavView.setRightTextView("");
                    isAlipayEdit = false;
                    setRightEditStatus();
                }
            } else {
                // On failure only the server's error message is shown; the adapter keeps the rows
                // it already had.
                CommonRemindShowUtil.ShowCommonRemind(aliPayAccountListResponse.getException().getErrMsg(), getSupportFragmentManager(), 1, null);
            }
        } else if (requestCode == 688) {
            /*删除支付宝账户*/
            BaseResponse baseResponse = (BaseResponse) bean;
            TokenFailUtils.isToken(this, baseResponse.getException());
            if (baseResponse.isSuccess()) {
                mAlipayAccountAdapter.setEdit(false);
                isAlipayEdit = false;
                CommonRemindShowUtil.ShowCommonRemind("删除成功", getSupportFragmentManager(), 2, null);
                // Replacing the selection with an empty list keeps ids of deleted accounts out of
                // the next request; the reload then fetches the current list.
                mAlipayAccountAdapter.setmDelAccountList(new ArrayList<String>());// 清空删除数据list
                initData();
            } else {
                // A failed delete shows a message only when the server sent a non-empty error
                // text. Otherwise nothing is shown and edit mode stays on.
                if (baseResponse.getException() != null && !TextUtils.isEmpty(baseResponse.getException().getErrMsg())) {
                    CommonRemindShowUtil.ShowCommonRemind("删除失败(" + baseResponse.getException().getErrMsg() + ")", getSupportFragmentManager(), 1, null);
                }
            }
        }
    }

    @Override
    public void onNetError(int requestCode, Throwable throwable) {
        // Only a failed list request changes the screen: the error view with retry, the add button
        // hidden and the right text blanked. A failed delete request is not handled here.
        if (requestCode == 686) {
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showErrorView();
            // Retry reruns initData, which re-reads the token and requests the list again.
            stateLayout.setOnReloadListener(() -> initData());
            addNewAlipayTv.setVisibility(View.GONE);// 添加支付宝按钮隐藏
            titleNavView.setRightTextView("");
        }
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 拒绝权限
    }


    @OnClick({R.id.add_new_alipay_tv})
    public void onViewClicked() {
        if (isAlipayEdit) {
            // Joins the selected ids with commas, for example ["12", "34"] gives "12,34", and a
            // single id gives just that id.
            StringBuilder sb = new StringBuilder();
            List<String> ids = mAlipayAccountAdapter.getmDelAccountList();
            if (ids.size() > 0) {
                for (int i = 0; i < ids.size(); i++) {
                    if (sb.toString().equals("")) {
                        sb.append(ids.get(i));
                    } else {
                        sb.append(",").append(ids.get(i));
                    }
                }
            }
            String userAlipayBindIds = sb.toString();
            // An empty selection yields an empty string, so the user is asked to pick an account
            // and no request is sent.
            if (!userAlipayBindIds.equals("")) {
                rxjavaNetHelper.postDeleteAliPayAccount(token, userAlipayBindIds);
            } else {
                CommonRemindShowUtil.ShowCommonRemind("请选择支付宝账户", getSupportFragmentManager(), 3, null);
            }
        } else {
            // In add mode the button opens the add screen; coming back triggers onResume, which
            // reloads the list.
            Intent intent = new Intent(this, AddAlipayAccountActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
