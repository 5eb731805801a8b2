/*
 * Shows a shopping cart as a flat RecyclerView list where each bean is one row: a shop header,
 * goods, a size and color detail or a totals row, in valid or invalid variants. A loading or empty
 * row appears when there is no data. onCreateViewHolder picks a layout by the bean's type, and
 * onBindViewHolder fills it and attaches listeners. Check state lives in checkList, one Boolean
 * per row index, which resetCheck or setCheckList must size before check rows bind. Outside edit
 * mode the check listeners keep all checked rows on one website, held in mCurrentWebSite.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.bean.ShopCartBean;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter, so each bind branch casts the holder to the class that its
 * view type creates.
 */
public class ShoppingCartAdapter extends RecyclerView.Adapter {
    /**
     * Row type codes returned by the bean's getCurrentType and switched on in both create and
     * bind. getItemViewType also returns 5 and 10 itself when the list is empty.
     */
    private final int SHOPCART_SHOP = 1;
    private final int SHOPCART_GOODS = 2;
    private final int SHOPCART_DERAIL = 3;
    private final int SHOPCART_STATISTIC = 4;
    private final int CurrentType_EMPTY = 5;
    private final int CurrentType_LOADING = 10;

    /**
     * Invalid variants. All but the shop header reuse the valid row's layout and holder, and
     * binding hides the parts they do not use.
     */
    private final int SHOPCART_INVALIDSHOP = 6;
    private final int SHOPCART_INVALIDGOODS = 7;
    private final int SHOPCART_INVALIDDETAIL = 8;
    private final int SHOPCART_INVALIDSTATISTIC = 9;

    /**
     * Row data indexed by adapter position. The caller's list is kept, not copied, so the caller's
     * changes show on the next count or bind.
     */
    private ArrayList<ShopCartBean> mDatas;
    /**
     * The context cast to MainActivity. It is needed for the fragment manager used by reminders
     * and for jumpToGoods.
     */
    private MainActivity mContext;
    /**
     * One entry per row index, parallel to mDatas. Binding reads checkList.get(position), so a
     * missing entry throws IndexOutOfBoundsException.
     */
    private ArrayList<Boolean> checkList = new ArrayList<>();
    /**
     * Money format with at least one integer digit, exactly two decimals and no grouping: 12.5
     * gives "12.50", and 0 gives "0.00".
     */
    private DecimalFormat df;
    /**
     * Website shared by the checked rows outside edit mode; empty means none is fixed yet. The
     * first check sets it, and it is cleared once nothing is checked.
     */
    private String mCurrentWebSite;
    /**
     * In edit mode, checks are not limited to one website, detail rows show a fixed count, and
     * totals rows hide the money. Check listeners read this flag when they fire, not when they are
     * bound.
     */
    private boolean isEditType = false;
    /**
     * Consulted only when mDatas is empty, to choose the loading row over the empty row.
     */
    private boolean isLoading = false;
    /**
     * Glide options shared by the image loads: center crop, no fade, the acq image for
     * placeholder, error and null source, and the transformed resource kept in the disk cache.
     */
    private RequestOptions options;


    public String getmCurrentWebSite() {
        return mCurrentWebSite;
    }

    /**
     * Lets the owner fix or reset the website rule; an empty or null value lets the next check set
     * it.
     */
    public void setmCurrentWebSite(String mCurrentWebSite) {
        this.mCurrentWebSite = mCurrentWebSite;
    }

    /**
     * Layout changes appear on the next bind, while the check listeners already honour the new
     * value at their next change.
     */
    public void setCurrentEditType(boolean isEditType) {
        this.isEditType = isEditType;
    }

