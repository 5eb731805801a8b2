/*
 * Hosts the upload-to-Taobao flow in a single container that swaps between four pages: info
 * editing, freight template, goods category and upload result. jumptoAppointFragment picks the
 * page by a numeric id. Each switch also sets the toolbar title and shows or hides the refresh
 * button, whose label depends on the page. The toolbar back view and the hardware back key both go
 * through backToLast, which returns to the editing page or closes the activity. Choices made in
 * the bottom confirmation popup, and taps on the refresh button, are not acted on here; they are
 * posted on the default EventBus for subscribers.
 */
package com.dalroro.sjxz.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.CustomPopupWindowViwe;
import com.dalroro.sjxz.event.message.UploadRefreshModeEvent;
import com.dalroro.sjxz.event.message.UploadTB_WindowChoiceEvent;
import com.dalroro.sjxz.fragment.uploadtotaobao.UploadFeightTemplateFragment;
import com.dalroro.sjxz.fragment.uploadtotaobao.UploadGoodsClasscifyFragment;
import com.dalroro.sjxz.fragment.uploadtotaobao.UploadGoods_SuccessFragment;
import com.dalroro.sjxz.fragment.uploadtotaobao.UploadToTaobaoFragment;
import com.dalroro.sjxz.fragment.uploadtotaobao.Upload_GalleryFeaturedFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own listener for the popup's buttons and for the two toolbar views set up in
 * initClick.
 */
