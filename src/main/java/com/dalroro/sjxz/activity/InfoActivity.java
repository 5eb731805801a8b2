/*
 * Shows one news item fetched by the id passed in the launching intent, and lets the user share it
 * through ShareSDK. initView reads the id and starts the request through RxjavaNetHelper. onResult
 * stores the title, HTML body, image and share URL in fields and renders them, while onNetError
 * swaps the web view for a StateLayout error view whose reload repeats the request. The share
 * button opens a bottom popup whose buttons pass a platform name to showShareInfo. The outcome
 * comes back on platformActionListener, which re-enables the buttons and posts a
 * WenXinMessageStatusEvent that onMessageEvent turns into a toast while the activity is registered
 * on the bus.
 */
package com.dalroro.sjxz.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.Html5Webview;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.event.message.WenXinMessageStatusEvent;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppZiXunInfoResponse;
import com.dalroro.sjxz.utils.ToastUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfoActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult {


    /**
     * Intent extra key holding the item id; when the extra is absent initView makes no request at
     * all.
     */
    public static final String ZXID = "zxid";
    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.information_head_tv)
    TextView informationHeadTv;
    @BindView(R.id.information_info_tv)
    TextView informationInfoTv;
    @BindView(R.id.information_type_time_tv)
    TextView informationTypeTimeTv;
    @BindView(R.id.webView)
    Html5Webview webView;
    @BindView(R.id.share_moments_tv)
    TextView shareMomentsTv;
    @BindView(R.id.info_cl)
    ConstraintLayout infoCl;
    @BindView(R.id.sl_info_state)
    StateLayout slInfoState;
    private RxjavaNetHelper rxjavaNetHelper;

    /**
     * Kept so the reload listener set in onNetError can repeat the same request.
     */
    private String zxId;
    /**
     * Current share popup, replaced on every openWindow call; closeWindow does nothing while it is
     * null or not showing.
     */
    private PopupWindow window;
    /**
     * Popup buttons are kept as fields so setWxClick can re-enable them after a share callback;
     * each one disables itself on click so one tap starts only one share.
     */
    private TextView wxTv;
    private TextView momentTv;
    private TextView qqTv;
    private TextView qzoneTv;
    private TextView weiboTv;

    /**
     * Status codes carried by WenXinMessageStatusEvent from the share listener to onMessageEvent;
     * both sides must use these same values.
     */
    private static final int SUCCUESS = 1;
    private static final int CANCEL = 2;
    private static final int ERROR = 3;
    private static final int NOWENXIN = 4;
    /**
     * Share payload filled by onResult; all four stay null until a successful response arrives.
     */
    private String title;
    private String content;
    private String imageUrl;
    private String url;

    @Override
    public int getLayout() {
        return R.layout.activity_info;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void initView() {
        titleNavView.link(this);
        titleNavView.setCenterTextView(R.string.information_info_title);
        titleNavView.setShowLeftImageView(0);

        // The helper reports back through onResult and onNetError, so the listener is set before
        // any request is started.
        rxjavaNetHelper = new RxjavaNetHelper(this);
        rxjavaNetHelper.setOnNetResult(this);

        zxId = getIntent().getStringExtra(ZXID);
        if (zxId != null)
            rxjavaNetHelper.getAppZiXunInfo(zxId);

        // Paired with the isRegistered check in onDestroy, so share-status events reach this
        // activity only between initView and destruction.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.share_moments_tv)
    public void onViewClicked() {
        //分享
        openWindow();
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onResult(int what, Object object) {
        // Only result code 711 is handled; a response whose isSuccess is false leaves the screen
        // unchanged and does not show the error view.
        if (what == 711) {
            AppZiXunInfoResponse response = (AppZiXunInfoResponse) object;
            if (response.isSuccess()) {
                // Hides any error view left by an earlier failed attempt, such as after a reload
                // from onNetError succeeds.
                if (slInfoState != null)
                    slInfoState.setVisibility(View.GONE);
                title = response.getZiXunInfo().getTitle();
                content = response.getZiXunInfo().getConentHtml();
                // The share link is the response's share address appended to a fixed base;
                // showShareInfo sends it as the page URL.
                url = "https://m.shop.example/" + response.getShareAddress();
                // May be null, in which case sharing falls back to the bundled R.mipmap.icon_512
                // bitmap.
                imageUrl = response.getZiXunInfo().getPic();
                informationHeadTv.setText(title);
                String category = response.getZiXunInfo().getCategory();
                String createTime = response.getZiXunInfo().getCreateTime();
                // Joined as category|time, so a category A and time T give A|T; trim only strips
                // whitespace at the outer ends.
                informationTypeTimeTv.setText((category + "|" + createTime).trim());
                webView.setVisibility(View.VISIBLE);
                // The body is wrapped by getHtmlData so its images scale to the screen width
                // before the web view renders it.
                webView.loadData(getHtmlData(content), "text/html; charset=UTF-8", null);
            }
        }
    }

    @Override
    public void onNetError(int what, Throwable e) {
        // The reload listener re-requests the same zxId; a successful answer then hides this error
        // view again in onResult.
        if (slInfoState != null) {
            webView.setVisibility(View.GONE);
            slInfoState.setVisibility(View.VISIBLE);
            slInfoState.showErrorView();
            slInfoState.setOnReloadListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReload() {
                    rxjavaNetHelper.getAppZiXunInfo(zxId);
                }
            });
        }
    }

    private final class NetworkImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            if (source.startsWith("http")) {
                if (imageUrl == null)
                    imageUrl = source;
                drawable = getImageFromNetwork(source);
            }
            if (drawable != null) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
            return drawable;
        }
    }

    private Drawable getImageFromNetwork(String urlString) {
        Drawable drawable = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            drawable = Drawable.createFromStream(is, null);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Shares the loaded page as a web link on the named ShareSDK platform, using the remote image
     * when one is known and otherwise the bundled icon bitmap. The outcome arrives later on
     * platformActionListener; the popup is closed right after share is called, not when sharing
     * finishes.
     */
    private void showShareInfo(String type) {
        Platform platform = ShareSDK.getPlatform(type);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);

        sp.setTitle(title);
        if (imageUrl != null)
            sp.setImageUrl(imageUrl);
        else
            sp.setImageData(((BitmapDrawable) getResources().getDrawable(R.mipmap.icon_512)).getBitmap());

        sp.setUrl(url);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行图文分享
        platform.share(sp);
        closeWindow();
    }

    private void showShareWX() {
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);

        sp.setTitle(title);
        if (imageUrl != null)
            sp.setImageUrl(imageUrl);
        else
            sp.setImageData(((BitmapDrawable) getResources().getDrawable(R.mipmap.icon_512)).getBitmap());

        sp.setUrl(url);
        weChat.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行图文分享
        weChat.share(sp);
        closeWindow();
    }

    private void showShareMoments() {
        Platform weChat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);

        sp.setTitle(title);
        if (imageUrl != null)
            sp.setImageUrl(imageUrl);
        else
            sp.setImageData(((BitmapDrawable) getResources().getDrawable(R.mipmap.icon_512)).getBitmap());

        sp.setUrl(url);
        // 设置分享事件回调
        weChat.setPlatformActionListener(platformActionListener);
        // 执行图文分享
        weChat.share(sp);
        closeWindow();
    }

    /**
     * Builds a fresh popup on each call, wiring each platform button to showShareInfo and the
     * cancel button to dismiss. lightoff dims the activity to alpha 0.3 and the dismiss listener
     * restores it, so every way the popup closes also undims the screen. The transparent
     * background together with setOutsideTouchable lets a tap outside dismiss it, and it is
     * anchored at the bottom center of the root layout.
     */
    private void openWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_shareinfo, null, false);
        window = new PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
        wxTv = view.findViewById(R.id.share_wx_tv);
        wxTv.setOnClickListener((View tempView) -> {
            wxTv.setClickable(false);
            showShareInfo(Wechat.NAME);
        });
        momentTv = view.findViewById(R.id.share_moments_tv);
        momentTv.setOnClickListener(v -> {
            momentTv.setClickable(false);
            showShareInfo(WechatMoments.NAME);
        });
        qqTv = view.findViewById(R.id.share_qq_tv);
        qqTv.setOnClickListener(v -> {
            qqTv.setClickable(false);
            showShareInfo(QQ.NAME);
        });
        qzoneTv = view.findViewById(R.id.share_qzone_tv);
        qzoneTv.setOnClickListener(v -> {
            qzoneTv.setClickable(false);
            showShareInfo(QZone.NAME);
        });
        weiboTv = view.findViewById(R.id.share_weibo_tv);
        weiboTv.setOnClickListener(v -> {
            weiboTv.setClickable(false);
            showShareInfo(SinaWeibo.NAME);
        });
        View cancelTv = view.findViewById(R.id.share_cancel_tv);
        cancelTv.setOnClickListener((View tempView) -> {
            window.dismiss();
            lighton();
        });
        lightoff();
        window.setOnDismissListener(() -> lighton());
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.showAtLocation((View) findViewById(R.id.info_cl), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the popup once the activity is no longer visible so a dimmed window is not
        // left behind on return.
        closeWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void closeWindow() {
        // Dismissing also fires the dismiss listener's lighton, so the call below sets alpha to 1
        // a second time.
        if (window != null && window.isShowing()) {
            window.dismiss();
            lighton();
        }
    }

    /**
     * Alpha on the window attributes dims the whole activity window behind the popup; lighton sets
     * it back to full opacity.
     */
    private void lightoff() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
    }

    private void lighton() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    /**
     * Every outcome posts a status event and then re-enables the popup buttons through setWxClick,
     * so a failed or cancelled share does not leave them disabled.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            Log.e("kid", "分享成功");
            EventBus.getDefault().post(new WenXinMessageStatusEvent(SUCCUESS));
            setWxClick();
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            Log.e("kid", "分享失败" + throwable.toString());
            // Throwable.toString() equals the bare class name only when the exception has no
            // message, so this matches that exception type with a null message and reports
            // NOWENXIN; anything else becomes ERROR.
            if (throwable.toString().equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")) {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(NOWENXIN));
            } else {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(ERROR));
            }
            setWxClick();
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Log.e("kid", "分享取消");
            EventBus.getDefault().post(new WenXinMessageStatusEvent(CANCEL));
            setWxClick();
        }
    };

    /**
     * The null checks cover a callback arriving before openWindow has ever created the buttons.
     */
    private void setWxClick() {
        if (wxTv != null)
            wxTv.setClickable(true);
        if (momentTv != null)
            momentTv.setClickable(true);
        if (qqTv != null)
            qqTv.setClickable(true);
        if (qzoneTv != null)
            qzoneTv.setClickable(true);
        if (weiboTv != null)
            weiboTv.setClickable(true);
    }

    /**
     * Wraps the body in a minimal page whose viewport meta fits the device width and turns off
     * zoom, and whose style caps images at 100% width with auto height so wide images shrink
     * instead of overflowing.
     */
    private String getHtmlData(String bodyHTML) {
        return "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +

                " <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>" +
                "<body>" + bodyHTML + "</body>" +
                "</html>";
    }

    /**
     * Delivered on the main thread, which showing a toast requires; a status outside the four
     * codes leaves message null and shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WenXinMessageStatusEvent event) {
        if (event != null) {
            String message = null;
            switch (event.getStatus()) {
                case SUCCUESS:
                    message = "分享成功";
                    break;
                case CANCEL:
                    message = "分享取消";
                    break;
                case ERROR:
                    message = "分享失败";
                    break;
                case NOWENXIN:
                    message = "本机暂未安装微信";
                    break;
            }
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showMessageCenter(this, message);
            }
        }
    }
}