    public void setCurrentLoadingType(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * context must be a MainActivity, or the cast throws ClassCastException. checkList starts
     * empty, so resetCheck or setCheckList must run before rows with check boxes bind.
     */
    public ShoppingCartAdapter(ArrayList<ShopCartBean> mDatas, Context context) {
        this.mDatas = mDatas;
        mContext = (MainActivity) context;

        if (options == null) {
            options = new RequestOptions();
            options.centerCrop().dontAnimate().placeholder(R.mipmap.acq).error(R.mipmap.acq).fallback(R.mipmap.acq).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
        df = new DecimalFormat("######0.00");

    }

    /**
     * Callbacks from the rows to the owner, using positions captured when the row was bound. Each
     * check callback fires only when a row's stored state actually changes, and is followed by
     * onCheckClick with the live checkList.
     */
    public interface OnItemClickListener {
        void onShopClick(View view, int position);

        void onGoodClick(View view, int position);

        void ShopCheck(int position, boolean isCheck);

        void GoodsCheck(int position, boolean isCheck);

        void DetailCheck(int position, boolean isCheck);

        /**
         * Fired by the clear text on an invalid shop header.
         */
        void ClearClick(int position);

        void onCheckClick(ArrayList<Boolean> mList);

        /**
         * Gets the detail row's count text; it is called only when that text parses to a value
         * from 1 to 999.
         */
        void onTextChange(int positon, String goodCount);

        /**
         * Fired when a check outside edit mode is refused because the row's website differs from
         * mCurrentWebSite.
         */
        void diffPrompt();

    }


    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    /**
     * Maps a type code to a layout and holder. The invalid goods, detail and totals types share
     * holders with their valid twins. RecyclerView pools holders by type, so visibility changes
     * made for invalid rows stay with invalid-type holders.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (i) {
            case SHOPCART_SHOP:
                View ShopCartShopView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcart_shop, viewGroup, false);
                return new ShoppingCartShopViewHolder(ShopCartShopView);
            case SHOPCART_INVALIDSHOP:
                View InvalidShopView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcart_invalidshop, viewGroup, false);
                return new ShoppingCartInvalidShopViewHolder(InvalidShopView);
            case SHOPCART_GOODS:
            case SHOPCART_INVALIDGOODS:
                View ShopCartGoodsView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcart_goods, viewGroup, false);
                return new ShoppingCartGoodsViewHolder(ShopCartGoodsView);
            case SHOPCART_DERAIL:
            case SHOPCART_INVALIDDETAIL:
                View ShopCartDetailView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcart_detail, viewGroup, false);
                return new ShoppingCartDetailViewHolder(ShopCartDetailView);
            case SHOPCART_STATISTIC:
            case SHOPCART_INVALIDSTATISTIC:
                View ShopCartStatisticView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcart_statistic, viewGroup, false);
                return new ShoppingCartStatisticViewHolder(ShopCartStatisticView);
            case CurrentType_EMPTY:
                View ShopEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_shopping_cart, viewGroup, false);
                return new ShoppingCartEmptyViewHolder(ShopEmptyView);
            case CurrentType_LOADING:
                View ShopLoadingView = LayoutInflater.from(mContext).inflate(R.layout.item_loadingview, viewGroup, false);
                return new ShoppingCartLoadingViewHolder(ShopLoadingView);

            default:
                break;
        }
        return null;
    }

    /**
     * Fills row i by its view type and attaches listeners. The lambdas capture i, so a click
     * reports the position at bind time. The click and check listeners replace those from an
     * earlier bind of the holder, but text watchers add up, hence the tag handling for the count
     * field.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        switch (getItemViewType(i)) {
            case SHOPCART_INVALIDSHOP:
                ShoppingCartInvalidShopViewHolder invalidShopViewHolder = ((ShoppingCartInvalidShopViewHolder) holder);
                invalidShopViewHolder.tv_shopcart_clear.setOnClickListener((v) -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.ClearClick(i);
                    }
                });
                break;
            case SHOPCART_SHOP:
                ShoppingCartShopViewHolder shopViewHolder = ((ShoppingCartShopViewHolder) holder);
                shopViewHolder.tv_shopcart_sendplace.setText(MyUtil.getStringBuilderValue("发货地：", mDatas.get(i).getSendPalce()));
                // Any check listener left from an earlier bind runs during the setChecked below
                // and reads its row from the tag. The tag must therefore already hold i.
                shopViewHolder.cb_shopcart_shopcheck.setTag(i);
                // Restores the stored state. The equality guard in the listener keeps this from
                // firing ShopCheck when the box already matches the list.
                shopViewHolder.cb_shopcart_shopcheck.setChecked(checkList.get((int) shopViewHolder.cb_shopcart_shopcheck.getTag()));
                shopViewHolder.tv_shopcart_shopnum.setText(MyUtil.getStringBuilderValue(mDatas.get(i).getMarketName(), mDatas.get(i).getStoreNum()));
                shopViewHolder.cb_shopcart_shopcheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Clears a website left over when no row is checked any more.
                    setWebSite();
                    // Outside edit mode, a check must match the website of rows that are already
                    // checked.
                    if (!isEditType) {
                        if (isChecked) {
                            // The first checked row fixes the website for later checks.
                            if (TextUtils.isEmpty(mCurrentWebSite)) {
                                mCurrentWebSite = mDatas.get((int) buttonView.getTag()).getWebSite();
                            } else {
                                // A different website refuses the check. The box is unchecked
                                // again, which reruns this listener with false; that nested run
                                // finds the entry already false and fires nothing. The entry is
                                // then set false, and diffPrompt reports the refusal.
                                if (!mCurrentWebSite.equals(mDatas.get((int) buttonView.getTag()).getWebSite())) {
                                    if (((ShoppingCartShopViewHolder) holder).cb_shopcart_shopcheck.isChecked()) {
                                        ((ShoppingCartShopViewHolder) holder).cb_shopcart_shopcheck.setChecked(false);
                                    }
                                    checkList.set((int) buttonView.getTag(), false);

                                    mItemClickListener.diffPrompt();
                                    return;
                                }
                            }
                        } else {
                            // This row's entry is still true here because it is updated only
                            // below. When this was the last checked row, the website is cleared by
                            // setWebSite at the next change, not now.
                            if (!checkList.contains(true)) {
                                mCurrentWebSite = "";
                            }
                        }
                    }
                    // Only a real change is stored and reported, which keeps the restore in bind
                    // and the nested call above silent.
                    if (checkList.get((int) buttonView.getTag()) != isChecked) {
                        checkList.set((int) buttonView.getTag(), isChecked);
                        if (mItemClickListener != null) {
                            mItemClickListener.ShopCheck((int) buttonView.getTag(), isChecked);
                            mItemClickListener.onCheckClick(checkList);
                        }
                    }
                });

                // Tapping the wrapper toggles the box, which runs the check listener just as
                // tapping the box does.
                shopViewHolder.ll_shopcartcheck_root.setOnClickListener((v) -> {
                    if (((ShoppingCartShopViewHolder) holder).cb_shopcart_shopcheck.isChecked()) {
                        ((ShoppingCartShopViewHolder) holder).cb_shopcart_shopcheck.setChecked(false);
                    } else {
                        ((ShoppingCartShopViewHolder) holder).cb_shopcart_shopcheck.setChecked(true);
                    }
                });

                shopViewHolder.itemView.setOnClickListener((v) -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.onShopClick(v, i);
                    }
                });
                break;
            case SHOPCART_GOODS:
                ShoppingCartGoodsViewHolder goodsViewHolder = ((ShoppingCartGoodsViewHolder) holder);
                goodsViewHolder.tv_shopcart_goodtitle.setText(mDatas.get(i).getTitle());
                goodsViewHolder.tv_shopcart_goodid.setText(MyUtil.getStringBuilderValue("货号:", mDatas.get(i).getGoodsNo()));
                // Loads the bean's image source with the shared options, so a failed or null
                // source shows the acq image.
                Glide.with(mContext)
                        .asBitmap()
                        .apply(options)
                        .load(mDatas.get(i).getImgsrc())
                        .into(goodsViewHolder.im_shopcart_goodicon);

                holder.itemView.setOnClickListener((v) -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.onGoodClick(v, i);
                    }
                });
                goodsViewHolder.ll_shopcart_shoproot.setOnClickListener((v) -> {
                    if (((ShoppingCartGoodsViewHolder) holder).cb_shopcart_goodscheck.isChecked()) {
                        ((ShoppingCartGoodsViewHolder) holder).cb_shopcart_goodscheck.setChecked(false);
                    } else {
                        ((ShoppingCartGoodsViewHolder) holder).cb_shopcart_goodscheck.setChecked(true);
                    }
                });
                // Tag first, then restore the state, for the same reason as in the shop row.
                goodsViewHolder.cb_shopcart_goodscheck.setTag(i);
                goodsViewHolder.cb_shopcart_goodscheck.setChecked(checkList.get((int) goodsViewHolder.cb_shopcart_goodscheck.getTag()));
                // Same website rule and change guard as the shop check listener, reporting through
                // GoodsCheck.
                goodsViewHolder.cb_shopcart_goodscheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    setWebSite();
                    if (!isEditType) {
                        if (isChecked) {
                            if (TextUtils.isEmpty(mCurrentWebSite)) {
                                mCurrentWebSite = mDatas.get((int) buttonView.getTag()).getWebSite();
                            } else {
                                if (!mCurrentWebSite.equals(mDatas.get((int) buttonView.getTag()).getWebSite())) {
                                    if (((ShoppingCartGoodsViewHolder) holder).cb_shopcart_goodscheck.isChecked()) {
                                        ((ShoppingCartGoodsViewHolder) holder).cb_shopcart_goodscheck.setChecked(false);
                                    }
                                    checkList.set((int) buttonView.getTag(), false);
                                    mItemClickListener.diffPrompt();
                                    return;
                                }
                            }
                        } else {
                            if (!checkList.contains(true)) {
                                mCurrentWebSite = "";
                            }
                        }
                    }
                    if (checkList.get((int) buttonView.getTag()) != isChecked) {
                        checkList.set((int) buttonView.getTag(), isChecked);
                        if (mItemClickListener != null) {
                            mItemClickListener.GoodsCheck((int) buttonView.getTag(), isChecked);
                            mItemClickListener.onCheckClick(checkList);
                        }
                    }
                });
                break;
            // Invalid goods row: the number is hidden, and the box is made INVISIBLE, so it keeps
            // its space. No check listener is attached here.
            case SHOPCART_INVALIDGOODS:
                goodsViewHolder = ((ShoppingCartGoodsViewHolder) holder);
                goodsViewHolder.tv_shopcart_goodtitle.setText(mDatas.get(i).getTitle());
                goodsViewHolder.tv_shopcart_goodid.setVisibility(View.GONE);
                Glide.with(mContext)
                        .asBitmap()
                        .apply(options)
                        .load(mDatas.get(i).getImgsrc())
                        .into(goodsViewHolder.im_shopcart_goodicon);
                goodsViewHolder.cb_shopcart_goodscheck.setVisibility(View.INVISIBLE);
                Glide.with(mContext)
                        .asBitmap()
                        .apply(options)
                        .load(mDatas.get(i).getImgsrc())
                        .into(goodsViewHolder.im_shopcart_goodicon);
                break;
            // Detail row: edit mode shows the count as fixed text such as "3件" and hides
            // ll_shopcart_selectattrroot; otherwise it does the reverse. Both branches set both
            // visibilities because holders are rebound across modes.
            case SHOPCART_DERAIL:
                if (isEditType) {
                    ShoppingCartDetailViewHolder detailedViewHolder = ((ShoppingCartDetailViewHolder) holder);
                    detailedViewHolder.ll_shopcart_selectattrroot.setVisibility(View.GONE);
                    detailedViewHolder.tv_shopcart_unitcount.setVisibility(View.VISIBLE);
                    detailedViewHolder.tv_shopcart_unitcount.setText(MyUtil.getStringBuilderValue(String.valueOf(mDatas.get(i).getNum()), "件"));
                } else {
                    ShoppingCartDetailViewHolder detailedViewHolder = ((ShoppingCartDetailViewHolder) holder);
                    detailedViewHolder.tv_shopcart_unitcount.setVisibility(View.GONE);
                    detailedViewHolder.ll_shopcart_selectattrroot.setVisibility(View.VISIBLE);
                }
                ShoppingCartDetailViewHolder detailedViewHolder = ((ShoppingCartDetailViewHolder) holder);
                detailedViewHolder.tv_shopcart_size.setText(MyUtil.getStringBuilderValue("尺码:", mDatas.get(i).getSize()));
                detailedViewHolder.tv_shopcart_attr.setText(MyUtil.getStringBuilderValue("颜色:", mDatas.get(i).getColor()));
                // The price is prefixed with "¥ " and printed by String.valueOf, not through df.
                detailedViewHolder.tv_shopcart_unitprice.setText(MyUtil.getStringBuilderValue("¥ ", String.valueOf(mDatas.get(i).getPrice())));
                // The reduce button shows shopcart_2 while the count can still drop and shopcart_3
                // at 1 or below. The watcher swaps the icon as the count changes.
                if (mDatas.get(i).getNum() > 1) {
                    Glide.with(mContext)
                            .asBitmap()
                            .apply(options)
                            .load(R.mipmap.shopcart_2)
                            .into(detailedViewHolder.im_shopcart_reduce);
                } else {
                    Glide.with(mContext)
                            .asBitmap()
                            .apply(options)
                            .load(R.mipmap.shopcart_3)
                            .into(detailedViewHolder.im_shopcart_reduce);
                }

                detailedViewHolder.cb_shopcart_detailcheck.setTag(i);
                detailedViewHolder.cb_shopcart_detailcheck.setChecked(checkList.get((int) detailedViewHolder.cb_shopcart_detailcheck.getTag()));
                detailedViewHolder.cb_shopcart_detailcheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    setWebSite();
                    // When a recycled holder is bound again, setChecked above runs the listener
                    // from the earlier bind. That listener's captured i no longer matches the new
                    // tag, so it stops here instead of acting for the old row.
                    if (i != (int) (detailedViewHolder.cb_shopcart_detailcheck.getTag())) {  //点击和标记的值不一致则不继续向下执行
                        return;
                    }
                    // Same website rule and change guard as the shop row, reporting through
                    // DetailCheck.
                    if (!isEditType) {
                        if (isChecked) {
                            if (TextUtils.isEmpty(mCurrentWebSite)) {
                                mCurrentWebSite = mDatas.get((int) buttonView.getTag()).getWebSite();
                            } else {
                                if (!mCurrentWebSite.equals(mDatas.get((int) buttonView.getTag()).getWebSite())) {
                                    if (((ShoppingCartDetailViewHolder) holder).cb_shopcart_detailcheck.isChecked()) {
                                        ((ShoppingCartDetailViewHolder) holder).cb_shopcart_detailcheck.setChecked(false);
                                    }
                                    checkList.set((int) buttonView.getTag(), false);
                                    mItemClickListener.diffPrompt();
                                    return;
                                }
                            }

                        } else {
                            if (!checkList.contains(true)) {
                                mCurrentWebSite = "";
                            }
                        }
                    }

                    if (checkList.get((int) buttonView.getTag()) != isChecked) {
                        checkList.set((int) buttonView.getTag(), isChecked);
                        if (mItemClickListener != null) {
                            mItemClickListener.DetailCheck((int) buttonView.getTag(), isChecked);
                            mItemClickListener.onCheckClick(checkList);
                        }
                    }
                });

                // Reduce shows a reminder at 1 or below and leaves the count unchanged. Otherwise
                // it writes the count minus 1, and the watcher reports the change: "3" becomes
                // "2", then onTextChange(i, "2").
                View.OnClickListener clickListener = (v) -> {
                    if (Integer.valueOf(((ShoppingCartDetailViewHolder) holder).et_shopcart_goodcount.getText().toString()) <= 1) {
                        CommonRemindShowUtil.ShowCommonRemind("商品数量为1，不能再减了", mContext.getSupportFragmentManager(), 3, null);
                    } else {
                        ((ShoppingCartDetailViewHolder) holder).et_shopcart_goodcount.setText(String.valueOf(Integer.valueOf(((ShoppingCartDetailViewHolder) holder).et_shopcart_goodcount.getText().toString()) - 1));
                    }
                };
                detailedViewHolder.im_shopcart_reduce.setOnClickListener(clickListener);
                // Plus has no upper check of its own; the watcher caps the value. From 999 it
                // writes "1000", which brings up the 999 reminder.
                detailedViewHolder.im_shopcart_plus.setOnClickListener((v) -> {
                    ((ShoppingCartDetailViewHolder) holder).et_shopcart_goodcount.setText(String.valueOf(Integer.valueOf(((ShoppingCartDetailViewHolder) holder).et_shopcart_goodcount.getText().toString()) + 1));
                });
                // Tapping the wrapper toggles the detail box and so runs its check listener.
                detailedViewHolder.ll_shopcart_checkroot.setOnClickListener((v) -> {
                    if (((ShoppingCartDetailViewHolder) holder).cb_shopcart_detailcheck.isChecked()) {
                        ((ShoppingCartDetailViewHolder) holder).cb_shopcart_detailcheck.setChecked(false);
                    } else {
                        ((ShoppingCartDetailViewHolder) holder).cb_shopcart_detailcheck.setChecked(true);
                    }
                });
                // The previous bind's watcher is kept in the EditText tag. It is removed before
                // setText so the new count is not reported as an edit for the old position.
                if (detailedViewHolder.et_shopcart_goodcount.getTag() instanceof TextWatcher) {
                    detailedViewHolder.et_shopcart_goodcount.removeTextChangedListener(((TextWatcher) detailedViewHolder.et_shopcart_goodcount.getTag()));
                }
                detailedViewHolder.et_shopcart_goodcount.setText(String.valueOf(mDatas.get(i).getNum()));
                // Watches edits to the count. It resets values below 1, refuses values above 999,
                // reports the rest through onTextChange and updates the reduce icon. Nothing runs
                // while no listener is set.
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        LogUtils.e("正在输入" + s.toString());
                        if (mItemClickListener != null) {
                            // An empty value or one below 1 resets the text to "1"; that setText
                            // reruns this method with "1", which is then reported. The empty test
                            // comes first, so Integer.valueOf never sees an empty string.
                            if (s.toString().equals("") || Integer.valueOf(s.toString()) < 1) {
                                ((ShoppingCartDetailViewHolder) holder).et_shopcart_goodcount.setText("1");
                            } else {
                                if (s.toString().equals("") || Integer.valueOf(s.toString()) > 999) {//加的格式校验
                                    // A value above 999 is not reported. The reminder gets a
                                    // callback that writes "999"; once it runs, that write reruns
                                    // the watcher, which reports 999.
                                    CommonRemindShowUtil.ShowCommonRemind("最多只能买999件哦", mContext.getSupportFragmentManager(), 3, () -> {
                                        ((ShoppingCartDetailViewHolder) holder).et_shopcart_goodcount.setText(String.valueOf(999));
                                    });
                                } else {
                                    LogUtils.e(i + "响应" + s.toString());
                                    mItemClickListener.onTextChange(i, s.toString());
                                }
                            }
                            // The icon follows the text: empty or at most 1 gives shopcart_3,
                            // otherwise shopcart_2, and the reduce listener is attached again.
                            if (s.toString().equals("") || Integer.valueOf(s.toString()) <= 1) {
                                Glide.with(mContext)
                                        .asBitmap()
                                        .apply(options)
                                        .load(R.mipmap.shopcart_3)
                                        .into(((ShoppingCartDetailViewHolder) holder).im_shopcart_reduce);
                            } else {
                                Glide.with(mContext)
                                        .asBitmap()
                                        .apply(options)
                                        .load(R.mipmap.shopcart_2)
                                        .into(((ShoppingCartDetailViewHolder) holder).im_shopcart_reduce);
                                ((ShoppingCartDetailViewHolder) holder).im_shopcart_reduce.setOnClickListener(clickListener);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                // Added only after the initial setText, so filling in the bean's count does not
                // call onTextChange. The tag keeps the watcher for removal at the next bind.
                detailedViewHolder.et_shopcart_goodcount.addTextChangedListener(textWatcher);
                detailedViewHolder.et_shopcart_goodcount.setTag(textWatcher);
                break;
            // Invalid detail row: the price, unit, size and selector are hidden, and the box and
            // its wrapper are made INVISIBLE. Only the count as "N件" and one line joining color
            // and size remain.
            case SHOPCART_INVALIDDETAIL:
                ShoppingCartDetailViewHolder invalidDetailViewHolder = (ShoppingCartDetailViewHolder) holder;
                invalidDetailViewHolder.ll_shopcart_selectattrroot.setVisibility(View.GONE);
                invalidDetailViewHolder.tv_shopcart_unitprice.setVisibility(View.GONE);
                invalidDetailViewHolder.ll_shopcart_unitroot.setVisibility(View.GONE);
                invalidDetailViewHolder.tv_shopcart_size.setVisibility(View.GONE);
                invalidDetailViewHolder.tv_shopcart_unitcount.setVisibility(View.VISIBLE);
                invalidDetailViewHolder.tv_shopcart_unitcount.setText(MyUtil.getStringBuilderValue(String.valueOf(mDatas.get(i).getNum()), "件"));
                invalidDetailViewHolder.cb_shopcart_detailcheck.setVisibility(View.INVISIBLE);
                invalidDetailViewHolder.ll_shopcart_checkroot.setVisibility(View.INVISIBLE);
                invalidDetailViewHolder.tv_shopcart_attr.setText(MyUtil.getStringBuilderValue("颜色:", mDatas.get(i).getColor(), ";", "尺码:", mDatas.get(i).getSize()));
                break;
            // Totals row: edit mode hides the money and shows only the category count. Otherwise
            // the line also gives the item count from getChildOrderNum.
            case SHOPCART_STATISTIC:
                if (df == null) {
                    df = new DecimalFormat("######0.00");
                }
                if (isEditType) {
                    ShoppingCartStatisticViewHolder statisticViewHolder = ((ShoppingCartStatisticViewHolder) holder);
                    statisticViewHolder.tv_shopcart_total.setVisibility(View.GONE);
                    statisticViewHolder.tv_shopcart_all.setText(MyUtil.getStringBuilderValue("共", String.valueOf(mDatas.get(i).getCategroyNum()), "种"));
                } else {
                    ShoppingCartStatisticViewHolder statisticViewHolder = ((ShoppingCartStatisticViewHolder) holder);
                    statisticViewHolder.tv_shopcart_total.setVisibility(View.VISIBLE);
                    statisticViewHolder.tv_shopcart_all.setText(MyUtil.getStringBuilderValue("共", String.valueOf(mDatas.get(i).getCategroyNum()), "种", String.valueOf(mDatas.get(i).getChildOrderNum()), "件"));
                }

                // Builds the total in three sizes: "¥" at sp_12, the whole part and the point at
                // sp_14, and the two decimals at sp_12. For example, 12.5 formats to "12.50"
                // (length 5), the text is "¥12.50" (length 6), and the spans are [0,1), [1,4) and
                // [4,6).
                SpannableString spannableString = new SpannableString("¥" + df.format(mDatas.get(i).getTotal()));
                spannableString.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_14)), 1, df.format(mDatas.get(i).getTotal()).length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The end is the formatted length plus 1, which equals the full text length
                // because of the one-character "¥" prefix.
                spannableString.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12)), df.format(mDatas.get(i).getTotal()).length() - 1, df.format(mDatas.get(i).getTotal()).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ShoppingCartStatisticViewHolder statisticViewHolder = ((ShoppingCartStatisticViewHolder) holder);
                statisticViewHolder.tv_shopcart_total.setText(spannableString);
                break;
            // Invalid totals row: it always shows the full category and item count line and the
            // same sized money text. tv_shopcart_total is not touched, so it keeps the layout's
            // own visibility.
            case SHOPCART_INVALIDSTATISTIC:
                if (df == null) {
                    df = new DecimalFormat("######0.00");
                }
                ShoppingCartStatisticViewHolder invaidStatisticViewHolder = ((ShoppingCartStatisticViewHolder) holder);
                invaidStatisticViewHolder.tv_shopcart_all.setText(MyUtil.getStringBuilderValue("共", String.valueOf(mDatas.get(i).getCategroyNum()), "种", String.valueOf(mDatas.get(i).getChildOrderNum()), "件"));
                spannableString = new SpannableString("¥" + df.format(mDatas.get(i).getTotal()));
                spannableString.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_14)), 1, df.format(mDatas.get(i).getTotal()).length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12)), df.format(mDatas.get(i).getTotal()).length() - 1, df.format(mDatas.get(i).getTotal()).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                invaidStatisticViewHolder.tv_shopcart_total.setText(spannableString);
                break;
            // Empty placeholder: the go-to-goods text calls MainActivity.jumpToGoods. Loading rows
            // need no binding.
            case CurrentType_EMPTY:
                ShoppingCartEmptyViewHolder emptyViewHolder = (ShoppingCartEmptyViewHolder) holder;
                emptyViewHolder.gotoGoodsTv.setOnClickListener((v) -> {
                    mContext.jumpToGoods();
                });
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds checkList with one false per bean, so its size matches mDatas. Call it after the
     * data changes so that every row index has an entry.
     */
    public void resetCheck() {
        if (checkList.size() != 0) {
            checkList.clear();
        }
        for (ShopCartBean bean : mDatas) {
            checkList.add(false);
        }
    }

    /**
     * Copies the given values into the adapter's own list, so later changes to the argument do not
     * reach it. The caller must supply one entry per row.
     */
    public void setCheckList(ArrayList<Boolean> checkList) {
        if (this.checkList.size() != 0) {
            this.checkList.clear();
        }
        this.checkList.addAll(checkList);
    }

    /**
     * Sets one entry only, with no view update and no listener call. The index must already exist.
     */
    public void changeCheckStatus(int position, boolean checkStatus) {
        checkList.set(position, checkStatus);
    }

    /**
     * With no data, a single row remains for the loading or empty placeholder.
     */
    @Override
    public int getItemCount() {
        return mDatas.size() == 0 ? 1 : mDatas.size();
    }

    /**
     * Non-empty data takes the row type from the bean. Empty data gives 10 while loading and 5
     * otherwise, for the single placeholder row.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDatas.size() != 0) {
            return mDatas.get(position).getCurrentType();
        } else {
            if (isLoading) {
                return CurrentType_LOADING;
            }
            return CurrentType_EMPTY;
        }

    }


    /**
     * Holder for a shop header row; ButterKnife.bind fills the annotated fields from itemView.
     */
    class ShoppingCartShopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shopcart_shopnum)
        TextView tv_shopcart_shopnum;
        @BindView(R.id.cb_shopcart_shopcheck)
        CheckBox cb_shopcart_shopcheck;
        @BindView(R.id.ll_shopcartcheck_root)
        LinearLayout ll_shopcartcheck_root;
        @BindView(R.id.tv_shopcart_sendplace)
        TextView tv_shopcart_sendplace;

        ShoppingCartShopViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for valid and invalid goods rows.
     */
    class ShoppingCartGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_shopcart_goodicon)
        ImageView im_shopcart_goodicon;
        @BindView(R.id.tv_shopcart_goodtitle)
        TextView tv_shopcart_goodtitle;
        @BindView(R.id.tv_shopcart_goodid)
        TextView tv_shopcart_goodid;
        @BindView(R.id.cb_shopcart_goodscheck)
        CheckBox cb_shopcart_goodscheck;
        @BindView(R.id.ll_shopcart_shoproot)
        LinearLayout ll_shopcart_shoproot;


        ShoppingCartGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for valid and invalid detail rows. The adapter reuses the tag of
     * et_shopcart_goodcount to keep its current TextWatcher.
     */
    class ShoppingCartDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shopcart_attr)
        TextView tv_shopcart_attr;
        @BindView(R.id.tv_shopcart_unitprice)
        TextView tv_shopcart_unitprice;
        @BindView(R.id.et_shopcart_goodcount)
        EditText et_shopcart_goodcount;
        @BindView(R.id.ll_shopcart_unitroot)
        LinearLayout ll_shopcart_unitroot;
        @BindView(R.id.cb_shopcart_detailcheck)
        CheckBox cb_shopcart_detailcheck;
        @BindView(R.id.ll_shopcart_selectattrroot)
        LinearLayout ll_shopcart_selectattrroot;
        @BindView(R.id.tv_shopcart_unitcount)
        TextView tv_shopcart_unitcount;
        @BindView(R.id.im_shopcart_reduce)
        ImageView im_shopcart_reduce;
        @BindView(R.id.im_shopcart_plus)
        ImageView im_shopcart_plus;
        @BindView(R.id.tv_shopcart_size)
        TextView tv_shopcart_size;
        @BindView(R.id.ll_shopcart_checkroot)
        LinearLayout ll_shopcart_checkroot;
        @BindView(R.id.ll_shopcart_countroot)
        LinearLayout ll_shopcart_countroot;

        ShoppingCartDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for valid and invalid totals rows.
     */
    class ShoppingCartStatisticViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shopcart_total)
        TextView tv_shopcart_total;
        @BindView(R.id.tv_shopcart_all)
        TextView tv_shopcart_all;

        ShoppingCartStatisticViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ShoppingCartInvalidShopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shopcart_clear)
        TextView tv_shopcart_clear;

        ShoppingCartInvalidShopViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the empty placeholder; tv_empty_descrebetion is bound, but the adapter never sets
     * it.
     */
    class ShoppingCartEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_empty_descrebetion)
        TextView tv_empty_descrebetion;
        @BindView(R.id.goto_goods_tv)
        TextView gotoGoodsTv;

        ShoppingCartEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The loading row has nothing to bind, so it skips ButterKnife.
     */
    class ShoppingCartLoadingViewHolder extends RecyclerView.ViewHolder {

        ShoppingCartLoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns the live list itself, not a copy, so writes through it change the adapter's check
     * state.
     */
    public ArrayList<Boolean> getCheckList() {
        return checkList;
    }

    //没有任何选中项时清空当前的webSite
    private void setWebSite() {
        // Stops at the first true entry. An empty checkList counts as nothing checked, so the
        // website is cleared.
        boolean hasIt = false;
        for (Boolean ischeck : checkList) {
            if (ischeck) {
                hasIt = true;
                break;
            }
        }
        if (!hasIt) {
            mCurrentWebSite = "";
        }
    }
}
