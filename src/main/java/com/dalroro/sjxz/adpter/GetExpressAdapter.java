/*
 * Shows a list of AppPostVO entries as rows, each with a name and a checkbox, and reports taps on
 * a row or on its checkbox to one registered listener. The constructor keeps a reference to the
 * caller's list rather than a copy, so later changes to that list appear on the next bind. The
 * adapter never changes a checked value itself. It only reports the checked state a tap implies,
 * together with the row position.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppPostVO;

import java.util.ArrayList;

public class GetExpressAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<AppPostVO> mDatas;

    /**
     * 自定义item点击监听接口
     */
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public GetExpressAdapter(Context context, ArrayList<AppPostVO> data) {
        mContext = context;
        mDatas = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_expresslist, viewGroup, false);

        return new GetExpressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final GetExpressViewHolder mHolder = (GetExpressViewHolder) holder;

        mHolder.tv_expresslist_expressname.setText(mDatas.get(position).getText());

        // Only the values 1 and 0 set the box, so any other value leaves the box as the recycled
        // holder last showed it.
        if (mDatas.get(position).getChecked() == 1) {
            mHolder.cb_expresslist_select.setChecked(true);
        } else if (mDatas.get(position).getChecked() == 0) {
            mHolder.cb_expresslist_select.setChecked(false);
        }

        mHolder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                // Passes the box's state as read at the moment of the tap, along with the position
                // captured when this row was bound.
                mItemClickListener.onCheckListener(((GetExpressViewHolder) holder).cb_expresslist_select.isChecked(), position);
            }
        });

        mHolder.cb_expresslist_select.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                // Reports the opposite of what isChecked returns at click time, unlike the row tap
                // above, which reports the value as read.
                mItemClickListener.onCheckListener(!((GetExpressViewHolder) holder).cb_expresslist_select.isChecked(), position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class GetExpressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_expresslist_select)
        CheckBox cb_expresslist_select;
        @BindView(R.id.tv_expresslist_expressname)
        TextView tv_expresslist_expressname;

        GetExpressViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * 自定义item点击监听接口
     */
    public interface OnItemClickListener {
        void onCheckListener(boolean isChecked, int position);
    }
}
