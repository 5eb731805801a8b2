/*
 * Shows a bottom dialog where the user sets a quantity for each size of each color of one item,
 * then posts the choice as an EventBus message. The item response comes in the arguments, and
 * setViewValue builds one tab and one GoodsAttrSelectAdapter per color. It also builds
 * allCategoryList, a per-color copy of the sizes whose num values hold the selection. Every
 * adapter shares the one mDatas list, which each tab switch clears and refills from the chosen
 * color. The adapter reports edits through OnEditWatcher, which recomputes the badges, count and
 * price. When the view is destroyed, a record event is posted unless the add button has already
 * posted an add event.
 */
package com.dalroro.sjxz.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.adpter.GoodsAttrSelectAdapter;
import com.dalroro.sjxz.bean.AddToShopCart;
import com.dalroro.sjxz.event.message.GoodsAttrRecordEvent;
import com.dalroro.sjxz.event.message.SelectAttrAddEvent;
import com.dalroro.sjxz.retrofit_netbean.beanapp.SkuColor;
import com.dalroro.sjxz.retrofit_netbean.beanapp.SkuSize;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppItemDetailResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.GlideRoundTransform;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.OnMultiClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Built through getInstance, and it must be attached to a GoodsDetailActivity, because onAttach
 * casts its context to that type.
 */
