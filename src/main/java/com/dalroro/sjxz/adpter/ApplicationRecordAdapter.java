/*
 * Shows a log of after-sale records, each with the author's avatar, nickname, time and text. The
 * text depends on getUserType and may get an extra string appended from mContentShow or
 * mServiceContentShow, which callers supply through the setters before rows are bound. Avatars
 * load through Glide with a single options object per adapter.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseRVAdapter;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ApplyUserLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 售后记录
 */

public class ApplicationRecordAdapter extends BaseRVAdapter<ApplyUserLog> {
    private RequestOptions options;
    private String mContentShow;
    private String mServiceContentShow;

    public void setmServiceContentShow(String mServiceContentShow) {
        this.mServiceContentShow = mServiceContentShow;
    }

    public void setmContentShow(String mContentShow) {
        this.mContentShow = mContentShow;
    }

    public ApplicationRecordAdapter(Context context, List<ApplyUserLog> datas) {
        this.mContext = context;
        this.mDataList = datas;

        // options is always null at this point in construction, so each adapter gets its own
        // centre-cropped, non-animated options, which every avatar load reuses.
        if (options == null) {
            options = new RequestOptions();
            options.centerCrop().dontAnimate();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder vh = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fragment_application_record, parent, false));
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ApplyUserLog applyUserLog = mDataList.get(position);
        // Type 1 rebuilds the text from a resource template filled with nickname, time and record
        // content, and appends mContentShow when getAfterSaleInfoShowIs is 1. Type 0 keeps the raw
        // content and appends mServiceContentShow under the same flag. Any other type shows the
        // raw content unchanged.
        int type = applyUserLog.getUserType();
        String content = applyUserLog.getRecordContent();
        if (type == 1) {
            StringBuilder sb = new StringBuilder();
            sb.append(mContext.getString(R.string.application_record_content1,
                    applyUserLog.getUserNickname(), applyUserLog.getRecordTime(), applyUserLog.getRecordContent()));
            if (applyUserLog.getAfterSaleInfoShowIs() == 1)
                sb.append(mContentShow);
            content = sb.toString();
        } else if (type == 0) {
            if (applyUserLog.getAfterSaleInfoShowIs() == 1)
                content += mServiceContentShow;
        }
        myViewHolder.applicationRecordStatusTv.setText(content);
        myViewHolder.applicationRecordTimeTv.setText(applyUserLog.getRecordTime());
        myViewHolder.customServiceTv.setText(applyUserLog.getUserNickname());
        // Glide ties the load to mContext and the target view, so when a row is recycled this
        // request replaces the earlier one for that view.
        Glide.with(mContext)
                .asBitmap()
                .apply(options)
                .load(applyUserLog.getUserHeadimg())
                .into(myViewHolder.customServiceIv);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.custom_service_iv)
        ImageView customServiceIv;
        @BindView(R.id.custom_service_tv)
        TextView customServiceTv;
        @BindView(R.id.application_record_time_tv)
        TextView applicationRecordTimeTv;
        @BindView(R.id.application_record_status_tv)
        TextView applicationRecordStatusTv;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
