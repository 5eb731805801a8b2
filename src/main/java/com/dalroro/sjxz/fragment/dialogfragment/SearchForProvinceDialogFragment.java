/*
 * Lets the user pick a province, city and county in a bottom dialog with three tabs, each showing
 * its own list of Addr rows fetched through RxjavaNetHelper. onCreateView requests the first
 * level, and onResult stores each answer in the list for the level held in loadPosition,
 * preselects its first row, titles the matching tab and chains a request for the next level until
 * the third. Tapping a row in the first two tabs records it, clears the lower levels, requests the
 * next level and moves to the next tab. Confirm posts the current selection as a
 * CollectProvinceBean over EventBus. onAttach must supply an RxAppCompatActivity before
 * onCreateView runs.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.SearchForProvinceAdapter;
import com.dalroro.sjxz.event.bean.CollectProvinceBean;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.Addr;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelAddrResponse;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Title: SearchForProvinceDialogFragment
 * Description:省市地址弹框
 */
public class SearchForProvinceDialogFragment extends DialogFragment implements RxjavaNetHelper.OnNetResult {
    private Unbinder unbinder;
    //Context
    private Context mContext;
    //实例化该Fragment
    public static synchronized SearchForProvinceDialogFragment getInstance(Bundle bundle) {
        SearchForProvinceDialogFragment searchForProvinceDialogFragment = new SearchForProvinceDialogFragment();
        searchForProvinceDialogFragment.setArguments(bundle);
        return searchForProvinceDialogFragment;
    }

    //Token
    private String mToken;

    //省市ID名称
    private Long provId;
    /**
     * The selection sent on confirm: each level is filled either by the first row of its onResult
     * reply or by a tap in its tab, and a tap on a higher level resets the lower levels to null.
     */
    private Long cityId;
    private Long countyId;
    private String provName;
    private String cityName;
    private String countyName;

    //currentPosition:当前TabAt的position
    private int currentPosition;

    //去网络Helper类
    private RxjavaNetHelper netHelper;
    //适配器集合
    private ArrayList<SearchForProvinceAdapter> provinceAdapterList = new ArrayList<>();
    //数据源List
    private ArrayList<Addr> mDatas_0 = new ArrayList<>();
    /**
     * mDatas_0, mDatas_1 and mDatas_2 hold the province, city and county rows; onResult clears and
     * refills them in place, and tab i's adapter is built over mDatas_i.
     */
    private ArrayList<Addr> mDatas_1 = new ArrayList<>();
    private ArrayList<Addr> mDatas_2 = new ArrayList<>();
    //线性管理器
    private LinearLayoutManager linearLayoutManager;

    //加载网络的位置为省市区
    private int loadPosition = 1;

    //RecyclerView
    @BindView(R.id.rl_searchforprovince_provinces)
    RecyclerView rl_searchforprovince_provinces;
    //TablayOut
    @BindView(R.id.tl_searchforprovince_tab)
    TabLayout tl_searchforprovince_tab;
    //ImageView关闭
    @BindView(R.id.im_searchforprovince_close)
    ImageView im_searchforprovince_close;
    //TextView确认
    @BindView(R.id.tv_searchforprovince_confirm)
    TextView tv_searchforprovince_confirm;

