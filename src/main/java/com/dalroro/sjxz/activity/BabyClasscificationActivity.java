/*
 * Shows one shop's goods categories and lets the user open a category, search, see all goods, or
 * toggle following the shop. initView reads shopid and the follow state from the intent extras,
 * requests the category list, and wires a RecyclerView whose adapter shares shopCatList with this
 * class. Results come back through onResult, keyed by request number: 625 fills the list and the
 * total-goods count, and 621 settles a follow toggle. The toggle flips mIsCollect before its
 * request and flips it back on any failure, so the icon only changes once the server reports
 * success.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.BabyClasscificationAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopCat;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopCatSub;
import com.dalroro.sjxz.retrofit_netbean.responsebean.DoStoreCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ShopCatResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;

import java.util.ArrayList;

/**
 * 商品分类
 */

public class BabyClasscificationActivity extends BaseActivity implements View.OnClickListener, RxjavaNetHelper.OnNetResult{

    @BindView(R.id.rl_goodsclassfication_styleinfo)
    RecyclerView rl_goodsclassfication_styleinfo;

    @BindView(R.id.tv_goodsclassfication_countnum)
    TextView tv_goodsclassfication_countnum;

    @BindView(R.id.im_goodsclassfication_search)
    ImageView im_goodsclassfication_search;

