/*
 * Drives the first page of the goods detail screen inside GoodsDetailActivity. initView starts the
 * item detail request, and onResult then fills the banner, title, prices, counters, shop info,
 * service tags and the host's buttons from the response. RxjavaNetHelper reports every request
 * back through onResult or onNetResult with an integer request code, so the detail load,
 * collecting, add-to-cart and the seller check all go through one dispatcher. EventBus links the
 * rest: the attribute dialog posts SelectAttrAddEvent and GoodsAttrRecordEvent here, and share
 * callbacks post WenXinMessageStatusEvent, which this same fragment turns into a toast. The
 * fragment registers on EventBus in initView and unregisters in onDetach, and click listeners are
 * attached only after a successful detail load.
 */
package com.dalroro.sjxz.fragment.goodsdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ContactCustomerServiceActivity;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.ImageDetailActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.ShopInfoPageActivity;
import com.dalroro.sjxz.adpter.GlideImageLoder;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.CustScrollView;
import com.dalroro.sjxz.customview.SelectionAttrPopupWindow;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.event.message.GoodsAttrRecordEvent;
import com.dalroro.sjxz.event.message.SelectAttrAddEvent;
import com.dalroro.sjxz.event.message.UploadTB_WindowChoiceEvent;
import com.dalroro.sjxz.event.message.WenXinMessageStatusEvent;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AddGoodsToCartResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppItemDetailResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GoodsCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ImSellerResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;
import com.dalroro.sjxz.utils.StarsCountUtils;
import com.dalroro.sjxz.utils.ToastUtils;
import com.dalroro.sjxz.utils.TokenFailUtils;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 商品详情 首页
 */

public class GoodsDetailFirstPageFragment extends BaseFragment implements View.OnClickListener, Serializable, RxjavaNetHelper.OnNetResult {

    /**
     * ButterKnife view fields for the ids in the layout returned by getLayout; each id must exist
     * in fragment_goodsdetail_firstpage.
     */
    @BindView(R.id.rl_goodsdetailtop_choice)
    RelativeLayout rl_goodsdetailtop_choice;
    @BindView(R.id.banner_goodsdetailtop)
    Banner banner_goodsdetailtop;
    @BindView(R.id.tv_goodsdetailtop_describe)
    TextView tv_goodsdetailtop_describe;
    @BindView(R.id.tv_goodsdetailtop_price1)
    TextView tv_goodsdetailtop_price1;
    @BindView(R.id.tv_goodsdetailtop_price2)
    TextView tv_goodsdetailtop_price2;
    @BindView(R.id.tv_goodsdetailtop_area)
    TextView tv_goodsdetailtop_area;
    @BindView(R.id.tv_goodsdetailtop_goodsnum)
    TextView tv_goodsdetailtop_goodsnum;
    @BindView(R.id.tv_goodsdetailtop_releasetime)
    TextView tv_goodsdetailtop_releasetime;
    @BindView(R.id.tv_goodsdetailtop_marketname)
    TextView tv_goodsdetailtop_marketname;
    @BindView(R.id.ll_goodsdetailtop_reputationcontain)
    LinearLayout ll_goodsdetailtop_reputationcontain;
    @BindView(R.id.ll_goodsdetail_viewcontain)
    LinearLayout ll_goodsdetail_viewcontain;
    @BindView(R.id.tv_goodsdetailtop_selectcolor)
    TextView tv_goodsdetailtop_selectcolor;
    @BindView(R.id.ll_goodsdetailtop_root)
    LinearLayout ll_goodsdetailtop_root;
    @BindView(R.id.sl_goodsdetail_state)
    StateLayout sl_goodsdetail_state;
    @BindView(R.id.good_detail_share_tv)
    TextView good_detail_share_tv;
    @BindView(R.id.tv_goodsdetailtop_jumptoshop)
    TextView tv_goodsdetailtop_jumptoshop;
    @BindView(R.id.im_goodsdetailtop_shopicon)
    ImageView im_goodsdetailtop_shopicon;
    @BindView(R.id.cs_goodsdetailtop_scrollview)
    CustScrollView cs_goodsdetailtop_scrollview;


