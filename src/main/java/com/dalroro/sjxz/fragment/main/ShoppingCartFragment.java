/*
 * Shows the signed-in user's shopping cart and lets the user select, edit, delete, move to
 * favourites or settle its items. A cart request (code 657) returns a CartResponse, which
 * refreshData flattens into shopCartList, one row per shop, goods, child order and summary, each
 * tagged by getCurrentType. The adapter draws that list and keeps a parallel check list. Check
 * changes cascade through checkStatus and checkAllStatus, and statutisticAllPrice recounts the
 * bottom bar. Each network answer comes back through onResult or onNetError and is routed by its
 * request code.
 */
package com.dalroro.sjxz.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ConfirmOrdersActivity;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.ShopInfoPageActivity;
import com.dalroro.sjxz.adpter.ShoppingCartAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.bean.ShopCartBean;
import com.dalroro.sjxz.bean.ShopCart_DetailBean;
import com.dalroro.sjxz.bean.ShopCart_GoodsBean;
import com.dalroro.sjxz.bean.ShopCart_ShopBean;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.event.message.ExpressNumEvent;
import com.dalroro.sjxz.fragment.dialogfragment.RemindDialogFragment;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.CartChildOrder;
import com.dalroro.sjxz.retrofit_netbean.beanapp.CartOrder;
import com.dalroro.sjxz.retrofit_netbean.beanapp.GoodsCartGroup;
import com.dalroro.sjxz.retrofit_netbean.beanapp.InvalidGoodsCartGroup;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CartResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.EditChildOrderNumResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.MoveOrderToCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RemoveOrdersResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SubmitOrdersResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;
import com.dalroro.sjxz.utils.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnNetResult so that every RxjavaNetHelper call made here answers through onResult or
 * onNetError with the request code it was issued under.
 */
