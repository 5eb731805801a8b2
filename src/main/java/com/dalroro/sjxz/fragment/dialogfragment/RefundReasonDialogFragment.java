/*
 * Shows a bottom-anchored, full-width list of SelectedPackage entries and reports the tapped
 * position. onCreateView applies the window style, appends the "REFUNDREASON" list from the
 * arguments and builds the adapter. A tap queues a message carrying the position, and 150 ms later
 * mHandler posts an UpToStepEvent with that position on the default EventBus and dismisses the
 * dialog.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.RefundReasonAdapter;
import com.dalroro.sjxz.event.message.UpToStepEvent;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelectedPackage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RefundReasonDialogFragment extends DialogFragment {
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /*---------------去除mdialog的灰色背景,透明背景---------------*/
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        // 0x000000 has alpha 0, so the window background is transparent. The animation style is
        // set on the window attributes before the dialog is shown.
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        /*---------------点击对话框外部消失---------------*/
        this.getDialog().setCanceledOnTouchOutside(true);
        /*---------------无标题---------------*/
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_refundreason, container);
        unbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getSerializable("REFUNDREASON") != null) {
            // A value that is not an ArrayList throws ClassCastException here; this cast does not
            // check the element types.
            reasons.addAll((ArrayList<SelectedPackage>) arguments.getSerializable("REFUNDREASON"));
        }
        initRecyclerView();
        return view;
    }

    /**
     * 对话框显示时设置窗口位置与尺寸
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        //除去默认的对话框样式
        window.setBackgroundDrawable(new ColorDrawable(0x000000));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchored to the bottom edge at full width, with the height wrapping the list. This is
        // applied in onStart, once the dialog window exists.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }

    /**
     * Runs on the looper of the thread that creates the fragment. It reads only arg1 and ignores
     * what.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            EventBus.getDefault().post(new UpToStepEvent(msg.arg1));
            dismiss();
        }
    };

    @BindView(R.id.rl_refundreason_reasonlist)
    RecyclerView rl_refundreason_reasonlist;
    private ArrayList<SelectedPackage> reasons = new ArrayList<SelectedPackage>();
    private Unbinder unbinder;

    /**
     * Returns a new instance on every call; the bundle becomes its arguments and is expected to
     * hold "REFUNDREASON".
     */
    public static synchronized RefundReasonDialogFragment getInstance(Bundle bundle) {
        RefundReasonDialogFragment refundReasonDialogFragment = new RefundReasonDialogFragment();
        refundReasonDialogFragment.setArguments(bundle);
        return refundReasonDialogFragment;
    }

    private void initRecyclerView() {
        rl_refundreason_reasonlist.setHasFixedSize(true);
        rl_refundreason_reasonlist.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is held only in this local variable; the list it shows is the reasons field
        // itself.
        RefundReasonAdapter refundReasonAdapter = new RefundReasonAdapter(mContext, reasons);
        refundReasonAdapter.setOnItemClickListener(new RefundReasonAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // arg1 carries the row index; for example, tapping the third row posts
                // UpToStepEvent(2) after 150 ms.
                Message message = new Message();
                message.arg1 = position;
                message.what = 1;
                //延迟消失
                mHandler.sendMessageDelayed(message, 150);
            }
        });
        rl_refundreason_reasonlist.setAdapter(refundReasonAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the RecyclerView field bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The layout manager and the adapter are built with this attached context.
        this.mContext = context;
    }
}