    @BindView(R.id.im_goodsclassfication_collect)
    ImageView im_goodsclassfication_collect;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.rl_goodsclassfication_badgetarget)
    RelativeLayout rl_goodsclassfication_badgetarget;

    private RxjavaNetHelper netHelper;

    private BabyClasscificationAdapter babyClasscificationAdapter;

    /**
     * Read once from the "shopid" extra. It stays 0 when there are no extras, and it is passed to
     * every request and every search screen opened here.
     */
    private long shopid;

    /**
     * Follow state, where 1 means followed and 0 means not followed. The icon and the toggle only
     * act on these two values, and Bundle.getLong returns 0 when the key is absent, so a missing
     * extra counts as not followed.
     */
    private long mIsCollect;

    /**
     * The same list object is handed to the adapter, so results are added to it in place and the
     * adapter is then notified, rather than a new list being swapped in.
     */
    private final ArrayList<AppShopCat> shopCatList=new ArrayList<>();//分类信息

    @Override
    public int getLayout() {
        return R.layout.fragment_goodsclassfication;
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        netHelper=new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        initClick();

        //获取数据，分类列表
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            shopid = bundle.getLong("shopid");
            mIsCollect = bundle.getLong("hascollect");
            // Any value other than 0 or 1 leaves the icon that the layout set.
            if(mIsCollect==1){
                //收藏
                im_goodsclassfication_collect.setBackgroundResource(R.mipmap.shop_18);
            }else if(mIsCollect==0){
                //未收藏
                im_goodsclassfication_collect.setBackgroundResource(R.mipmap.shop_16);
            }
            // The request is only made when extras exist; without them the list stays empty and
            // the count is never set.
            netHelper.shopCat(PageInfoHelper.SearchPageInfo(this,1L).getWebsite(),shopid,1,10);
        }


        //布局到商品分类
        rl_goodsclassfication_styleinfo.setLayoutManager(new LinearLayoutManager(this));
        rl_goodsclassfication_styleinfo.setHasFixedSize(true);
        rl_goodsclassfication_styleinfo.setNestedScrollingEnabled(false);
        babyClasscificationAdapter=new BabyClasscificationAdapter(this,shopCatList);
        rl_goodsclassfication_styleinfo.setAdapter(babyClasscificationAdapter);
        // Parent indexes shopCatList and Child indexes that category's getSubCats(). A child tap
        // opens the subcategory, and a header tap (jumpToCate) opens the whole category.
        babyClasscificationAdapter.setOnItemClickListener(new BabyClasscificationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int Parent, int Child) {
                //跳转到分类界面
                jumpToSearchCate(shopid,
                        shopCatList.get(Parent).getSubCats().get(Child).getScid(),
                        shopCatList.get(Parent).getSubCats().get(Child).getCatName());
            }

            @Override
            public void jumpToCate(int position) {
                jumpToSearchCate(shopid, shopCatList.get(position).getScid(),shopCatList.get(position).getCatName());
            }
        });
    }

    private void initClick() {
        im_goodsclassfication_search.setOnClickListener(this);
        im_goodsclassfication_collect.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        rl_goodsclassfication_badgetarget.setOnClickListener(this);
    }

    /**
     * Opens SearchCateActivity for the shop. A null or empty title or scid is left out of the
     * extras entirely rather than sent as an empty string.
     */
    private void jumpToSearchCate(long shopid,String scid,String catetitle){
        Intent intent= new Intent();
        intent.setClass(this,SearchCateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("shopid",shopid);
        if(catetitle!=null&&!catetitle.equals("")) {
            bundle.putString("catetitle",catetitle);
        }
        if(scid!=null&&!scid.equals("")) {
            bundle.putString("scid", scid);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.im_goodsclassfication_collect:
                //收藏按钮，依赖mIsCollect的信息,获取到token去请求网络
                if(UserInfoHelper.getToken(BabyClasscificationActivity.this)!=null){
                    //本地有记录用户登录的信息
                    if(mIsCollect==1){
                        //此时需要取消收藏
                        mIsCollect=0;
                        netHelper.doStoreCollect(shopid,false,
                                UserInfoHelper.getToken(BabyClasscificationActivity.this));
                    }else if(mIsCollect==0){
                        //此时需要收藏
                        mIsCollect=1;
                        netHelper.doStoreCollect(shopid,true,
                                UserInfoHelper.getToken(BabyClasscificationActivity.this));
                    }
                }else {
                    //本地未记录用户登录的信息,跳转至登陆界面
                    Intent intent = new Intent();
                    intent.setClass(BabyClasscificationActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.im_goodsclassfication_search:
                Intent intent= new Intent();
                Bundle bundle = new Bundle();
                //商家主要搜索的宝贝
                bundle.putString("searchkey",getString(R.string.goods));//搜索宝贝
                intent.putExtras(bundle);
                intent.setClass(this,SearchViewActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_goodsclassfication_badgetarget:
                //全部宝贝
                jumpToSearchCate(shopid,"",getString(R.string.allgoods));
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onResult(int WhichRequest, Object result) {
        if(WhichRequest==625){
          //商品分类
            ShopCatResponse catResponse= (ShopCatResponse) result;
            if(catResponse.isSuccess()){
                // getTotalItemNum() is narrowed to int before it is shown. Categories are
                // appended, so a second 625 result would add rows to the ones already there.
                tv_goodsclassfication_countnum.setText(String.valueOf(catResponse.getTotalItemNum().intValue()));
                shopCatList.addAll(catResponse.getCats());
                babyClasscificationAdapter.notifyDataSetChanged();
            }
        }else if(WhichRequest==621){
            DoStoreCollectResponse collectResponse= (DoStoreCollectResponse) result;
            if(collectResponse.isSuccess()){
                //请求成功了
                if(mIsCollect==1){
                    im_goodsclassfication_collect.setBackgroundResource(R.mipmap.shop_18);
                }else if(mIsCollect==0){
                    im_goodsclassfication_collect.setBackgroundResource(R.mipmap.shop_16);
                }
            }else {
                // Undoes the flip made in onClick. For example, a tap on a followed shop sets 0,
                // and a failure here returns it to 1, which matches the icon that was never
                // changed.
                mIsCollect=mIsCollect==1?0:1;
                // A message equal to the loginexpired string sends the user to log in. Any other
                // failure, or a failure with no exception, shows a generic failure notice.
                if(collectResponse.getException()!=null&&collectResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                    //token失效了，跳转到登陆页面
                    Intent intent = new Intent();
                    intent.setClass(BabyClasscificationActivity.this,LoginActivity.class);
                    startActivity(intent);
                }else {
                    CommonRemindShowUtil.ShowCommonRemind("收藏失败",getSupportFragmentManager(),1,null);
                }
            }
        }
    }

    /**
     * Network errors leave the icon as it is and restore mIsCollect for request 621.
     */
    @Override
    public void onNetError(int WhichRequest, Throwable throwable) {
        if(WhichRequest==621){
            mIsCollect=mIsCollect==1?0:1;
        }
    }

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

}
