/*
 * Shows a bottom-anchored, full-width list of AppPostVO entries and reports the one the user
 * picks. onCreateView copies the list from the arguments and marks as checked (1) the entry whose
 * post id equals the preselected id, leaving the rest at 0. initRecyclerView wires the adapter so
 * that a tap leaves one entry checked and schedules message 1 after 150 ms. mHandler then posts an
 * ExpressSelectEvent on the default EventBus for each checked entry and dismisses the dialog.
 * onDestroyView drops any pending message before unbinding the views.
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
import com.dalroro.sjxz.adpter.GetExpressAdapter;
import com.dalroro.sjxz.event.message.ExpressSelectEvent;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppPostVO;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;

public class GetSupportedExpressDialogfragment extends DialogFragment {
    private Context mContext;
    private Unbinder unbinder;

    @BindView(R.id.rl_getsupportexpress_list)
    RecyclerView rl_getsupportexpress_list;

    //快递信息列表
    private ArrayList<AppPostVO> mDatas = new ArrayList<>();
    private GetExpressAdapter expressAdapter;

    /**
     * Builds a new fragment on every call and stores the bundle as its arguments, so the bundle
     * survives recreation. onCreateView reads "SENDERID" from it as a serializable collection of
     * AppPostVO and "POSTNAME" as the long id to preselect.
     */
    public static synchronized GetSupportedExpressDialogfragment getInstance(Bundle bundle) {
        GetSupportedExpressDialogfragment getSupportedExpressDialogfragment = new GetSupportedExpressDialogfragment();
        getSupportedExpressDialogfragment.setArguments(bundle);
        return getSupportedExpressDialogfragment;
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
        // Anchors the window to the bottom edge at full screen width, with a height that wraps the
        // list. This runs in onStart, after the dialog window exists, and again on each start.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }

    /**
     * Fragment创建，绑定Context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_getsupportexpress, container);
        unbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getSerializable("SENDERID") != null) {
            // mDatas is a field that outlives the view, so it is emptied first; otherwise a second
            // onCreateView would append the arguments again and show every entry twice.
            if (mDatas.size()!=0){
                mDatas.clear();
            }
            mDatas.addAll((Collection<? extends AppPostVO>) arguments.getSerializable("SENDERID"));
            // getLong returns 0 when the key is absent, so in that case only an entry whose id is
            // 0 starts checked.
            long postid = arguments.getLong("POSTNAME");
            for (AppPostVO a : mDatas) {
                if (a.getPostId() == postid) {
                    a.setChecked(1);
                } else {
                    a.setChecked(0);
                }
            }
        }
        initRecyclerView();
        /*---------------去除mDialog的灰色背景,透明背景---------------*/
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        /*---------------点击对话框外部消失---------------*/
        this.getDialog().setCanceledOnTouchOutside(true);
        /*---------------无标题---------------*/
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * 适配器初始化
     */
    private void initRecyclerView() {
        rl_getsupportexpress_list.setHasFixedSize(true);
        rl_getsupportexpress_list.setLayoutManager(new LinearLayoutManager(mContext));
        expressAdapter = new GetExpressAdapter(mContext, mDatas);
        expressAdapter.setOnItemClickListener(new GetExpressAdapter.OnItemClickListener() {
            @Override
            public void onCheckListener(boolean isSlected, int position) {
                // A tap on an unchecked row makes it the only checked one. For example, with rows
                // 0..2 and row 1 checked, tapping row 2 sets row 2 to 1 and rows 0 and 1 to 0.
                // Tapping the row that is already checked changes nothing but still closes the
                // dialog.
                if (!isSlected) {//1:选中 0:未选中
                    mDatas.get(position).setChecked(1);
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (i == position) {
                            mDatas.get(position).setChecked(1);
                        } else {
                            mDatas.get(i).setChecked(0);
                        }
                    }
                }
                // After the redraw, any queued message 1 is dropped before a new one is queued.
                // Taps within 150 ms of each other therefore yield a single event and a single
                // dismiss, reflecting the state after the last tap.
                expressAdapter.notifyDataSetChanged();
                //延迟消失
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 150);
            }
        });
        rl_getsupportexpress_list.setAdapter(expressAdapter);
    }

    /**
     * Built with no Looper argument, so it runs on the looper of the thread that creates the
     * fragment. handleMessage ignores msg.what and reads the selection from mDatas at the moment
     * it runs.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            for (AppPostVO a : mDatas) {
                if (a.getChecked() == 1) {
                    EventBus.getDefault().post(new ExpressSelectEvent(a));
                }
            }
            dismiss();
        }
    };

    /**
     * Fragment销毁，解绑注解
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending message so the handler cannot post an event or call dismiss after
        // the view and its bindings are gone.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
