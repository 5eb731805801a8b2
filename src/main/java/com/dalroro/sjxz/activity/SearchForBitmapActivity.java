/*
 * Searches goods by image and shows the matches in a two-column grid. An image arrives from the
 * "imageuri" extra in initView or onNewIntent, or the user picks one through a camera/album popup
 * once permissions allow. onActivityResult uploads the picked picture to OSS and searches with its
 * URL. mCurrentPicUri remembers the image last searched, so pull-to-refresh and the error view's
 * reload repeat that search. onResult replaces the whole result list with one unpaged batch, while
 * a failed response or network error shows the state layout's error view.
 */
package com.dalroro.sjxz.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.OSS;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.ShopInfoPagerGoodsAdapter;
import com.dalroro.sjxz.aliupload.OSSManager;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.customview.PhotoGraphPopupWindow;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.decoration.GridSpacingItemDecoration;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppGoodsBlock;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ImgSearchResponse;
import com.dalroro.sjxz.utils.BitmapCompressUtils;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.GlideCacheUtil;
import com.dalroro.sjxz.utils.ImageCompressUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SearchForBitmapActivity extends BaseActivity implements View.OnClickListener,
        PhotoGraphPopupWindow.OnItemClickListener, RxjavaNetHelper.OnNetResult,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.im_searchforbitmap_bitmap)
    ImageView im_searchforbitmap_bitmap;
    @BindView(R.id.tv_searchforbitmap_regetphoto)
    TextView tv_searchforbitmap_regetphoto;
    @BindView(R.id.rl_searchforbitmap_goodslist)
    RecyclerView rl_searchforbitmap_goodslist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_searchforbitmap_root)
    LinearLayout ll_searchforbitmap_root;
    @BindView(R.id.sl_searchforbitmap_state)
    StateLayout sl_searchforbitmap_state;

    private OSS oss;
    private PhotoGraphPopupWindow mPopupWindow;
    private ShopInfoPagerGoodsAdapter shopInfoPagerGoodsAdapter;
    private BaseGridLayoutManager gridlayoutmanager;
    private ArrayList<AppGoodsBlock> goodsResultList = new ArrayList<>();
    private RxjavaNetHelper netHelper;
    /**
     * These request codes let the permission callbacks tell the camera request from the storage
     * request.
     */
    private final int requestCodeForCamera = 11;
    private final int requestCodeForExternalStorage = 12;
    /**
     * Null until an image is known, and refresh and reload do nothing while it is null.
     */
    private String mCurrentPicUri = null;
    /**
     * Empty until initView reads it, and every image search sends it.
     */
    private String mWebSite = "";


    @Override
    public int getLayout() {
        return R.layout.activity_searchforbitmap;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        // The website is read once here and reused for every later search.
        mWebSite = PageInfoHelper.SearchPageInfo(this, 1).getWebsite();
        Intent intent = getIntent();
        intent.getStringExtra("imageuri");

        GlideCacheUtil.getInstance().useGlideCache(im_searchforbitmap_bitmap, this, intent.getStringExtra("imageuri"));

        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);

        initRecyclerview();
        initClick();

        // The OSS client is created here so onActivityResult can upload a picked picture.
        oss = OSSManager.initialOSSClient(this);
        mPopupWindow = new PhotoGraphPopupWindow(this);
        // Without the extra, no search runs, and the grid stays in the loading state set in
        // initRecyclerview until the user picks a picture.
        if (intent.getStringExtra("imageuri") != null) {
            mCurrentPicUri = intent.getStringExtra("imageuri");
            try {
                // An UnsupportedEncodingException from imgSearch is only printed, and this method
                // does nothing more with it.
                netHelper.imgSearch(mWebSite, intent.getStringExtra("imageuri"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 当再次搜索时，更换图片并且开始加载
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // An intent without "imageuri" changes nothing. Otherwise the new image is loaded straight
        // into the view, the adapter is set to loading, and the old results are removed and
        // notified before the new search.
        if (intent.getStringExtra("imageuri") != null) {

            Glide.with(this).asBitmap().load(intent.getStringExtra("imageuri")).into(im_searchforbitmap_bitmap);
            mCurrentPicUri = intent.getStringExtra("imageuri");
            if (shopInfoPagerGoodsAdapter != null) {
                shopInfoPagerGoodsAdapter.judgeDataIsLoading(true);
            }
            int itemcount = goodsResultList.size();
            if (itemcount != 0) {
                goodsResultList.clear();
                shopInfoPagerGoodsAdapter.notifyItemRangeRemoved(0, itemcount);
            }
            try {
                netHelper.imgSearch(mWebSite, intent.getStringExtra("imageuri"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The base class receives the intent after the new search has been started.
        super.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initClick() {
        rl_back.setOnClickListener(this);
        tv_searchforbitmap_regetphoto.setOnClickListener(this);
    }

    private void initRecyclerview() {
        gridlayoutmanager = new BaseGridLayoutManager(this, 2);
        rl_searchforbitmap_goodslist.setHasFixedSize(true);
        rl_searchforbitmap_goodslist.setLayoutManager(gridlayoutmanager);

        // Two columns with 7dp spacing, matching the span count of the layout manager above.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dip2px(this, 7), false);
        rl_searchforbitmap_goodslist.addItemDecoration(itemDecoration);
        shopInfoPagerGoodsAdapter = new ShopInfoPagerGoodsAdapter(goodsResultList, this, true);
        rl_searchforbitmap_goodslist.setAdapter(shopInfoPagerGoodsAdapter);
        // The loading state lasts until a successful response calls judgeDataIsLoading(false).
        shopInfoPagerGoodsAdapter.judgeDataIsLoading(true);
        shopInfoPagerGoodsAdapter.setOnItemClickListener(new ShopInfoPagerGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SearchForBitmapActivity.this, GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                // Positions at or past the end of goodsResultList, and goods with a null id, are
                // ignored. The id is a string parsed with Long.parseLong, so a non-numeric id
                // would throw.
                if (position < goodsResultList.size() && goodsResultList.get(position).getGoodsId() != null) {
                    bundle.putLong("itemid", Long.parseLong(goodsResultList.get(position).getGoodsId()));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        refreshLayout.setEnableLoadMore(false);
        // Refresh only repeats the search and leaves the old rows in place, because onResult
        // clears them when the response arrives.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (mCurrentPicUri != null) {
                try {
                    netHelper.imgSearch(mWebSite, mCurrentPicUri);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_searchforbitmap_regetphoto) {
            // Storage access is needed before the popup is shown. If it is missing, only the
            // permission request runs, and onPermissionsGranted is empty, so the user must tap
            // again.
            String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                EasyPermissions.requestPermissions(this, "是否允许星座进货宝访问您的相册", requestCodeForExternalStorage, perms);
            } else {
                mPopupWindow.showAtLocation((View) findViewById(R.id.ll_searchforbitmap_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mPopupWindow.setOnItemClickListener(this);
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                // The window is dimmed to 0.5 while the popup is open, and the dismiss listener
                // below restores it to 1.0.
                layoutParams.alpha = 0.5f;
                getWindow().setAttributes(layoutParams);
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                        layoutParams.alpha = 1.0f;
                        getWindow().setAttributes(layoutParams);
                    }
                });
            }
        }
    }

    @Override
    public void setOnItemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_photographpopupwindow_photo:
                String perms[] = {Manifest.permission.CAMERA};
                // Without camera permission the popup is dismissed, which also restores the window
                // alpha, before the request is made. The album option relies on the storage check
                // already done in onClick.
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    mPopupWindow.dismiss();
                    EasyPermissions.requestPermissions(this, "是否允许星座进货宝访问您的相机", requestCodeForCamera, perms);
                } else {
                    BitmapCompressUtils.getImageFromCamera(this);
                }
                break;
            case R.id.tv_photographpopupwindow_album:
                BitmapCompressUtils.getImageFromlocal(this);
                break;
            case R.id.tv_photographpopupwindow_cancle:
                mPopupWindow.dismiss();
                break;

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Denials of either request are passed to the base activity's permissionsDenyAct.
        permissionsDenyAct(perms);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-null file name is treated as a newly uploaded picture: its OSS URL becomes the
        // current image, the old results are cleared, and a search runs with that URL.
        String newFileName = new ImageCompressUtils().UploadToAli(oss, this, requestCode, resultCode, data, im_searchforbitmap_bitmap);
        if (newFileName != null) {
            mCurrentPicUri = OSSManager.getCurrentPicUrl(newFileName);
            int itemcount = goodsResultList.size();
            // The loading state is set here only when there were old results to remove.
            if (itemcount != 0) {
                shopInfoPagerGoodsAdapter.judgeDataIsLoading(true);
                goodsResultList.clear();
                shopInfoPagerGoodsAdapter.notifyItemRangeRemoved(0, itemcount);
            }
            try {
                netHelper.imgSearch(mWebSite, OSSManager.getCurrentPicUrl(newFileName));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // The popup is closed after any activity result, which also brings the window alpha back
        // through its dismiss listener.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResult(int requestCode, Object ob) {
        // The state layout is hidden on every result, before the request code is checked.
        sl_searchforbitmap_state.showSuccessView();
        sl_searchforbitmap_state.setVisibility(View.GONE);
        // Only request code 614 is handled.
        if (requestCode == 614) {
            ImgSearchResponse bean = (ImgSearchResponse) ob;
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            if (bean.isSuccess()) {
                // Results are replaced rather than appended. For example, 8 old rows give
                // notifyItemRangeRemoved(0, 8), then the new items are added and the whole grid is
                // rebound.
                int itemcount = goodsResultList.size();
                if (itemcount != 0) {
                    goodsResultList.clear();
                    shopInfoPagerGoodsAdapter.notifyItemRangeRemoved(0, itemcount);
                }
                goodsResultList.addAll(bean.getItems());

                if (shopInfoPagerGoodsAdapter != null) {
                    shopInfoPagerGoodsAdapter.judgeDataIsLoading(false);
                    // Image search returns a single batch, so the adapter is told at once that all
                    // data has been loaded.
                    shopInfoPagerGoodsAdapter.judgeAllDataHasBeenDown(true);
                    shopInfoPagerGoodsAdapter.notifyDataSetChanged();

                }

            } else {
                // An unsuccessful response goes through the same error path with a null throwable,
                // which shows the error view.
                onNetError(requestCode, null);
            }

        }
    }

    @Override
    public void onNetError(int i, Throwable throwable) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        sl_searchforbitmap_state.setVisibility(View.VISIBLE);
        sl_searchforbitmap_state.showErrorView();
        // The reload listener is set again on each error. It repeats the search for mCurrentPicUri
        // and does nothing while that is null.
        sl_searchforbitmap_state.setOnReloadListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                if (mCurrentPicUri != null) {
                    try {
                        netHelper.imgSearch(mWebSite, mCurrentPicUri);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

}
