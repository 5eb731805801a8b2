/*
 * Displays a horizontally paging set of images, one ImagePagerItemFragment per URL received in the
 * starting Intent, and opens on the position the caller passed. The dot indicator is configured
 * and built first. Then the intent's extras supply the URL list under fragment_imagedetail and the
 * start index under fragment_imageposition. If the intent, its extras or that list is missing, the
 * pager gets no adapter.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.DetailImagePagerAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.UltraPhotoViewPager;
import com.dalroro.sjxz.fragment.ImagePagerItemFragment;
import com.tmall.ultraviewpager.IUltraIndicatorBuilder;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;

/**
 * 图片详情页面的Viewpager
 */
public class ImageDetailActivity extends BaseActivity {

    @BindView(R.id.ultra_imagedetail)
    UltraPhotoViewPager ultra_imagedetail;

    @Override
    public void initView() {
        //界面最基本的设置
        ultra_imagedetail.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // initIndicator must run before getIndicator so that there is a builder to configure;
        // build() comes last so the colors, radius, margin and gravity set here take effect.
        ultra_imagedetail.initIndicator();
        IUltraIndicatorBuilder iub = ultra_imagedetail.getIndicator();
        // The radius is converted from 5 dip with the activity's display metrics, so at density
        // 2.0 the dots get a 10 px radius.
        iub.setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.WHITE).setNormalColor(Color.GRAY)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        // The bottom margin of 100 is passed as is, without the dip conversion used for the
        // radius.
        iub.setMargin(0, 0, 0, 100);
        ultra_imagedetail.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        ultra_imagedetail.getIndicator().build();
        ultra_imagedetail.setOffscreenPageLimit(3);

        //viewpager数据的设置
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        Bundle bundle = intent.getExtras();
        if (bundle == null || bundle.getStringArrayList("fragment_imagedetail") == null) {
            return;
        }
        int mCurrentPage;
        ArrayList<String> imageUrlList = bundle.getStringArrayList("fragment_imagedetail");
        if (imageUrlList != null) {
            for (int i = 0; i < imageUrlList.size(); i++) {
                // Each fragment gets its own arguments Bundle holding one URL under imageurl, so
                // the pages appear in the same order as the list.
                ImagePagerItemFragment imagePagerItemFragment = new ImagePagerItemFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("imageurl", imageUrlList.get(i));
                imagePagerItemFragment.setArguments(bundle1);
                fragmentList.add(imagePagerItemFragment);
            }

            DetailImagePagerAdapter galleryPagerAdapter = new DetailImagePagerAdapter(ImageDetailActivity.this, getSupportFragmentManager(), fragmentList);
            ultra_imagedetail.setAdapter(galleryPagerAdapter);

            //设置viewpager显示的是正确展示的位置
            mCurrentPage = bundle.getInt("fragment_imageposition");
            ultra_imagedetail.setCurrentItem(mCurrentPage);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_imagedetail;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