public class SelectionAttrPopupWindow extends DialogFragment implements View.OnClickListener

        , GoodsAttrSelectAdapter.OnItemClickListener {
    @BindView(R.id.rl_selectionattr_goodsattr)
    RecyclerView rl_selectionattr_goodsattr;
    @BindView(R.id.im_selectattr_headicon)
    ImageView im_selectattr_headicon;
    @BindView(R.id.tv_selectattr_goodsprice)
    TextView tv_selectionattr_goodsprice;
    @BindView(R.id.tv_selectattr_goodsprice2)
    TextView tv_selectattr_goodsprice2;
    @BindView(R.id.im_selectattr_close)
    ImageView im_selectionattr_closepopupwindow;
    @BindView(R.id.tv_selectattr_goodsid)
    TextView tv_selectattr_goodsid;
    @BindView(R.id.tl_selectattr)
    TabLayout tl_selectattr;
    @BindView(R.id.im_selectattr_add)
    ImageView im_selectattr_add;
    @BindView(R.id.im_selectattr_reduce)
    ImageView im_selectattr_reduce;
    @BindView(R.id.tv_goodsattrselect_statistic)
    TextView tv_goodsattrselect_statistic;
    @BindView(R.id.tv_goodsattrselect_add)
    TextView tv_goodsattrselect_add;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    private GoodsDetailActivity activity;
    /**
     * Root view kept from onCreateView; hintKeyboard uses its window token.
     */
    private View v;
    private Unbinder unbinder;
    /**
     * Sum of the quantities over every color; OnEditWatcher recomputes it and onCreateView
     * restores it into tv_middle.
     */
    private int allcount;
    /**
     * Gets the clicks routed through onClick; stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener mListener;
    /**
     * Rows shown by whichever adapter is set; every adapter holds this same list, so it is cleared
     * and refilled in place rather than replaced.
     */
    private ArrayList<SkuSize> mDatas = new ArrayList<>();
    /**
     * Position of the selected color tab; it indexes selectAdapterList, tabCountList and
     * allCategoryList alike, all in tab order.
     */
    private int tabIndex = 0;
    private ArrayList<GoodsAttrSelectAdapter> selectAdapterList = new ArrayList<>();//存取几个颜色几个Adapter
    /**
     * Quantity per color, kept so the tab badges can be restored when the view is built again.
     */
    private ArrayList<Integer> tabCountList = new ArrayList<>();
    private DecimalFormat df;
    /**
     * Set just before the add button dismisses the dialog, so onDestroyView skips the record
     * event; onDestroyView resets it afterwards.
     */
    private boolean isAddToCart = false;
    /**
     * Restored into the footer when onCreateView runs again.
     */
    private double allprice = 0.00;//所有属性的值
    /**
     * One entry per color in tab order, each holding copies of that color's sizes with num
     * starting at 0; filled only once, so the choice survives a rebuilt view.
     */
    private ArrayList<AddToShopCart> allCategoryList = new ArrayList<>();

    /**
     * Each call makes a new instance; the bundle must carry the item under "fragment_response" and
     * may carry the "ENABLEADDTOCART" flag.
     */
    public static synchronized SelectionAttrPopupWindow getInstance(Bundle bundle) {
        SelectionAttrPopupWindow selectionAttrPopupWindow = new SelectionAttrPopupWindow();
        selectionAttrPopupWindow.setArguments(bundle);
        return selectionAttrPopupWindow;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GoodsDetailActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so the transparent background set here replaces the white one
        // set there; the dialog sits at the bottom at full width and a fixed 450dp height.
        Window window = getDialog().getWindow();
        //去掉dialog默认的padding
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置dialog的大小
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        //这是让弹窗宽度和屏幕一样
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //这是让弹窗的高度固定下来
        lp.height = DensityUtil.dip2px(getContext(), 450);


        window.setAttributes(lp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.popupwindow_selectionattr, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Always two decimals and at least one integer digit: 57 formats as "57.00" and 0.5 as
        // "0.50".
        if (df == null)
            df = new DecimalFormat("######0.00");
        im_selectionattr_closepopupwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared so that onDestroyView still records the current choice when the user
                // just closes the dialog.
                isAddToCart = false;
                hintKeyboard();
                dismiss();
            }
        });
        rl_selectionattr_goodsattr.setLayoutManager(new LinearLayoutManager(activity));
        rl_selectionattr_goodsattr.setHasFixedSize(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
        // 设置动画
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle arguments = getArguments();
        AppItemDetailResponse appItemDetailResponse = (AppItemDetailResponse) arguments.getSerializable("fragment_response");
        // Must run before the restore block below, because it creates the tabs that block selects
        // and marks.
        setViewValue(appItemDetailResponse);
        // When the flag is true the add button is only greyed out and gets no listener; otherwise
        // it sends the selection.
        if (arguments.getBoolean("ENABLEADDTOCART", false)) {
            tv_goodsattrselect_add.setTextColor(getResources().getColor(R.color.white));
            tv_goodsattrselect_add.setBackgroundColor(getResources().getColor(R.color.b4bg));
            tv_goodsattrselect_add.setClickable(false);
        } else {
            tv_goodsattrselect_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OnMultiClickListener.isFastClick()) {
                        String requestMsg = getRequestMsg();
                        // An empty message means no size has a quantity above zero, so nothing is
                        // sent and a reminder is shown instead.
                        if (requestMsg.length() != 0) {
                            // The button stays unclickable until addToShopcart enables it again;
                            // isAddToCart keeps onDestroyView from also posting a record event.
                            tv_goodsattrselect_add.setClickable(false);
                            isAddToCart = true;
                            EventBus.getDefault().post(new SelectAttrAddEvent(requestMsg));
                            dismiss();
                        } else
                            CommonRemindShowUtil.ShowCommonRemind(getString(R.string.pleasecheckattr), getFragmentManager(), 3, null);
                    }
                }
            });
        }
        // Restores the footer, the selected tab and the badges from fields that outlive the view,
        // for when onCreateView runs again on the same instance.
        tv_middle.setText(String.valueOf(allcount));
        tl_selectattr.getTabAt(tabIndex).select();
        tv_goodsattrselect_statistic.setText("¥" + df.format(allprice));
        if (tabCountList.size() != 0 && selectAdapterList.size() != 0 && selectAdapterList.get(tabIndex) != null) {
            for (int i = 0; i < tabCountList.size(); i++)
                if (tabCountList.get(i) > 0) {
                    // A badge is shown only for a color whose count is above zero.
                    TextView temp_text = (TextView) tl_selectattr.getTabAt(i).getCustomView().findViewById(R.id.iv_tab_red);
                    temp_text.setText(String.valueOf(tabCountList.get(i)));
                    temp_text.setVisibility(View.VISIBLE);
                }
        }
        return v;
    }


    /**
     * Makes the add button clickable again after a send; it does nothing once unbind has set the
     * field to null.
     */
    public void addToShopcart() {
        if (tv_goodsattrselect_add != null) {
            tv_goodsattrselect_add.setClickable(true);
        }
    }

    /**
     * Builds the tabs, the arrows and the price views, and only on the first call the adapters and
     * per-color lists. The header image is the current tab's; if that URL is empty it falls back
     * to the first color's, and a null URL becomes an empty string.
     */
    public void setViewValue(final AppItemDetailResponse response) {

        final RequestOptions options = new RequestOptions();
        options.transform(new GlideRoundTransform(getActivity()))
                .dontAnimate()
                .placeholder(R.mipmap.acq)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        if (response.getSkuColors().size() > tabIndex) {
            String src = response.getSkuColors().get(tabIndex).getImgSrc();
            if (src != null && TextUtils.isEmpty(src))
                src = response.getSkuColors().get(0).getImgSrc();
            if (src == null) src = "";

            Glide.with(activity)
                    .asBitmap()
                    .load(src)
                    .apply(options)
                    .into(im_selectattr_headicon);
        }
        // Tab 0 is styled as selected here because the listener is added below, after the first
        // tab has already been selected.
        for (int i = 0; i < response.getSkuColors().size(); i++) {
            TabLayout.Tab tab = tl_selectattr.newTab();
            tab.setCustomView(R.layout.goods_color_count_item);
            TextView tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            tv_tab_title.setText(response.getSkuColors().get(i).getColorName());
            View view = tab.getCustomView().findViewById(R.id.line_bottom);
            if (i == 0) {
                tv_tab_title.setTextColor(getResources().getColor(R.color.hollow_yes));
                view.setVisibility(View.VISIBLE);
            }
            tl_selectattr.addTab(tab);
        }

        tl_selectattr.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching color swaps in that color's adapter and refills the shared mDatas: the
                // old row count is reported as removed, then the new rows as inserted, e.g. 4 rows
                // out and 3 in.
                tabIndex = tab.getPosition();
                LogUtils.e("点击位置" + tabIndex);
                int mDatasCount = mDatas.size();
                if (mDatasCount != 0)
                    mDatas.clear();
                rl_selectionattr_goodsattr.setAdapter(selectAdapterList.get(tabIndex));
                selectAdapterList.get(tabIndex).notifyItemRangeRemoved(0, mDatasCount);
                //recyclerView添加多size
                mDatas.addAll(allCategoryList.get(tabIndex).getSkuSizes());
                setListRefresh();
                //更换图片
                if (response.getSkuColors().size() > tabIndex)
                    if (response.getSkuColors().get(tabIndex).getImgSrc() != null
                            && !response.getSkuColors().get(tabIndex).getImgSrc().equals(""))
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(response.getSkuColors().get(tabIndex).getImgSrc())
                                .apply(options)
                                .into(im_selectattr_headicon);
                if (tab.getCustomView() != null) {
                    TextView tv2 = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                    tv2.setTextColor(getResources().getColor(R.color.hollow_yes));
                    tab.getCustomView().findViewById(R.id.line_bottom).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.e("上一个位置是" + tab.getPosition());
                if (tab.getCustomView() != null) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                    tv.setTextColor(getResources().getColor(R.color.color_333));
                    tab.getCustomView().findViewById(R.id.line_bottom).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Each arrow moves one tab and stops at the ends, 0 and colors minus 1; selecting the tab
        // runs the listener above, which sets tabIndex again.
        im_selectattr_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabIndex >= 1) {
                    tabIndex -= 1;
                    tl_selectattr.getTabAt(tabIndex).select();
                }
            }
        });
        im_selectattr_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabIndex < response.getSkuColors().size()-1) {
                    tabIndex += 1;
                    tl_selectattr.getTabAt(tabIndex).select();
                }
            }
        });

        tv_selectattr_goodsid.setText("商品货号：" + response.getGoodsNo());
        // When both bounds are equal one price is shown and the second view is hidden; otherwise
        // the range reads "¥low-" followed by "¥high".
        if (response.getHighestPrice().equals(response.getLowestPrice())) {
            tv_selectionattr_goodsprice.setText(setStringPrice("¥" + response.getHighestPrice()));
            tv_selectattr_goodsprice2.setVisibility(View.GONE);
        } else {
            tv_selectionattr_goodsprice.setText(TextUtils.concat(setStringPrice("¥" + response.getLowestPrice()), "-"));
            tv_selectattr_goodsprice2.setText(setStringPrice("¥" + response.getHighestPrice()));
        }
        //设置几个颜色就new几个Adapter
        if (selectAdapterList.isEmpty())
        for (int i = 0; i < response.getSkuColors().size(); i++) {
            GoodsAttrSelectAdapter adapter = new GoodsAttrSelectAdapter(mDatas, activity);
            adapter.setOnItemClickListener(this);
            selectAdapterList.add(adapter);
            tabCountList.add(0);//初始化各tab count值
            ArrayList<SkuSize> tempList = new ArrayList<>();//用于addToCart
            for (int j = 0; j < response.getSkuColors().get(i).getSkuSizes().size(); j++) {
                // Copies each size with num 0 and the color name, so later edits change these
                // copies and leave the response untouched.
                tempList.add(new SkuSize(response.getSkuColors().get(i).getSkuSizes().get(j).getSizeName()
                        , 0, response.getSkuColors().get(i).getSkuSizes().get(j).getPrice(),response.getSkuColors().get(i).getColorName()));
            }
            AddToShopCart temp = new AddToShopCart(tempList, response.getSkuColors().get(i).getColorName());
            allCategoryList.add(temp);
        }
        // mDatas--避免adapter刷新掉不存在
        mDatas.clear();
        mDatas.addAll(allCategoryList.get(tabIndex).getSkuSizes());
        // The first adapter still shows the current tab's rows, because every adapter shares
        // mDatas.
        rl_selectionattr_goodsattr.setAdapter(selectAdapterList.get(0));

    }

    /**
     * Tells the current tab's adapter that every row of mDatas is new; the tab listener calls it
     * after refilling the list.
     */
    public void setListRefresh() {
        if (selectAdapterList.size() != 0 && selectAdapterList.get(tabIndex) != null)
            selectAdapterList.get(tabIndex).notifyItemRangeInserted(0, mDatas.size());
    }


    /**
     * Joins every size with a positive quantity across all colors as color:size:num, e.g. Red M ×2
     * and Blue L ×1 give "Red:M:2;Blue:L:1;". An empty result means nothing was chosen, and both
     * callers treat it that way.
     */
    public String getRequestMsg() {
        String requestMsg = "";
        for (int i = 0; i < allCategoryList.size(); i++)
            for (SkuSize size : allCategoryList.get(i).getSkuSizes()) {
                if (size.getNum() > 0)
                    requestMsg = requestMsg + size.getColor() + ":" + size.getSizeName() + ":" + size.getNum() + ";";
            }
        return requestMsg;
    }


    @Override
    public void OnItemClick(View view, int position) {
        //点击弹窗上条的时候
    }

    /**
     * Called by an adapter when a quantity changes; num must parse as an integer for
     * Integer.valueOf.
     */
    @Override
    public void OnEditWatcher(String color,String size, String num) {
        // The TabLayout's first child holds the tab views, so its child at tabIndex is the current
        // tab, whose badge is updated below.
        TextView temp_text = (TextView) ((ViewGroup) tl_selectattr.getChildAt(0)).getChildAt(tabIndex).findViewById(R.id.iv_tab_red);
        //所有属性的数量,一遍是当前的页面，一遍是其它的页面
        allcount = 0;
        //记录当前颜色属性里的所有数量
        int tempTabCount = 0;
        //总价
        double tempPrice = 0;
        //循环每个页面的信息
        for (int i = 0; i < allCategoryList.size(); i++) {
            // Only the current tab's sizes can change here; the other colors are only summed.
            if (i == tabIndex) {
                for (int j = 0; j < allCategoryList.get(tabIndex).getSkuSizes().size(); j++) {
                    if (size == allCategoryList.get(tabIndex).getSkuSizes().get(j).getSizeName()) {
                        LogUtils.e("修改值页面" + tabIndex + "行数" + j+"当前size:"+size+"当前颜色:"+color);
                        allCategoryList.get(tabIndex).getSkuSizes().get(j).setNum(Integer.valueOf(num));
                    }

                    // E.g. the current tab has M ×2 at "10.5" and L ×1 at "12", and another tab
                    // has 3 at "8": tempTabCount is 3, allcount 6, tempPrice 21 + 12 + 24 = 57,
                    // shown as ¥57.00.
                    tempTabCount += allCategoryList.get(tabIndex).getSkuSizes().get(j).getNum();
                    tempPrice += allCategoryList.get(tabIndex).getSkuSizes().get(j).getNum() * Double.parseDouble(allCategoryList.get(tabIndex).getSkuSizes().get(j).getPrice());
                }
                //当前颜色的数量累加到总数量
                allcount += tempTabCount;
            } else {
                for (SkuSize size1 : allCategoryList.get(i).getSkuSizes()) {
                    allcount += size1.getNum();
                    tempPrice += (size1.getNum() * Double.parseDouble(size1.getPrice()));
                }
            }
        }
        // Saved so that onCreateView can restore the badge later.
        tabCountList.set(tabIndex, tempTabCount);
        //设置tabTitle的右上角数字
        if (tempTabCount == 0)
            temp_text.setVisibility(View.INVISIBLE);
        else temp_text.setVisibility(View.VISIBLE);
        // Counts above 99 show "N", which keeps the badge short.
        if (tempTabCount <= 99)
            temp_text.setText(String.valueOf(tempTabCount));
        else temp_text.setText("N");
        allprice = tempPrice;
        //设置底部总价
        tv_middle.setText(String.valueOf(allcount));//规格中间显示所有的规格数量
        tv_goodsattrselect_statistic.setText("¥" + df.format(tempPrice));
    }


    //点击回调接口
    public interface OnItemClickListener {
        /**
         * Gets the view that was clicked.
         */
        void setOnItemClick(View v);//具体实现的时候是这些按钮id关联的控件
    }

    //设置监听方法，在第三方开放调用
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Passes any click on to mListener; nothing happens when no listener is set.
     */
    @Override
    public void onClick(View v) {
        //调用
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }


    //设置价格
    private Spannable setStringPrice(String content) {
        Spannable spannable = new SpannableString(content);
        AbsoluteSizeSpan sizeSpan14 = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_14));
        spannable.setSpan(sizeSpan14, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan16 = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_16));
        spannable.setSpan(sizeSpan16, 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /****
     * 退出时隐藏软键盘
     */
    private void hintKeyboard() {
        // Hides the keyboard only while the input method is active and the root view is still
        // attached to a window.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && v != null && v.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing without adding posts the selection as a record event if it is not empty; after
        // an add only the flag is reset, so the next close records again.
        if (!isAddToCart) {
            String requestMsg = getRequestMsg();
            if (requestMsg.length() > 0)
                EventBus.getDefault().post(new GoodsAttrRecordEvent(requestMsg));
        } else isAddToCart = false;//复位重置

    }

    /*****
     * 已添加时不重复显示弹窗
     *
     * @param manager
     * @param tag
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Shows the dialog only when no fragment with this tag is already added, so repeated calls
        // do not stack dialogs.
        Fragment fragmentByTag = manager.findFragmentByTag(tag);
        if (fragmentByTag == null || !fragmentByTag.isAdded()) {
            super.show(manager, tag);
        }
    }
}
