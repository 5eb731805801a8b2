/*
 * Supplies a ViewPager with prebuilt GridViews, one per page. setDatalist refills the list
 * instance passed to the constructor in place and then notifies. getItemPosition returns
 * POSITION_NONE, so every page is dropped and instantiated again after each notify. For that
 * reason instantiateItem detaches a grid from any old parent before adding it to the container.
 */
package com.dalroro.sjxz.adpter;

import android.annotation.TargetApi;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * 店铺商品列表 ----gridview页面显示
 */

public class ShopGridViewPager extends PagerAdapter {
    private ArrayList<GridView> gridviewList;

    public ShopGridViewPager(ArrayList<GridView> gridviewList) {
        this.gridviewList = gridviewList;
    }

    /**
     * gridlist must be a different list from the held one: the held list is cleared first, so
     * passing it in would leave zero pages.
     */
    public void setDatalist(ArrayList<GridView> gridlist) {
        if (gridviewList.size() != 0) {
            gridviewList.clear();
        }
        gridviewList.addAll(gridlist);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gridviewList != null ? gridviewList.size() : 0;
    }

    @TargetApi(23)
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //防止错误：node already has parent.
        if (gridviewList.get(position).getParent() != null) {
            ((ViewGroup) gridviewList.get(position).getParent()).onViewRemoved(gridviewList.get(position));
        }
        // A View can have only one parent, so addView below throws if the grid is still attached
        // to an earlier container.
        ViewGroup vp = (ViewGroup) gridviewList.get(position).getParent();
        if (vp != null) {
            vp.removeView(gridviewList.get(position));
        }
        container.addView(gridviewList.get(position));
        return gridviewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the grid itself as the page key, so an identity comparison is
        // enough.
        return view == o;
    }

}
