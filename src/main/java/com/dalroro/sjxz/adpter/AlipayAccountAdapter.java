/*
 * Lists a user's bound Alipay accounts and, in edit mode, lets rows be ticked for deletion. Each
 * ticked account is tracked in mDelAccountList by its id as a string. onBindViewHolder reads that
 * list to restore checkbox state, and checkTextView updates it on clicks. Each holder remembers
 * its bound position so its click handler can find the account. Callers switch modes with setEdit
 * and read the collected ids through getmDelAccountList; a mode change appears only in rows bound
 * afterwards.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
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
import com.dalroro.sjxz.base.BaseRVAdapter;
import com.dalroro.sjxz.retrofit_netbean.beanapp.UserAlipayBind;

import java.util.ArrayList;
import java.util.List;

public class AlipayAccountAdapter extends BaseRVAdapter<UserAlipayBind> {
    private boolean isEdit;

    public List<String> getmDelAccountList() {
        return mDelAccountList;
    }

    public void setmDelAccountList(List<String> mDelAccountList) {
        this.mDelAccountList = mDelAccountList;
    }

    /**
     * Ids of accounts marked for deletion, stored as strings, so account id 12 is stored as "12".
     * The list starts empty and can be replaced wholesale through setmDelAccountList.
     */
    private List<String> mDelAccountList;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public AlipayAccountAdapter(Context context, List<UserAlipayBind> datas) {
        this.mContext = context;
        this.mDataList = datas;
        this.isEdit = false;
        mDelAccountList = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder vh = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_alipay_account, parent, false));
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        UserAlipayBind userAlipayBind = mDataList.get(position);
        // Rows are recycled, so each bind hides the box and restores its checked state from
        // mDelAccountList. It is shown again only in
        // edit mode.
        myViewHolder.alipayAccountCb.setVisibility(View.GONE);
        if (isEdit) {
            myViewHolder.alipayAccountCb.setVisibility(View.VISIBLE);
        }
        // The box is set from the list even outside edit mode, where it stays hidden.
        myViewHolder.alipayAccountCb.setChecked(mDelAccountList.contains(String.valueOf(userAlipayBind.getAliAccountId())));
        myViewHolder.alipayAccountNameTv.setText(mContext.getString(R.string.alipay_account_name, userAlipayBind.getAliAccount(), userAlipayBind.getUserRealName()));
        myViewHolder.line1.setVisibility(View.VISIBLE);
        // The divider under the last row is made invisible but keeps its space. For example, with
        // 3 accounts only position 2 hides it.
        if (position == (mDataList.size() - 1))
            myViewHolder.line1.setVisibility(View.INVISIBLE);
        // Stored so onViewClicked can look up this row's account later.
        myViewHolder.setPosition(position);
    }

    /**
     * Syncs mDelAccountList with the box state after the click has already toggled it: checked
     * adds the id and unchecked removes one matching entry. Outside edit mode the list is left
     * alone, so a toggle made there is lost on the next bind.
     */
    private void checkTextView(MyViewHolder holder, UserAlipayBind userAlipayBind) {
        if (isEdit) {
            if (holder.alipayAccountCb.isChecked()) {
                mDelAccountList.add(userAlipayBind.getAliAccountId().toString());
            } else {
                mDelAccountList.remove(String.valueOf(userAlipayBind.getAliAccountId()));
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.alipay_account_cb)
        CheckBox alipayAccountCb;
        @BindView(R.id.alipay_account_name_tv)
        TextView alipayAccountNameTv;
        @BindView(R.id.line1)
        View line1;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.alipay_account_cb, R.id.alipay_account_name_tv})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.alipay_account_cb:
                    checkTextView(this, mDataList.get(position));
                    break;
                case R.id.alipay_account_name_tv:
                    // A tap on the name toggles the box by hand, then records the new state the
                    // same way a direct box click does.
                    alipayAccountCb.setChecked(!alipayAccountCb.isChecked());
                    checkTextView(this, mDataList.get(position));
                    break;
            }
        }
    }
}
