/*
 * Shows refund reasons, one row per SelectedPackage, each with its text, a checkbox and a divider.
 * Tapping anywhere on a row toggles its checkbox. Only a change to checked is passed to the
 * registered listener, with the row position; unchecking reports nothing. The constructor's list
 * is kept as given, so getItemCount and binding read it directly.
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
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelectedPackage;

import java.util.ArrayList;

public class RefundReasonAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<SelectedPackage> mDatas;
    /**
     * Stays null until setOnItemClickListener is called; until then checks are not reported.
     */
    private RefundReasonAdapter.OnItemClickListener onItemClickListener = null;
    public RefundReasonAdapter(Context context, ArrayList<SelectedPackage> mdatas){
        this.mContext=context;
        this.mDatas=mdatas;
    }
    public void setOnItemClickListener(RefundReasonAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v  = LayoutInflater.from(mContext).inflate(R.layout.item_refundreason,parent,false);
        return new RefundReasonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always returns a RefundReasonViewHolder.
        RefundReasonAdapter.RefundReasonViewHolder vh=(RefundReasonAdapter.RefundReasonViewHolder)holder;
        vh.tv_refundreason_reason.setText(mDatas.get(position).getText());
        // setChecked fires the checkbox listener set below, so row taps and direct checkbox taps
        // report through the same path.
        vh.itemView.setOnClickListener(view -> {
            RefundReasonViewHolder refundreasonviewholder = (RefundReasonViewHolder) holder;
            if(refundreasonviewholder.cb_refundreason_select.isChecked()){
                refundreasonviewholder.cb_refundreason_select.setChecked(false);
            }else {
                refundreasonviewholder.cb_refundreason_select.setChecked(true);
            }
        });
        vh.cb_refundreason_select.setOnCheckedChangeListener((compoundButton, b) -> {
            // Only a change to checked is forwarded, with the position captured at this bind.
            if(b&&onItemClickListener!=null){
                onItemClickListener.OnItemClick(position);
            }
        });
        // Example: with 3 reasons, positions 0 and 1 show the divider and position 2 hides it; the
        // else branch makes it visible again on a reused view.
        if(position==mDatas.size()-1){
            vh.v_bottomline.setVisibility(View.GONE);
        }else {
            vh.v_bottomline.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class RefundReasonViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_refundreason_reason)
        TextView tv_refundreason_reason;
        @BindView(R.id.cb_refundreason_select)
        CheckBox cb_refundreason_select;
        @BindView(R.id.v_bottomline)
        View v_bottomline;
        RefundReasonViewHolder(View itemview){
            super (itemview);
            ButterKnife.bind(this,itemview);
        }
    }
    /**
     * 回调监听
     */
    public interface OnItemClickListener{
        void OnItemClick(int position);
    }
}
