/*
 * Binds news items into rows showing a coloured category badge, title, creation time and view,
 * comment and like counts. It builds on BaseAdapter, which supplies dataList, mContext and
 * mOnItemClickListener and calls the normal-row create and bind hooks. Badge styling depends on
 * the hosting context and cateId: inside InformationActivity the badge shows only while no
 * category is set. The constructor flags decide whether the footer, empty-text and empty-image
 * hooks return content.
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
import com.dalroro.sjxz.activity.InformationActivity;
import com.dalroro.sjxz.base.BaseAdapter;
import com.dalroro.sjxz.retrofit_netbean.beanapp.NewZiXunInfo;

import java.util.List;

public class AppZiXunListAdapter extends BaseAdapter<NewZiXunInfo> {

    private boolean isNeedCustomFooter = false;
    private boolean isNeedCustomEmpty = false;
    /**
     * Null means no category is set. It is read on every bind, so rows bound before setCateId keep
     * their old badge visibility.
     */
    private Long cateId = null;

    public AppZiXunListAdapter(Context context, List<NewZiXunInfo> lists, boolean isNeedCustomFooter, boolean isNeedCustomEmpty) {
        super(lists, context);
        this.isNeedCustomFooter = isNeedCustomFooter;
        this.isNeedCustomEmpty = isNeedCustomEmpty;
    }

    public void setCateId(Long cateId) {
        this.cateId = cateId;
    }

    @Override
    public RecyclerView.ViewHolder createNormalViewHolder(final ViewGroup parent) {
        return new AppZiXunViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_appzixunlist_new, parent, false));
    }

    @Override
    public void bindNormalViewHolder(RecyclerView.ViewHolder holderB, final int position) {
        AppZiXunViewHolder appHolder;
        // Only inside InformationActivity does the bind change the badge's visibility; elsewhere
        // the badge keeps its layout visibility and is only styled.
        if (mContext instanceof InformationActivity) {
            if (cateId == null) {
                appHolder = (AppZiXunViewHolder) holderB;
                appHolder.appZixunTypeTv.setVisibility(View.VISIBLE);
                // Two category names get their own background drawable and text colour; any other
                // name falls to the default style.
                switch (dataList.get(position).getCategoryName()) {
                    case "网站公告":
                        appHolder.appZixunTypeTv.setBackgroundResource(R.drawable.zixun_type_bg_ff4400);
                        appHolder.appZixunTypeTv.setTextColor(mContext.getResources().getColor(R.color.hollow_yes));
                        break;
                    case "电商经验":
                        appHolder.appZixunTypeTv.setBackgroundResource(R.drawable.zixun_type_bg_37de98);
                        appHolder.appZixunTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_37DE98));
                        break;
                    default:
                        appHolder.appZixunTypeTv.setBackgroundResource(R.drawable.zixun_type_bg_64a4ef);
                        appHolder.appZixunTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_64A4EF));
                        break;
                }
            } else {
                appHolder = (AppZiXunViewHolder) holderB;
                // When cateId is set the badge is hidden, though its text is still filled in
                // below.
                appHolder.appZixunTypeTv.setVisibility(View.GONE);
            }
        } else {
            appHolder = (AppZiXunViewHolder) holderB;
            switch (dataList.get(position).getCategoryName()) {
                case "网站公告":
                    appHolder.appZixunTypeTv.setBackgroundResource(R.drawable.zixun_type_bg_ff4400);
                    appHolder.appZixunTypeTv.setTextColor(mContext.getResources().getColor(R.color.hollow_yes));
                    break;
                case "电商经验":
                    appHolder.appZixunTypeTv.setBackgroundResource(R.drawable.zixun_type_bg_37de98);
                    appHolder.appZixunTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_37DE98));
                    break;
                default:
                    appHolder.appZixunTypeTv.setBackgroundResource(R.drawable.zixun_type_bg_64a4ef);
                    appHolder.appZixunTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_64A4EF));
                    break;
            }
        }
        appHolder.tvAppzixunTitle.setText(dataList.get(position).getTitle());
        appHolder.appZixunTypeTv.setText(dataList.get(position).getCategoryName());
        appHolder.tvAppzixunCreattime.setText(dataList.get(position).getCreateTime());
        // Only the last item hides its bottom line; GONE also removes the line's space.
        if (position == dataList.size() - 1) {
            appHolder.vAppzixunBottomline.setVisibility(View.GONE);
        } else {
            appHolder.vAppzixunBottomline.setVisibility(View.VISIBLE);
        }
        // Counts above 999 are capped, so 1500 shows "999+" and 42 shows "42". The ternary yields
        // either a String or a boxed int, and String.valueOf turns either into text.
        appHolder.infoCommentTv.setText(String.valueOf(dataList.get(position).getCommentNum() > 999 ? "999+" : dataList.get(position).getCommentNum()));
        appHolder.infoGiveLikeTv.setText(String.valueOf(dataList.get(position).getPraiseNum() > 999 ? "999+" : dataList.get(position).getPraiseNum()));
        appHolder.infoViewTv.setText(String.valueOf(dataList.get(position).getClickNum() > 999 ? "999+" : dataList.get(position).getClickNum()));
        // The listener captures the position given at bind time and reports it only if a listener
        // is set; each bind replaces the row's previous listener.
        appHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    class AppZiXunViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_zixun_type_tv)
        TextView appZixunTypeTv;
        @BindView(R.id.tv_appzixun_title)
        TextView tvAppzixunTitle;
        @BindView(R.id.tv_appzixun_creattime)
        TextView tvAppzixunCreattime;
        @BindView(R.id.info_view_tv)
        TextView infoViewTv;
        @BindView(R.id.info_comment_tv)
        TextView infoCommentTv;
        @BindView(R.id.info_give_like_tv)
        TextView infoGiveLikeTv;
        @BindView(R.id.v_appzixun_bottomline)
        View vAppzixunBottomline;

        public AppZiXunViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public String isNeedCustomFooter() {
        // Footer text embeds the current item count; with the flag off an empty string is
        // returned.
        return isNeedCustomFooter ? "共" + dataList.size() + "条相关搜索记录" : "";
    }

    @Override
    public String isNeedCustomEmpty() {
        return isNeedCustomEmpty ? mContext.getString(R.string.empty_search) : "";
    }

    @Override
    public int isNeedEmptyView() {
        // Returns the empty-state image resource when the flag is on, otherwise 0.
        return isNeedCustomEmpty ? R.mipmap.empty_search : 0;
    }
}
