/*
 * Lists the sizes of a product, each row with a name, a quantity field and minus and plus buttons,
 * and passes each quantity edit the watcher accepts to one listener. At bind time each row's field
 * gets a fresh TextWatcher, stored in the field's tag, so a recycled row drops the watcher of its
 * old position. The buttons change the quantity only by rewriting the field's text, which leaves
 * the watcher to handle leading zeros, the 999 cap and the listener call. The first row's field is
 * also kept so that refreshEdit can reset it from the data. The constructor casts the context, so
 * it must be a GoodsDetailActivity.
 */
package com.dalroro.sjxz.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.retrofit_netbean.beanapp.SkuSize;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;

import java.util.ArrayList;

public class GoodsAttrSelectAdapter extends RecyclerView.Adapter {

    private ArrayList<SkuSize> mDatas;
    /**
     * Held as the activity type because the over-999 notice needs its support fragment manager.
     */
    private GoodsDetailActivity mContext;

    public GoodsAttrSelectAdapter(ArrayList<SkuSize> skus, Context context) {
        mDatas = skus;
        mContext = (GoodsDetailActivity) context;
    }

    /**
     * Field of the holder currently bound at position 0, or null once that holder is rebound to
     * another position.
     */
    private EditText itemOneEditText;//第一行的EditText

