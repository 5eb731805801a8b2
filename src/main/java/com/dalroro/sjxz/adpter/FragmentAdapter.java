/*
 * Feeds a ViewPager a fixed list of fragments with optional tab titles and optional per-page ids.
 * getItem and getCount read straight from the fragment list, and getPageTitle returns a title or
 * null. When the id list is given, getItemId returns those ids, and FragmentPagerAdapter uses the
 * item id to tag and find existing fragments; getItemPosition returning POSITION_NONE makes
 * notifyDataSetChanged treat every page as changed so pages are rebuilt.
 */
package com.dalroro.sjxz.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager+Fragment适配器
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private FragmentManager fm;
    /**
     * Optional ids, one per page in page order, used as item ids so fragments are tracked by id
     * rather than by position.
     */
    private List<Long> titleCidList;

    public FragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList, List<String> mTitleList, List<Long> titleCidList) {
        super(fm);
        this.fm = fm;
        this.mFragmentList = mFragmentList;
        this.titleCidList = titleCidList;
        if (mTitleList != null) {
            this.mTitleList = mTitleList;
        }
    }

    public FragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList, List<String> mTitleList) {
        super(fm);
        this.fm = fm;
        this.mFragmentList = mFragmentList;
        if (mTitleList != null) {
            this.mTitleList = mTitleList;
        }
    }

    /**
     * 获取当前所要显示的Fragment
     *
     * @param position
     * @return
     */
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * 获取要显示的fragment的总数
     *
     * @return
     */
    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * 获取TabLayout的Title
     *
     * @param position
     * @return
     */
    @Override
    public CharSequence getPageTitle(int position) {

        if (mTitleList != null && mTitleList.size() > 0) {
            // Positions past the end of the title list return null instead of throwing.
            return (position < mTitleList.size()) ? mTitleList.get(position) : null;
        } else {
            return null;
        }
    }

    //设置才可以更新

    @Override
    public long getItemId(int position) {
        if (titleCidList != null && titleCidList.size() > 0) {
            // When present, the id list must have an entry for each page, otherwise get(position)
            // throws.
            return titleCidList.get(position);
        }
        // Without ids the base class falls back to using the position as the id.
        return super.getItemId(position);
    }

    //设置才可以更新
    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces the pager to re-create its pages after each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
