/*
 * Shows markets as a list of rows and keeps one row highlighted as the current choice, starting
 * with the first. Tapping a different row's name moves the highlight by redrawing the old row and
 * the new one. It then posts a MarketEvent carrying that market's outside id on the default
 * EventBus, so listeners elsewhere can react to the choice. Rows reach their views through the
 * holder's annotated fields.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.event.message.MarketEvent;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppMarkerSimpleInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 说明:市场
*/
public class MarketAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied, so the caller's later changes appear only after the adapter
     * is notified.
     */
    private List<AppMarkerSimpleInfo> marketList;
    private Context mContext;
    /**
     * Index of the highlighted row. Zero shows the first row as selected before any tap.
     */
    private int selectedPressPostion = 0;

    public int getSelectedPressPostion() {
        return selectedPressPostion;
    }

    public MarketAdapter(Context context, List<AppMarkerSimpleInfo> list) {
        this.mContext = context;
        this.marketList = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MarketViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mallname, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        AppMarkerSimpleInfo info = marketList.get(position);
        MarketViewHolder markerHolder = (MarketViewHolder) holder;
        markerHolder.tv_shopname.setText(info.getMarketName());
        // The handler is set again on every bind. Tapping the row that is already selected does
        // nothing, so no duplicate event is posted.
        markerHolder.tv_shopname.setOnClickListener(v -> {
            if (selectedPressPostion != position) {
                int lastpressposition = selectedPressPostion;
                selectedPressPostion = position;
                // Both indexes are redrawn so the old row loses its colours and the new one gains
                // them. Moving from 0 to 3, for example, rebinds only rows 0 and 3.
                this.notifyItemChanged(lastpressposition);
                this.notifyItemChanged(selectedPressPostion);
                EventBus.getDefault().post(new MarketEvent(info.getOutMarketId()));
            }
        });
        // Both branches set all three colours, because a recycled holder may still carry the
        // selected look from another row.
        if (selectedPressPostion == position) {
            markerHolder.v_showclick.setBackgroundColor(mContext.getResources().getColor(R.color.hollow_yes));
            markerHolder.rl_mallname_itembg.setBackgroundColor(mContext.getResources().getColor(R.color.page_back));
            markerHolder.tv_shopname.setTextColor(mContext.getResources().getColor(R.color.hollow_yes));
        } else {
            markerHolder.v_showclick.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            markerHolder.rl_mallname_itembg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            markerHolder.tv_shopname.setTextColor(mContext.getResources().getColor(R.color.blackTxt));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return marketList != null ? marketList.size() : 0;
    }

    class MarketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shopfloorname)
        TextView tv_shopname;
        @BindView(R.id.v_showclick)
        View v_showclick;
        @BindView(R.id.rl_mallname_itembg)
        RelativeLayout rl_mallname_itembg;

        /**
         * ButterKnife.bind fills the three annotated fields from the row view, and
         * onBindViewHolder uses them without null checks.
         */
        MarketViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