    /**
     * Banner image URLs from the last successful detail load; handed to ImageDetailActivity, read
     * by getCurrentBannerimg, and its first entry becomes the share image.
     */
    private ArrayList<String> imagelist = new ArrayList<>();
    /**
     * Created in initView with this fragment as the result listener, so every request made through
     * it comes back to onResult or onNetResult.
     */
    private RxjavaNetHelper rxjavaNetHelper;
    //弹出框
    private SelectionAttrPopupWindow mPopupWindow;
    /**
     * Last detail response, null until request 616 succeeds; read by collecting, getOneItemInfo,
     * the attribute dialog bundle and add-to-cart.
     */
    private AppItemDetailResponse response;
    /**
     * Collect state shown by the host: 1 collected, 0 not; seeded from getCollectId() > 0 and
     * flipped on each successful collect response.
     */
    private long mCurrentType;
    /**
     * Static weak reference to the newest instance made by getInstance, cleared again in onDetach.
     */
    private static WeakReference<GoodsDetailFirstPageFragment> mWR;
    /**
     * Set in onAttach by a cast, so hosting this fragment in any other activity throws
     * ClassCastException there.
     */
    private GoodsDetailActivity goodsDetailActivity;
    /**
     * Store id from the detail response; 0 means not loaded, and then no "shopid" extra is sent to
     * the shop page.
     */
    private long mShopId;

    /**
     * Inflated once on the first share tap and reused, while a new PopupWindow is built around it
     * on each open.
     */
    private View contentView;
    private PopupWindow window;
    private TextView wxTv;
    private TextView momentTv;
    private TextView qqTv;
    private TextView qzoneTv;
    private TextView weiboTv;
    /**
     * Share data filled in onResult: the goods title, the first banner image and the H5 path
     * appended to the share URL; all stay null until a successful load.
     */
    private String title;
    private String logoUrl;
    private String h5Str;
    /**
     * Site value read in initView and sent with each detail and collect request.
     */
    private String mWebSite = "";
    /**
     * Both flags come from the response as "== 1"; the attribute dialog may add to cart only when
     * both are true.
     */
    private boolean isOnSale = false;
    private boolean isOnLineSale = false;


    /**
     * Each call makes a new fragment with the given arguments and points mWR at it, replacing any
     * earlier reference.
     */
    public static synchronized GoodsDetailFirstPageFragment getInstance(Bundle b) {
        GoodsDetailFirstPageFragment fragment = new GoodsDetailFirstPageFragment();
        mWR = new WeakReference<GoodsDetailFirstPageFragment>(fragment);
        fragment.setArguments(b);
        return fragment;

    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Cast target used by nearly every method for context, token lookup and callbacks into the
        // host.
        goodsDetailActivity = (GoodsDetailActivity) activity;
    }

    @Override
    public void initView() {

        //获取用的时间
        long start = System.currentTimeMillis();
        // Guards against registering twice, since EventBus throws when an already registered
        // subscriber registers again.
        if (!EventBus.getDefault().isRegistered(GoodsDetailFirstPageFragment.this)) {
            EventBus.getDefault().register(GoodsDetailFirstPageFragment.this);
        }

        rxjavaNetHelper = new RxjavaNetHelper(goodsDetailActivity);
        rxjavaNetHelper.setOnNetResult(this);

        // Looks up the page info entry with key 1 and keeps its website for later requests.
        mWebSite = PageInfoHelper.SearchPageInfo(goodsDetailActivity, 1).getWebsite();

        // With no stored token the detail is requested anonymously by passing null.
        if (UserInfoHelper.getToken(goodsDetailActivity) != null) {
            String token = UserInfoHelper.getToken(goodsDetailActivity);
            rxjavaNetHelper.getAppItemDetail(token, goodsDetailActivity.getItemId(), mWebSite);
        } else {
            rxjavaNetHelper.getAppItemDetail(null, goodsDetailActivity.getItemId(), mWebSite);
        }

        //轮播图的监听
        banner_goodsdetailtop.setOnBannerListener(position -> {
            // Opens the full-screen viewer with the whole list and the tapped index; tapping the
            // third image sends position 2.
            Intent intent = new Intent();
            intent.setClass(goodsDetailActivity, ImageDetailActivity.class);
            Bundle b = new Bundle();
            b.putStringArrayList("fragment_imagedetail", imagelist);
            b.putInt("fragment_imageposition", position);
            intent.putExtras(b);
            startActivity(intent);
        });

        initControll();

    }