public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener, RxjavaNetHelper.OnNetResult {

    @BindView(R.id.rl_shopcart_goodslist)
    RecyclerView rl_shopcart_goodslist;
    @BindView(R.id.tv_shopcart_settlecount)
    TextView tv_shopcart_settlecount;
    @BindView(R.id.tv_shopcart_staticprice)
    TextView tv_shopcart_staticprice;
    @BindView(R.id.tv_shopcart_settlement)
    TextView tv_shopcart_settlement;
    @BindView(R.id.cb_shopcart_selectall)
    CheckBox cb_shopcart_selectall;
    @BindView(R.id.im_shopcart_backicon) ImageView im_shopcart_backicon;//返回图标
    @BindView(R.id.tv_shopcart_edit) TextView tv_shopcart_edit;//编辑
    @BindView(R.id.tv_shopcart_invalidgoodscount) TextView tv_shopcart_invalidgoodscount;
    @BindView(R.id.ll_shopcart_invalidremind) LinearLayout ll_shopcart_invalidremind;
    @BindView(R.id.tv_shopcart_movetocollect) TextView tv_shopcart_movetocollect;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_shopcart_selectallroot) LinearLayout ll_shopcart_selectallroot;
    @BindView(R.id.rl_statutistic_root) ConstraintLayout rl_statutistic_root;//统计根布局
    @BindView(R.id.rl_shopcart_settlementroot) RelativeLayout rl_shopcart_settlementroot;//结算根布局
    @BindView(R.id.sl_shopcart_state) StateLayout sl_shopcart_state;
    @BindView(R.id.line_bar) View lineBar;
    private MainActivity mActivity;
    private ShoppingCartAdapter shoppingCartAdapter;
    private RxjavaNetHelper netHelper;
    private Gson gson;
    private PageInfo pageInfo;
    private DecimalFormat df;
    /**
     * Quantity asked for in the last onTextChange; it is written into the row only after the 660
     * answer succeeds.
     */
    private int changeCount;
    /**
     * Index in shopCartList of the child order row whose quantity is being changed, read back in
     * the 660 branch of onResult.
     */
    private int editCount;//编辑的位置
    /**
     * Index of the first type 4 row at or after editCount, whose count and total are adjusted
     * after a quantity change; if no such row is found it keeps its previous value.
     */
    private int changePosition;
    /**
     * Taken from getCanSelectAll()==1 on each successful cart load; when false and the edit label
     * reads "编辑", select-all shows the website prompt instead of selecting.
     */
    private boolean isAllSelect=true;
    /**
     * Only a 657 timeout sets it false; any 657 result sets it back to true.
     */
    private boolean isOnNetError=true;//请求超时时置为false，控制onResume是否重新请求
   /**
    * Lets getInstance hand back the same fragment while it is still reachable, and build a new one
    * once the referent has been collected.
    */
   public static WeakReference<ShoppingCartFragment> shoppingCartFragment;//定义一个弱引用
    /**
     * Shop, goods and child tree rebuilt from the flat rows by checkStatus on every call.
     */
    private ArrayList<ShopCart_ShopBean> shopBeanList=new ArrayList<>();
    /**
     * Snapshot of the adapter's check list, index-aligned with shopCartList; it is refreshed only
     * by statutisticAllPrice and checkAllStatus, and onClick reads the selection as of the last of
     * those calls.
     */
    private ArrayList<Boolean> isCheckList = new ArrayList<>();
    /**
     * The same list object is given to the adapter's constructor, so refreshData clears and
     * refills it in place instead of replacing it.
     */
    private ArrayList<ShopCartBean> shopCartList = new ArrayList<>();
    private String mCurrentWebSite;
    /**
     * The bundle is applied only when a new fragment is created; when a live instance is returned,
     * data is ignored.
     */
    public static synchronized ShoppingCartFragment getInstance(Bundle data){
         ShoppingCartFragment fragment=shoppingCartFragment==null?null:shoppingCartFragment.get();
         if(fragment==null){
             fragment=new ShoppingCartFragment();
             shoppingCartFragment=new WeakReference<>(fragment);
             fragment.setArguments(data);
         }
        return fragment;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity= (MainActivity) activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the cart each time the fragment is shown again; initValue itself sends the
        // request only when this is the current fragment.
        if(!hidden){
            mActivity.setStatusBarFontIconDark(true);
            initValue();
        }
    }

    @Override
    public void initView() {
        mCurrentWebSite="";
        mActivity.setStatusBarFontIconDark(true);
        gson = new Gson();
        netHelper = new RxjavaNetHelper(mActivity);
        netHelper.setOnNetResult(this);
        initRecyclerView();
        initClick();
        statutisticAllPrice();
        // Cached page record with id 1; its website goes with move-to-collect requests and it
        // stores the last cart JSON.
        pageInfo= PageInfoHelper.SearchPageInfo(mActivity,1L);
        LogUtils.e("重新加载");
        //添加全选框的监听
        cb_shopcart_selectall.setOnClickListener(v -> {
            mCurrentWebSite="";
            if((tv_shopcart_edit.getText().toString().equals("编辑"))&&isAllSelect==false){
                if (cb_shopcart_selectall.isChecked()) {
                    cb_shopcart_selectall.setChecked(false);
                }
                diffWebsitePrompt(getString(R.string.diffwebsite),null,null);
            }else{
                //全选和取消全选
                ArrayList<Boolean> list = new ArrayList<>();
                for (int i = 0; i < shopCartList.size(); i++) {
                    list.add(cb_shopcart_selectall.isChecked());
                }
                shoppingCartAdapter.setCheckList(list);
                shoppingCartAdapter.notifyDataSetChanged();
                statutisticAllPrice();
            }

        });
        // Paired with the unregister in onDestroy, so onMessageEvent receives ExpressNumEvent only
        // between the two.
        EventBus.getDefault().register(this);
        mActivity.setBarHeight(lineBar);
    }

    /**
     * All four views share onClick, which tells them apart by view id.
     */
    private void initClick() {
        //添加点击
        tv_shopcart_edit.setOnClickListener(this);
        tv_shopcart_movetocollect.setOnClickListener(this);
        tv_shopcart_settlement.setOnClickListener(this);
        ll_shopcart_selectallroot.setOnClickListener(this);
    }

    private void initRecyclerView() {
        rl_shopcart_goodslist.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rl_shopcart_goodslist.setLayoutManager(layoutManager);
        shoppingCartAdapter = new ShoppingCartAdapter(shopCartList, mActivity);
        shoppingCartAdapter.setCurrentLoadingType(true);//设置加载类型
        rl_shopcart_goodslist.setAdapter(shoppingCartAdapter);
        shoppingCartAdapter.setmCurrentWebSite(mCurrentWebSite);
        //刷新
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 ->
            netHelper.cart(UserInfoHelper.getToken(mActivity), 657)
        );

        shoppingCartAdapter.setOnItemClickListener(new ShoppingCartAdapter.OnItemClickListener() {
            @Override
            public void onShopClick(View item, int position) {
                Intent shopIntent = new Intent(mActivity, ShopInfoPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("shopid", shopCartList.get(position).getShopId());
                shopIntent.putExtras(bundle);
                startActivity(shopIntent);
            }

            @Override
            public void onGoodClick(View item, int position) {
                LogUtils.e("商品点击");
                Bundle bundle = new Bundle();
                bundle.putLong("itemid", shopCartList.get(position).getGoodsid());
                Intent intent = new Intent();
                intent.setClass(mActivity, GoodsDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onCheckClick(ArrayList<Boolean> list) {
                statutisticAllPrice();
            }

            @Override
            public void onTextChange(final int position, String value) {
                mActivity.showProgressBar();
                        changeCount = Integer.valueOf(value);
                        editCount = position;
                        for (int i = position; i < shopCartList.size(); i++) {
                            if (shopCartList.get(i).getCurrentType() == 4) {//4表示类型是大订单
                                changePosition = i;
                                break;
                            }
                      }
                try {
                    netHelper.editChildOrderNum(UserInfoHelper.getToken(mActivity), shopCartList.get(position).getChildOrderId(), Integer.valueOf(value));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void ShopCheck(int position, boolean isChecked) {
                        for (int i = position + 1; i < shopCartList.size(); i++) {
                            if (shopCartList.get(i).getCurrentType() == 1) {//代表这个items是商店类型
                                break;
                            } else if (shopCartList.get(i).getCurrentType() == 2) {//2表示商品的类型
                                shoppingCartAdapter.changeCheckStatus(i, isChecked);
                            } else if (shopCartList.get(i).getCurrentType() == 3) {//3表示子订单的类型
                                shoppingCartAdapter.changeCheckStatus(i, isChecked);
                            }
                        }
                        checkAllStatus();
                        shoppingCartAdapter.notifyDataSetChanged();
            }

            @Override
            public void GoodsCheck(int position, boolean isGoodsChecked) {
                        LogUtils.e("商品点击");
                        for (int i = position + 1; i < shopCartList.size(); i++) {
                            if (shopCartList.get(i).getCurrentType() == 2) {//2表示商品的类型代表商品向下的点击不再执行
                                break;
                            } else if (shopCartList.get(i).getCurrentType() == 3) {//3表示子订单的类型
                                shoppingCartAdapter.changeCheckStatus(i, isGoodsChecked);
                            }
                        }
                        checkAllStatus();
                        shoppingCartAdapter.notifyDataSetChanged();

            }

            @Override
            public void DetailCheck(int position, boolean isDetailChecked) {
                checkAllStatus();
            }

            @Override
            public void ClearClick(int position) {
                String value = "";
                for (int i = position + 1; i < shopCartList.size(); i++) {
                    if (shopCartList.get(i).getCurrentType() == 6) {
                        break;
                    }
                    value =  MyUtil.getStringBuilderValue(value,String.valueOf(shopCartList.get(i).getChildOrderId()), ",");
                }
                try {
                    netHelper.removeOrders(UserInfoHelper.getToken(mActivity), value);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void diffPrompt() {
                diffWebsitePrompt(getString(R.string.diffwebsite),null,null);
            }
        });

    }

    /**
     * Only checked type 3 rows count. Example: checked children of goods 11 at 2×15.0 and 3×15.0
     * and of goods 12 at 1×8.5 give sumPrice 83.5, pieces 6 and 2 distinct goods ids, so the bar
     * shows "2种6件 ; 不含邮费" and "¥ 83.50". The loop indexes shopCartList by the adapter list's
     * positions, so both lists must be the same length.
     */
    public void statutisticAllPrice() {
        //统计所选商品的价格
        if (isCheckList.size() != 0) {
            isCheckList.clear();
        }
        isCheckList.addAll(shoppingCartAdapter.getCheckList());
            if(df==null){
                // Created once and then reused; the pattern always prints two decimals and at
                // least one integer digit, so 0 becomes "0.00".
                df=new DecimalFormat("######0.00");
            }
            int pieces = 0;
            ArrayList<Long> orderidList = new ArrayList<>();
            double sumPrice = 0;
            for (int j = 0; j < isCheckList.size(); j++) {
           if (isCheckList.get(j) && shopCartList.get(j).getCurrentType() == 3) {
                    LogUtils.e("当前orderid" + shopCartList.get(j).getGoodsid());
                    sumPrice += shopCartList.get(j).getNum() * shopCartList.get(j).getPrice(); //商品总价格
                    pieces += shopCartList.get(j).getNum();
                    orderidList.add(shopCartList.get(j).getGoodsid());
            }
         }
                Set set = new HashSet();
                set.addAll(orderidList);
                tv_shopcart_settlecount.setText(MyUtil.getStringBuilderValue(String.valueOf(set.size()),"种",String.valueOf(pieces),"件 ; 不含邮费"));
                // For "¥ 83.50" (length 7, formatted number length 5), the three spans cover 0..1
                // "¥" at sp_12, 1..5 " 83." at sp_14 and 5..7 "50" at sp_12.
                Spannable spannable = new SpannableString("¥ " + df.format(sumPrice));
                spannable.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_14)), 1, df.format(sumPrice).length() + 1-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), df.format(sumPrice).length()+1-1, df.format(sumPrice).length() + 1+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_shopcart_staticprice.setText(spannable);


    }

    /**
     * Takes a fresh copy of the adapter's checks and rebuilds the tree. Each goods row is then set
     * from its isAllCheck(), and a shop is checked only if all of its goods passed. Select-all is
     * rewritten after each shop, so it ends true only if every goods of every shop passed; if
     * there are no shops it is left untouched.
     */
    public void checkAllStatus() {//改变全选框的状态根据数据来的
                if (isCheckList.size() != 0) {
                    isCheckList.clear();
                }
                isCheckList.addAll(shoppingCartAdapter.getCheckList());
                checkStatus();
                boolean isAllCheck = true;
                for (ShopCart_ShopBean shopBean : shopBeanList) {
                    boolean isGoodsCheck = true;//用来判断是否商品全选
                    for (ShopCart_GoodsBean goodsBean : shopBean.getGoodsBean()) {
                        if (goodsBean.isAllCheck()) {
                            shoppingCartAdapter.changeCheckStatus(goodsBean.getPosition(), true);
                        } else {
                            shoppingCartAdapter.changeCheckStatus(goodsBean.getPosition(), false);
                            isGoodsCheck = false;
                            isAllCheck = false;
                        }

                    }
                    if (isGoodsCheck) {
                        shoppingCartAdapter.changeCheckStatus(shopBean.getPosition(), true);
                    } else {
                        shoppingCartAdapter.changeCheckStatus(shopBean.getPosition(), false);
                    }

                    if (isAllCheck) {
                        cb_shopcart_selectall.setChecked(true);
                    } else {
                        cb_shopcart_selectall.setChecked(false);
                    }
            }

                shoppingCartAdapter.notifyDataSetChanged();


    }

    /**
     * Rebuilds the tree from the flat rows: shopIndex and goodsIndex point at the last shop and
     * goods seen, and goodsIndex restarts at each shop. A type 2 row must follow some type 1 row,
     * and a type 3 row must follow a type 2 row, or an index of -1 throws; refreshData emits rows
     * in that order. Example: shop 0, goods 1, child 2, child 3, summary 4, shop 5, goods 6, child
     * 7 gives two shops, the first holding goods 1 with children 2 and 3. Only types 1, 2 and 3
     * are read.
     */
    public void checkStatus() {
        if (shopBeanList.size() > 0) {
            shopBeanList.clear();
        }
        int shopIndex = -1;
        int goodsIndex = -1;
            for (int j = 0; j < shopCartList.size(); j++) {
                if (shopCartList.get(j).getCurrentType() == 1) {
                    ShopCart_ShopBean shopRoot = new ShopCart_ShopBean();
                    shopRoot.setCheck(isCheckList.get(j));
                    shopRoot.setPosition(j);
                    shopIndex++;
                    shopBeanList.add(shopRoot);
                    goodsIndex = -1;
                } else if (shopCartList.get(j).getCurrentType() == 2) {
                    ShopCart_GoodsBean goodsRoot = new ShopCart_GoodsBean();
                    goodsRoot.setPosition(j);
                    goodsRoot.setCheck(isCheckList.get(j));
                    if (shopBeanList.get(shopIndex).getGoodsBean() == null) {
                        ArrayList<ShopCart_GoodsBean> list = new ArrayList<>();
                        list.add(goodsRoot);
                        shopBeanList.get(shopIndex).setGoodsBean(list);
                    } else {
                        shopBeanList.get(shopIndex).getGoodsBean().add(goodsRoot);
                    }
                    goodsIndex++;
                } else if (shopCartList.get(j).getCurrentType() == 3) {
                    ShopCart_DetailBean orderRoot = new ShopCart_DetailBean();
                    orderRoot.setPosition(j);
                    orderRoot.setCheck(isCheckList.get(j));
                    if (shopBeanList.get(shopIndex).getGoodsBean().get(goodsIndex).getDetailBean() == null) {
                        ArrayList<ShopCart_DetailBean> list = new ArrayList<>();
                        list.add(orderRoot);
                        shopBeanList.get(shopIndex).getGoodsBean().get(goodsIndex).setDetailBean(list);
                    } else {
                        shopBeanList.get(shopIndex).getGoodsBean().get(goodsIndex).getDetailBean().add(orderRoot);
                    }
                }
       }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shoppingcart_new;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shopcart_edit:
                // The website filter and all checks are cleared before the mode flips. isEditMode
                // receives true when the label currently reads the edit text, that is, when
                // entering edit mode.
                shoppingCartAdapter.setmCurrentWebSite("");
                shoppingCartAdapter.resetCheck();
                shoppingCartAdapter.notifyDataSetChanged();
                isEditMode(tv_shopcart_edit.getText().equals(getResources().getString(R.string.edit)));
                break;
            case R.id.tv_shopcart_movetocollect:
                // Collects goods ids, not child order ids, of the checked child rows, so a goods
                // with two checked children appears twice. A successful 661 answer only shows a
                // message and does not reload the cart.
                String collectId = "";
                for (int j = 0; j < isCheckList.size(); j++) {
                    if (isCheckList.get(j) && shopCartList.get(j).getCurrentType() == 3) {
                        collectId = MyUtil.getStringBuilderValue(collectId,String.valueOf(shopCartList.get(j).getGoodsid()), ",");
                    }
                }
                try {
                    netHelper.moveOrderToCollect(UserInfoHelper.getToken(mActivity), collectId,pageInfo.getWebsite() );
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_shopcart_settlement:
                // The button's label picks the action: the settlement text submits the checked
                // child order ids, and an empty selection shows a reminder instead of sending
                // anything.
                if (tv_shopcart_settlement.getText().equals(getString(R.string.settlement))) {
                    String orderid = "";
                    for (int i = 0; i < isCheckList.size(); i++) {
                        if (isCheckList.get(i) && shopCartList.get(i).getCurrentType() == 3) {
                            orderid = MyUtil.getStringBuilderValue(orderid,String.valueOf(shopCartList.get(i).getChildOrderId()), ",");
                        }
                    }
                    if (orderid.length() == 0) {
                        CommonRemindShowUtil.ShowCommonRemind(mActivity.getString(R.string.pleasecheckgoods), getFragmentManager(), 3, null);
                    } else {
                        try {
                            netHelper.submitOrders(UserInfoHelper.getToken(mActivity), orderid);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (tv_shopcart_settlement.getText().equals(getString(R.string.alldelete))) {
                    //这里完成全部删除按钮的操作
                    String orderid = "";
                    for (int i = 0; i < isCheckList.size(); i++) {
                        if (isCheckList.get(i) && shopCartList.get(i).getCurrentType() == 3) {
                            orderid = MyUtil.getStringBuilderValue(orderid,String.valueOf(shopCartList.get(i).getChildOrderId()), ",");
                        }
                    }
                    try {
                        netHelper.removeOrders(UserInfoHelper.getToken(mActivity), orderid);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();

                    }
                }
                break;

            case R.id.ll_shopcart_selectallroot:
                // Applies the same guard as the checkbox listener. Otherwise performClick both
                // toggles the box and runs its listener, so tapping the whole row behaves like
                // tapping the box.
                if((tv_shopcart_edit.getText().toString().equals("编辑"))&&isAllSelect==false){
                    diffWebsitePrompt(getString(R.string.diffwebsite),null,null);

                }else{
                    cb_shopcart_selectall.performClick();
                }

                break;

        }
    }

    /**
     * Used when a response's error message equals the loginexpired string, and by initValue when
     * no token is stored.
     */
    public void loginexpired(){
        LogUtils.e("跳转登陆页面");
        Intent intent = new Intent();
        intent.putExtras(new Bundle());
        intent.setClass(mActivity, LoginActivity.class);
        startActivity(intent);
    }


    /**
     * isEdit goes to the adapter and swaps both labels. Leaving edit mode recounts the bar,
     * because the onClick that switches modes cleared the checks just before. Select-all always
     * ends unchecked.
     */
    public void isEditMode(boolean isEdit) {
        shoppingCartAdapter.setCurrentEditType(isEdit);
        if (isEdit) {//点击编辑之后
            tv_shopcart_settlement.setText(getResources().getString(R.string.alldelete));
            tv_shopcart_edit.setTextColor(getResources().getColor(R.color.hollow_yes));
            tv_shopcart_edit.setText(getResources().getString(R.string.complete));
            tv_shopcart_movetocollect.setVisibility(View.VISIBLE);
            rl_statutistic_root.setVisibility(View.GONE);
        } else {
            tv_shopcart_settlement.setText(getResources().getString(R.string.settlement));
            tv_shopcart_edit.setTextColor(getResources().getColor(R.color.blackTxt));
            tv_shopcart_edit.setText(getResources().getString(R.string.edit));
            tv_shopcart_movetocollect.setVisibility(View.GONE);
            rl_statutistic_root.setVisibility(View.VISIBLE);
            //当由编辑到非编辑态时执行，重新统计所选数量和选钱
            statutisticAllPrice();
        }
        if (cb_shopcart_selectall.isChecked()) {
            cb_shopcart_selectall.setChecked(false);
        }
    }


    @Override
    public void onResult(int requestCode, Object resultBean) {
        // Every answer, whatever its code, first hides the state layout.
        if (sl_shopcart_state != null) {
            sl_shopcart_state.showSuccessView();
            sl_shopcart_state.setVisibility(View.GONE);
        }
        // Cart load. On success the response is cached as JSON in pageInfo, the rows are rebuilt,
        // and the checks are reset before the totals are recounted, so the bar starts from an
        // empty selection.
        if (requestCode == 657) {
            if (refreshLayout != null && refreshLayout.isShown()) {
                refreshLayout.finishRefresh();
            }
            CartResponse cartResponse = (CartResponse) resultBean;
            if (cartResponse.isSuccess()) {
                isOnNetError=true;
                cb_shopcart_selectall.setChecked(false);
                isAllSelect=cartResponse.getCanSelectAll()==1;
                pageInfo.setCartpage_list(gson.toJson(cartResponse));
                PageInfoHelper.insertOrReplace(mActivity,pageInfo);
                refreshData(cartResponse);
                shoppingCartAdapter.setCurrentLoadingType(false);//设置不再加载
                shoppingCartAdapter.resetCheck();
                statutisticAllPrice();
                shoppingCartAdapter.notifyDataSetChanged();
            } else {
                isOnNetError=true;
                // Only a non-null exception is checked before its message is compared with the
                // login-expired text.
                if(cartResponse.getException()!=null&&cartResponse.getException().getErrMsg().equals(getResources().getString(R.string.loginexpired))){
                    loginexpired();
                }
            }
        } else if (requestCode == 661) {
            MoveOrderToCollectResponse moveOrderToCollectResponse = (MoveOrderToCollectResponse) resultBean;
            if (moveOrderToCollectResponse.isSuccess()) {
                CommonRemindShowUtil.ShowCommonRemind("移动成功", getFragmentManager(), 2,null);
            } else if(moveOrderToCollectResponse.getException()!=null&&moveOrderToCollectResponse.getException().getErrMsg().equals(getResources().getString(R.string.loginexpired))){
                loginexpired();
            }else{
                CommonRemindShowUtil.ShowCommonRemind("移动失败", getFragmentManager(), 1,null);
            }
        } else if (requestCode == 659) {
            RemoveOrdersResponse removeOrdersResponse = (RemoveOrdersResponse) resultBean;
            if (removeOrdersResponse.isSuccess()) {
                ToastUtils.showMessageCenter(mActivity,"删除商品成功");
                if (UserInfoHelper.getToken(mActivity) != null) {
                    netHelper.cart(UserInfoHelper.getToken(mActivity), 657);
                }
            }else if(removeOrdersResponse.getException()!=null&&removeOrdersResponse.getException().getErrMsg().equals(getResources().getString(R.string.loginexpired))){
                loginexpired();
            }
        } else if (requestCode == 660) {
            //做减和加的操作
            EditChildOrderNumResponse editChildOrderNumResponse = (EditChildOrderNumResponse) resultBean;
            mActivity.dismissWindow();
            // The rows are updated locally instead of reloading. Example: a child row going from 5
            // to 3 at price 9.9 gives numGap -2 and gapTotal -19.8, so its summary's child count
            // drops by 2 and a total of 49.5 becomes 29.7.
            if (editChildOrderNumResponse.isSuccess()) {
                ShopCartBean currentBean = shopCartList.get(editCount);
                int numGap = changeCount - currentBean.getNum();
                double gapTotal = numGap * currentBean.getPrice();
                currentBean.setNum(changeCount);
                shopCartList.set(editCount, currentBean);
                ShopCartBean orderBean = shopCartList.get(changePosition);
                orderBean.setChildOrderNum(orderBean.getChildOrderNum() + numGap);
                // The new total is rounded to two decimals before it is stored, so 30.0 + 24.0 is
                // kept as 54.0.
                orderBean.setTotal(Math.round((orderBean.getTotal() + gapTotal) * 100) / 100.0);
                shopCartList.set(changePosition, orderBean);
                statutisticAllPrice();
                shoppingCartAdapter.notifyItemChanged(changePosition);
            } else if(editChildOrderNumResponse.getException()!=null&&editChildOrderNumResponse.getException().getErrMsg().equals(getResources().getString(R.string.loginexpired))){
                loginexpired();
            }else if(editChildOrderNumResponse.getException() != null && editChildOrderNumResponse.getException().getErrMsg() != null&&editChildOrderNumResponse.getException().getErrMsg()!=null){
                diffWebsitePrompt(getString(R.string.diffwebsite),null,null);

            }
        } else if (requestCode == 662) {//跳转到订单确认页面的
            SubmitOrdersResponse submitOrdersResponse = (SubmitOrdersResponse) resultBean;
            // On success the response's code goes to ConfirmOrdersActivity under "ADDRESSCODE".
            if (submitOrdersResponse.isSuccess()) {
                Intent intent = new Intent();
                intent.putExtra("ADDRESSCODE", submitOrdersResponse.getCode());
                intent.setClass(mActivity, ConfirmOrdersActivity.class);
                startActivity(intent);
            } else if(submitOrdersResponse.getException()!=null&&submitOrdersResponse.getException().getErrMsg().equals(getResources().getString(R.string.loginexpired))){
                loginexpired();
            }
            else if(submitOrdersResponse.getException()!= null&&submitOrdersResponse.getException().getErrMsg() != null&&submitOrdersResponse.getException().getErrMsg()!=null){
                diffWebsitePrompt(getString(R.string.diffwebsite),null,null);

            }
        } else if (requestCode == 675) {
            mActivity.dismissWindow();
            if (refreshLayout.isShown()) {
                refreshLayout.finishRefresh();
            }
            CartResponse responseSingle = (CartResponse) resultBean;
            if (responseSingle.isSuccess()) {
                refreshData(responseSingle);
                statutisticAllPrice();
                shoppingCartAdapter.notifyItemChanged(changePosition);
            }else if(responseSingle.getException()!=null&&responseSingle.getException().getErrMsg().equals(getResources().getString(R.string.loginexpired))){
                loginexpired();
            }
        }

    }

    @Override
    public void onNetError(int requestCode, Throwable e) {
        LogUtils.e("进货车请求错误");
        // A 657 failure whose message is "timeout" sets isOnNetError to false, so onResume stops
        // reloading, and it offers a "刷新" button that shows the loading view and asks again. The
        // error view with its own reload is shown after that in both cases.
        if (requestCode == 657) {
            if(e!=null&&"timeout".equals(e.getMessage())){
                isOnNetError=false;
               diffWebsitePrompt(getString(R.string.shopcart_timeout),"刷新",()->{
                   sl_shopcart_state.setVisibility(View.VISIBLE);
                   sl_shopcart_state.showLoadingView();
                   netHelper.cart(UserInfoHelper.getToken(mActivity), 657);
               });
            }
            if (refreshLayout.isShown()) {
                refreshLayout.finishRefresh();
            }
            if (sl_shopcart_state != null) {
                sl_shopcart_state.setVisibility(View.VISIBLE);
                sl_shopcart_state.showErrorView();
                sl_shopcart_state.setOnReloadListener(() -> netHelper.cart(UserInfoHelper.getToken(mActivity), 657));
            } else {
                shoppingCartAdapter.setCurrentLoadingType(false);
                shoppingCartAdapter.notifyDataSetChanged();
            }
        }else{
            // Only the 660 request raised the progress window, so only that code dismisses it;
            // every other failure just shows the check-your-network reminder.
            if (requestCode == 660) {
                mActivity.dismissWindow();
            }
            CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.checkyounet), getFragmentManager(), 3,null);
        }
    }

    /**
     * Delivered on the main thread; only an express number of 1 reloads the cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExpressNumEvent expressNumEvent) {
        if (expressNumEvent != null) {
            LogUtils.e("收到返回事件");
            if (expressNumEvent.getExpressNum() == 1) {
                netHelper.cart(UserInfoHelper.getToken(mActivity), 657);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it the bus would keep holding this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * For each order that has goods groups, appends a shop row, then a goods row followed by its
     * child rows for each group, then a summary row holding the child order count, the group count
     * and the total. Example: one order with two goods of 1 and 3 children yields 1 + 2 + 4 + 1 =
     * 8 rows. Orders without groups add nothing.
     */
    public void refreshData(CartResponse cartResponse) {
        if (shopCartList.size() != 0) {
            shopCartList.clear();
        }
        // The bar and edit button follow the raw order count. When there are no orders, the edit
        // label is reset as well, so a later cart does not open in edit mode.
        if(cartResponse.getOrders().size()>0){
            rl_shopcart_settlementroot.setVisibility(View.VISIBLE);
            tv_shopcart_edit.setVisibility(View.VISIBLE);
        }else{
            rl_shopcart_settlementroot.setVisibility(View.GONE);
            tv_shopcart_edit.setText(getResources().getString(R.string.edit));
            tv_shopcart_edit.setVisibility(View.GONE);
        }
        for (CartOrder cartOrder : cartResponse.getOrders()) {
            if (cartOrder.getGoodsCartGroup().size() > 0) {//代表有总订单先加载总订单
                ShopCartBean shopBean = new ShopCartBean(cartOrder.getOrderId(),
                        cartOrder.getShopId(), cartOrder.getMarketName(), cartOrder.getStoreNum(), cartOrder.getSendPalce());
                shopBean.setWebSite(cartOrder.getWebSite());
                shopCartList.add(shopBean);
                for (GoodsCartGroup goodsCartGroup : cartOrder.getGoodsCartGroup()) {
                    ShopCartBean goodBean = new ShopCartBean(goodsCartGroup.getGoodsid(), goodsCartGroup.getImgsrc(),
                            goodsCartGroup.getTitle(), goodsCartGroup.getGoodsNo());
                    goodBean.setWebSite(goodsCartGroup.getWebSite());
                    shopCartList.add(goodBean);
                    for(CartChildOrder childOrder:goodsCartGroup.getChildOrders()) {
                        ShopCartBean orderBean = new ShopCartBean(childOrder.getChildOrderId(),
                                childOrder.getPrice(), childOrder.getColor(), childOrder.getSize(),
                                childOrder.getNum(), childOrder.isDisabled(), childOrder.getWeight(),goodsCartGroup.getGoodsid());
                        // Child rows take the website of their goods group and carry the goods id,
                        // which the bar uses to count distinct kinds and move-to-collect sends.
                        orderBean.setWebSite(goodsCartGroup.getWebSite());
                        shopCartList.add(orderBean);
                    }
                }
                int weight=cartOrder.getGoodsCartGroup().size();
                ShopCartBean totalOrderBean = new ShopCartBean(cartOrder.getChildOrderNum(),weight,cartOrder.getTotal());
                shopCartList.add(totalOrderBean);
            }
        }
        // Each invalid group appends a default row, a type 7 goods row, one type 8 row per child
        // and a type 9 summary. The reminder shows the number of invalid groups.
        ArrayList<InvalidGoodsCartGroup> invalidGoodsCartGroupList = new ArrayList<>(cartResponse.getInvalidOrders());
        if (invalidGoodsCartGroupList.size() != 0) {
            ll_shopcart_invalidremind.setVisibility(View.VISIBLE);
            tv_shopcart_invalidgoodscount.setText(String.valueOf(invalidGoodsCartGroupList.size()));
        } else {
            ll_shopcart_invalidremind.setVisibility(View.GONE);
        }
        for (InvalidGoodsCartGroup invalidGoodsCartGroup : invalidGoodsCartGroupList) {
            ShopCartBean shopBean = new ShopCartBean();
            shopCartList.add(shopBean);
            ShopCartBean goodsBean = new ShopCartBean(7, invalidGoodsCartGroup.getGoodsid(), invalidGoodsCartGroup.getImgsrc(), invalidGoodsCartGroup.getTitle());
            shopCartList.add(goodsBean);
            for (CartChildOrder childOrder : invalidGoodsCartGroup.getChildOrders()) {
                ShopCartBean orderBean = new ShopCartBean(8, childOrder.getChildOrderId(), childOrder.getPrice(),
                        childOrder.getColor(), childOrder.getSize(), childOrder.getNum(), childOrder.isDisabled(),childOrder.getWeight());
                shopCartList.add(orderBean);
            }
            ShopCartBean totalOrderBean = new ShopCartBean(9,
                    invalidGoodsCartGroup.getInvalidNum(), invalidGoodsCartGroupList.size(), invalidGoodsCartGroup.getTotal());
            shopCartList.add(totalOrderBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while MainActivity's current fragment is of this class and the last 657
        // request did not time out.
        if(((MainActivity)mActivity).mCurrentFragment instanceof ShoppingCartFragment){
            if(isOnNetError){
            initValue();
        }}
    }

    /**
     * Clears the website filter and select-all before asking for the cart. With no stored token it
     * opens the login page instead; either way it acts only when this instance is the current
     * fragment.
     */
    private void initValue(){
        shoppingCartAdapter.setmCurrentWebSite("");
        cb_shopcart_selectall.setChecked(false);
        //加载进货车数据
           //进货车页面对onresume进行过滤
            if(mActivity.getCurrentFragment()==this){
                if(UserInfoHelper.getToken(mActivity) != null){
                    netHelper.cart(UserInfoHelper.getToken(mActivity), 657);
                    LogUtils.e("onresume请求");
                }else{
                    LogUtils.e("onresume跳登陆");
                    loginexpired();
                }
            }
    }

    private void diffWebsitePrompt(String describe,String positiveText,RemindDialogFragment.OnRemindListener onRemindListener){
    // The dialog opens only while this fragment class is current and the activity reports
    // isStateEnable(). The title is fixed, and most callers pass a null button text and listener.
    if(((MainActivity)mActivity).mCurrentFragment instanceof ShoppingCartFragment){
        if( mActivity.isStateEnable()){
            Bundle data=new Bundle();
            data.putString("TITLE","温馨提示");
            data.putString("DESCRIBE",describe);
            data.putString("POSITIVEBTN",positiveText);
            RemindDialogFragment remindDialogFragment=RemindDialogFragment.getInstance(data);
            remindDialogFragment.setDialogOnRemind(onRemindListener);
            remindDialogFragment.show( mActivity.getSupportFragmentManager(), "RemindDialog");
        }
       }

    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter's website filter is cleared whenever the fragment stops, so it does not
        // carry over when the user returns.
        shoppingCartAdapter.setmCurrentWebSite("");
    }
}