    @Override
    public void onStart() {
        // Pins the dialog to the bottom edge at full width with the height wrapping the content;
        // the transparent background lets the layout's own shape show.
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM; //显示在下边
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;// 设置定宽
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView, which casts it to RxAppCompatActivity for the network helper and
        // to Activity for the token lookup, so a host of another type fails there with
        // ClassCastException.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_searchforprovince, container);
        unbinder = ButterKnife.bind(this, view);

        //网络请求
        netHelper = new RxjavaNetHelper((RxAppCompatActivity) mContext);
        netHelper.setOnNetResult(this);
        mToken = UserInfoHelper.getToken((Activity) mContext);
        //查询省级地址
        try {
            // The first request passes no parent id and loadPosition 1, so onResult files its
            // answer under provinces and starts the chain.
            netHelper.selAddr(mToken, null, loadPosition);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //初始化RecyclerView
        initRecyclerView();

        //TableLayout编辑
        tl_searchforprovince_tab.addTab(tl_searchforprovince_tab.newTab());
        // Three untitled tabs, one per level; their titles come later from onResult and from row
        // taps.
        tl_searchforprovince_tab.addTab(tl_searchforprovince_tab.newTab());
        tl_searchforprovince_tab.addTab(tl_searchforprovince_tab.newTab());

        //Tab改变监听事件
        tl_searchforprovince_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // currentPosition both names the visible tab and indexes provinceAdapterList, so
                // swapping the adapter here is how the list changes level. The listener is added
                // after the tabs exist, so the first tab's automatic selection never reaches it
                // and currentPosition starts at 0.
                currentPosition = tab.getPosition();
                rl_searchforprovince_provinces.setAdapter(provinceAdapterList.get(currentPosition));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //确定
        tv_searchforprovince_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止countyName为空
                if(countyName == null) {
                    // Only the names are defaulted to empty strings; the ids are posted as they
                    // are and may still be null, for example provId when no provinces have
                    // arrived.
                    countyName = "";
                }
                if(cityName == null) {
                    cityName = "";
                }
                EventBus.getDefault().post(new CollectProvinceBean(provId, cityId, countyId, provName, cityName, countyName));
                dismiss();
            }
        });

        im_searchforprovince_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // These window settings sit in onCreateView because the title feature must be requested
        // before DialogFragment gives the dialog its content view.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        rl_searchforprovince_provinces.setHasFixedSize(true);  //设置固定大小
        linearLayoutManager = new LinearLayoutManager(mContext); //创建线性布局
        rl_searchforprovince_provinces.setLayoutManager(linearLayoutManager);   //设置布局管理器

        // The adapters are created here but none is attached; the list shows nothing until
        // onResult or a tab change calls setAdapter.
        SearchForProvinceAdapter searchForProvinceAdapter = new SearchForProvinceAdapter(mContext, mDatas_0);
        SearchForProvinceAdapter searchForProvinceAdapter1 = new SearchForProvinceAdapter(mContext, mDatas_1);
        SearchForProvinceAdapter searchForProvinceAdapter2 = new SearchForProvinceAdapter(mContext, mDatas_2);

        provinceAdapterList.add(searchForProvinceAdapter);
        provinceAdapterList.add(searchForProvinceAdapter1);
        provinceAdapterList.add(searchForProvinceAdapter2);

        // All three adapters share one listener body that branches on currentPosition, so a tap is
        // read as belonging to whichever tab is visible.
        for (SearchForProvinceAdapter rvAdapter : provinceAdapterList) {
            rvAdapter.setOnItemClickListener(new SearchForProvinceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (currentPosition == 0) {
                        try {
                            // Example: tapping the third province sets provId and provName from
                            // mDatas_0.get(2), clears city and county, sets loadPosition to 2 so
                            // the reply fills mDatas_1, and selects tab 1, whose listener shows
                            // that tab's adapter.
                            loadPosition = 2;
                            tl_searchforprovince_tab.getTabAt(currentPosition).setText(mDatas_0.get(position).getName());
                            provId = mDatas_0.get(position).getAddrId();
                            provName = mDatas_0.get(position).getName();
                            cityId = null;
                            cityName = null;
                            countyId = null;
                            countyName = null;
                            netHelper.selAddr(mToken, mDatas_0.get(position).getAddrId(), loadPosition);
                            //跳转到下一个tab并选中
                            tl_searchforprovince_tab.getTabAt(currentPosition + 1).select();

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if (currentPosition == 1) {
                        try {
                            // Same step one level down: loadPosition 3 makes the reply fill
                            // mDatas_2, and only the county is cleared.
                            loadPosition = 3;
                            tl_searchforprovince_tab.getTabAt(currentPosition).setText(mDatas_1.get(position).getName());
                            cityId = mDatas_1.get(position).getAddrId();
                            cityName = mDatas_1.get(position).getName();
                            countyId = null;
                            countyName = null;
                            netHelper.selAddr(mToken, mDatas_1.get(position).getAddrId(), loadPosition);
                            //跳转到下一个tab并选中
                            tl_searchforprovince_tab.getTabAt(currentPosition + 1).select();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if (currentPosition == 2) {
                        // The last level makes no request and stays on its tab; it only records
                        // the county for confirm.
                        tl_searchforprovince_tab.getTabAt(currentPosition).setText(mDatas_2.get(position).getName());
                        countyId = mDatas_2.get(position).getAddrId();
                        countyName = mDatas_2.get(position).getName();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound views; onResult checks the tab field for null, so a reply arriving
        // after this skips the tab and list update.
        unbinder.unbind();
    }

    @Override
    public void onResult(int type, Object result) {
        // Only replies of type 667 are handled and only successful ones change state; loadPosition
        // decides which level list receives the rows.
        if (type == 667) {
            SelAddrResponse selAddrResponse = (SelAddrResponse) result;
            if (selAddrResponse.isSuccess()) {
                if (loadPosition == 1) {
                    // Each level list is refilled in place and its first row becomes the default
                    // selection, so confirm yields a full address without any tap.
                    if (mDatas_0.size() != 0) {
                        mDatas_0.clear();
                    }
                    mDatas_0.addAll(selAddrResponse.getAddrs());
                    if (!mDatas_0.isEmpty()) {
                        provId = mDatas_0.get(0).getAddrId();
                        provName = mDatas_0.get(0).getName();
                    }

                } else if (loadPosition == 2) {
                    if (mDatas_1.size() != 0) {
                        mDatas_1.clear();
                    }
                    mDatas_1.addAll(selAddrResponse.getAddrs());
                    if (!mDatas_1.isEmpty()) {
                        cityId = mDatas_1.get(0).getAddrId();
                        cityName = mDatas_1.get(0).getName();
                    }
                } else if (loadPosition == 3) {
                    if (mDatas_2.size() != 0) {
                        mDatas_2.clear();
                    }
                    mDatas_2.addAll(selAddrResponse.getAddrs());
                    if (!mDatas_2.isEmpty()) {
                        countyId = mDatas_2.get(0).getAddrId();
                        countyName = mDatas_2.get(0).getName();
                    }
                }
                //加载层级对应的Tab显示第一项名称，并刷新当前Tab的列表
                if (tl_searchforprovince_tab != null) {
                    // The tab index is one less than the level, so loadPosition 2 titles tab 1.
                    // The list redrawn is that of currentPosition, which may be a different level
                    // from the one just loaded.
                    if (tl_searchforprovince_tab.getTabAt(loadPosition - 1) != null) {

                        // An empty address list leaves the tab blank.
                        // Example: a level-1 response titles tab 0 with its first province.
                        tl_searchforprovince_tab.getTabAt(loadPosition - 1).setText(selAddrResponse.getAddrs().isEmpty() ? "" : selAddrResponse.getAddrs().get(0).getName());
                        rl_searchforprovince_provinces.setAdapter(provinceAdapterList.get(currentPosition));
                        provinceAdapterList.get(currentPosition).notifyDataSetChanged();
                    }
                }

                //继续加载第一项的下一级地址
                if (loadPosition < 3 && !selAddrResponse.getAddrs().isEmpty()) {
                    // Trace from the start: provinces arrive at level 1, the first province's id
                    // requests cities at level 2, the first city's id requests counties at level
                    // 3, and that last reply takes the else branch.
                    loadPosition++;
                    try {
                        netHelper.selAddr(mToken, selAddrResponse.getAddrs().get(0).getAddrId(), loadPosition);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // After level 3 or an empty list, resets so that a later level-1 request fills mDatas_0 again.
                    loadPosition = 1;
                }
            }
        }
    }

    @Override
    public void onNetError(int type, Throwable e) {

    }
}