    //设置跳转监听
    private void initClick() {
        // Called only from the successful detail branch of onResult, so these views ignore taps
        // until data has loaded.
        rl_goodsdetailtop_choice.setOnClickListener(this);
        tv_goodsdetailtop_jumptoshop.setOnClickListener(this);
        im_goodsdetailtop_shopicon.setOnClickListener(this);
        tv_goodsdetailtop_marketname.setOnClickListener(this);
        good_detail_share_tv.setOnClickListener(this);
    }

    private void initControll() {
        // Forwards each vertical scroll offset to the host, which changes its header background
        // from it; the null check covers a detached fragment.
        cs_goodsdetailtop_scrollview.setOnScrollChangedListener((scrollView, x, y, oldx, oldy) -> {
            if (goodsDetailActivity != null) {
                goodsDetailActivity.scrollChangeBackground(y);
            }
        });

    }




    //获取当前Banner url
    public String getCurrentBannerimg(int position) {

        // Returns null for an empty list or an index past the end; with three images, position 3
        // gives null.
        if (imagelist.size() != 0 && position < imagelist.size()) {
            return imagelist.get(position);
        }

        return null;
    }

    //滚回top
    public void scrollTop() {
        cs_goodsdetailtop_scrollview.smoothScrollTo(0, 0);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_goodsdetail_firstpage;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_goodsdetailtop_choice://尺码等

                // Without a token the user is sent to login instead of starting the attribute
                // selection.
                if (UserInfoHelper.getToken(goodsDetailActivity) != null) {
                    showSelectDialog();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(goodsDetailActivity, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_goodsdetailtop_jumptoshop://跳转进入店铺

                // When the host reports a jump source, finishing the activity replaces opening a
                // new shop page.
                if (goodsDetailActivity != null && goodsDetailActivity.getJumpSource() != null) {
                    goodsDetailActivity.finish();
                } else {
                    Intent intent = new Intent(goodsDetailActivity, ShopInfoPageActivity.class);
                    Bundle b = new Bundle();
                    // A zero id leaves the bundle without "shopid".
                    if (mShopId != 0) {
                        b.putLong("shopid", mShopId);
                    }
                    intent.putExtras(b);
                    startActivity(intent);
                }
                break;

            case R.id.im_goodsdetailtop_shopicon:

                // The shop icon and market name reuse the shop button's branch through
                // performClick, so all three behave alike.
                tv_goodsdetailtop_jumptoshop.performClick();
                break;

            case R.id.tv_goodsdetailtop_marketname:
                tv_goodsdetailtop_jumptoshop.performClick();

                break;

            case R.id.good_detail_share_tv://分享

                // Opens the share sheet only when none is currently showing, which keeps taps from
                // stacking several windows.
                if (window == null || (window != null && !window.isShowing())) {
                    openWindow();
                }
                break;


        }
    }


    //展示选择dialog
    public void showSelectDialog() {
        // Does not show anything itself: it starts the seller check, and the 707 branch of
        // onResult shows the dialog only when getImSeller() is 0.
        rxjavaNetHelper.imSeller(UserInfoHelper.getToken(goodsDetailActivity));
    }

    //当前商品进行收藏
    public void setGoodsInCollect() {
        // Needs a loaded response with a non-zero goods id; the same request is used in both
        // directions, and the 617 result flips mCurrentType.
        if (response != null && response.getGoodsId() != 0) {
            rxjavaNetHelper.goodCollect(UserInfoHelper.getToken(goodsDetailActivity), response.getGoodsId(), response.getStoreId(), mWebSite);
        }
    }

    //获取当前的商品信息
    public AppItemDetailResponse getOneItemInfo() {
        // Returns null before the detail has loaded.
        if (response != null) return response;
        else return null;
    }

    /**
     * Status codes carried by WenXinMessageStatusEvent; the subscriber at the end of the class
     * maps each one to toast text.
     */
    private static final int SUCCUESS = 1;
    private static final int CANCEL = 2;
    private static final int ERROR = 3;
    private static final int NOWENXIN = 4;
    private static final int NOQQCLINET = 5;


    /**
     * Shared by every share call: each callback posts a status event for the main-thread
     * subscriber and re-enables the share buttons that were disabled on tap.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        /**分享成功的回调 */
        @Override
        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            Log.e("kid", "分享成功");
            EventBus.getDefault().post(new WenXinMessageStatusEvent(SUCCUESS));
            setWxClick();
        }