    /**
     * 自定义item点击监听接口
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int pos);

        void OnEditWatcher(String price, String sizeName, String size);
    }

    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodsattrselect, viewGroup, false);

        return new GoodsAttrsSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final GoodsAttrsSelectViewHolder goodsattrsselectviewholder = (GoodsAttrsSelectViewHolder) holder;

        final EditText changeNumberEt = goodsattrsselectviewholder.et_goodsattrselect_changenum;

        // A recycled holder that showed row 0 and now shows another row must drop the reference,
        // or refreshEdit would overwrite a different row's quantity.
        if (position == 0) {//如果是第一个cell
            itemOneEditText = changeNumberEt;
        } else if (itemOneEditText == changeNumberEt) {
            itemOneEditText = null;
        }

        // The old watcher is removed before setText below, so loading this row's number neither
        // fires the old position's watcher nor reaches the listener.
        if (changeNumberEt.getTag() instanceof TextWatcher) {//先移除掉前一个绑定的监听器
            changeNumberEt.removeTextChangedListener((TextWatcher) changeNumberEt.getTag());
        }

        changeNumberEt.setText(String.valueOf(mDatas.get(position).getNum()));

        if (position == 0) {
            if (changeNumberEt.requestFocus()) {
                changeNumberEt.setSelection(changeNumberEt.getText().length());
            }
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                LogUtils.e("输入" + s.toString());

                if (onItemClickListener != null) {
                    // Non-empty text is parsed with Integer.valueOf, which throws for text that is
                    // not an int.
                    if (!s.toString().equals("") && Integer.valueOf(s.toString()) >= 0) {//输入除了空白格的其它情况

                        if (Integer.valueOf(s.toString()) <= 999) {//不大于999数量
                            // Text rewritten here re-enters this watcher. For example, 05 becomes
                            // 5, and the nested pass handles 5 before the outer pass continues to
                            // the listener call below.
                            if (s.toString().equals("00")) {//输入两个0
                                changeNumberEt.setText(String.valueOf("0"));
                                if (changeNumberEt.requestFocus()) {
                                    changeNumberEt.setSelection(1);
                                }
                            } else if (s.toString().length() > 1 && s.toString().substring(0, 1).equals("0")) {//输入有效数字前面有0
                                changeNumberEt.setText(s.toString().substring(1, s.toString().length()));
                                if (changeNumberEt.requestFocus()) {
                                    changeNumberEt.setSelection(changeNumberEt.getText().length());
                                }
                            }
                        } else {//大于999数量
                            // The value 999 is written only from the notice's callback, so in this
                            // pass the listener below still receives the over-limit text.
                            CommonRemindShowUtil.ShowCommonRemind("最多只能买999件哦", mContext.getSupportFragmentManager(), 3, () -> {
                                //赋值999
                                changeNumberEt.setText(String.valueOf("999"));
                                if (changeNumberEt.requestFocus()) {
                                    changeNumberEt.setSelection(3);
                                }
                            });

                        }

                        LogUtils.e("响应调用次数:" + position + "传出size:" + mDatas.get(position).getSizeName());
                        // The listener gets the row's price and size name from mDatas plus the raw
                        // text, not a parsed number. mDatas itself is never updated here.
                        onItemClickListener.OnEditWatcher(mDatas.get(position).getPrice(), mDatas.get(position).getSizeName(), s.toString());
                    } else {//输入空白
                        changeNumberEt.setText(String.valueOf("0"));
                        if (changeNumberEt.requestFocus()) {
                            changeNumberEt.setSelection(1);
                        }
                    }

                    //按输入的数量更新减号按钮样式
                    if (!s.toString().equals("") && Integer.valueOf(s.toString()) > 0) {
                        ((GoodsAttrsSelectViewHolder) holder).im_goodsattrselect_reduce.setImageResource(R.mipmap.shopcart_2);
                    } else {
                        ((GoodsAttrsSelectViewHolder) holder).im_goodsattrselect_reduce.setImageResource(R.mipmap.shopcart_3);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        changeNumberEt.addTextChangedListener(watcher);
        changeNumberEt.setTag(watcher);

        // Hides the divider on the last row only, and the else branch restores it for recycled
        // holders.
        if (position == mDatas.size() - 1) {//最后一个cell底部线

            goodsattrsselectviewholder.v_goodsattrselect_bottomline.setVisibility(View.GONE);//去掉线
        } else {
            goodsattrsselectviewholder.v_goodsattrselect_bottomline.setVisibility(View.VISIBLE);
        }

        goodsattrsselectviewholder.tv_goodsattrselect_categoryname.setText(mDatas.get(position).getSizeName());
        goodsattrsselectviewholder.im_goodsattrselect_add.setOnClickListener(view -> {
            if (onItemClickListener != null) {

                // Plus adds one to whatever the field shows and lets the watcher validate it. For
                // example, 999 becomes 1000, which triggers the limit notice.
                changeNumberEt.setText(String.valueOf(Integer.valueOf(changeNumberEt.getText().toString()) + 1));
                if (changeNumberEt.requestFocus()) {
                    changeNumberEt.setSelection(changeNumberEt.getText().length());
                }
            }
        });

        // The icon here follows the stored number, and afterwards the watcher updates it from the
        // typed text.
        if (mDatas.get(position).getNum() <= 0) {
            ((GoodsAttrsSelectViewHolder) holder).im_goodsattrselect_reduce.setImageResource(R.mipmap.shopcart_3);
        } else {
            ((GoodsAttrsSelectViewHolder) holder).im_goodsattrselect_reduce.setImageResource(R.mipmap.shopcart_2);
        }

        goodsattrsselectviewholder.im_goodsattrselect_reduce.setOnClickListener(view -> {

            // Unlike plus, this runs with or without a listener, and the watcher corrects values
            // only when a listener is set.
            changeNumberEt.setText(String.valueOf(Integer.valueOf(changeNumberEt.getText().toString()) - 1));
            if (changeNumberEt.requestFocus()) {
                changeNumberEt.setSelection(changeNumberEt.getText().length());
            }

        });
    }

    /**
     * 按数据刷新第一行的数量
     */
    public void refreshEdit() {

        // Writing the text fires the watcher attached to that field, so the listener also receives
        // the refreshed number.
        if(itemOneEditText!=null){//第一行已绑定时才刷新
            itemOneEditText.setText(String.valueOf(mDatas.get(0).getNum()));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class GoodsAttrsSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_goodsattrselect_bottomline)
        View v_goodsattrselect_bottomline;
        @BindView(R.id.tv_goodsattrselect_categoryname)
        TextView tv_goodsattrselect_categoryname;
        @BindView(R.id.im_goodsattrselect_reduce)
        ImageView im_goodsattrselect_reduce;
        @BindView(R.id.im_goodsattrselect_add)
        ImageView im_goodsattrselect_add;
        @BindView(R.id.et_goodsattrselect_changenum)
        EditText et_goodsattrselect_changenum;

        GoodsAttrsSelectViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

}
