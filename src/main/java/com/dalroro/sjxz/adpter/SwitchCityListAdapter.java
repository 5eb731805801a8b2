/*
 * Shows a list of sites by name as city rows on top of the project's BaseAdapter. That base class
 * holds dataList, mContext and mOnItemClickListener, and it asks this class for the normal holder
 * and its binding. A tap on a row reports the view and the row position to mOnItemClickListener.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseAdapter;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppSite;

import java.util.List;

public class SwitchCityListAdapter extends BaseAdapter<AppSite> {
    public SwitchCityListAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public RecyclerView.ViewHolder createNormalViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_switchcity, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void bindNormalViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        cityViewHolder.tv_cityname.setText(dataList.get(position).getSiteName());
        // The listener is looked up at click time, so one that is set after binding still receives
        // the tap.
        cityViewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
        });
        // the last city has no divider line
        if (position == dataList.size() - 1) {
            cityViewHolder.line1.setVisibility(View.GONE);
        } else {
            // The visibility is set in both branches because holders are reused: a holder that was
            // last, with its line hidden, would otherwise keep the line hidden at another
            // position.
            cityViewHolder.line1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String isNeedCustomFooter() {
        return null;
    }

    @Override
    public int isNeedEmptyView() {
        return 0;
    }

    @Override
    public String isNeedCustomEmpty() {
        return "";
    }

    class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.tv_switchcity_cityname)
        TextView tv_cityname;

        CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