        /**分享失败的回调*/
        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            Log.e("kid", "分享失败" + arg2.toString());
            // Compares the throwable's toString with bare class names, which match only when the
            // exception has a null message, because Throwable.toString appends ": message"
            // otherwise; any other error posts ERROR.
            if (arg2.toString().equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")) {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(NOWENXIN));
            } else if (arg2.toString().equals("cn.sharesdk.tencent.qzone.QQClientNotExistException")) {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(NOQQCLINET));

            } else {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(ERROR));
            }
            setWxClick();
        }

        /**
         * 分享取消的回调
         *
         */
        @Override
        public void onCancel(Platform arg0, int arg1) {
            Log.e("kid", "分享取消");
            EventBus.getDefault().post(new WenXinMessageStatusEvent(CANCEL));
            setWxClick();
        }
    };


    /**
     * Any successful response, whatever its code, first hides the state layout and enables the
     * host's bottom bar.
     */
    @Override
    public void onResult(int requst, Object result) {
        if (sl_goodsdetail_state != null) {
            sl_goodsdetail_state.showSuccessView();
            sl_goodsdetail_state.setVisibility(View.GONE);
        }
        goodsDetailActivity.setBottonRoot(true);
        // Code 616 carries the AppItemDetailResponse that fills the whole page.
        if (requst == 616) {//商品详情
            response = (AppItemDetailResponse) result;
            if (response.isSuccess()) {
                h5Str = response.getH5Url();
                //分享的描述
                if (response.getTitle() != null) {
                    tv_goodsdetailtop_describe.setText(response.getTitle());
                    title = response.getTitle();
                }
                // Equal prices show one value and hide the second view; otherwise a lowest of 39
                // and a highest of 59 render as "¥39-" and "¥59" across both views.
                if (response.getLowestPrice() != null && response.getHighestPrice() != null) {
                    //最大值和最小值相等
                    if (response.getHighestPrice().equals(response.getLowestPrice())) {
                        tv_goodsdetailtop_price2.setVisibility(View.GONE);
                        tv_goodsdetailtop_price1.setText(setStringPrice("¥" + response.getHighestPrice()));
                    } else {
                        tv_goodsdetailtop_price1.setText(setStringPrice("¥" + response.getLowestPrice() + "-"));
                        tv_goodsdetailtop_price2.setText(setStringPrice("¥" + response.getHighestPrice()));
                    }
                }
                //浏览量
                tv_goodsdetailtop_area.setText(MyUtil.getStringBuilderValue("浏览量:", String.valueOf(response.getViewNum())));
                //商品货号
                if (response.getGoodsNo() != null && !response.getGoodsNo().equals("")) {
                    tv_goodsdetailtop_goodsnum.setText(MyUtil.getStringBuilderValue("商品货号:", response.getGoodsNo()));
                }
                //发布时间
                tv_goodsdetailtop_releasetime.setText(MyUtil.getStringBuilderValue("发布时间:", response.getCreateTime()));
                //市场店铺信息
                tv_goodsdetailtop_marketname.setText(MyUtil.getStringBuilderValue(response.getMarket(), response.getStoreNum()));
                //收藏值,是否收藏  这里取得Id
                if (response.getCollectId() > 0) {
                    mCurrentType = 1;
                } else {
                    mCurrentType = 0;
                }
                goodsDetailActivity.setCollectTag(mCurrentType);

                mShopId = response.getStoreId();

                //动态添加服务标签
                for (int i = 0; i < response.getServices().size(); i++) {
                    View view = View.inflate(goodsDetailActivity, R.layout.view_goodsdetail_function, null);
                    TextView tv_functionview_des = (TextView) view.findViewById(R.id.tv_functionview_des);
                    tv_functionview_des.setText(response.getServices().get(i));
                    ll_goodsdetail_viewcontain.addView(view);
                }
                //是否上架
                isOnSale = response.getOnSale() == 1;
                //商品是否支持在线购买
                isOnLineSale = response.getOnlineSale() == 1;


                //头像
                Glide.with(goodsDetailActivity).asBitmap().load(response.getShopHeadUrl()).into(im_goodsdetailtop_shopicon);

                // Draws the shop's star rating into the reputation container.
                StarsCountUtils.setReputation(ll_goodsdetailtop_reputationcontain, response.getStarNum(), goodsDetailActivity);


                //banner的展示
                if (imagelist.size() != 0) {
                    imagelist.clear();
                }
                imagelist.addAll(response.getImgSrcs());
                if (imagelist.size() > 0) {
                    logoUrl = imagelist.get(0);
                }
                // The banner receives the response's own list, not imagelist.
                banner_goodsdetailtop.setImages(response.getImgSrcs());
                banner_goodsdetailtop.setImageLoader(GlideImageLoder.getInstance());
                banner_goodsdetailtop.start();

                // The third argument is true only when skuColors is non-null and non-empty; null
                // or an empty list both give false.
                if (response.getSkuColors() != null) {
                    if (response.getSkuColors() != null && response.getSkuColors().size() == 0) {
                        goodsDetailActivity.setButtonClick(response.getOnSale() == 1, response.getOnlineSale() == 1, false);
                    } else {
                        goodsDetailActivity.setButtonClick(response.getOnSale() == 1, response.getOnlineSale() == 1, true);
                    }
                } else {
                    goodsDetailActivity.setButtonClick(response.getOnSale() == 1, response.getOnlineSale() == 1, false);
                }



                // Listeners are attached here, after the views hold real data.
                initClick();
                //发送店铺电话
                EventBus.getDefault().post(new UploadTB_WindowChoiceEvent(response.getShopTelephone()));
            } else {
                // A failed detail load shows the server message and closes the whole screen.
                ToastUtils.showMessageCenter(goodsDetailActivity, response.getException().getErrMsg());
                goodsDetailActivity.finish();
            }
        } else if (requst == 617) {//收藏
            // This local shadows the response field, so this.response still holds the detail data.
            GoodsCollectResponse response = (GoodsCollectResponse) result;
            if (response.isSuccess()) {
                // Flips the collect state and tells the host which message to show.
                if (mCurrentType == 0) {
                    mCurrentType = 1;
                    goodsDetailActivity.setCollectTag(mCurrentType);
                    goodsDetailActivity.showCollectRemind("收藏成功");

                } else if (mCurrentType == 1) {
                    mCurrentType = 0;
                    goodsDetailActivity.setCollectTag(mCurrentType);
                    goodsDetailActivity.showCollectRemind("取消成功");

                }
            } else if (response.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                // Only the expired-login message leads to the login screen; other collect failures
                // change nothing.
                Intent intent = new Intent();
                intent.setClass(goodsDetailActivity, LoginActivity.class);
                startActivity(intent);
            }
        } else if (requst == 656) {//加入购物车
            AddGoodsToCartResponse response = (AddGoodsToCartResponse) result;
            // On success the dialog reference is dropped so the next selection builds a fresh one,
            // and the selection label returns to its default text.
            if (response.isSuccess()) {
                LogUtils.e("提交成功");
                mPopupWindow = null;
                tv_goodsdetailtop_selectcolor.setText(getResources().getString(R.string.goodsdetailtop_choice));
                CommonRemindShowUtil.ShowCommonRemind("成功加入", getFragmentManager(), 2, null);
            } else if (response.getException() != null && response.getException().getErrMsg() != null && response.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                //重新添加
                if (mPopupWindow != null) {
                    // On failure the existing dialog's addToShopcart is called again before the
                    // message is shown.
                    mPopupWindow.addToShopcart();
                }
                // The remind dialog's callback sends the user to login through TokenFailUtils.
                CommonRemindShowUtil.ShowCommonRemind(getString(R.string.loginexpired), getFragmentManager(), 1, () -> TokenFailUtils.gotoLogin(goodsDetailActivity));
            } else if (response.getException() != null && response.getException().getErrMsg() != null) {
                //重新添加
                if (mPopupWindow != null) {
                    mPopupWindow.addToShopcart();
                }
                CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), getFragmentManager(), 1, null);
            }
        } else if (requst == 707) {//是否为供应商
            // A seller-check result that arrives while the dialog is already added or visible is
            // ignored, so double taps don't open it twice.
            if (mPopupWindow != null && (mPopupWindow.isVisible() || mPopupWindow.isAdded())) {
                //弹出框已显示，不再处理
            } else {
                ImSellerResponse response = (ImSellerResponse) result;
                if (response.isSuccess()) {
                    if (response.getImSeller() == 0) {//0  代表可以
                        if (mPopupWindow == null) {
                            Bundle b = new Bundle();
                            // Uses this.response, the detail data, because a local of the same
                            // name exists in the other branches.
                            b.putSerializable("fragment_response", this.response);
                            // Add-to-cart is enabled only when the item is on sale and sold
                            // online; on sale but not online gives true here.
                            b.putBoolean("ENABLEADDTOCART", isOnLineSale && isOnSale ? false : true);
                            mPopupWindow = SelectionAttrPopupWindow.getInstance(b);
                        }

                        // Shows the dialog only when it is not added, removing or visible, which
                        // avoids adding the same fragment twice.
                        if (mPopupWindow != null && (!mPopupWindow.isAdded() && !mPopupWindow.isRemoving() && !mPopupWindow.isVisible())) {
                            mPopupWindow.addToShopcart();
                            mPopupWindow.show(goodsDetailActivity.getSupportFragmentManager().beginTransaction(), "PopupWindowView");
                        }


                    } else if (response.getImSeller() == 1) {
                        // A seller value of 1 gets a refusal message; other values do nothing.
                        CommonRemindShowUtil.ShowCommonRemind("供应商不能进行此操作", goodsDetailActivity.getSupportFragmentManager(), 3, null);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectAttrAddEvent messageEvent) {
        // Needs the detail response loaded, since it reads the goods id for the cart request.
        LogUtils.e("获取数据" + messageEvent.getMessage() + "goodsid:" + response.getGoodsId());
        try {
            rxjavaNetHelper.addGoodsToCart(UserInfoHelper.getToken(goodsDetailActivity), messageEvent.getMessage(), response.getGoodsId());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoodsAttrRecordEvent messageEvent) {
        // A null or empty record leaves the current selection label unchanged.
        if (messageEvent.getGoodsRecord() != null && !messageEvent.getGoodsRecord().equals("")) {
            tv_goodsdetailtop_selectcolor.setText(messageEvent.getGoodsRecord());
        }
    }

    @Override
    public void onNetError(int requst, Throwable e) {
        // Any failed request, not just the detail load, switches the page to the error view and
        // disables the bottom bar.
        LogUtils.e("错误信息" + e.getMessage());
        if (sl_goodsdetail_state != null) {
            sl_goodsdetail_state.setVisibility(View.VISIBLE);
            sl_goodsdetail_state.showErrorView();
            goodsDetailActivity.setBottonRoot(false);
            // Each error installs a new reload action that repeats only the detail request, and
            // only when the host has a non-zero item id.
            sl_goodsdetail_state.setOnReloadListener(() -> {
                if (goodsDetailActivity.getItemId() != 0) {
                    if (UserInfoHelper.getToken(goodsDetailActivity) != null) {
                        String token = UserInfoHelper.getToken(goodsDetailActivity);
                        rxjavaNetHelper.getAppItemDetail(token, goodsDetailActivity.getItemId(), mWebSite);
                    } else {
                        rxjavaNetHelper.getAppItemDetail(null, goodsDetailActivity.getItemId(), mWebSite);
                    }
                }
            });
        }
    }


    //处理$ 符号 和 价格大小 字体大小等 (处理￥)
    private Spannable setStringPrice(String price) {
        // Shrinks the first character and enlarges the rest, so "¥39-" shows "¥" at 14sp and "39-"
        // at 24sp; the string must be non-empty.
        Spannable spannable = new SpannableString(price);
        //改变￥符号字体大小
        spannable.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_14)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //改变价格数量大小
        spannable.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_24)), 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters so a detached fragment gets no more events, then drops the static reference.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mWR = null;
    }

    private void openWindow() {
        // Inflated on the first open only; later opens reuse it and reassign the same listeners.
        if (contentView == null)
            contentView = LayoutInflater.from(goodsDetailActivity).inflate(R.layout.popupwindow_shareinfo_new, null, false);
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置popWindow的显示和消失动画
        window.setAnimationStyle(R.style.popwin_anim_style);
        wxTv = contentView.findViewById(R.id.share_wx_tv);
        // Each share button disables itself until a share callback calls setWxClick, so repeated
        // taps cannot start parallel shares.
        wxTv.setOnClickListener(v -> {
            v.setClickable(false);
            showShareInfo(Wechat.NAME);
        });

        momentTv = contentView.findViewById(R.id.share_moments_tv);
        momentTv.setOnClickListener(v -> {
            v.setClickable(false);
            showShareInfo(WechatMoments.NAME);
        });
        qqTv = contentView.findViewById(R.id.share_qq_tv);
        qqTv.setOnClickListener(v -> {
            // QQ is checked before sharing; without the client the sheet closes and the same
            // NOQQCLINET status event is posted.
            if (ContactCustomerServiceActivity.isQQClientAvailable(goodsDetailActivity)) {
                v.setClickable(false);
                showShareInfo(QQ.NAME);
            } else {
                window.dismiss();
                EventBus.getDefault().post(new WenXinMessageStatusEvent(NOQQCLINET));
            }
        });

        qzoneTv = contentView.findViewById(R.id.share_qzone_tv);
        qzoneTv.setOnClickListener(v -> {
            v.setClickable(false);
            showShareInfo(QZone.NAME);
        });

        weiboTv = contentView.findViewById(R.id.share_weibo_tv);
        weiboTv.setOnClickListener(v -> {
            v.setClickable(false);
            showShareInfo(SinaWeibo.NAME);
        });

        contentView.findViewById(R.id.share_cancel_tv).setOnClickListener(v -> {
            // Dismiss also fires the dismiss listener, so lighton runs twice; both set full
            // opacity.
            window.dismiss();
            lighton();
        });

        // Dims the activity window while the sheet is open; the dismiss listener restores it
        // however the sheet closes.
        lightoff();
        window.setOnDismissListener(() -> lighton());
        // A background is set so outside touches can dismiss the window on older Android versions.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.setTouchable(true);

        if (contentView.getParent() != null)
            ll_goodsdetailtop_root.removeView(contentView);

        // Shows the sheet along the bottom edge of the page root.
        window.showAtLocation(ll_goodsdetailtop_root, Gravity.BOTTOM, 0, 0);
    }

    private void lightoff() {
        WindowManager.LayoutParams lp = goodsDetailActivity.getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity.
        lp.alpha = 0.4f;
        goodsDetailActivity.getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = goodsDetailActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        goodsDetailActivity.getWindow().setAttributes(lp);
    }


    private void setWxClick() {
        // The buttons stay null until openWindow first runs, hence each null check.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WenXinMessageStatusEvent messageEvent) {
        if (messageEvent == null) return;
        // An unknown status leaves msg null, and no toast is shown.
        String msg = null;
        switch (messageEvent.getStatus()) {
            case SUCCUESS:
                msg = "分享成功";
                break;
            case CANCEL:
                msg = "分享取消";
                break;
            case ERROR:
                msg = "分享失败";
                break;
            case NOWENXIN:
                msg = "本机暂未安装微信";
                break;
            case NOQQCLINET:
                msg = "本机暂未安装QQ";
                break;
        }

        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showMessageCenter(goodsDetailActivity, msg);
        }
    }

    private void showShareInfo(String platformName) {
        // Shares a webpage whose URL is a fixed prefix plus h5Str; each platform reads different
        // fields, so the title, text and link are placed per platform.
        Platform platform = ShareSDK.getPlatform(platformName);
        Platform.ShareParams p = new Platform.ShareParams();
        p.setShareType(Platform.SHARE_WEBPAGE);
        p.setTitle(title);
        String tempUrl = "https://m.shop.example/" + h5Str;
        // QQ gets a fixed title, the goods title as text and the link as title URL.
        if (platformName.equals(QQ.NAME)) {
            p.setTitle("示例商城");
            p.setText(title);
            p.setTitleUrl(tempUrl);
        } else if (platformName.equals(QZone.NAME)) {
            p.setTitleUrl(tempUrl);
        } else if (platformName.equals(SinaWeibo.NAME)) {
            // Weibo has no link field here, so the link is appended straight after the title in
            // the text.
            p.setText(title + tempUrl);
        } else {
            // The remaining platforms, the two Wechat targets, take the link through setUrl.
            p.setUrl(tempUrl);
        }
        p.setImageUrl(logoUrl);

        platform.setPlatformActionListener(platformActionListener);
        platform.share(p);
        // The sheet closes right after share starts, without waiting for the platform callback.
        closeWindow();

    }

    private void closeWindow() {
        // Dismisses and restores brightness only when a sheet is actually showing.
        if (window != null && window.isShowing()) {
            window.dismiss();
            lighton();
        }

    }
}
