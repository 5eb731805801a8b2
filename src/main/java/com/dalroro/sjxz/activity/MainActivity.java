/*
 * Hosts the app's five bottom-tab pages in one container and runs startup work: a privacy-policy
 * prompt, a hot-patch query, push setup, crash-log upload, a version check and a download-record
 * request. initView registers the EventBus subscriber and the two broadcast receivers that
 * onDestroy unregisters, then hands the network and file work to one background thread whose last
 * step creates the tab fragments and shows home on the UI thread. Request results come back
 * through onResult, keyed by request code. An update the server asks for leads through two dialogs
 * to writeResponseBodyToDisk, which saves the APK, checks its signature and opens the installer.
 * The network receiver, the lifecycle callbacks and the download loop share isOnStop and
 * isReadyToInstall to decide when to show the offline reminder window and when to stop a download.
 */
package com.dalroro.sjxz.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.NetConnectWindowManager;
import com.dalroro.sjxz.customview.ProgressBarPopupWindow;
import com.dalroro.sjxz.event.message.MainPageControlEvent;
import com.dalroro.sjxz.event.message.MineOrderRefreshEvent;
import com.dalroro.sjxz.event.message.UpToStepEvent;
import com.dalroro.sjxz.fragment.dialogfragment.BeingUpdateDialogFragment;
import com.dalroro.sjxz.fragment.dialogfragment.CompulSoryRenewalDialogFragment;
import com.dalroro.sjxz.fragment.dialogfragment.DialogPolicyFragment;
import com.dalroro.sjxz.fragment.main.GoodsPageFragment;
import com.dalroro.sjxz.fragment.main.HomeFragment;
import com.dalroro.sjxz.fragment.main.MarketPageNewFragment;
import com.dalroro.sjxz.fragment.main.MySelfPageFragment;
import com.dalroro.sjxz.fragment.main.ShoppingCartFragment;
import com.dalroro.sjxz.getui_service.DemoIntentService;
import com.dalroro.sjxz.getui_service.DemoPushService;
import com.dalroro.sjxz.localsavesql.ClothesChange;
import com.dalroro.sjxz.localsavesql.ClothesChangeHelper;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.ApiManager;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppDownLoadResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.BugFeedBackResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ForcedUpdateResponse;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyNetWorkUtils;
import com.dalroro.sjxz.utils.SPUtils;
import com.dalroro.sjxz.utils.SnackbarUtil;
import com.dalroro.sjxz.utils.ToastUtils;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.taobao.sophix.SophixManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the EasyPermissions callbacks and OnNetResult so that RxjavaNetHelper can deliver
 * request results to onResult and errors to onNetError.
 */
