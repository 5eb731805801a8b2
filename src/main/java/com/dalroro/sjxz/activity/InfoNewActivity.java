/*
 * Shows one article: it reads the article id and title from the launching intent, fetches the
 * detail, renders it in a WebView header above a RecyclerView of comments, and lets the reader
 * rate, comment on and share it. Network replies arrive in onResult, keyed by request id. A
 * successful detail load (900) requests the comment list (901), and a successful comment post
 * (903) reloads the detail, so the list refreshes in turn. The share and comment popups share the
 * single window field, so closeWindow dismisses whichever was opened last. Share outcomes are
 * posted as EventBus status events and become toasts in onMessageEvent, which relies on the
 * registration made in initView and removed in onDestroy.
 */
package com.dalroro.sjxz.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.InfoAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.base.BaseScrollListener;
import com.dalroro.sjxz.customview.ClickCallback;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.event.message.WenXinMessageStatusEvent;
import com.dalroro.sjxz.fragment.dialogfragment.ZXCommentDialogFragment;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ZixunComment;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunAddCommentResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunCommentListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunGiveLikeResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunInfoResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.MyUtil;
import com.dalroro.sjxz.utils.SoftInputUtil;
import com.dalroro.sjxz.utils.ToastUtils;
import com.dalroro.sjxz.utils.TokenFailUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives every reply of rxjavaNetHelper through the OnNetResult methods, once initView has
 * passed itself to setOnNetResult.
 */
public class InfoNewActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult {

