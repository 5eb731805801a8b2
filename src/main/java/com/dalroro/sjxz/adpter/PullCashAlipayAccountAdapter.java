/*
 * Lists the user's bound Alipay accounts, each row with a check box, and tracks the selected
 * account through the id string in mCurrAlipayId. Binding checks only the row whose account id
 * text equals that string. A click on a row's name or box goes through onClickText. That method
 * records the id, rebinds every row, passes the account to the PullCashActivity, and closes its
 * popup 300 ms later. setmAcitivity must be called before any click, because onClickText calls the
 * activity without checking it.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.PullCashActivity;
import com.dalroro.sjxz.base.BaseRVAdapter;
import com.dalroro.sjxz.retrofit_netbean.beanapp.UserAlipayBind;

import java.util.List;

public class PullCashAlipayAccountAdapter extends BaseRVAdapter<UserAlipayBind> {

    /**
     * The screen that receives the chosen account and owns the popup this list is shown in.
     */
    private PullCashActivity mAcitivity;

    public PullCashActivity getmAcitivity() {
        return mAcitivity;
    }

    public void setmAcitivity(PullCashActivity mAcitivity) {
        this.mAcitivity = mAcitivity;
    }

    /**
     * Id of the selected account as text. It starts as an empty string so the equals call in
     * binding never runs on null.
     */
    private String mCurrAlipayId;
    public String getmCurrAlipayId() {
        return mCurrAlipayId;
    }

    public void setmCurrAlipayId(String mCurrAlipayId) {
        this.mCurrAlipayId = mCurrAlipayId;
    }

    public PullCashAlipayAccountAdapter(Context mContext, List<UserAlipayBind> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mCurrAlipayId = "";
    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder alertsSettingHolder = new MyViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_choose_account, parent, false));

        return alertsSettingHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder alertsSettingHolder = (MyViewHolder) holder;
        final UserAlipayBind alipayBind = mDataList.get(position);

        alertsSettingHolder.setPosition(position);

        alertsSettingHolder.alipayAccountNameTv.setText(alipayBind.getAliAccount());

        // Cleared first because a recycled holder may still show the check from another account.
        alertsSettingHolder.alipayAccountCb.setChecked(false);
        // The id is compared as text on both sides. onClickText stores it with String.valueOf,
        // which gives the same text as toString for a non-null id.
        if (mCurrAlipayId.equals(alipayBind.getAliAccountId().toString())) {
                alertsSettingHolder.alipayAccountCb.setChecked(true);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind so a click handler knows which item in mDataList its row currently
         * shows.
         */
        private int position;

        void setPosition(int position) {
            this.position = position;
        }

        @BindView(R.id.alipay_account_name_tv)
        TextView alipayAccountNameTv;
        @BindView(R.id.alipay_account_cb)
        CheckBox alipayAccountCb;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.alipay_account_cb, R.id.alipay_account_name_tv})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.alipay_account_cb:
                    // The CheckBox has already toggled itself. If it was checked and becomes
                    // unchecked, the rebind in onClickText checks it again, because the selected
                    // id still matches.
                    onClickText(mDataList.get(this.position));
                    break;
                case R.id.alipay_account_name_tv:
                    // A tap on the name does not toggle the box, so it is checked here before the
                    // selection is recorded.
                    alipayAccountCb.setChecked(true);

                    onClickText(mDataList.get(this.position));
                    break;
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, which unchecks the previously selected account and
     * checks this one.
     */
    private void onClickText(UserAlipayBind alipayBind) {
        mCurrAlipayId = String.valueOf(alipayBind.getAliAccountId());
        this.notifyDataSetChanged();

        mAcitivity.setAlipayAccount(alipayBind.getAliAccount());

        // The Handler is created on the thread handling the click. The popup closes 300 ms after
        // the choice, once the refreshed check has been drawn.
        new Handler().postDelayed(() -> mAcitivity.dissPopupWindow(), 300);
    }
}
