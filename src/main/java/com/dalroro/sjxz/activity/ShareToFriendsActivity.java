/*
 * Lets the user pick product pictures from a network response, collect up to nine of them, crop
 * them, and post either one image or a composed image to WeChat Moments through ShareSDK. initView
 * issues the upToWx request, and onResult fills the three per-tab lists and shows the main
 * pictures; switchTab refills the shared mCurrentPicData list in place. Taps in the top row append
 * to shareImageList and urlData, while the bottom grid deletes entries by position or crops them
 * with UCrop, and onActivityResult writes the cropped path back. The share button either shares a
 * single path or opens a popup whose MyAsyncTack builds two bitmaps into mBitmaps. ShareSDK
 * outcomes are posted on EventBus and turned into toasts by onMessageEvent.
 */
package com.dalroro.sjxz.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.ShareToFriendsCommitAdapter;
import com.dalroro.sjxz.adpter.ShareToFriendsImageAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.customview.ProgressBarPopupWindow;
import com.dalroro.sjxz.event.message.ShareBackShowEvent;
import com.dalroro.sjxz.event.message.WenXinMessageStatusEvent;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UpToWxResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.GlideCacheUtil;
import com.dalroro.sjxz.utils.ImgFileUtils;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;
import com.dalroro.sjxz.utils.PhotoUtils;
import com.dalroro.sjxz.utils.SoftInputUtil;
import com.dalroro.sjxz.utils.ToastUtils;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.mediascanner.MediaScanner;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives click, network-result and permission callbacks in one object; it also subscribes itself
 * to EventBus in initView and unsubscribes in onDestroy.
 */
