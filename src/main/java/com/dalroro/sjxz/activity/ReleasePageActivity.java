/*
 * Lets the user compose and submit an article: a title of up to 30 characters, a body of up to
 * 2000, one category from a list the server sends, and up to 9 images picked from the album.
 * initView requests the category list, which comes back as response 741, and wires the text
 * watchers, filters and both grids. Each edit or category click calls isReadyToRelease, which
 * colours the release button, and onViewClick later reads that colour to decide whether to submit.
 * Submitting uploads each image through the OSS client on a single worker thread and joins the
 * returned URLs with commas into ossAddressPath. It then sends the article request, response 740,
 * which onResult or onNetError handles; on success it posts ReleaseSuccessEvent and finishes.
 */
package com.dalroro.sjxz.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.ReleaseCategoryAdapter;
import com.dalroro.sjxz.adpter.ShareToFriendsCommitAdapter;
import com.dalroro.sjxz.aliupload.OSSManager;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.customview.ProgressBarPopupWindow;
import com.dalroro.sjxz.event.message.ReleaseSuccessEvent;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ZixunCategory;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunAddArticleResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunCanAddedCatResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.ImageCompressUtils;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MediaLoader;
import com.dalroro.sjxz.utils.MyUtil;
import com.dalroro.sjxz.utils.SoftInputUtil;
import com.dalroro.sjxz.utils.ToastUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class ReleasePageActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult, View.OnTouchListener {
    @BindView(R.id.et_releasepage_contain)
    EditText et_releasepage_contain;
    @BindView(R.id.tv_releasepage_lenth)
    TextView tv_releasepage_lenth;
    @BindView(R.id.et_releasepage_text)
    EditText et_releasepage_text;
    @BindView(R.id.tv_releasepage_textlenth)
    TextView tv_releasepage_textlenth;
    @BindView(R.id.rl_releasepage_category)
    RecyclerView rl_releasepage_category;
    @BindView(R.id.rl_releasepage_pic)
    RecyclerView rl_releasepage_pic;
    @BindView(R.id.tv_releasepage_release)
    TextView tv_releasepage_release;
    @BindView(R.id.tv_releasepage_cancle)
    TextView tv_releasepage_cancle;
    @BindView(R.id.cl_releasepage_root)
    ConstraintLayout cl_releasepage_root;
    @BindView(R.id.tv_releasepage_picnum)
    TextView tv_releasepage_picnum;
    private RxjavaNetHelper netHelper;
    /**
     * The category view clicked most recently; lastPosition holds its adapter position. A later
     * click on another category uses it to switch the old highlight off.
     */
    private TextView lastViwe;
    private OSS oss;
    private String webSite;
    private ReleaseCategoryAdapter categoryAdapter;
    private ProgressBarPopupWindow mPopupWindow;
    /**
     * Shared with releaseAdapter as its backing list, so every change here must be followed by a
     * notify call on the adapter. The picker's selectCount keeps it at 9 entries or fewer.
     */
    private ArrayList<String> releaseImgList = new ArrayList<>();     //发布图片列表
    private ShareToFriendsCommitAdapter releaseAdapter;
    /**
     * Request code passed to EasyPermissions when asking for camera and storage access.
     */
    private final int requestCodeForExternalStorage = 16;
    private ArrayList<ZixunCategory> zixunCategories = new ArrayList<>();
    /**
     * Built by the upload thread. Null means no URL yet, so the first URL is stored without a
     * leading comma. It is reset to null after a failed submit so that a retry does not append to
     * the old URLs.
     */
    private String ossAddressPath;        //云地址
    private Snackbar snackbar;
    private int lastPosition = 0;
    /**
     * Id of the selected category, or -1 when none is selected; -1 keeps the release button in its
     * inactive colour.
     */
    private int currentType = -1;

    @Override
    public int getLayout() {
        return R.layout.activity_releasepage;
    }

    /**
     * Runs the setup in this order: album loader, progress popup, network helper with this
     * activity as its listener, category request, OSS client, both grids, then the input watchers
     * and filters.
     */
    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new MediaLoader())
                .build());
        mPopupWindow = new ProgressBarPopupWindow(this);
        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        // Site value from the stored page info with id 1; it is the only argument of the category
        // request.
        webSite = PageInfoHelper.SearchPageInfo(this, 1L).getWebsite();
        netHelper.appNewZiXunCanAddedCat(webSite);
        oss = OSSManager.initialOSSClient(this);
        initRecyclerView();
        initCateGoryBtn();
        et_releasepage_contain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every keystroke so that the release button colour follows whether the
                // title is empty.
                isReadyToRelease();
                tv_releasepage_lenth.setText(MyUtil.getStringBuilderValue(String.valueOf(s.length()), "/30"));
                // The LengthFilter set below stops input at 30, so the limit notice appears once
                // the title reaches exactly 30 characters.
                if (s.length() == 30) {
                    ToastUtils.showMessageCenter(ReleasePageActivity.this, "字数已达上限");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_releasepage_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same readiness check as for the title, this time with the 2000-character body
                // counter.
                isReadyToRelease();
                tv_releasepage_textlenth.setText(MyUtil.getStringBuilderValue(String.valueOf(s.length()), "/2000"));
                if (s.length() == 2000) {
                    ToastUtils.showMessageCenter(ReleasePageActivity.this, "字数已达上限");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // onTouch lets the body field scroll its own text inside the scrolling parent.
        et_releasepage_text.setOnTouchListener(this);
        // Both fields get the shared MyUtil filter plus a hard length cap that matches their
        // counters: 2000 for the body and 30 for the title.
        et_releasepage_text.setFilters(new InputFilter[]{MyUtil.getInputFilter(this, cl_releasepage_root), new InputFilter.LengthFilter(2000)});
        et_releasepage_contain.setFilters(new InputFilter[]{MyUtil.getInputFilter(this, cl_releasepage_root), new InputFilter.LengthFilter(30)});
    }

    /**
     * While a finger is on the body field, asks the parent to stop intercepting touches so the
     * field scrolls instead of the parent. On ACTION_UP the parent may intercept again. It returns
     * false so the EditText still handles the event for cursor and selection.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.et_releasepage_text) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking strips the pointer-index bits so that multi-touch actions still compare
            // equal to ACTION_UP.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }

    /**
     * Two-column grid backed by zixunCategories, which starts empty and is filled by response 741.
     * The item's text colour is the selection flag: hollow_yes means unselected and white means
     * selected.
     */
    public void initCateGoryBtn() {
        rl_releasepage_category.setHasFixedSize(true);
        rl_releasepage_category.setLayoutManager(new BaseGridLayoutManager(this, 2));
        categoryAdapter = new ReleaseCategoryAdapter(zixunCategories, this);
        rl_releasepage_category.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new ReleaseCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView tv_category = (TextView) view;
                // An unselected item becomes selected and its category id becomes currentType. For
                // example, tapping the item for id 5 sets currentType to 5.
                if (tv_category.getTextColors() == getResources().getColorStateList(R.color.hollow_yes)) {
                    currentType = (int) zixunCategories.get(position).getCategoryId().longValue();
                    tv_category.setTextColor(getResources().getColor(R.color.white));
                    view.setBackgroundResource(R.drawable.tv_orange_btn);
                } else if (tv_category.getTextColors() == getResources().getColorStateList(R.color.white)) {
                    tv_category.setTextColor(getResources().getColor(R.color.hollow_yes));
                    view.setBackgroundResource(R.drawable.tv_orange_stoke);
                    currentType = -1;
                }
                // Keeps only one category highlighted: if a different position was tapped before
                // and is still white, it is turned back to unselected. currentType already holds
                // the new id, so it is left alone here.
                if (lastViwe != null && lastPosition != position) {
                    if (lastViwe.getTextColors() == getResources().getColorStateList(R.color.white)) {
                        lastViwe.setTextColor(getResources().getColor(R.color.hollow_yes));
                        lastViwe.setBackgroundResource(R.drawable.tv_orange_stoke);
                    }
                }
                isReadyToRelease();
                // Remembered so that the next click on another position can remove this item's
                // highlight.
                lastViwe = tv_category;
                lastPosition = position;
            }
        });
    }

    /**
     * Cancel hides the keyboard and closes the screen. Release acts only when the button has the
     * focuscolor that isReadyToRelease sets, meaning a category is chosen and both texts are
     * non-empty; otherwise the click does nothing.
     */
    @OnClick({R.id.tv_releasepage_cancle, R.id.tv_releasepage_release})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_releasepage_cancle:
                SoftInputUtil.hideSoftInput(this,et_releasepage_contain);
                finish();
                break;
            case R.id.tv_releasepage_release:
                if (tv_releasepage_release.getTextColors() == getResources().getColorStateList(R.color.focuscolor)) {
                    LogUtils.e("准备发布");
                    // Blocks a second submit while uploading. It is made clickable again only in
                    // the failure branches of response 740 and on a network error for it.
                    tv_releasepage_release.setClickable(false);
                    if (UserInfoHelper.getToken(this) != null) {
                        showProgressBar();
                        // The uploads run off the main thread on a one-thread pool. Calling
                        // shutdown right after execute still lets the queued task run to the end;
                        // it only stops the pool from accepting new tasks.
                        ExecutorService service = Executors.newFixedThreadPool(1);
                        service.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Uploads one image at a time in list order and appends each URL.
                                // Two images returning URLs a and b give "a,b". With no images the
                                // loop is skipped and ossAddressPath stays null.
                                for (String imgpath : releaseImgList) {
                                    ImageCompressUtils imageCompressUtils = new ImageCompressUtils();
                                    String imgName = imageCompressUtils.UploadToAli(oss, ReleasePageActivity.this, imgpath);
                                    LogUtils.e("上传到阿里云" + imgName);
                                    if (ossAddressPath == null) {
                                        ossAddressPath = OSSManager.getCurrentPicUrl(imgName);
                                    } else {
                                        ossAddressPath = ossAddressPath + "," + OSSManager.getCurrentPicUrl(imgName);
                                    }
                                }
                                try {
                                    LogUtils.e("type_________" + currentType);
                                    // Sends the token, category id, comma-joined image URLs and
                                    // both texts. The reply arrives in onResult as 740, or in
                                    // onNetError.
                                    netHelper.appNewZiXunAddArticle(UserInfoHelper.getToken(ReleasePageActivity.this), currentType, ossAddressPath, et_releasepage_contain.getText().toString(), et_releasepage_text.getText().toString());
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        service.shutdown();
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * Three-column image grid backed by releaseImgList. Clicking an item removes that image, and
     * the add cell opens the album picker once camera and storage permissions are granted.
     */
    public void initRecyclerView() {
        rl_releasepage_pic.setHasFixedSize(true);
        rl_releasepage_pic.setLayoutManager(new BaseGridLayoutManager(this, 3));
        releaseAdapter = new ShareToFriendsCommitAdapter(this, releaseImgList, 0);
        rl_releasepage_pic.setAdapter(releaseAdapter);
        releaseAdapter.setOnItemClickListener(new ShareToFriendsCommitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list is changed before the adapter is notified so that the adapter's count
                // matches. The items after the removed one move down a position, and
                // notifyItemRangeChanged rebinds them to refresh their positions; this is skipped
                // when the last item was removed.
                releaseImgList.remove(position);
                releaseAdapter.notifyItemRemoved(position);
                tv_releasepage_picnum.setText(MyUtil.getStringBuilderValue("已选择", String.valueOf(releaseImgList.size()), "/9张"));
                if (position != releaseImgList.size()) {
                    releaseAdapter.notifyItemRangeChanged(position, releaseImgList.size() - position);
                }
            }

            @Override
            public void onEditClick(View view, int position) {

            }

            @Override
            public void onAddNewClick(View view, int position) {
                String[] permissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // When any permission is missing, only the request is made and the picker does not
                // open on this tap.
                if (!EasyPermissions.hasPermissions(ReleasePageActivity.this, permissions)) {
                    EasyPermissions.requestPermissions(ReleasePageActivity.this, "是否允许星座进货宝访问您的相册与相机", requestCodeForExternalStorage, permissions);
                } else {
                    Album.image(ReleasePageActivity.this)
                            .multipleChoice()
                            .camera(true)
                            .widget(
                                    Widget.newDarkBuilder(ReleasePageActivity.this)
                                            .title("相册图片")
                                            .build()
                            )
                            .columnCount(4)
                            .selectCount(9 - releaseImgList.size())
                            .filterSize(null)
                            .filterMimeType(new Filter<String>() {
                                @Override
                                public boolean filter(String attributes) {
                                    LogUtils.e("属性" + attributes);
                                    // Returns true for MIME types containing octet-stream, which
                                    // marks those files as filtered.
                                    return attributes.contains("octet-stream");
                                }
                            })
                            .afterFilterVisibility(true)
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                    LogUtils.e("选中结果" + result.get(0).getPath());
                                    // Adds to the existing selection rather than replacing it,
                                    // then updates the counter and redraws the whole grid.
                                    for (AlbumFile albumFile : result) {
                                        releaseImgList.add(albumFile.getPath());
                                    }
                                    tv_releasepage_picnum.setText(MyUtil.getStringBuilderValue("已选择", String.valueOf(releaseImgList.size()), "/9张"));
                                    releaseAdapter.notifyDataSetChanged();
                                }
                            })
                            .onCancel(new Action<String>() {
                                @Override
                                public void onAction(@NonNull String result) {

                                }
                            })
                            .start();
                }
            }
        });
    }

    /**
     * Sets the release button colour that onViewClick reads as its enabled flag. It uses
     * focuscolor only when a category is selected and both title and body are non-empty, and
     * homehead_shopnum otherwise. The button's clickable state is not changed here.
     */
    public void isReadyToRelease() {
        if (currentType == -1 || et_releasepage_contain.getText().toString().equals("") || et_releasepage_text.getText().toString().equals("")) {
            tv_releasepage_release.setTextColor(getResources().getColor(R.color.homehead_shopnum));
        } else {
            tv_releasepage_release.setTextColor(getResources().getColor(R.color.focuscolor));
        }
    }

    /**
     * Handles both requests: 741 delivers the category list and 740 the result of submitting. The
     * progress popup is dismissed first, whatever the response.
     */
    @Override
    public void onResult(int responseId, Object object) {
        dismissWindow();
        switch (responseId) {
            case 741:
                AppNewZiXunCanAddedCatResponse response = (AppNewZiXunCanAddedCatResponse) object;
                if (response.isSuccess()) {
                    // Appends the server's categories to the adapter's backing list and redraws
                    // the grid.
                    zixunCategories.addAll(response.getZixunCategorys());
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    // The server's error message is shown only when it is present and non-empty;
                    // otherwise the failure passes silently.
                    if (response.getException() != null && response.getException().getErrMsg() != null && !response.getException().getErrMsg().equals("")) {
                        CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), getSupportFragmentManager(), 3, null);
                    }
                }
                break;
            case 740:
                AppNewZiXunAddArticleResponse responseSnes = (AppNewZiXunAddArticleResponse) object;
                if (responseSnes.isSuccess()) {
                    // When the success dialog is closed, its callback posts ReleaseSuccessEvent to
                    // EventBus subscribers and then closes the screen.
                    CommonRemindShowUtil.ShowCommonRemind("发布成功", getSupportFragmentManager(), 2, () -> {
                        EventBus.getDefault().post(new ReleaseSuccessEvent());
                        finish();
                    });
                } else {
                    if (responseSnes.getException() != null && responseSnes.getException().getErrMsg() != null && !responseSnes.getException().getErrMsg().equals("")) {
                        // Resets the form for another try: the button becomes clickable again, the
                        // uploaded URLs are forgotten and the chosen images are cleared. The texts
                        // and the category stay as they are.
                        tv_releasepage_release.setClickable(true);
                        ossAddressPath = null;
                        releaseImgList.clear();
                        releaseAdapter.notifyDataSetChanged();
                        tv_releasepage_picnum.setText(MyUtil.getStringBuilderValue("已选择", String.valueOf(releaseImgList.size()), "/9张"));
                        CommonRemindShowUtil.ShowCommonRemind(responseSnes.getException().getErrMsg(), getSupportFragmentManager(), 3, () -> {
                            // A message equal to the loginexpired string opens LoginActivity once
                            // the dialog is dismissed.
                            if (responseSnes.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                                startActivity(new Intent(ReleasePageActivity.this, LoginActivity.class));
                            }
                        });
                    } else {
                        // The same reset as above when the server gave no message, followed by a
                        // generic failure notice.
                        tv_releasepage_release.setClickable(true);
                        ossAddressPath = null;
                        releaseImgList.clear();
                        releaseAdapter.notifyDataSetChanged();
                        tv_releasepage_picnum.setText(MyUtil.getStringBuilderValue("已选择", String.valueOf(releaseImgList.size()), "/9张"));
                        CommonRemindShowUtil.ShowCommonRemind("发布失败", getSupportFragmentManager(), 3, null);
                    }
                }
                break;
        }
    }

    /**
     * For 740 the button becomes clickable again and the URL string is cleared. Unlike the failure
     * path in onResult, the chosen images are kept.
     */
    @Override
    public void onNetError(int responseId, Throwable e) {
        dismissWindow();
        if (responseId == 740) {
            tv_releasepage_release.setClickable(true);
            ossAddressPath = null;
        }
        CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.requestfail), getSupportFragmentManager(), 3, null);
    }

    /**
     * Shows the popup centred on the root layout. It does nothing while the activity is finishing
     * or when the popup is already showing, so repeated calls never stack it.
     */
    public void showProgressBar() {
        if (mPopupWindow != null && !isFinishing()) {
            if (!mPopupWindow.isShowing()) {
                mPopupWindow.showAtLocation(cl_releasepage_root, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * Does nothing when the popup is absent, already hidden or the activity is finishing, so
     * onResult and onNetError can call it every time.
     */
    public void dismissWindow() {
        if (!isFinishing() && mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public boolean isNeedTouchListen() {
        return true;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

}
