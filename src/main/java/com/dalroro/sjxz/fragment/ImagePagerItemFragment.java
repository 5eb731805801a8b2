/*
 * Shows one full-screen image whose URL comes from the fragment arguments and lets the user save
 * it to the gallery. initView loads the picture with Glide and wires a tap that closes the host
 * activity and a long press that either requests storage permissions or opens a save popup. The
 * popup dims the host window until dismissed, and choosing its download item fetches the bitmap on
 * a one-thread executor, saves it, then reports success back on the UI thread. The host activity
 * captured in onAttach is shared by all these steps.
 */
package com.dalroro.sjxz.fragment;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.CustomPopupWindowViwe;
import com.dalroro.sjxz.customview.TelephoneWindowView;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pub.devrel.easypermissions.EasyPermissions;

public class ImagePagerItemFragment extends BaseFragment implements CustomPopupWindowViwe.OnItemClickListener {
    @BindView(R.id.im_imagepageritem)
    PhotoView im_imagepageritem;
    private String url;
    private FragmentActivity imagedetailactivity;
    /**
     * Replaced each time openCustomWindow runs and read by setOnItemClick, so item clicks are
     * handled against the latest popup.
     */
    private TelephoneWindowView mPopupWindow;
    /**
     * Request code passed to EasyPermissions together with the host activity, so the permission
     * result is delivered to that activity's permission callback.
     */
    private final int requestCodeForExternalStorage = 12;
    @BindView(R.id.rl_imagepager_out)
    RelativeLayout rl_imagepager_out;

    @Override
    public int getLayout() {
        return R.layout.fragment_imagepager;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires a FragmentActivity host; any other Activity throws ClassCastException
        // here.
        imagedetailactivity = (FragmentActivity) activity;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Without arguments or an imageurl entry nothing is loaded and neither click listener is
        // attached.
        if (bundle != null) {
            url = bundle.getString("imageurl");
            if (url != null) {
                RequestOptions mRequestOption = new RequestOptions();
                // The same drawable serves as placeholder and error image; RESOURCE caches the
                // decoded, transformed image on disk rather than the source data.
                mRequestOption.centerCrop()
                        .dontAnimate()
                        .placeholder(R.mipmap.acq)
                        .error(R.mipmap.acq)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(imagedetailactivity).asBitmap().load(url).apply(mRequestOption).into(im_imagepageritem);
                im_imagepageritem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imagedetailactivity.finish();
                    }
                });
                im_imagepageritem.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // Without both read and write storage permissions the long press only
                        // triggers the request; the user must long-press again after granting to
                        // see the popup.
                        if (!EasyPermissions.hasPermissions(imagedetailactivity, perms)) {
                            EasyPermissions.requestPermissions(imagedetailactivity, "是否允许星座进货宝访问您的相册", requestCodeForExternalStorage, perms);
                        } else {
                            openCustomWindow("保存图片到相册");
                        }
                        return true;
                    }
                });
            }
        }
    }

    public void openCustomWindow(String title) {
        mPopupWindow = new TelephoneWindowView(imagedetailactivity, title, false);
        mPopupWindow.showAtLocation(rl_imagepager_out, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //监听
        mPopupWindow.setOnItemClickListener(this);
        // Dims the whole host window to half opacity while the popup is open; the dismiss listener
        // below restores full opacity, so any path that closes the popup undoes the dimming.
        final WindowManager.LayoutParams params = imagedetailactivity.getWindow().getAttributes();
        params.alpha = 0.5f;
        imagedetailactivity.getWindow().setAttributes(params);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = imagedetailactivity.getWindow().getAttributes();
                params.alpha = 1f;
                imagedetailactivity.getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void setOnItemClick(View v) {
        switch (v.getId()) {
            case R.id.tv_customwindow_cancle:
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.tv_customwindow_downbtn:
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                // A fresh single-thread pool per save keeps Glide's blocking get off the UI
                // thread; shutdown right after execute lets the queued save finish and then
                // releases the thread.
                ExecutorService executorService = Executors.newFixedThreadPool(1);
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (url != null) {
                            //获得data
                            FutureTarget<Bitmap> future =
                                    null;
                            try {
                                // into(800, 800) requests an 800 by 800 target size, and get
                                // blocks this worker until Glide delivers the bitmap or fails.
                                future = Glide.with(imagedetailactivity)
                                        .asBitmap()
                                        .load(url)
                                        .into(800, 800);
                                Bitmap bitmapreasult = future.get();
                                ImageUtils.saveImageToGallery(imagedetailactivity, bitmapreasult);
                                // Shown on the main thread once the background save completes,
                                // unless the viewer has been left meanwhile.
                                imagedetailactivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isAdded() && !imagedetailactivity.getSupportFragmentManager().isStateSaved()) {
                                            CommonRemindShowUtil.ShowCommonRemind("图片保存成功",imagedetailactivity.getSupportFragmentManager(),2,null);
                                        }
                                    }
                                });
                            } catch (InterruptedException e) {
                                // A failed or interrupted load is only printed, and no reminder is
                                // shown.
                                e.printStackTrace();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                executorService.shutdown();
                break;
        }
    }


}