public class MainActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks,
        RxjavaNetHelper.OnNetResult {

    /**
     * Log tag used only by the deep-link logging in openLink.
     */
    private static final String TAG = "571xz";

    @BindView(R.id.rb_Main)
    RadioButton rb_Main;


    @BindView(R.id.rb_Mine)
    RadioButton rb_Mine;

    @BindView(R.id.rb_Shopping)
    RadioButton rb_Shopping;

    /**
     * Holds the five tab buttons; its checked-change listener, set in initView, performs every tab
     * switch, including those started by the jump methods.
     */
    @BindView(R.id.rg_NavigationBG)
    RadioGroup rg_NavigationBG;
    @BindView(R.id.rb_goods)
    RadioButton rb_goods;
    @BindView(R.id.rb_shopcart)
    RadioButton rb_shopcart;
    @BindView(R.id.rl_main_root)
    ConstraintLayout rl_main_root;
    /**
     * line is visible for every tab except the cart, which shows line_1 instead.
     */
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line_1)
    View line_1;

    //底部分页导航
    private GoodsPageFragment goodsPageFragment;
    private MarketPageNewFragment marketPageNewFragment;
    private ShoppingCartFragment shoppingCartFragment;//购物车
    private HomeFragment homeFragment;
    private MySelfPageFragment mySelfPageFragment;//底部我的

    /**
     * True only when the stored value passes the check in initView; set false once the user
     * accepts the policy dialog.
     */
    private boolean firstAgree;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Any exception from the preference read or the user lookup is swallowed, so startup
        // continues without the policy dialog.
        try {
            String first = SPUtils.getKeyMessage(MainActivity.this, "HIS_SEARCH", "firstAgree");
            if (first == "") {
                firstAgree = true;
            }
            // The policy dialog appears only when no user record with id 1 exists and firstAgree
            // is true.
            if (UserInfoHelper.SearchUserInfo(MainActivity.this, 1L) == null && firstAgree) {
                showUpdateDialog();
            }
        } catch (Exception e) {

        }
        SophixManager.getInstance().queryAndLoadNewPatch();
        setTranslucentStatus();
        EventBus.getDefault().register(this);
        // Connectivity changes drive the offline reminder window; closing of system dialogs lets
        // HomeReceiver tell the home key from other reasons.
        registerReceiver(netWorkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(homeReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // One helper serves all three background requests, and each result comes back to onResult
        // on this activity.
        final RxjavaNetHelper netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        ((MyApplication) (getApplication())).addActivity(1, this);
        mPopupWindow = new ProgressBarPopupWindow(MainActivity.this);
        // A single-thread pool runs the startup work; the shutdown call below lets the already
        // queued task finish and only refuses new tasks.
        ExecutorService threadPool = Executors.newFixedThreadPool(1);
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                PushManager.getInstance().initialize(MainActivity.this.getApplicationContext(), DemoPushService.class);
                PushManager.getInstance().registerPushIntentService(MainActivity.this.getApplicationContext(), DemoIntentService.class);
                // When the crash directory is missing it is created and nothing is read, so a log
                // is uploaded only on a later start, after one has been written there.
                String logFilePath = Environment.getExternalStorageDirectory() + "/DalroRo_SJXZ/crash";
                File fileLog = new File(logFilePath);
                if (!fileLog.exists()) {
                    fileLog.mkdirs();
                } else {
                    logFile = new File(logFilePath + "/crashLog.log");
                    if (logFile.exists()) {
                        try {
                            // Reads the whole log; an empty file yields an empty string and is not
                            // uploaded.
                            String logInfo = ReadTxtFile(logFilePath + "/crashLog.log");
                            if (logInfo != null && logInfo.length() != 0) {
                                LogUtils.e("Log信息" + logInfo);
                                PackageManager manager = getPackageManager();
                                PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
                                try {
                                    // Sends the token when present, otherwise null, with the
                                    // device brand, model, SDK level, app version name and the log
                                    // text.
                                    if (UserInfoHelper.getToken(MainActivity.this) != null)
                                        netHelper.bugFeedBack(UserInfoHelper.getToken(MainActivity.this), android.os.Build.BRAND, android.os.Build.MODEL, String.valueOf(android.os.Build.VERSION.SDK_INT), info.versionName, logInfo);
                                    else
                                        netHelper.bugFeedBack(null, android.os.Build.BRAND, android.os.Build.MODEL, String.valueOf(android.os.Build.VERSION.SDK_INT), info.versionName, logInfo);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The log is deleted once the upload call returns, whether or not it
                            // had content, so a deleted log is not read again on the next start.
                            if (logFile != null && logFile.exists()) {
                                logFile.delete();
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                }
                PackageManager manager = getPackageManager();
                PackageInfo info = null;
                try {
                    info = manager.getPackageInfo(getPackageName(), 0);
                    // The installed versionCode is sent as a string; onResult reads code 655 as
                    // the ForcedUpdateResponse.
                    netHelper.forcedUpdate(String.valueOf(info.versionCode));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                PageInfo pageInfo = PageInfoHelper.SearchPageInfo(MainActivity.this, 1L);
                LogUtils.e("是否为新用户" + pageInfo.getHasRecordDownLoad());
                // The download-record request is sent only while the stored flag is 0; onResult
                // sets it to 1 on success, so the request repeats on each start until one
                // succeeds.
                if (pageInfo.getHasRecordDownLoad() == 0) {
                    netHelper.appDownLoad(1);
                }
                // Fragments are created lazily and reused. A tab switch creates one only if it is
                // still null. Creating them and showing home runs on the UI thread, as the tab
                // switches do, so the fields and the current fragment are never raced.
                runOnUiThread(() -> {
                    if (goodsPageFragment == null) {
                        goodsPageFragment = GoodsPageFragment.getInstance(null);
                    }
                    if (marketPageNewFragment == null) {
                        marketPageNewFragment = MarketPageNewFragment.getInstance(null);
                    }
                    if (shoppingCartFragment == null) {
                        shoppingCartFragment = ShoppingCartFragment.getInstance(null);
                    }
                    if (homeFragment == null) {
                        homeFragment = HomeFragment.getInstance(null);
                    }
                    if (mySelfPageFragment == null) {
                        mySelfPageFragment = MySelfPageFragment.getInstance(null);
                    }
                    // Home is the first page unless a link or a tab chosen meanwhile already shows one.
                    if (mCurrentFragment == null)
                        switchFragment(mCurrentFragment, homeFragment, R.id.fl_MainContain);
                });
            }
        });
        threadPool.shutdown();

        // Checked before the listener below is attached, so this only marks the home button; the
        // home fragment is shown by the startup task.
        rb_Main.setChecked(true);

        // Every tab but the cart records its id in mLastPosition, shows line and hides line_1,
        // creates its fragment if still null and switches away from the current fragment.
        rg_NavigationBG.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            switch (checkedId) {
                case R.id.rb_Main:
                    line.setVisibility(View.VISIBLE);
                    mLastPosition = R.id.rb_Main;
                    line_1.setVisibility(View.GONE);
                    if (homeFragment == null) {
                        homeFragment = HomeFragment.getInstance(null);
                    }
                    switchFragment(mCurrentFragment, homeFragment, R.id.fl_MainContain);

                    break;
                case R.id.rb_Mine:
                    line.setVisibility(View.VISIBLE);
                    mLastPosition = R.id.rb_Mine;
                    line_1.setVisibility(View.GONE);
                    if (mySelfPageFragment == null) {
                        mySelfPageFragment = MySelfPageFragment.getInstance(null);
                    }
                    switchFragment(mCurrentFragment, mySelfPageFragment, R.id.fl_MainContain);
                    break;
                case R.id.rb_Shopping:
                    line.setVisibility(View.VISIBLE);
                    mLastPosition = R.id.rb_Shopping;
                    line_1.setVisibility(View.GONE);
                    if (marketPageNewFragment == null) {
                        marketPageNewFragment = MarketPageNewFragment.getInstance(null);
                    }
                    switchFragment(mCurrentFragment, marketPageNewFragment, R.id.fl_MainContain);
                    break;
                case R.id.rb_goods:
                    line.setVisibility(View.VISIBLE);
                    mLastPosition = R.id.rb_goods;
                    line_1.setVisibility(View.GONE);
                    if (goodsPageFragment == null) {
                        goodsPageFragment = GoodsPageFragment.getInstance(null);
                    }
                    switchFragment(mCurrentFragment, goodsPageFragment, R.id.fl_MainContain);
                    break;
                case R.id.rb_shopcart:
                    // Without a token the cart is refused: login opens and the group checks
                    // mLastPosition again, which runs this listener for that tab. Example: on
                    // Goods, tapping the cart while logged out opens login and moves the check
                    // back to rb_goods.
                    if (UserInfoHelper.getToken(MainActivity.this) != null) {
                        line.setVisibility(View.GONE);
                        line_1.setVisibility(View.VISIBLE);
                        if (shoppingCartFragment == null) {
                            shoppingCartFragment = ShoppingCartFragment.getInstance(null);
                        }
                        switchFragment(mCurrentFragment, shoppingCartFragment, R.id.fl_MainContain);
                    } else {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        group.check(mLastPosition);
                    }
                    break;
            }

        });
        // Runs after the listener is attached, so a link that checks a tab goes through the
        // listener.
        openLink();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in openLink return this new link rather than the intent that
        // first started the activity.
        setIntent(intent);
        openLink();
    }

    /**
     * Routes a deep link by its path alone; scheme, host and port are only logged. Intents without
     * data and any other path do nothing.
     */
    private void openLink() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            // 完整的url信息
            Log.d(TAG, "url: " + uri.toString());
            // scheme部分
            Log.e(TAG, "scheme: " + uri.getScheme());
            // host部分
            Log.e(TAG, "host: " + uri.getHost());
            // port部分
            Log.e(TAG, "port: " + uri.getPort());
            String path = uri.getPath();
            Log.e(TAG, "path: " + path);

            // For a goods-detail link, goodsId is parsed as a long and passed under itemid; for
            // example a query of goodsId=123 opens GoodsDetailActivity with itemid 123. Without
            // goodsId nothing opens.
            if (path.equals("/h5/gotoAppGoodsDetail")) {
                Log.e(TAG, "query: " + uri.getQuery());
                String goodsId = uri.getQueryParameter("goodsId");
                if (goodsId != null) {
                    Intent intent = new Intent(MainActivity.this, GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("itemid", Long.parseLong(goodsId));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (path.equals("/h5/gotoAppGoods")) {
                // Checking rb_goods already switches through the listener; the lines below then
                // switch again to whatever GoodsPageFragment.getInstance returns.
                rb_goods.setChecked(true);
                line.setVisibility(View.VISIBLE);
                switchFragment(mCurrentFragment, GoodsPageFragment.getInstance(null), R.id.fl_MainContain);
            }
        }

    }

    /**
     * Shows the privacy-policy dialog. The back key is consumed and the negative button only shows
     * a toast, so among the dialog's own controls only the positive button closes it.
     */
    public void showUpdateDialog() {
        final DialogPolicyFragment compulSoryRenewalDialogFragment = DialogPolicyFragment.getInstance();
        compulSoryRenewalDialogFragment.setOnDialogClickListener(new DialogPolicyFragment.OnDialogBtnClick() {
            @Override
            public void onPositiveClick(View v) {
                compulSoryRenewalDialogFragment.dismiss();
                firstAgree = false;
                // Stores the string false under the same file and key that initView reads, then
                // asks for permissions through requiresMultiPermission.
                firstAgree = SPUtils.putKeyToSp(MainActivity.this, "HIS_SEARCH", "firstAgree", firstAgree + "");
                requiresMultiPermission();

            }

            @Override
            public void onNagtiveClick(View v) {
                ToastUtils.showMsgLocation(getApplication(), "请同意隐私内容，否则将无法使用 我们的服务。", 0, Gravity.TOP, 0, 0);
            }

        });
        compulSoryRenewalDialogFragment.show(getSupportFragmentManager(), "EditTextDialog");
        compulSoryRenewalDialogFragment.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog,
                                 int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//如果返回键按下
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Downloads the APK at the given update URL and hands the body to writeResponseBodyToDisk;
     * called once the user accepts the update dialog.
     */
    private void detectVersionUpdate(String url) {
        // The response body is written to disk on a thread of its own: the streamed body may not be
        // read on the main thread, where Retrofit calls back on Android. A failed request is ignored,
        // and so is an error status such as 404, which has no body.
        ApiManager.getInstance().getUpLoadApiService().UploadApk(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null)
                    new Thread(() -> writeResponseBodyToDisk(response.body())).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Exposes mCurrentFragment, the fragment each tab switch passes to switchFragment as the one
     * being replaced.
     */
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    /**
     * Each jump only checks a tab button, and the checked-change listener does the switch.
     */
    public void jumpToHome() {
        rb_Main.setChecked(true);
    }

    public void jumpToShop() {
        rb_Shopping.setChecked(true);
    }

    /**
     * Goes through the cart case of the listener, so without a token this opens login instead of
     * the cart.
     */
    private void jumpToShopCart() {
        rb_shopcart.setChecked(true);
    }

    public void jumpToGoods() {
        rb_goods.setChecked(true);
    }


    /**
     * Id of the last tab shown other than the cart, which the cart case checks again when login is
     * needed; starts at home.
     */
    private int mLastPosition = R.id.rb_Main;

    /**
     * The crash log found at startup, kept so it can be deleted after the upload call.
     */
    private File logFile;


    /**
     * The download progress dialog; the network receiver and the download loop dismiss it only
     * while isAdded holds.
     */
    private BeingUpdateDialogFragment beingUpdateDialogFragment;

    /**
     * Keeps the download loop reading. The progress dialog's button clears it, and so does losing
     * the network while stopped; the loop then ends before the next chunk.
     */
    private boolean isReadyToInstall = true;

    /**
     * Created on the first loss of network while in the foreground with overlay permission, and
     * reused for later losses.
     */
    private NetConnectWindowManager windowManager;
    private final NetWorkReceiver netWorkReceiver = new NetWorkReceiver();
    private final HomeReceiver homeReceiver = new HomeReceiver();
    /**
     * True while offline, so the home-key case removes the reminder window only when one may be
     * showing.
     */
    private boolean isNeedShowNetRemind;

    /**
     * True from onPause, onStop or onSaveInstanceState until the next onResume.
     */
    private boolean isOnStop = false;

    /**
     * Created in initView; showProgressBar and dismissWindow both check it for null.
     */
    private ProgressBarPopupWindow mPopupWindow;

    /**
     * Shows the centered progress popup only when getAPNType does not return -1, the activity is
     * not finishing and the popup is not already showing.
     */
    public void showProgressBar() {
        if (MyNetWorkUtils.getAPNType(MainActivity.this) != -1) {
            if (mPopupWindow != null && !MainActivity.this.isFinishing() && !mPopupWindow.isShowing()) {
                mPopupWindow.showAtLocation(rl_main_root,
                        Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * Dismisses only when the activity is not finishing and the popup is showing, so repeated
     * calls do nothing.
     */
    public void dismissWindow() {
        if (!MainActivity.this.isFinishing()) {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
    }


    /**
     * Shows the update dialog with the update text and forced flag as arguments. Accepting opens
     * the progress dialog before starting the download; declining with fource 1 exits the process,
     * while any other value only closes the dialog.
     */
    private void showUpdateDialog(String updateInfo, final String url, final int fource) {
        Bundle bundle = new Bundle();
        bundle.putString("DIALOGUPDATETYPE", updateInfo);
        bundle.putInt("FORCEUPDATE", fource);
        final CompulSoryRenewalDialogFragment compulSoryRenewalDialogFragment = CompulSoryRenewalDialogFragment.getInstance(bundle);
        compulSoryRenewalDialogFragment.setOnDialogClickListener(new CompulSoryRenewalDialogFragment.OnDialogBtnClick() {
            @Override
            public void onPositiveClick(View v) {
                compulSoryRenewalDialogFragment.dismiss();
                showBeingUpdate(fource);
                detectVersionUpdate(url);
            }

            @Override
            public void onNagtiveClick(View v) {
                compulSoryRenewalDialogFragment.dismiss();
                if (fource == 1)
                    System.exit(0);
            }

        });
        compulSoryRenewalDialogFragment.show(getSupportFragmentManager(), "EditTextDialog");
    }


    /**
     * Shows the progress dialog; its button clears isReadyToInstall to stop the download and, when
     * strength is 1, exits the process.
     */
    private void showBeingUpdate(final int strength) {
        Bundle bundle = new Bundle();
        bundle.putInt("FORCEUPDATE", strength);
        beingUpdateDialogFragment = BeingUpdateDialogFragment.getInstance(bundle);
        beingUpdateDialogFragment.setOnDialogClickListener((v) -> {
            isReadyToInstall = false;
            beingUpdateDialogFragment.dismiss();
            if (strength == 1) {
                System.exit(0);
            }

        });
        // Added at once: the download started next dismisses it only if isAdded() already holds.
        beingUpdateDialogFragment.showNow(getSupportFragmentManager(), "EditTextDialog");
    }

    /**
     * Time of the last back press that showed the exit hint; 0 at first, so the first press always
     * shows it.
     */
    private long firstTime;

    /**
     * An active network hides the reminder window. With no active network, a running download is
     * stopped only while the activity is stopped, and the reminder is shown only in the foreground
     * with overlay permission.
     */
    public class NetWorkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //当前网络情况
            String action = intent.getAction();
            if (action == null || !action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                isNeedShowNetRemind = false;
                if (windowManager != null)
                    windowManager.removeWindow();
            } else {
                // While stopped, losing the network dismisses the progress dialog and clears
                // isReadyToInstall, so the download loop ends.
                if (beingUpdateDialogFragment != null) {
                    if (beingUpdateDialogFragment.isAdded() && isOnStop) {
                        beingUpdateDialogFragment.dismiss();
                        isReadyToInstall = false;
                    }

                }
                isNeedShowNetRemind = true;
                // hasAddWindowPermission starts a permission request when it returns false. The
                // first loss only constructs the manager; later losses call addWindow on it.
                if (!isOnStop && hasAddWindowPermission()) {
                    if (windowManager == null)
                        windowManager = new NetConnectWindowManager(MainActivity.this);
                    else
                        windowManager.addWindow();
                }
            }
        }
    }

    /**
     * Back exits only on a second press within a second. Example: with firstTime 5000 a press at
     * 5600 gives 600, not over 1000, so System.exit runs; a press at 7000 gives 2000 and shows the
     * hint again. Exactly 1000 apart also exits.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if ((secondTime - firstTime) > 1000) {
                Snackbar snackbar = Snackbar.make(rl_main_root, "再按一次退出程序", Snackbar.LENGTH_SHORT);
                SnackbarUtil.setSnackbarColor(snackbar,
                        getResources().getColor(R.color.white),
                        getResources().getColor(R.color.hollow_yes)
                );
                snackbar.show();
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Listens for system dialogs closing and reads the reason extra to tell a home-key press from
     * recent apps, lock and assist.
     */
    class HomeReceiver extends BroadcastReceiver {
        private static final String LOG_TAG = "HomeReceiver";
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
        private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.e("onReceive: action: " + action);
            if (action == null)
                return;
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // android.intent.action.CLOSE_SYSTEM_DIALOGS
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                LogUtils.e("reason: " + reason);
                if (reason == null)
                    return;
                // Only the home-key reason acts, removing the reminder window while
                // isNeedShowNetRemind holds; the other reasons are only logged.
                switch (reason) {
                    case SYSTEM_DIALOG_REASON_HOME_KEY:
                        // home key处理点
                        if (windowManager != null && isNeedShowNetRemind)
                            windowManager.removeWindow();
                        LogUtils.e("homekey");
                        break;
                    case SYSTEM_DIALOG_REASON_RECENT_APPS:
                        // long press home key or activity switch
                        LogUtils.e("long press home key or activity switch");
                        break;
                    case SYSTEM_DIALOG_REASON_LOCK:
                        // lock
                        LogUtils.e("lock");
                        break;
                    case SYSTEM_DIALOG_REASON_ASSIST:
                        LogUtils.e("assist");
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Streams the body in 8192-byte chunks into the fixed APK path and posts progress as
     * UpToStepEvent. Returns true when the loop ends normally and false on an IOException;
     * detectVersionUpdate ignores the result.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            File apk = null;
            // apk stays null when external storage is not mounted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                apk = new File(getFilePath());
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[8192];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(apk);

                // The loop ends at end of stream or once isReadyToInstall is cleared.
                while (isReadyToInstall) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                    // Progress is a whole percent: 250,000 of 1,000,000 bytes gives (int)(0.25 *
                    // 100) = 25. The chunk that reaches the full length takes the else branch
                    // instead, so 100 is never posted here.
                    if (fileSize > fileSizeDownloaded) {
                        EventBus.getDefault().post(new UpToStepEvent((int) (fileSizeDownloaded * 1.0 / fileSize * 100)));
                    } else {
                        // Once the downloaded count reaches contentLength, the progress dialog is
                        // dismissed if it is still added and isStateEnable allows it.
                        if (beingUpdateDialogFragment != null && beingUpdateDialogFragment.isAdded() && isStateEnable()) {
                            beingUpdateDialogFragment.dismiss();
                        }
                        //下载完成后打开安装界面

                        String apkPath = getFilePath();
                        // An APK whose package name or signatures differ from the installed app's
                        // is deleted and the installer is not opened; the next read then hits end
                        // of stream and the loop exits.
                        if (!hasSameSignatureAsApp(apkPath)) {
                            new File(apkPath).delete();
                            continue;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri;
                        //由于Android 7.0 权限问题，所以要进行处理
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(this, "com.dalroro.sjxz.fileProvider", new File(apkPath));
                            Intent installAPKIntent = new Intent(Intent.ACTION_VIEW);
                            installAPKIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            installAPKIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            uri = Uri.fromFile(new File(apkPath));
                        }
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        startActivity(intent);

                    }
                }

                // Flushes after the loop; finally closes both streams whether the loop ended
                // normally or threw.
                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Compares the archive's package name and signature array with those of the installed app;
     * Arrays.equals needs the same count and order. A file that cannot be parsed yields null
     * archive info and false.
     */
    private boolean hasSameSignatureAsApp(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null
                    && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Creates the directory on every call and returns the same file path each time, so every
     * download overwrites the previous APK.
     */
    private String getFilePath() {
        String filePath = Environment.getExternalStorageDirectory() + "/DalroRo_SJXZ/edtionInfo/";
        File dir = new File(filePath);
        dir.mkdirs();
        filePath = filePath + "SJXZ.apk";
        return filePath;
    }


    /**
     * Joins the lines with a newline after each, using the default charset: a file with lines a
     * and b returns "a\nb\n". A directory, a missing file or a read error returns the empty
     * string.
     */
    private String ReadTxtFile(String strFilePath) {
        String path = strFilePath;
        String content = "";
        File file = new File(path);
        if (file.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                StringBuilder sb = new StringBuilder();
                while ((line = buffreader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                content = sb.toString();
                instream.close();
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            }
        }

        return content;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {


    }

    /**
     * Returns true when the camera permission is held; otherwise requests it with code 11 and
     * returns false for this call.
     */
    public boolean hasCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "是否允许星座进货宝访问您的相机", 11, perms);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only checks: true when both location permissions are held. Unlike the camera check it
     * requests nothing.
     */
    public boolean hasLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Requests the overlay permission with code 15 when missing and returns false for this call.
     * From Android 6 the user allows overlays in the system settings, which only
     * Settings.canDrawOverlays reads; a runtime permission check never sees that grant.
     */
    private boolean hasAddWindowPermission() {
        String[] perms = {Manifest.permission.SYSTEM_ALERT_WINDOW};
        if (Build.VERSION.SDK_INT >= 23 ? !Settings.canDrawOverlays(this) : !EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "是否允许星座进货宝弹出悬浮窗", 15, perms);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        permissionsDenyAct(perms);
    }

    /**
     * Sets the view's layout height to getStatusBarHeight; the view must already have layout
     * params.
     */
    public void setBarHeight(View statusBarHeightView) {
        ViewGroup.LayoutParams layoutParams = statusBarHeightView.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        statusBarHeightView.setLayoutParams(layoutParams);
    }

    /**
     * Builds two push tags from the names in ss and sets them in one call.
     */
    public void setGeTuiTag() {
        String[] ss = {"tagnormal", "tagsenior"};
        int tagcude;

        Tag[] t = new Tag[ss.length];
        for (int i = 0; i < ss.length; i++) {
            Tag tag = new Tag();
            tag.setName(ss[i]);
            t[i] = tag;
        }
        // The serial number is the current time in milliseconds. The returned code picks the log
        // message: 0 means success, and codes not listed keep the default message.
        tagcude = PushManager.getInstance().setTag(this, t, System.currentTimeMillis() + "");

        String logMess = "设置标签失败,未知异常";
        switch (tagcude) {
            case 0:
                logMess = "设置标签成功";
                break;
            case 20001:
                logMess = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;
            case 20002:
                logMess = "设置标签失败, 频率过快, 两次间隔应大于1s";
                break;
            case 20003:
                logMess = "设置标签失败, 标签重复";
                break;
            case 20004:
                logMess = "设置标签失败, 服务未初始化成功";
                break;
            case 20005:
                logMess = "设置标签失败, 未知异常";
                break;
            case 20006:
                logMess = "设置标签失败, tag 为空";
                break;
            case 20008:
                logMess = "还未登陆成功";
                break;
            case 20009:
                logMess = "该应用已经在黑名单中,请联系售后支持!";
                break;
            case 20010:
                logMess = "已存 tag 超过限制";
                break;
            default:
                break;
        }
        LogUtils.e(logMess);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnStop = false;
    }

    @Override
    protected void onPause() {
        // Set in onPause, onStop and onSaveInstanceState, so the network receiver treats the
        // activity as stopped as soon as it leaves the foreground; onResume clears it.
        isOnStop = true;
        super.onPause();

    }

    @Override
    protected void onStop() {
        isOnStop = true;
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        isOnStop = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * Request errors are ignored here, and no retry is made.
     */
    @Override
    public void onNetError(int requestCode, Throwable e) {

    }

    /**
     * Each request code is matched to the response type its request returns and the result cast to
     * it; other codes are ignored.
     */
    @Override
    public void onResult(int requestCode, Object result) {
        // Code 639 is the crash-log upload; success is only logged.
        if (requestCode == 639) {
            BugFeedBackResponse bugFeedBackResponse = (BugFeedBackResponse) result;
            if (bugFeedBackResponse.isSuccess()) {
                LogUtils.e("日志上传成功");
            }
        } else if (requestCode == 655) {
            ForcedUpdateResponse forcedUpdateResponse = (ForcedUpdateResponse) result;
            if (forcedUpdateResponse.isSuccess()) {
                // An update is offered only when needUpdate is the string 1 and isStateEnable
                // allows showing a dialog.
                if (forcedUpdateResponse.getNeedUpdate() != null && forcedUpdateResponse.getNeedUpdate().equals("1")) {
                    if (isStateEnable()) {
                        showUpdateDialog(forcedUpdateResponse.getUpdateContent(), forcedUpdateResponse.getUpdateUrl(), forcedUpdateResponse.getForced());
                    }
                }

            }
        } else if (requestCode == 742) {
            // Code 742: on success the stored record flag becomes 1, so startup stops sending this
            // request.
            AppDownLoadResponse appDownLoadResponse = (AppDownLoadResponse) result;
            if (appDownLoadResponse.isSuccess()) {
                PageInfo pageInfo = PageInfoHelper.SearchPageInfo(MainActivity.this, 1L);
                pageInfo.setHasRecordDownLoad(1);
                PageInfoHelper.insertOrReplace(MainActivity.this, pageInfo);
            }

        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    /**
     * Runs on the main thread; an event carrying a non-null control event returns to the home tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineOrderRefreshEvent event) {
        if (event != null) {
            LogUtils.e("activity收到返回事件");
            if (event.getControlevent() != null)
                jumpToHome();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainPageControlEvent event) {
        if (event != null) {
            LogUtils.e("activity收到返回事件");
            // Page 3 opens the cart, 2 goods and 1 home; any other value is ignored.
            if (event.getCurrentPage() == 3) {
                jumpToShopCart();
            } else if (event.getCurrentPage() == 2) {
                jumpToGoods();
            } else if (event.getCurrentPage() == 1) {
                jumpToHome();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register calls in initView.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(netWorkReceiver);
        unregisterReceiver(homeReceiver);
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    /**
     * Marks the main-page and type-page rows in the local store for refresh through
     * insertOrReplace, each keyed by its page id.
     */
    @Override
    public void setClothesRefresh() {

        ClothesChange clothesChange = new ClothesChange();
        clothesChange.setId(ClothesChangeHelper.MAIN_PAGE);
        clothesChange.setIsRefresh(true);
        ClothesChangeHelper.insertOrReplace(MainActivity.this,clothesChange);

        ClothesChange clothesChange2 = new ClothesChange();
        clothesChange2.setId(ClothesChangeHelper.TYPE_PAGE);
        clothesChange2.setIsRefresh(true);
        ClothesChangeHelper.insertOrReplace(MainActivity.this,clothesChange2);
    }
}