public class UploadToTBActivity extends BaseActivity implements CustomPopupWindowViwe.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.rl_uploadtotaobao_back)
    RelativeLayout rl_uploadtotaobao_back;

    @BindView(R.id.tv_uploadtotaobao_refresh)
    TextView tv_uploadtotaobao_refresh;
    @BindView(R.id.tv_uploadtotaobao_title)
    TextView tv_uploadtotaobao_title;

    /**
     * Each page is created on first use and kept, so later switches reuse the same instance.
     */
    private UploadFeightTemplateFragment templateFragment;//切换运费模板fragment
    private UploadGoodsClasscifyFragment uploadGoodsClasscifyFragment; //切换商品分类fragment
    private UploadToTaobaoFragment uploadToTaobaoFragment;//编辑信息fragment
    private UploadGoods_SuccessFragment uploadGoodsSuccessFragment;//上架结果fragment
    private Upload_GalleryFeaturedFragment upload_galleryFeaturedFragment;//编辑橱窗fragment

    /**
     * Replaced by a new popup on every openCustomWindow call; setOnItemClick dismisses whichever
     * popup was opened last.
     */
    private CustomPopupWindowViwe mPopupWindow;

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        initClick();
        // Starts on the info-editing page (1004), which backToLast treats as the root page.
        jumptoAppointFragment(1004, null);
    }

    private void initClick() {
        rl_uploadtotaobao_back.setOnClickListener(this);
        tv_uploadtotaobao_refresh.setOnClickListener(this);
    }

    /**
     * 弹出确定框窗口
     *
     * @param content
     * @param leftContent
     * @param rightContent
     */
    public void openCustomWindow(String content, String leftContent, String rightContent) {
        // A new popup is built on each call from the message and the two button labels passed in.
        mPopupWindow = new CustomPopupWindowViwe(UploadToTBActivity.this, content, leftContent, rightContent);
        //底部居中弹出
        mPopupWindow.showAtLocation((View) findViewById(R.id.ll_uploadtotaobao_root),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //CustomPopupWindow每个按钮的监听
        mPopupWindow.setOnItemClickListener(this);
        // Dims the whole activity window to half opacity while the popup is showing; the dismiss
        // listener below sets opacity back to 1, so dismissing the popup undoes the dimming.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        mPopupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams dismissParams = getWindow().getAttributes();
            dismissParams.alpha = 1f;
            getWindow().setAttributes(dismissParams);
        });
    }

    /**
     * 切换到指定的fragment
     *
     * @param fragmentId
     * @param bundle
     */
    public void jumptoAppointFragment(int fragmentId, Bundle bundle) {
        // Valid ids are 1002 to 1005; any other id changes nothing. Each page is created once and
        // then reused, so its state survives switching away and back, except that the result page
        // is recreated whenever a new bundle is passed.
        switch (fragmentId) {
            case 1002://切换运费模板页面
                // The template and category pages show the refresh button, each with its own
                // label; the editing and result pages hide it.
                if (tv_uploadtotaobao_refresh.getVisibility() == View.GONE) {
                    tv_uploadtotaobao_refresh.setVisibility(View.VISIBLE);
                }
                tv_uploadtotaobao_title.setText(getString(R.string.freighttemplate));
                tv_uploadtotaobao_refresh.setText(getString(R.string.changetemplate));
                if (templateFragment == null) {
                    templateFragment = UploadFeightTemplateFragment.getInstance(null);
                }
                // The page shown now and the target are handed to the base class's switchFragment,
                // which swaps them inside fl_uploadtotaobao_contain.
                switchFragment(mCurrentFragment, templateFragment, R.id.fl_uploadtotaobao_contain);
                break;
            case 1003://切换商品分类页面
                if (tv_uploadtotaobao_refresh.getVisibility() == View.GONE) {
                    tv_uploadtotaobao_refresh.setVisibility(View.VISIBLE);
                }
                tv_uploadtotaobao_title.setText(getString(R.string.uploadtotaobao));
                tv_uploadtotaobao_refresh.setText(getString(R.string.changeclassify));
                if (uploadGoodsClasscifyFragment == null) {
                    uploadGoodsClasscifyFragment = UploadGoodsClasscifyFragment.getInstance(null);
                }
                switchFragment(mCurrentFragment, uploadGoodsClasscifyFragment, R.id.fl_uploadtotaobao_contain);
                break;
            case 1004://编辑信息页面
                if (tv_uploadtotaobao_refresh.getVisibility() == View.VISIBLE) {
                    tv_uploadtotaobao_refresh.setVisibility(View.GONE);
                }
                tv_uploadtotaobao_title.setText(getString(R.string.uploadtotaobao));
                if (uploadToTaobaoFragment == null) {
                    uploadToTaobaoFragment = UploadToTaobaoFragment.getInstance(null);
                }
                switchFragment(mCurrentFragment, uploadToTaobaoFragment, R.id.fl_uploadtotaobao_contain);
                break;
            case 1005://上架结果页面
                if (tv_uploadtotaobao_refresh.getVisibility() == View.VISIBLE) {
                    tv_uploadtotaobao_refresh.setVisibility(View.GONE);
                }
                tv_uploadtotaobao_title.setText(getString(R.string.uploadtotaobao));
                // The result page is created only with a non-null bundle. Each new bundle creates
                // a new instance; a null bundle reuses the existing one.
                if (bundle != null) {
                    uploadGoodsSuccessFragment = UploadGoods_SuccessFragment.getInstance(bundle);
                }
                switchFragment(mCurrentFragment, uploadGoodsSuccessFragment, R.id.fl_uploadtotaobao_contain);
                break;
        }
    }

    /**
     * Any page other than the editing page returns to it: the refresh button is hidden, the title
     * is reset, the fragment back stack is popped once, and mCurrentFragment is set to the editing
     * page. On the editing page, the activity finishes. If the current page matches none of these
     * checks, nothing happens.
     */
    public void backToLast() {
        if (mCurrentFragment == templateFragment
                || mCurrentFragment == uploadGoodsClasscifyFragment
                || mCurrentFragment == uploadGoodsSuccessFragment
                || mCurrentFragment == upload_galleryFeaturedFragment) {
            if (tv_uploadtotaobao_refresh.getVisibility() == View.VISIBLE) {
                tv_uploadtotaobao_refresh.setVisibility(View.GONE);
            }
            tv_uploadtotaobao_title.setText(getString(R.string.uploadtotaobao));
            getSupportFragmentManager().popBackStack();
            // popBackStack is asynchronous and does not touch this field, so the current page is
            // recorded here. Later checks in backToLast and jumptoAppointFragment then see the
            // editing page.
            mCurrentFragment = uploadToTaobaoFragment;
        } else if (mCurrentFragment == uploadToTaobaoFragment) {
            finish();
        }
    }

    @Override
    public void setOnItemClick(View v) {
        // The tapped button is identified by its label text, so these cases must match the labels
        // passed to openCustomWindow exactly. Every choice except 取消 is forwarded as an
        // UploadTB_WindowChoiceEvent that carries the same label, and a label that matches no case
        // leaves the popup open.
        String name = ((TextView) v).getText().toString();
        switch (name) {
            case "是":
                mPopupWindow.dismiss();
                EventBus.getDefault().post(new UploadTB_WindowChoiceEvent("是"));
                break;
            case "否":
                mPopupWindow.dismiss();
                EventBus.getDefault().post(new UploadTB_WindowChoiceEvent("否"));
                break;
            case "立刻":
                mPopupWindow.dismiss();
                EventBus.getDefault().post(new UploadTB_WindowChoiceEvent("立刻"));
                break;
            case "放入仓库":
                mPopupWindow.dismiss();
                EventBus.getDefault().post(new UploadTB_WindowChoiceEvent("放入仓库"));
                break;
            case "取消":
                mPopupWindow.dismiss();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.rl_uploadtotaobao_back:
                backToLast();
                break;
            case R.id.tv_uploadtotaobao_refresh:
                // What a refresh does is left to subscribers of UploadRefreshModeEvent; this
                // activity only sends the signal.
                EventBus.getDefault().post(new UploadRefreshModeEvent(true));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and returns true, so the default handling, which would finish the
        // activity, never runs; backToLast decides between returning to the editing page and
        // finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToLast();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_uploadtotaobao;
    }

    @Override
    public boolean isNeedTouchListen() {
        return true;
    }

}
