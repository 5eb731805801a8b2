package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the picture detail screen, one fragment per picture. Pages out of reach are destroyed
 * with their state saved, since a picture list can be long.
 */
public class DetailImagePagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private ArrayList<Fragment> mFragmentList;

    public DetailImagePagerAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.mContext = context;
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