public class ShareToFriendsActivity extends BaseActivity implements View.OnClickListener, RxjavaNetHelper.OnNetResult, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.et_sharetofriends_textmsg)
    EditText et_sharetofriends_textmsg;
    @BindView(R.id.rl_sharetofriends_imagelist)
    RecyclerView rl_sharetofriends_imagelist;
    @BindView(R.id.rl_sharetofriends_commitcontain)
    RecyclerView rl_sharetofriends_commitcontain;
    @BindView(R.id.tv_sharetofriends_share)
    TextView tv_sharetofriends_share;
    private RxjavaNetHelper netHelper;
    /**
     * The three source lists keep the image strings of the last successful response, one list per
     * tab, and are cleared and refilled in place on each success.
     */
    private ArrayList<String> mainPicData = new ArrayList<>();//主图数据
    private ArrayList<String> colorPicData = new ArrayList<>();//颜色图数据
    private ArrayList<String> detailPicData = new ArrayList<>();//详情图数据
    /**
     * The top adapter holds this very list, so it is always cleared and refilled in place and
     * never replaced by a new list.
     */
    private ArrayList<String> mCurrentPicData = new ArrayList<>();//当前图片数据
    /**
     * Keys of the picked pictures, each built by MyUtil.getStringBuilderValue from the picture,
     * "_" and the tab index. The same picture picked on two tabs therefore gets two keys. Position
     * i is removed together with shareImageList position i.
     */
    private ArrayList<String> urlData = new ArrayList<>();
    private ShareToFriendsImageAdapter shareAdapter;
    private ShareToFriendsCommitAdapter shareToFriendsCommitAdapter;
    private PageInfo pageInfo;
    private String mToken;
    private String shareType = "";
    /**
     * Filled only by MyAsyncTack.onPostExecute: index 0 holds the long strip and index 1 the nine
     * grid. The commit button waits until it holds two bitmaps.
     */
    private List<Bitmap> mBitmaps = new ArrayList<>(2);
    private MyAsyncTack myAsyncTack;
    private File shareDir;
    /**
     * Incremented on every pick and every edit. An edit names its crop output
     * share_<fileCountNum>.jpg, so each crop writes to a new file, and a failed crop deletes the
     * file carrying the current count.
     */
    private int fileCountNum = 0;
    private ProgressBarPopupWindow mPopupWindow;//加载进度条动画
    private ArrayList<String> shareImageList = new ArrayList<>();
    private ArrayList<String> shareImageList2 = new ArrayList<>();
    /**
     * Caps shareImageList; getShareCountIv has badges only for counts 1 to 9.
     */
    private final int MAXPICNUM = 9;
    private final int requestCodeForExternalStorage = 12;//读写SD权限
    /**
     * Written in onEditClick before UCrop starts, and read in onActivityResult to choose which
     * entry the cropped path replaces.
     */
    private int currentEditPosition; //当前编辑的position
    private String sharedircachepath;
    /**
     * Position of the selected tab; it is also part of every urlData key.
     */
    private int mCurrentIndex = 0;
    private View contentView;
    private PopupWindow window;
    private ImageView longIv, nineIv, longIv2;
    private ImageView longSelectedIv, nineSelectedIv;
    private TextView commitShareTv;
    private GlideCacheUtil glideCacheUtil;
    /**
     * Set by ShareBackShowEvent and read once in onRestart to reopen the share popup.
     */
    private boolean isShow = false;
    private long goodsId;
    @BindView(R.id.tabs_sharetofriends_alltab)
    TabLayout tabs_sharetofriends_alltab;
    @BindView(R.id.btn_sharetofriends_top)
    Button btn_sharetofriends_top;
    @BindView(R.id.btn_sharetofriends_bottom)
    Button btn_sharetofriends_bottom;
    @BindView(R.id.ll_sharetofriends_root)
    LinearLayout ll_sharetofriends_root;
    @BindView(R.id.rl_sharetofriends_guideroot)
    RelativeLayout rl_sharetofriends_guideroot;
    @BindView(R.id.im_sharetofriends_use)
    ImageView im_sharetofriends_use;
    /**
     * Index into imageResouce for the guide overlay; after the first image is shown it runs from 1
     * to 2.
     */
    private int guideClickCount = 0;
    private ArrayList<Integer> imageResouce = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_sharetofriends;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    /**
     * Order matters: the result listener is set before upToWx is requested so the reply reaches
     * onResult, and pageInfo is loaded before shareNoviceGuide and upToWx read from it.
     */
    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setWindowStatusBarColor(R.color.white);
        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        mPopupWindow = new ProgressBarPopupWindow(ShareToFriendsActivity.this);
        // Loads the PageInfo row with id 1, which supplies the website for requests and the guide
        // counter.
        pageInfo = PageInfoHelper.SearchPageInfo(ShareToFriendsActivity.this, 1L);
        mToken = UserInfoHelper.getToken(ShareToFriendsActivity.this);
        shareNoviceGuide();
        glideCacheUtil = GlideCacheUtil.getInstance();
        // A missing "itemid" extra yields 0, which is still sent in the request.
        goodsId = getIntent().getLongExtra("itemid", 0);
        LogUtils.e("当前goodsid为" + goodsId);
        netHelper.upToWx(pageInfo.getWebsite(), goodsId);//获取数据
        initClick();
        // Crop outputs go into this directory on external storage. It is created when absent and
        // then emptied, so files from an earlier visit are removed before new ones are written.
        sharedircachepath = Environment.getExternalStorageDirectory() + "/DalroRo_SJXZ/UcropCacheDir";
        if (shareDir == null) {
            shareDir = new File(sharedircachepath);
            if (!shareDir.exists()) {
                shareDir.mkdirs();
                LogUtils.e("文件夹创建成功");
            } else {
                LogUtils.e("文件已经存在");
            }
        }
        deleteAllFiles(shareDir);
        rl_sharetofriends_imagelist.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(ShareToFriendsActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_sharetofriends_imagelist.setLayoutManager(manager);
        shareAdapter = new ShareToFriendsImageAdapter(ShareToFriendsActivity.this, mCurrentPicData);
        // If storage permission is missing, it is requested and this tap is dropped;
        // onPermissionsGranted does nothing, so the user must tap again after granting.
        shareAdapter.setOnItemClickListener((v, position) -> {
            //添加到可分享列表，需有读写权限
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (!EasyPermissions.hasPermissions(ShareToFriendsActivity.this, permissions)) {
                EasyPermissions.requestPermissions(ShareToFriendsActivity.this, "是否允许星座进货宝访问您的相册", requestCodeForExternalStorage, permissions);
            } else {
                if (shareImageList.size() < MAXPICNUM) {
                    // A second tap on the same picture on the same tab builds the same key and is
                    // ignored. The same picture on another tab builds a different key and is
                    // added.
                    if (!urlData.contains(MyUtil.getStringBuilderValue(mCurrentPicData.get(position), "_", String.valueOf(mCurrentIndex)))) {
                        fileCountNum++;
                        // The item is made unclickable while it is updated and made clickable
                        // again at the end of this branch.
                        v.setClickable(false);
                        shareImageList.add(mCurrentPicData.get(position));
                        shareToFriendsCommitAdapter.setFileCountNum(fileCountNum);
                        shareToFriendsCommitAdapter.notifyDataSetChanged();
                        ImageView view = v.findViewById(R.id.share_selected_iv);
                        view.setVisibility(View.VISIBLE);
                        urlData.add(MyUtil.getStringBuilderValue(mCurrentPicData.get(position), "_", String.valueOf(mCurrentIndex)));
                        // The badge follows the pick count after the add; for example, the third
                        // pick gets share_three.
                        view.setImageResource(getShareCountIv(urlData.size()));
                        v.findViewById(R.id.share_selected_bg).setVisibility(View.VISIBLE);
                        v.setClickable(true);
                    }
                } else {
                    CommonRemindShowUtil.ShowCommonRemind("最多上传九张图片", getSupportFragmentManager(), 3, null);
                }

            }
        });
        rl_sharetofriends_imagelist.setAdapter(shareAdapter);
        //已添加展示的位置
        rl_sharetofriends_commitcontain.setHasFixedSize(true);
        rl_sharetofriends_commitcontain.setLayoutManager(new BaseGridLayoutManager(ShareToFriendsActivity.this, 3));
        // The grid adapter receives both parallel lists. Code here reads shareImageList2 by the
        // same positions as file paths.
        shareToFriendsCommitAdapter = new ShareToFriendsCommitAdapter(ShareToFriendsActivity.this, shareImageList, shareImageList2, 1);
        rl_sharetofriends_commitcontain.setAdapter(shareToFriendsCommitAdapter);
        shareToFriendsCommitAdapter.setOnItemClickListener(new ShareToFriendsCommitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //删除
                if (shareImageList.size() > position) {
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    getContentResolver().delete(uri, MediaStore.Images.Media.DATA + "=?", new String[]{shareImageList2.get(position)});
                    urlData.remove(position);
                    shareAdapter.setUrlDatas(urlData);
                    shareAdapter.notifyDataSetChanged();
                    deleteAppointFile(shareImageList2.get(position));
                    shareImageList.remove(position);
                    shareImageList2.remove(position);
                    shareToFriendsCommitAdapter.notifyItemRemoved(position);
                    if (position != shareImageList.size()) {
                        shareToFriendsCommitAdapter.notifyItemRangeChanged(position, shareImageList.size() - position);
                    }

                }
            }

            @Override
            public void onEditClick(View view, int position) {
                //图片编辑
                LogUtils.e("编辑");
                fileCountNum++;
                currentEditPosition = position;
                File file = new File(sharedircachepath + '/' + "share_" + fileCountNum + ".jpg");
                LogUtils.e("存储地址" + file.getPath());
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (shareImageList2.size() > position) {
                    LogUtils.e("当前点击条目" + shareImageList2.get(position));
                    LogUtils.e("本地app:" + ShareToFriendsActivity.this.getFilesDir().getAbsolutePath());
                    LogUtils.e(Uri.fromFile(file).getPath());
                    UCrop.of(ImgFileUtils.getImageContentUri(ShareToFriendsActivity.this, shareImageList2.get(position)), Uri.fromFile(file))
                            .withMaxResultSize(480, 720)
                            .start(ShareToFriendsActivity.this);
                }
            }

            @Override
            public void onAddNewClick(View view, int position) {
                //添加新的图片
                CommonRemindShowUtil.ShowCommonRemind("请从上方选择您要分享的图片", getSupportFragmentManager(), 3, null);
            }
        });

    }

    /**
     * Only tab selection matters; unselect and reselect do nothing.
     */
    private void initClick() {
        rl_back.setOnClickListener(this);
        tv_sharetofriends_share.setOnClickListener(this);
        tabs_sharetofriends_alltab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The stored counter decides the guide. A value of 0 or 1 shows the overlay and stores 2; any
     * other value stores 3 and hides it. The overlay therefore appears on a visit only while the
     * counter is below 2. Each write is followed by a re-read so pageInfo matches the stored row.
     */
    private void shareNoviceGuide() {
        LogUtils.e("shareCounting:" + pageInfo.getSharecounting());
        imageResouce.add(R.mipmap.share_11);
        imageResouce.add(R.mipmap.share_12);
        if (pageInfo.getSharecounting() == 0 || pageInfo.getSharecounting() == 1) {
            pageInfo.setSharecounting(2);
            PageInfoHelper.insertOrReplace(ShareToFriendsActivity.this, pageInfo);
            pageInfo = PageInfoHelper.SearchPageInfo(ShareToFriendsActivity.this, 1L);
            rl_sharetofriends_guideroot.setVisibility(View.VISIBLE);
            // Shows imageResouce[0], then sets guideClickCount to 1. The first tap shows
            // imageResouce[1] and raises the count to 2, and the second tap hides the overlay.
            im_sharetofriends_use.setBackgroundResource(imageResouce.get(guideClickCount));
            btn_sharetofriends_bottom.setVisibility(View.VISIBLE);
            btn_sharetofriends_top.setVisibility(View.GONE);
            btn_sharetofriends_bottom.setOnClickListener(this);
            btn_sharetofriends_top.setOnClickListener(this);
            guideClickCount = 1;
            im_sharetofriends_use.setOnClickListener(view -> {
                if (guideClickCount==2){
                    rl_sharetofriends_guideroot.setVisibility(View.GONE);
                }else {
                    im_sharetofriends_use.setBackgroundResource(imageResouce.get(guideClickCount));
                    guideClickCount++;
                }
            });

        } else {
            pageInfo.setSharecounting(3);
            PageInfoHelper.insertOrReplace(ShareToFriendsActivity.this, pageInfo);
            pageInfo = PageInfoHelper.SearchPageInfo(ShareToFriendsActivity.this, 1L);
            rl_sharetofriends_guideroot.setVisibility(View.GONE);
        }
    }


    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    //切换Tab时，更新UI
    private void switchTab(TabLayout.Tab tab) {
        int itemCount = mCurrentPicData.size();
        if (itemCount != 0) {
            mCurrentPicData.clear();
            shareAdapter.notifyItemRangeRemoved(0, itemCount);
        }
        shareAdapter.setUrlDatas(urlData);
        mCurrentIndex = tab.getPosition();
        shareAdapter.setCurrentImageViewIndex(mCurrentIndex);
        switch (tab.getPosition()) {
            case 0://主图
                mCurrentPicData.addAll(mainPicData);
                shareAdapter.notifyDataSetChanged();
                break;

            case 1://颜色图
                mCurrentPicData.addAll(colorPicData);
                shareAdapter.notifyDataSetChanged();
                break;

            case 2://详情图
                mCurrentPicData.addAll(detailPicData);
                shareAdapter.notifyDataSetChanged();
                break;


        }
    }


    @Override
    public void onClick(View v) {
        // Both guide buttons only hide the overlay.
        switch (v.getId()) {
            case R.id.btn_sharetofriends_bottom:
                rl_sharetofriends_guideroot.setVisibility(View.GONE);
                break;
            case R.id.btn_sharetofriends_top:
                rl_sharetofriends_guideroot.setVisibility(View.GONE);
                break;
            case R.id.rl_back:
                finish();
                break;

            // Requires WeChat to be installed. No picks shows a reminder, and more than one pick
            // opens the compose popup. Exactly one pick shares shareImageList2[0] directly and
            // records the share with addUpToWXRecord.
            case R.id.tv_sharetofriends_share:
                //分享到好友圈
                if (isWeixinAvilible(this)) {
                    if (shareImageList.size() == 0) {
                        CommonRemindShowUtil.ShowCommonRemind("至少上传一张图片", getSupportFragmentManager(), 3, null);
                    } else if (shareImageList.size() > 1) {
                        openShareWindow();
                    } else {
                        showShareInfo(shareImageList2.get(0));
                        netHelper.addUpToWXRecord(pageInfo.getWebsite(), goodsId, mToken);
                    }
                } else {
                    CommonRemindShowUtil.ShowCommonRemind("请先安装微信应用", getSupportFragmentManager(), 3, null);
                }
                break;

            default:
                break;
        }
    }


    /**
     * The popup and its views are inflated once and reused. The listeners are set again on every
     * opening, replacing the earlier ones. The trimmed title is copied to the clipboard before the
     * build starts.
     */
    private void openShareWindow() {
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_share_more_image_wx, null, false);
            window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setAnimationStyle(R.style.popwin_anim_style);
            longIv = contentView.findViewById(R.id.share_long_iv);
            longIv2 = contentView.findViewById(R.id.share_long_iv2);
            nineIv = contentView.findViewById(R.id.share_nine_iv);
            longSelectedIv = contentView.findViewById(R.id.share_long_selected_iv);
            nineSelectedIv = contentView.findViewById(R.id.share_nine_selected_iv);
            commitShareTv = contentView.findViewById(R.id.share_commit_tv);
        }
        copyShareTitle(et_sharetofriends_textmsg.getText().toString().trim());
        // Each opening of the window starts a new background build from the current picks. Both
        // tiles are made unclickable and shareType is cleared until the new images arrive.
        // A build still running for an earlier opening is cancelled, so that only the newest task
        // can be unfinished when onDestroy cancels it.
        if (myAsyncTack != null && myAsyncTack.getStatus() != AsyncTask.Status.FINISHED) {
            myAsyncTack.cancel(true);
        }
        myAsyncTack = new MyAsyncTack(this);
        myAsyncTack.execute(shareImageList2);
        shareType = "";
        longIv.setClickable(false);
        nineIv.setClickable(false);
        longIv.setBackgroundResource(R.drawable.pw_share_iv_bg);
        nineIv.setBackgroundResource(R.drawable.pw_share_iv_bg);
        // Both preview tiles open ShareToFriendsPreviewActivity with the picked paths, the layout
        // type and the current title.
        longIv.setOnClickListener(v -> {
            Intent intent = new Intent(ShareToFriendsActivity.this, ShareToFriendsPreviewActivity.class);
            intent.putExtra("share_image", shareImageList2);
            intent.putExtra("share_image_type", "long");
            intent.putExtra("share_image_title", et_sharetofriends_textmsg.getText().toString().trim());
            startActivity(intent);
        });
        nineIv.setOnClickListener(v -> {
            Intent intent = new Intent(ShareToFriendsActivity.this, ShareToFriendsPreviewActivity.class);
            intent.putExtra("share_image", shareImageList2);
            intent.putExtra("share_image_type", "nine");
            intent.putExtra("share_image_title", et_sharetofriends_textmsg.getText().toString().trim());
            startActivity(intent);
        });
        longSelectedIv.setImageResource(R.mipmap.share_no_selected);
        nineSelectedIv.setImageResource(R.mipmap.share_no_selected);
        // The two tick icons act as a radio pair. Choosing one sets shareType and clears the
        // other, and tapping the chosen one again sets shareType back to "".
        longSelectedIv.setOnClickListener(v -> {
            if (!shareType.equals("long")) {
                longSelectedIv.setImageResource(R.mipmap.share_selected);
                shareType = "long";
                longIv.setBackgroundResource(R.drawable.pw_share_selected_iv_bg);
            } else {
                longSelectedIv.setImageResource(R.mipmap.share_no_selected);
                longIv.setBackgroundResource(R.drawable.pw_share_iv_bg);
                shareType = "";
            }
            nineSelectedIv.setImageResource(R.mipmap.share_no_selected);
            nineIv.setBackgroundResource(R.drawable.pw_share_iv_bg);
        });
        nineSelectedIv.setOnClickListener(v -> {
            if (!shareType.equals("nine")) {
                nineSelectedIv.setImageResource(R.mipmap.share_selected);
                shareType = "nine";
                nineIv.setBackgroundResource(R.drawable.pw_share_selected_iv_bg);
            } else {
                nineSelectedIv.setImageResource(R.mipmap.share_no_selected);
                shareType = "";
                nineIv.setBackgroundResource(R.drawable.pw_share_iv_bg);
            }
            longSelectedIv.setImageResource(R.mipmap.share_no_selected);

            longIv.setBackgroundResource(R.drawable.pw_share_iv_bg);
        });
        // Sharing needs a chosen type and both built bitmaps. "long" uses mBitmaps[0] as it is,
        // and "nine" passes mBitmaps[1] with a white background through PhotoUtils.drawBg4Bitmap.
        // After saving and sharing, a bitmap is recycled only if it is not one of mBitmaps, so the
        // cached pair stays usable for another share.
        commitShareTv.setOnClickListener(v -> {
            if ("".equals(shareType)) {
                ToastUtils.showMessageCenter(this, "请选择分享类型");
            } else if (mBitmaps.size() < 2) {
                ToastUtils.showMessageCenter(this, "图片生成中，请稍候");
            } else {
                List<Bitmap> bitmapList = new ArrayList<>();
                Bitmap bitmap = null;
                switch (shareType) {
                    case "long":
                        //长图
                        bitmap = mBitmaps.get(0);
                        break;

                    case "nine":
                        bitmap = PhotoUtils.drawBg4Bitmap(getResources().getColor(R.color.white), mBitmaps.get(1));
                        break;
                }
                showShareInfo(bitmap);
                if (bitmap != null && !mBitmaps.contains(bitmap)) {
                    bitmap.recycle();
                }
            }
        });

        contentView.findViewById(R.id.pw_close_iv).setOnClickListener(v -> {
            window.dismiss();
            lighton();
        });

        // The activity window is dimmed to alpha 0.4 while the popup shows, and the dismiss
        // listener restores 1.0, however the popup closes.
        lightoff();

        window.setOnDismissListener(() -> lighton());

        // A fully transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.showAtLocation((View) findViewById(R.id.share_fl), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Called from onStop, so leaving the screen, for example for the preview activity, closes the
     * popup; onRestart can reopen it.
     */
    private void closeWindow() {
        if (window != null && window.isShowing()) {
            window.dismiss();
            lighton();
        }
    }

    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onStop() {
        super.onStop();
        closeWindow();
    }

    /**
     * On a successful crop, the output path replaces both entries at currentEditPosition, and all
     * of Glide's image cache is cleared through GlideCacheUtil before the grid is refreshed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //剪切成功
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                LogUtils.e("返回地址" + resultUri.getPath());
                shareImageList.set(currentEditPosition, resultUri.getPath());
                shareImageList2.set(currentEditPosition, resultUri.getPath());
                glideCacheUtil.clearImageAllCache(ShareToFriendsActivity.this);
                shareToFriendsCommitAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            deleteAppointFile(sharedircachepath + '/' + "share_" + fileCountNum + ".jpg");
            ToastUtils.showMessageCenter(ShareToFriendsActivity.this, "图片编辑失败");
        }
    }

    /**
     * Removes the MediaStore rows for every picked path, empties the cache directory, and then has
     * those paths rescanned (KitKat and later) or broadcasts a media-mounted intent on older
     * versions. super.onDestroy runs before the EventBus unsubscribe.
     */
    @Override
    protected void onDestroy() {
        if (shareImageList2.size() != 0) {
            for (String srcImagePath : shareImageList2) {
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                getContentResolver().delete(uri, MediaStore.Images.Media.DATA + "=?", new String[]{srcImagePath});
            }
        }
        LogUtils.e("ShareToFriendsActivityisDestory");
        if (shareDir != null) {
            if (shareDir.exists()) {
                deleteAllFiles(shareDir);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScanner mediaScanner = new MediaScanner(ShareToFriendsActivity.this);
            mediaScanner.scan(shareImageList2.toArray(new String[0]));
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        // A task that has not finished, whether running or still pending, is cancelled.
        if (myAsyncTack != null) {
            if (myAsyncTack.getStatus() != AsyncTask.Status.FINISHED) {
                myAsyncTack.cancel(true);
            }
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 删除目录下的所有文件
     *
     * @param file 目录文件
     */
    private void deleteAllFiles(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File file1 : files) {
                if (file1.isDirectory()) {
                    deleteAllFiles(file1);
                    try {
                        file1.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (file1.exists()) {
                        deleteAllFiles(file1);
                        try {
                            file1.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除指定文件
     *
     * @param filename 文件名
     */
    private void deleteAppointFile(String filename) {
        File file = new File(filename);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Builds an explicit intent to the timeline share screen in the WeChat package. setAction
     * swaps the constructor's ACTION_SEND for ACTION_SEND_MULTIPLE, so the Uri list is sent as a
     * multiple-item stream.
     */
    private void shareImage(ArrayList<Uri> list) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        ComponentName comp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_STREAM, list);
        startActivity(intent);
    }

    /**
     * 调微信分享
     *
     * @param imageData 图片bitmap
     */
    private void showShareInfo(Bitmap imageData) {
        showShareInfo(ImgFileUtils.saveBitmap(ShareToFriendsActivity.this, imageData, "share_image"));

    }

    /**
     * 调微信分享
     *
     * @param imagePath 要分享的图片地址
     */
    private void showShareInfo(String imagePath) {
        cn.sharesdk.framework.Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImagePath(imagePath);
        Platform weChatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        weChatMoments.setPlatformActionListener(platformActionListener); // 设置分享事件回调函数
        weChatMoments.share(sp); // 执行分享
    }

    /**
     * 分享回调
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            Log.e("kid", "分享成功");
            EventBus.getDefault().post(new WenXinMessageStatusEvent(SUCCUESS));
        }

        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            Log.e("kid", "分享失败" + arg2.toString());
            // A Throwable's toString equals the bare class name only when it has no message, so
            // only that form is reported as NOWENXIN; every other error is reported as ERROR.
            if (arg2.toString().equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")) {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(NOWENXIN));
            } else {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(ERROR));
            }

        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
            Log.e("kid", "分享取消2");
            EventBus.getDefault().post(new WenXinMessageStatusEvent(CANCEL));
        }
    };
    /**
     * Statuses 1 to 4 are posted by platformActionListener and turned into toasts in
     * onMessageEvent; any other status gives no toast.
     */
    private static final int SUCCUESS = 1;
    private static final int CANCEL = 2;
    private static final int ERROR = 3;
    private static final int NOWENXIN = 4;
    private static final int NOQQCLINET = 5;

    @Override
    public void onResult(int event, Object o) {
        if (event == 633) {
            UpToWxResponse res = (UpToWxResponse) o;
            if (res.isSuccess()) {
                //商品图片
                if (mainPicData.size() != 0) {
                    mainPicData.clear();
                }
                mainPicData.addAll(res.getImgSrcs());
                if (colorPicData.size() != 0) {
                    colorPicData.clear();
                }
                colorPicData.addAll(res.getColors());
                if (detailPicData.size() != 0) {
                    detailPicData.clear();
                }
                detailPicData.addAll(res.getDetails());
                int curItemCount = mCurrentPicData.size();
                if (curItemCount != 0) {
                    mCurrentPicData.clear();
                    shareAdapter.notifyItemRangeChanged(0, curItemCount);
                }
                mCurrentPicData.addAll(mainPicData);
                et_sharetofriends_textmsg.setText(res.getTitle());
                shareAdapter.notifyDataSetChanged();
            } else {
                if (res.getException() != null) {
                    if (res.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                        Intent intent1 = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("logintimeout", getString(R.string.logintimeout));
                        intent1.putExtras(bundle);
                        intent1.setClass(ShareToFriendsActivity.this, LoginActivity.class);
                        startActivityForResult(intent1, 7);
                    }
                }
            }
        }

    }


    @Override
    public void onNetError(int event, Throwable e) {

    }

    /**
     * Left empty, so a grant does not replay the tap that asked for it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Denials are passed to permissionsDenyAct.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        permissionsDenyAct(perms);
    }

    /**
     * A static class that holds only a WeakReference to the activity, so the background build
     * keeps no strong reference to it. It turns the picked paths into a two-item list: the long
     * strip, then the nine grid.
     */
    static class MyAsyncTack extends AsyncTask<List<String>, Void, List<Bitmap>> {
        WeakReference<ShareToFriendsActivity> activityRef = null;

        MyAsyncTack(ShareToFriendsActivity activity) {
            if (activityRef == null) {
                activityRef = new WeakReference<>(activity);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<Bitmap> doInBackground(List<String>... data) {
            List<String> list = data[0];
            List<Bitmap> result = new ArrayList<>();
            Bitmap bitmap1 = null;
            Bitmap bitmap2 = null;
            for (int i = 0; i < list.size(); i++) {
                if (bitmap1 == null) {
                    bitmap1 = PhotoUtils.scaleBitmap(PhotoUtils.comp(BitmapFactory.decodeFile(list.get(0)), 1), DensityUtil.dip2px(activityRef.get(), 150));
                } else {
                    bitmap2 = PhotoUtils.scaleBitmap(PhotoUtils.comp(BitmapFactory.decodeFile(list.get(i)), 1), DensityUtil.dip2px(activityRef.get(), 150));
                    if (bitmap2 != null) {
                        bitmap1 = PhotoUtils.newLongBitmap(bitmap1, bitmap2);
                    }
                }

            }
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
            result.add(bitmap1);
            result.add(PhotoUtils.newNineBitmap(DensityUtil.dip2px(activityRef.get(), 8), list));
            return result;
        }

        /**
         * A cancelled AsyncTask gets onCancelled instead of this method, so a build cancelled by a
         * newer opening never overwrites mBitmaps. This method makes both tiles clickable, shows a
         * rescaled copy of the strip, hides the second long view, and swaps mBitmaps for the new
         * pair.
         */
        @Override
        protected void onPostExecute(List<Bitmap> result) {
            if (result.size() > 1) {
                ImageView ivone = activityRef.get().contentView.findViewById(R.id.share_long_iv);
                activityRef.get().contentView.findViewById(R.id.share_long_iv2).setVisibility(View.GONE);
                ivone.setImageBitmap(PhotoUtils.scaleBitmap(result.get(0), DensityUtil.dip2px(activityRef.get(), 150)));
                ivone.setClickable(true);
                ((ImageView) activityRef.get().contentView.findViewById(R.id.share_nine_iv)).setImageBitmap(result.get(1));
                activityRef.get().contentView.findViewById(R.id.share_nine_iv).setClickable(true);
                activityRef.get().mBitmaps.clear();
                activityRef.get().mBitmaps.addAll(result);
            }
        }
    }

    /**
     * 判断手机是否安装了微信客户端
     *
     * @return true 或false
     */
    private boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 复制分享描述字段内容
     */
    private void copyDescibe(String content) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", content);
        Objects.requireNonNull(cm).setPrimaryClip(mClipData);
        ToastUtils.showMessageCenter(ShareToFriendsActivity.this, "复制成功");
    }

    /**
     * Stores the bitmap in MediaStore and parses the returned string as a Uri.
     */
    private Uri bitmap2uri(Bitmap bitmap) {
        return Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
    }

    /**
     * 根据当前已选图片数，返回对应的数字角标图片
     */
    public int getShareCountIv(int currentShareCount) {
        int imageRid = 0;
        switch (currentShareCount) {
            case 1:
                imageRid = R.mipmap.share_one;
                break;
            case 2:
                imageRid = R.mipmap.share_two;
                break;
            case 3:
                imageRid = R.mipmap.share_three;
                break;
            case 4:
                imageRid = R.mipmap.share_four;
                break;
            case 5:
                imageRid = R.mipmap.share_five;
                break;
            case 6:
                imageRid = R.mipmap.share_six;
                break;
            case 7:
                imageRid = R.mipmap.share_seven;
                break;
            case 8:
                imageRid = R.mipmap.share_eight;
                break;
            case 9:
                imageRid = R.mipmap.share_nine;
                break;
        }
        return imageRid;
    }

    //popwindows显示
    public void showProgressBar() {
        if (mPopupWindow != null) {
            //判断当前activity是否还存在
            if (!isFinishing()) {
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAtLocation(ll_sharetofriends_root,
                            Gravity.CENTER, 0, 0);
                }
            }

        }
    }

    //popwindows消失
    public void dismissWindow() {
        if (!isFinishing()) {
            if (mPopupWindow != null) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        }

    }

    /**
     * 复制分享标题
     */
    private void copyShareTitle(String copyContent) {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData myClip;
        myClip = ClipData.newPlainText("Label", copyContent);
        myClipboard.setPrimaryClip(myClip);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isShow) {
            openShareWindow();
            isShow = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareBackShowEvent event) {
        if (event != null) {
            if (event.isShow()) {
                isShow = true;
            }
        }
    }

    /**
     * 分享回调更新UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WenXinMessageStatusEvent event) {
        if (event != null) {
            String tips = null;
            switch (event.getStatus()) {
                case SUCCUESS:
                    tips = "分享成功";
                    break;
                case CANCEL:
                    tips = "分享取消";
                    break;
                case ERROR:
                    tips = "分享失败";
                    break;
                case NOWENXIN:
                    tips = "本机暂未安装微信";
                    break;
            }
            if (!TextUtils.isEmpty(tips)) {
                ToastUtils.showMessageCenter(ShareToFriendsActivity.this, tips);
                SoftInputUtil.hideSoftInput(ShareToFriendsActivity.this, ll_sharetofriends_root);

            }

        }
    }

}
