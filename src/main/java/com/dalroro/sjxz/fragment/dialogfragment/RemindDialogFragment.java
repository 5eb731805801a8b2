/*
 * Shows a fixed-width reminder dialog whose title, description, button label and two optional
 * colored instruction rows come from the argument Bundle built by getInstance. onCreateView fills
 * the views after ButterKnife binds them, onStart sizes the window, and onDestroyView releases the
 * bindings. A caller may register a listener with setDialogOnRemind; tapping the dismiss text
 * notifies it before closing, while the close icon only closes.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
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
import com.dalroro.sjxz.utils.DensityUtil;

import java.lang.ref.WeakReference;

public class RemindDialogFragment extends DialogFragment {
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, so
     * onCreateView must have run first.
     */
    private Unbinder unbinder;

    //实例化该Fragment
    public static synchronized RemindDialogFragment getInstance(Bundle bundle) {
        // Each call builds a new fragment; the Bundle goes through setArguments so the framework
        // keeps it across recreation and onCreateView reads it back with getArguments.
        RemindDialogFragment remindDialogFragment = new RemindDialogFragment();
        remindDialogFragment.setArguments(bundle);
        return remindDialogFragment;
    }

    /**
     * These view fields are assigned by RemindDialogFragment_ViewBinding on bind and set back to
     * null on unbind, so they are usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.close_iv)
    ImageView closeIv;

    @BindView(R.id.tv_remind_describe)
    TextView tv_remind_describe;

    @BindView(R.id.tv_remind_title)
    TextView tv_remind_title;

    @BindView(R.id.tv_remind_dismiss)
    TextView tv_remind_dismiss;

    @BindView(R.id.tv_remind_deal1)
    TextView tv_remind_deal1;

    @BindView(R.id.tv_remind_deal2)
    TextView tv_remind_deal2;

    //接口回调
    private WeakReference<OnRemindListener> onRemindListener = null;

    //回调接口
    public interface OnRemindListener {
        /**
         * Called only when the dismiss text is tapped, just before the dialog dismisses itself.
         */
        void dialogOnRemind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs in onStart, where the dialog's window exists; the width becomes
        // DensityUtil.dip2px(getActivity(), 270) and the height wraps the content.
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();       //获取屏幕宽度
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = DensityUtil.dip2px(getActivity(), 270);// 设置定宽
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
        // background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.commonDialogAnim;
        getDialog().setCanceledOnTouchOutside(false);
        // The title feature must be dropped before the dialog receives its content view, which
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_remind, container);
        unbinder = ButterKnife.bind(this, view);

        //设置内容
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each key is applied only when present, so a missing TITLE, DESCRIBE or POSITIVEBTN
            // leaves the text the layout gives.
            if (bundle.getString("TITLE") != null)
                tv_remind_title.setText(bundle.getString("TITLE"));
            if (bundle.getString("DESCRIBE") != null)
                tv_remind_describe.setText(bundle.getString("DESCRIBE"));
            if (bundle.getString("POSITIVEBTN") != null) {
                tv_remind_dismiss.setText(bundle.getString("POSITIVEBTN"));
                // The close icon becomes visible only when the positive label equals this exact
                // literal; otherwise its visibility stays as the layout defines it.
                if ("刷新".equals(bundle.getString("POSITIVEBTN"))) {
                    closeIv.setVisibility(View.VISIBLE);
                }
            }
            // Only the presence of ISTBORDER matters, not its value. Each row is colored from
            // index 4 to its end, so its first four characters keep the default color; for the
            // first string that is the range 4 to 20.
            if (bundle.getString("ISTBORDER") != null) {
                SpannableString styleSpan = new SpannableString("方式一：重新关联货号，选择同一地区商品。");
                styleSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_66)),
                        4, styleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_remind_deal1.setText(styleSpan);

                SpannableString styleSpan1 = new SpannableString("方式二：常规下单，手动选择商品，加入购物车。");
                styleSpan1.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_66)),
                        4, styleSpan1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_remind_deal2.setText(styleSpan1);
            } else {
                tv_remind_deal1.setVisibility(View.GONE);
                tv_remind_deal2.setVisibility(View.GONE);
            }
        } else {
            // Without any arguments, fixed title and description texts are used and the two
            // instruction rows keep the layout's state, unlike a Bundle lacking ISTBORDER, which
            // removes them.
            tv_remind_title.setText( "请前往淘宝缴纳店铺保证金!");
            tv_remind_describe.setText("淘宝规定，在男装类目下发布全新商品，您的店铺需缴纳不少2000元的保证金。详情查看淘宝规则。");
        }

        tv_remind_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is held weakly, so if its owner has been collected the callback is
                // skipped; the dialog dismisses either way.
                if (onRemindListener != null && onRemindListener.get() != null) {
                    onRemindListener.get().dialogOnRemind();
                }
                dismiss();
            }
        });

        closeIv.setOnClickListener((view1)->{
            dismiss();
        });
        return view;
    }

    //设置回调接口
    public void setDialogOnRemind(OnRemindListener listener) {
        // A null listener is ignored and keeps any earlier registration; a non-null one replaces
        // the previous reference.
        if (listener != null) {
            onRemindListener = new WeakReference<>(listener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field; a second unbind would throw, so this must run once per
        // onCreateView.
        unbinder.unbind();
    }
}