    /**
     * These views are injected by ButterKnife from the layout named in getLayout and can be used
     * only after binding has run.
     */
    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.info_rl)
    RecyclerView infoRl;
    @BindView(R.id.fab_zixun_info)
    FloatingActionButton fabZixunInfo;
    @BindView(R.id.info_cl)
    ConstraintLayout infoCl;
    @BindView(R.id.info_useful_tv)
    TextView infoUsefulTv;
    @BindView(R.id.info_useless_tv)
    TextView infoUselessTv;
    @BindView(R.id.comment_info_tv)
    TextView commentInfoTv;
    @BindView(R.id.info_share_tv)
    TextView infoShareTv;
    @BindView(R.id.add_one_tv)
    TextView addOneTv;
    @BindView(R.id.sl_info_state)
    StateLayout slInfoState;

    /**
     * Intent extra keys. ZXID carries a long, and a missing value reads as 0, which means no
     * article is loaded.
     */
    public static final String ZXID = "zxid";
    public static final String ZXTITLE = "zxtitle";
    private long zxId;//资讯id
    /**
     * The list handed to InfoAdapter. It is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the same instance.
     */
    private List<ZixunComment> mDatas = new ArrayList<>();
    private RxjavaNetHelper rxjavaNetHelper;
    private String token;//用户token

    private InfoAdapter infoAdapter;
    private View header;
    private String logoUrl;//图片路径
    private String title;//标题
    /**
     * Maximum comment length. The LengthFilter enforces it, and the n/200 counter under the input
     * shows it.
     */
    public static final int TEXT_NUMBER = 200;
    private EditText commentContentEt;
    private Snackbar snackbar;
    private TextView etNumberTv;
    private CoordinatorLayout comment_snackroot_cl;
    /**
     * Set when the comment reaches 199 characters, so that the limit toast fires once on the step
     * to 200.
     */
    private boolean islMaxCount = false;
    /**
     * Image URLs from the latest detail reply. It is cleared before each refill, so a reload does
     * not repeat images.
     */
    private List<String> imgList = new ArrayList<>();
    private View contentView;
    private View contentView2;
    /**
     * Holds whichever popup, share or comment, was opened most recently. closeWindow only acts on
     * this one.
     */
    private PopupWindow window;
    private WebView html5Webview;
    /**
     * Set after a successful post and cleared when the refreshed list arrives, so only that
     * refresh scrolls the list.
     */
    private boolean isAddComment = false;//是否添加了评论
    /**
     * Once true, both rating buttons refuse further taps. setUsefulTv and setUselessTv set it,
     * including when the detail reports an earlier rating.
     */
    private boolean isGiveLike = false;//是否点了赞
    private TextView wxTv;
    private TextView momentTv;
    private TextView qzoneTv;
    private TextView qqTv;
    private TextView weiboTv;
    /**
     * A path from the detail reply, appended to a fixed prefix to form the shared link.
     */
    private String shareAddress;
    private int likeState;//态度(1有用,2没用)


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        titleNavView.link(this);
        // Uses the passed title when it is present and non-empty, otherwise the default string
        // resource.
        if (getIntent().getStringExtra(ZXTITLE) != null && !getIntent().getStringExtra(ZXTITLE).equals("")) {
            titleNavView.setCenterTextView(getIntent().getStringExtra(ZXTITLE));
        } else {
            titleNavView.setCenterTextView(R.string.information_info_title);
        }
        titleNavView.setShowLeftImageView(0);
        titleNavView.setRightTextView(R.string.release, R.mipmap.info_publish);
        titleNavView.setClickCallback(new ClickCallback() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // isToken runs first. The release page opens only if the cached token is
                // non-empty, and that field is refreshed in onResume.
                TokenFailUtils.isToken(InfoNewActivity.this, token);//token失效跳到登录界面
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(InfoNewActivity.this, ReleasePageActivity.class));
                }

            }

            @Override
            public void onRightImgClick() {

            }
        });//点击事件回调

        LinearLayoutManager manager = new LinearLayoutManager(this);//设置Recyclerview样式
        infoRl.setLayoutManager(manager);
        infoAdapter = new InfoAdapter(this, mDatas);
        // Tapping any row opens the comment popup as a new top-level comment (empty name, id 0).
        // The login check reads a fresh token rather than the field.
        infoAdapter.setOnItemClickListener(view -> {//设置recyclerview整条条目点击事件
            if (UserInfoHelper.getToken(this) != null) {//用户是否登录
                openWindowComment("", 0);//弹出评论框
                SoftInputUtil.showSoftInput(this);
            } else {
                startActivity(new Intent(this, LoginActivity.class));//跳转登录界面
            }
        });
        infoRl.setAdapter(infoAdapter);
        // The FAB is given to BaseScrollListener; this override only delegates to it.
        infoRl.addOnScrollListener(new BaseScrollListener(infoRl, fabZixunInfo) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });//设置动画
        // Inflated against infoRl with attachToRoot false, so it gets RecyclerView layout params
        // without being added; it is handed to the adapter instead.
        header = LayoutInflater.from(this).inflate(R.layout.item_info_webview_header, infoRl, false);//头布局
        infoAdapter.setmHeaderView(header);
        // The token must be read before the detail request below, which sends it.
        token = UserInfoHelper.getToken(this);
        rxjavaNetHelper = new RxjavaNetHelper(this);
        rxjavaNetHelper.setOnNetResult(this);
        // When the extra is missing, zxId is 0, no request is sent and the state layout is left as
        // it is.
        zxId = getIntent().getLongExtra(ZXID, 0);
        if (zxId != 0) {
            slInfoState.setVisibility(View.VISIBLE);
            slInfoState.showLoadingView();
            rxjavaNetHelper.getAppNewZiXunInfo(zxId, token);
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded here;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onResult(int requestId, Object result) {
        if (requestId == 900) {//资讯详情
            AppNewZiXunInfoResponse response = (AppNewZiXunInfoResponse) result;
            if (response.isSuccess()) {
                // The state layout covered the page while loading; hiding it reveals the list with
                // its header.
                if (slInfoState != null) {
                    slInfoState.setVisibility(View.GONE);
                }
                logoUrl = response.getLogoUrl();
                TextView zixunTitleTv = header.findViewById(R.id.zixun_title_tv);
                title = response.getTitle();
                zixunTitleTv.setText(title);
                String content = response.getArticleContent();
                TextView zixunNameTv = header.findViewById(R.id.zixun_name_tv);
                zixunNameTv.setText(response.getAuthor());
                TextView zixunTime = header.findViewById(R.id.zixun_time_tv);
                zixunTime.setText(response.getCreateTime());
                TextView zixunViewTv = header.findViewById(R.id.zixun_view_tv);
                // Counts above 999 are capped: 1500 shows "999+", while 42 shows "42".
                zixunViewTv.setText(String.valueOf(response.getClickNum() > 999 ? "999+" : response.getClickNum()));

                // The body is followed by one centred paragraph per image URL. For example, URLs a
                // and b append <p class="pic"><img src=a></p><p class="pic"><img src=b></p>,
                // styled by the .pic rule in getHtmlData.
                StringBuilder builder = new StringBuilder();
                builder.append(content);
                if (imgList.size() > 0) {
                    imgList.clear();
                }
                if (response.getImgList() != null && response.getImgList().size() > 0) {
                    imgList.addAll(response.getImgList());
                    for (String s : imgList) {
                        builder.append("<p class=\"pic\"><img src=");
                        builder.append(s);
                        builder.append("></p>");
                    }
                }

                html5Webview = header.findViewById(R.id.header_webview);
                // Returning false lets the WebView load clicked links itself instead of handing
                // them to another app.
                html5Webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return false;
                    }
                });//访问url(浏览器内打开，不是转跳浏览器)
                // getHtmlData wraps the body in a full document with a viewport and image-width
                // styles before it is loaded.
                html5Webview.loadData(getHtmlData(builder.toString()), "text/html; charset=UTF-8", null);//载入html文本
                likeState = response.getLikeState();
                // Restores an earlier rating. Any value other than 1 or 2 leaves both buttons in
                // their default state.
                switch (likeState) {
                    case 1:
                        setUsefulTv();
                        break;
                    case 2:
                        setUselessTv();
                        break;
                }
                shareAddress = response.getShareAddress();
                // The new and hot labels stay hidden when there are no comments; otherwise the hot
                // label shows the count through the info_hot_str format.
                if (response.getCommentNum() > 0) {
                    TextView newTv = header.findViewById(R.id.item_info_new_tv);
                    TextView hotTv = header.findViewById(R.id.item_info_hot_tv);
                    newTv.setVisibility(View.VISIBLE);
                    hotTv.setVisibility(View.VISIBLE);
                    hotTv.setText(getString(R.string.info_hot_str, response.getCommentNum()));
                }

                infoAdapter.setCommentNum(response.getCommentNum());
                infoAdapter.setTitle(title);
                infoAdapter.setZxid(zxId);
                // The comment list is requested only after the detail succeeds, which is what
                // makes the reload after posting refresh the list.
                rxjavaNetHelper.getAppNewZiXunCommentList(zxId, 1, 6, token);
            } else {
                if (response.getException() != null) {
                    if (response.getException().getErrMsg() != null) {//提示异常
                        // On dismissal, the callback compares the message with the loginexpired
                        // string to decide whether to open the login screen.
                        CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), getSupportFragmentManager(), 3, () -> {
                            if ((response.getException().getErrMsg().equals(getString(R.string.loginexpired)))) {
                                startActivity(new Intent(InfoNewActivity.this, LoginActivity.class));
                            }
                        });
                    }
                }
            }
        } else if (requestId == 901) {//资讯评论列表
            AppNewZiXunCommentListResponse response = (AppNewZiXunCommentListResponse) result;
            if (response.isSuccess()) {
                // The list is replaced wholesale. notifyDataSetChanged and the scroll only run
                // when comments came back, so an empty reply also leaves isAddComment set.
                if (mDatas.size() > 0) {
                    mDatas.clear();
                }
                if (response.getCommentList() != null && response.getCommentList().size() > 0) {
                    mDatas.addAll(response.getCommentList());
                    infoAdapter.notifyDataSetChanged();
                    if (isAddComment) {
                        // Scrolls to position 1 once after a successful post, then clears the flag
                        // so later refreshes keep the scroll position.
                        infoRl.smoothScrollToPosition(1);
                        isAddComment = false;
                    }
                }
            } else {
                if (response.getException() != null) {
                    if (response.getException().getErrMsg() != null) {//提示异常
                        CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), getSupportFragmentManager(), 3, () -> {
                            if ((response.getException().getErrMsg().equals(getString(R.string.loginexpired)))) {
                                startActivity(new Intent(InfoNewActivity.this, LoginActivity.class));
                            }
                        });
                    }
                }
            }

        } else if (requestId == 902) {//点赞
            AppNewZiXunGiveLikeResponse response = (AppNewZiXunGiveLikeResponse) result;
            boolean success = response.isSuccess();
            if (success) {
                // Even a successful reply may carry a message; it is shown with remind type 1.
                if (response.getException() != null && response.getException().getErrMsg() != null) {
                    CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), getSupportFragmentManager(), 1, null);
                }
            } else {
                if (response.getException() != null) {
                    if (response.getException().getErrMsg() != null) {//提示异常
                        CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), getSupportFragmentManager(), 3, () -> {
                            if ((response.getException().getErrMsg().equals(getString(R.string.loginexpired)))) {
                                startActivity(new Intent(InfoNewActivity.this, LoginActivity.class));
                            }
                        });
                    }
                }
            }
        } else if (requestId == 903) {//添加评论
            // The +1 label is hidden and its animation cleared before the reply is examined, so
            // this happens on success and failure alike.
            addOneTv.setVisibility(View.GONE);
            addOneTv.setAnimation(null);
            AppNewZiXunAddCommentResponse response = (AppNewZiXunAddCommentResponse) result;
            if (response.isSuccess()) {
                // The flag survives the detail reload and the comment list reload that follows,
                // and is consumed by the scroll in the 901 branch.
                isAddComment = true;
                rxjavaNetHelper.getAppNewZiXunInfo(zxId, token);
                CommonRemindShowUtil.ShowCommonRemind("评论成功", getSupportFragmentManager(), 2, null);
            } else {
                if (response.getException() != null) {
                    if (response.getException().getErrMsg() != null) {//提示异常
                        CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), getSupportFragmentManager(), 3, () -> {
                            if ((response.getException().getErrMsg().equals(getString(R.string.loginexpired)))) {
                                startActivity(new Intent(InfoNewActivity.this, LoginActivity.class));
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onNetError(int requestId, Throwable t) {
        // Any failed request, whatever its id, brings up the error view. Its reload repeats only
        // the detail request, which on success reloads the comments too.
        if (slInfoState != null) {
            slInfoState.setVisibility(View.VISIBLE);
            slInfoState.showErrorView();
            slInfoState.setOnReloadListener(() -> rxjavaNetHelper.getAppNewZiXunInfo(zxId, token));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the token on every return, so a login made in another screen takes effect here.
        token = UserInfoHelper.getToken(this);
    }

    /**
     * 真实分享
     */
    private void showShareInfo(String platform) {
        // Builds a webpage share. The link goes into a different field per platform: the title URL
        // for QZone and QQ, appended to the text for SinaWeibo, and the URL field for the rest.
        Platform pl = ShareSDK.getPlatform(platform);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        if (platform.equals(QZone.NAME) || platform.equals(QQ.NAME)) {
            sp.setTitleUrl("https://m.shop.example/" + shareAddress);
        } else if (platform.equals(SinaWeibo.NAME)) {
            sp.setText(title + "https://m.shop.example/" + shareAddress);
        } else {
            sp.setUrl("https://m.shop.example/" + shareAddress);
        }
        sp.setImageUrl(logoUrl);
        pl.setPlatformActionListener(platformActionListener);
        pl.share(sp);
        // The popup closes right after the call; the outcome arrives later through
        // platformActionListener.
        closeWindow();
    }

    /**
     * 打开自定义弹窗
     */
    private void openWindow() {
        // The layout is inflated once and reused, but each call creates a new PopupWindow and
        // reattaches every listener.
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_shareinfo_new, null, false);
        }
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画
        window.setAnimationStyle(R.style.popwin_anim_style);
        wxTv = contentView.findViewById(R.id.share_wx_tv);
        wxTv.setOnClickListener(view -> {
            // Each share button disables itself until setWxClick re-enables all five from the
            // listener callback, so a second tap cannot start another share meanwhile.
            wxTv.setClickable(false);
            showShareInfo(Wechat.NAME);
        });
        momentTv = contentView.findViewById(R.id.share_moments_tv);
        momentTv.setOnClickListener(view -> {
            momentTv.setClickable(false);
            showShareInfo(WechatMoments.NAME);
        });
        qqTv = contentView.findViewById(R.id.share_qq_tv);
        qqTv.setOnClickListener(view -> {
            // Without the QQ client, the popup closes and status 5 is posted, which onMessageEvent
            // turns into the not-installed toast.
            if (ContactCustomerServiceActivity.isQQClientAvailable(this)) {
                qqTv.setClickable(false);
                showShareInfo(QQ.NAME);
            } else {
                window.dismiss();
                EventBus.getDefault().post(new WenXinMessageStatusEvent(5));
            }
        });
        qzoneTv = contentView.findViewById(R.id.share_qzone_tv);
        qzoneTv.setOnClickListener(view -> {
            qzoneTv.setClickable(false);
            showShareInfo(QZone.NAME);
        });
        weiboTv = contentView.findViewById(R.id.share_weibo_tv);
        weiboTv.setOnClickListener(view -> {
            weiboTv.setClickable(false);
            showShareInfo(SinaWeibo.NAME);
        });
        View tv = contentView.findViewById(R.id.share_cancel_tv);
        tv.setOnClickListener(view -> {
            window.dismiss();
            lighton();
        });
        //背景半透明
        lightoff();
        window.setOnDismissListener(() -> lighton());
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Anchored to the bottom of the root layout info_cl.
        window.showAtLocation((View) findViewById(R.id.info_cl),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * 写回复dialog
     */
    public void commentDialog(String commentName, long commentid) {
        // Create and show the dialog.
        Bundle data = new Bundle();
        // The dialog fragment reads these three keys. An empty name and id 0 stand for a top-level
        // comment, as the comment button passes them.
        data.putString("replyName", commentName);
        data.putLong("commentid", commentid);//目标对象评论id
        data.putString("token", token);//用户token
        ZXCommentDialogFragment fragment = ZXCommentDialogFragment.getInstance(data);
        fragment.show(getSupportFragmentManager(), "zx_comment");
    }

    /**
     * 保存点击的评论
     */
    public void saveComment(Long commentId, String content) {
        // Posts through the same call the comment popup uses. A null commentId makes the comment
        // top-level rather than a reply.
        rxjavaNetHelper.updateNewZiXunAddComment(token, commentId, zxId, content);
    }

    /**
     * 弹出评论popupwindow
     */
    public void openWindowComment(String commentName, long commentid) {
        // The comment layout and its snackbar root are looked up only on the first call; later
        // calls reuse them.
        if (contentView2 == null) {
            contentView2 = LayoutInflater.from(this).inflate(R.layout.popupwindow_comment, null, false);
            comment_snackroot_cl = contentView2.findViewById(R.id.comment_snackroot_cl);
        }
        window = new PopupWindow(contentView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        commentContentEt = contentView2.findViewById(R.id.comment_content_et);
        // Combines the MyUtil filter with a hard cap of TEXT_NUMBER characters; text beyond 200 is
        // cut at input time.
        commentContentEt.setFilters(new InputFilter[]{MyUtil.getInputFilter(this, comment_snackroot_cl), new InputFilter.LengthFilter(TEXT_NUMBER)});
        TextView commentPublishTv = contentView2.findViewById(R.id.comment_publish_tv);
        // A reply shows "回复name:" as the hint; a top-level comment shows the generic prompt.
        if (!TextUtils.isEmpty(commentName)) {
            commentContentEt.setHint(MyUtil.getStringBuilderValue("回复", commentName, ":"));
        } else {
            commentContentEt.setHint("写评论...");
        }
        commentContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //s输入后所有的字符
                if (s.length() > 0) {
                    // The publish button turns blue as soon as any character is present and grey
                    // when the field is empty.
                    commentPublishTv.setTextColor(getResources().getColor(R.color.color_2F5990));
                } else {
                    commentPublishTv.setTextColor(getResources().getColor(R.color.color_99));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int len = editable.length();
                // The counter reads length/limit, for example "37/200" after 37 characters.
                etNumberTv.setText(MyUtil.getStringBuilderValue(String.valueOf(len), "/", String.valueOf(TEXT_NUMBER)));
                //当字数等于199的时候
                if (len == TEXT_NUMBER - 1) {
                    islMaxCount = true;
                }
                //当字数等于200的时候，且islMaxCount==true
                if (len == TEXT_NUMBER && islMaxCount) {
                    ToastUtils.showMessageCenter(InfoNewActivity.this, "字数已达上限");
                    islMaxCount = false;
                }
            }

        });
        commentPublishTv.setOnClickListener(view -> {
            // Whitespace-only input is ignored. The trimmed text is what gets sent.
            if (!commentContentEt.getText().toString().trim().equals("")) {
                TokenFailUtils.isToken(this, token);//token失效跳到登录界面
                if (!TextUtils.isEmpty(token)) {
                    // commentid 0 means a new comment and is sent as null; any other id makes the
                    // post a reply to that comment.
                    Long commentId = null;
                    if (commentid != 0) {
                        commentId = commentid;
                    }
                    rxjavaNetHelper.updateNewZiXunAddComment(token, commentId, zxId, commentContentEt.getText().toString().trim());
                    // After sending, the field is cleared and the popup and keyboard are closed
                    // without waiting for the reply.
                    commentContentEt.setText("");
                    window.dismiss();
                    SoftInputUtil.hideSoftInput(this, commentContentEt);
                }
            }

        });
        // Assigned after the watcher is attached; the watcher reads the field only when text
        // changes, by which time it is set.
        etNumberTv = contentView2.findViewById(R.id.et_number_tv);
        // Hides the keyboard however the popup is dismissed, including by an outside touch.
        window.setOnDismissListener(() -> SoftInputUtil.hideSoftInput(this, commentContentEt));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.showAtLocation((View) findViewById(R.id.info_cl),
                Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Closing the popup in onStop also restores the window brightness before the activity
        // leaves view.
        closeWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The WebView exists only if a detail reply was shown; it is detached from the list and
        // destroyed to release its resources.
        if (html5Webview != null) {
            infoRl.removeAllViews();
            html5Webview.removeAllViews();
            html5Webview.destroy();
        }
    }

    /**
     * 关闭弹窗
     */
    private void closeWindow() {
        // Acts only on a showing popup and restores full brightness along with dismissing it.
        if (window != null && window.isShowing()) {
            window.dismiss();
            lighton();
        }
    }

    /**
     * 屏幕变暗
     */
    private void lightoff() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Alpha 0.4 dims the whole activity window behind the share popup; lighton sets it back to
        // 1.0.
        params.alpha = 0.4f;
        getWindow().setAttributes(params);
    }

    /**
     * 屏幕变亮
     */
    private void lighton() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }


    /**
     * Re-enables every share button. Each is null-checked because the share popup may never have
     * been opened.
     */
    private void setWxClick() {
        if (wxTv != null) {
            wxTv.setClickable(true);
        }
        if (momentTv != null) {
            momentTv.setClickable(true);
        }
        if (qqTv != null) {
            qqTv.setClickable(true);
        }
        if (qzoneTv != null) {
            qzoneTv.setClickable(true);
        }
        if (weiboTv != null) {
            weiboTv.setClickable(true);
        }
    }


    /**
     * Every outcome posts a WenXinMessageStatusEvent and re-enables the share buttons;
     * onMessageEvent, subscribed with ThreadMode.MAIN, shows the toast on the main thread.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> data) {
            Log.e("kid", "分享成功");
            EventBus.getDefault().post(new WenXinMessageStatusEvent(1));

            setWxClick();//点击按钮可变状态
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            Log.e("kid", "分享失败" + throwable.toString());
            // Throwable.toString gives just the class name when there is no message, and that bare
            // name is the form compared here; any other error maps to status 3.
            if (throwable.toString().equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")) {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(4));
            } else if (throwable.toString().equals("cn.sharesdk.tencent.qzone.QQClientNotExistException")) {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(5));
            } else {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(3));
            }
            setWxClick();//点击按钮可变状态
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Log.e("kid", "分享取消");
            EventBus.getDefault().post(new WenXinMessageStatusEvent(2));
            setWxClick();//点击按钮可变状态
        }
    };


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

    /**
     * These values match the statuses posted by platformActionListener and the QQ check in
     * openWindow.
     */
    private static final int SUCCUESS = 1;
    private static final int CANCEL = 2;
    private static final int ERROR = 3;
    private static final int NOWENXIN = 4;
    private static final int NOQQCLINET = 5;

    //处理分享状态消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WenXinMessageStatusEvent event) {
        if (event != null) {
            String content = null;
            switch (event.getStatus()) {
                case SUCCUESS:
                    content = "分享成功";
                    break;
                case CANCEL:
                    content = "分享取消";
                    break;
                case ERROR:
                    content = "分享失败";
                    break;
                case NOWENXIN:
                    content = "本机暂未安装微信";
                    break;
                case NOQQCLINET:
                    content = "本机暂未安装QQ";
                    break;
            }
            if (!TextUtils.isEmpty(content)) {
                ToastUtils.showMessageCenter(this, content);
            }
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_info_new;
    }


    @OnClick({R.id.info_useful_tv, R.id.comment_info_tv, R.id.info_useless_tv, R.id.info_share_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_useful_tv://有用
                // Both rating buttons check the same flag, so after either rating, further taps on
                // both only show the repeat warning.
                if (isGiveLike) {//限制不能多次点赞
                    ToastUtils.showMessageCenter(this, "不能重复操作");
                } else {
                    setUsefulTv();
                    // Without a token, setUsefulTv changes nothing and no request is sent. With
                    // one, the +1 label fades through add_one_alpha while "good" is sent.
                    if (!TextUtils.isEmpty(token)) {
                        addOneTv.setVisibility(View.VISIBLE);
                        AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.add_one_alpha);
                        addOneTv.setAnimation(animation);
                        rxjavaNetHelper.updateAppNewZiXunGiveLike(token, zxId, "good");
                    }
                }
                break;
            case R.id.comment_info_tv://评论
                // This button opens the ZXCommentDialogFragment, whereas a row tap opens the
                // inline comment popup.
                if (UserInfoHelper.getToken(this) != null) {//用户是否登录
                    commentDialog("", 0);//弹出评论框
                } else {
                    startActivity(new Intent(this, LoginActivity.class));//跳转登录界面
                }
                break;
            case R.id.info_useless_tv:
                if (isGiveLike) {//限制不能多次点赞
                    ToastUtils.showMessageCenter(this, "不能重复操作");
                } else {
                    setUselessTv();
                    if (!TextUtils.isEmpty(token)) {
                        rxjavaNetHelper.updateAppNewZiXunGiveLike(token, zxId, "bad");
                    }
                }
                break;
            case R.id.info_share_tv://分享
                openWindow();
                break;
        }
    }


    /**
     * 点赞设置
     */
    private void setUsefulTv() {
        // The icon changes and isGiveLike is set only when the cached token is non-empty.
        TokenFailUtils.isToken(this, token);//token失效跳到登录界面
        if (token != null && !token.equals("")) {//判断用户是否登录
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.info_useful_after);
            // setCompoundDrawables uses the drawable's own bounds, so they are set explicitly to
            // 65×65 pixels; without them the icon would not show at the intended size.
            drawableLeft.setBounds(0, 0, 65, 65);
            infoUsefulTv.setCompoundDrawables(drawableLeft, null, null, null);
            isGiveLike = true;
        }
    }

    /**
     * 没用设置
     */
    private void setUselessTv() {
        TokenFailUtils.isToken(this, token);//token失效跳到登录界面
        if (token != null && !token.equals("")) {//判断用户是否登录
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.info_useless_after);
            drawableLeft.setBounds(0, 0, 65, 65);
            infoUselessTv.setCompoundDrawables(drawableLeft, null, null, null);
            isGiveLike = true;
        }
    }

    /**
     * Wraps the body in a full HTML page. The viewport fits device width and blocks zoom, images
     * scale down to the view width, and .pic paragraphs are centred with vertical padding.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}.pic{text-align:center; padding:.2rem 0;}</style></head><body>";
        String foot = "</body></html>";
        String html = head + bodyHTML + foot;
        return html;
    }

}
