/*
 * Shows a five-step upload progress dialog that cannot be closed by the user, where each step has
 * a label, a plain view and a progress bar, and a step is drawn as running when its progress bar
 * replaces its plain view. The starting step comes from the "CurrentStep" argument set by
 * newInstance and is drawn once in onCreateView. From onCreateView until onDestroy the fragment is
 * registered on the default EventBus. Two main-thread subscribers then update the views:
 * UpToStepEvent jumps to a step number, and UploadProgressBean reports percent, success or failure
 * for each upload type and closes the dialog when the last type succeeds. The cancel text only
 * forwards its click to the listener given through setOnDialogItemClickListener.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.event.bean.UploadProgressBean;
import com.dalroro.sjxz.event.message.UpToStepEvent;
import com.dalroro.sjxz.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadToTBDialogFragment extends DialogFragment {
    private TextView tv_cancle;
    private TextView tv_step1;
    private TextView tv_step2;
    private TextView tv_step3;
    private TextView tv_step4;
    private TextView tv_step5;
    /**
     * Set through setOnDialogItemClickListener and null until then; cancel clicks made while it is
     * null do nothing.
     */
    private DialogItemClickListener itemClickListener = null;
    private ProgressBar pb_step1;
    private ProgressBar pb_step2;
    private ProgressBar pb_step3;
    private ProgressBar pb_step4;
    private ProgressBar pb_step5;
    /**
     * Each v_stepN pairs with pb_stepN: the code shows one and hides the other, so the step whose
     * progress bar is visible is the one in progress.
     */
    private View v_step1;
    private View v_step2;
    private View v_step3;
    private View v_step4;
    private View v_step5;
    /**
     * tv_fail1 to tv_fail3 are looked up by the same ids as tv_dialogupload_fail1 to
     * tv_dialogupload_fail3, so each pair refers to one view and the two are toggled together.
     */
    private TextView tv_fail1;
    private TextView tv_fail2;
    private TextView tv_fail3;
    private TextView tv_dialogupload_fail1;
    private TextView tv_dialogupload_fail2;
    private TextView tv_dialogupload_fail3;
    private TextView tv_dialogupload_fail4;
    private TextView tv_dialogupload_fail5;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout parameters are not resolved
        // against any container.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialogfragment_uploadtotb, null);
        // Registering here means the subscribers below can only run after the fragment has a view,
        // and non-sticky events posted before this call are not delivered.
        EventBus.getDefault().register(this);
        tv_step5 = root.findViewById(R.id.tv_dialogupload_setp5);
        tv_cancle = root.findViewById(R.id.tv_dialogupload_cancle);
        tv_step1 = root.findViewById(R.id.tv_dialogupload_setp1);
        tv_step2 = root.findViewById(R.id.tv_dialogupload_setp2);
        tv_step3 = root.findViewById(R.id.tv_dialogupload_setp3);
        tv_step4 = root.findViewById(R.id.tv_dialogupload_setp4);
        tv_step5 = root.findViewById(R.id.tv_dialogupload_setp5);
        v_step1 = root.findViewById(R.id.v_step1);
        v_step2 = root.findViewById(R.id.v_step2);
        v_step3 = root.findViewById(R.id.v_step3);
        v_step4 = root.findViewById(R.id.v_step4);
        v_step5 = root.findViewById(R.id.v_step5);

        pb_step1 = root.findViewById(R.id.pb_step1);
        pb_step2 = root.findViewById(R.id.pb_step2);
        pb_step3 = root.findViewById(R.id.pb_step3);
        pb_step4 = root.findViewById(R.id.pb_step4);
        pb_step5 = root.findViewById(R.id.pb_step5);

        tv_fail3 = root.findViewById(R.id.tv_dialogupload_fail3);
        tv_fail2 = root.findViewById(R.id.tv_dialogupload_fail2);
        tv_fail1 = root.findViewById(R.id.tv_dialogupload_fail1);

        tv_dialogupload_fail5 = root.findViewById(R.id.tv_dialogupload_fail5);
        tv_dialogupload_fail4 = root.findViewById(R.id.tv_dialogupload_fail4);
        tv_dialogupload_fail3 = root.findViewById(R.id.tv_dialogupload_fail3);
        tv_dialogupload_fail2 = root.findViewById(R.id.tv_dialogupload_fail2);
        tv_dialogupload_fail1 = root.findViewById(R.id.tv_dialogupload_fail1);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.OnDialogItemCancleClick(v);
            }
        });
        // getInt returns 0 for a missing key, so a missing bundle, a missing key and a step of 0
        // all leave the layout's default state. Values other than 1 to 5 also change nothing.
        Bundle bundle = getArguments();
        if (null != bundle && bundle.getInt("CurrentStep") != 0) {
            // Example: newInstance(3) shows v_step1 and hides pb_step1, marks steps 1 and 2 as
            // done in their labels, and swaps step 3's plain view for its progress bar. Steps
            // after the current one keep their layout defaults.
            switch (bundle.getInt("CurrentStep")) {
                case 1:
                    v_step1.setVisibility(View.GONE);
                    pb_step1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    pb_step1.setVisibility(View.GONE);
                    v_step1.setVisibility(View.VISIBLE);
                    tv_step1.setText("步骤:1/5 - 完成");
                    v_step2.setVisibility(View.GONE);
                    pb_step2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    pb_step1.setVisibility(View.GONE);
                    v_step1.setVisibility(View.VISIBLE);
                    tv_step1.setText("步骤:1/5 - 完成");
                    tv_step2.setText("步骤:2/5 - 完成");
                    v_step3.setVisibility(View.GONE);
                    pb_step3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    pb_step1.setVisibility(View.GONE);
                    v_step1.setVisibility(View.VISIBLE);
                    tv_step1.setText("步骤:1/5 - 完成");
                    tv_step2.setText("步骤:2/5 - 完成");
                    tv_step3.setText("步骤:3/5 - 完成");
                    v_step4.setVisibility(View.GONE);
                    pb_step4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    pb_step1.setVisibility(View.GONE);
                    v_step1.setVisibility(View.VISIBLE);
                    tv_step1.setText("步骤:1/5 - 完成");
                    tv_step2.setText("步骤:2/5 - 完成");
                    tv_step3.setText("步骤:3/5 - 完成");
                    tv_step4.setText("步骤:4/5 - 完成");
                    v_step5.setVisibility(View.GONE);
                    pb_step5.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // With outside touches ignored and back consumed below, the dialog closes only through
        // dismiss() calls, such as the one after the last step succeeds.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Every back-key event, down or up, returns true and is consumed, so back never
                // cancels the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                else
                    return false;
            }
        });
        return root;
    }

    /**
     * Only the step number is stored. onCreateView reads it back once.
     */
    public static UploadToTBDialogFragment newInstance(int step) {
        UploadToTBDialogFragment fragment = new UploadToTBDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CurrentStep", step);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Jumps the display to the event's step by marking earlier labels done and swapping that
     * step's plain view for its progress bar. Earlier steps' plain views and progress bars keep
     * whatever state previous events left. Steps outside 1 to 5 change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadStep(UpToStepEvent event) {
        LogUtils.e("收到消息" + event.getCurrentStep());
        switch (event.getCurrentStep()) {
            case 1:
                v_step1.setVisibility(View.GONE);
                pb_step1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_step1.setText("步骤:1/5 - 完成");
                v_step2.setVisibility(View.GONE);
                pb_step2.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_step1.setText("步骤:1/5 - 完成");
                tv_step2.setText("步骤:2/5 - 完成");
                v_step3.setVisibility(View.GONE);
                pb_step3.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_step1.setText("步骤:1/5 - 完成");
                tv_step2.setText("步骤:2/5 - 完成");
                tv_step3.setText("步骤:3/5 - 完成");
                v_step4.setVisibility(View.GONE);
                pb_step4.setVisibility(View.VISIBLE);
                break;
            case 5:
                tv_step1.setText("步骤:1/5 - 完成");
                tv_step2.setText("步骤:2/5 - 完成");
                tv_step3.setText("步骤:3/5 - 完成");
                tv_step4.setText("步骤:4/5 - 完成");
                v_step5.setVisibility(View.GONE);
                pb_step5.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Routes each message by upload type to one step: "main" to 1, "detail" to 2, "prop" to 3,
     * "uptotb" to 4 and "makephonetotb" to 5. Any other type changes nothing, and a null type
     * makes the string switch throw NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodsClasscify(UploadProgressBean msg) {
        switch (msg.getUploadType()) {
            case "main":
                // Steps 1 to 3 count as done once currentstep reaches totalstep. Example:
                // currentstep 2, totalstep 5 and progress 40 give "步骤:1/5 - 40%" in blackTxt with
                // the failure text hidden when uploadSuccess is true, or in failebg with it shown
                // when false. The done branch leaves color and failure text as the last
                // in-progress message set them.
                if (msg.getCurrentstep() >= msg.getTotalstep()) {
                    v_step1.setVisibility(View.VISIBLE);
                    pb_step1.setVisibility(View.GONE);
                    tv_step1.setText("步骤:1/5 - 完成");
                } else {
                    v_step1.setVisibility(View.GONE);
                    pb_step1.setVisibility(View.VISIBLE);
                    if (msg.isUploadSuccess()) {
                        tv_step1.setTextColor(getResources().getColor(R.color.blackTxt));
                        tv_fail1.setVisibility(View.GONE);
                        tv_dialogupload_fail1.setVisibility(View.GONE);
                    } else {
                        tv_step1.setTextColor(getResources().getColor(R.color.failebg));
                        tv_fail1.setVisibility(View.VISIBLE);
                        tv_dialogupload_fail1.setVisibility(View.VISIBLE);
                    }
                    tv_step1.setText("步骤:1/5 - " + msg.getCurrentProgress() + "%");
                }
                break;
            case "detail":
                if (msg.getCurrentstep() >= msg.getTotalstep()) {
                    v_step2.setVisibility(View.VISIBLE);
                    pb_step2.setVisibility(View.GONE);
                    tv_step2.setText("步骤:2/5 - 完成");
                } else {
                    v_step2.setVisibility(View.GONE);
                    pb_step2.setVisibility(View.VISIBLE);
                    if (msg.isUploadSuccess()) {
                        tv_step2.setTextColor(getResources().getColor(R.color.blackTxt));
                        tv_fail2.setVisibility(View.GONE);
                        tv_dialogupload_fail2.setVisibility(View.GONE);
                    } else {
                        tv_step2.setTextColor(getResources().getColor(R.color.failebg));
                        tv_fail2.setVisibility(View.VISIBLE);
                        tv_dialogupload_fail2.setVisibility(View.VISIBLE);
                    }
                    tv_step2.setText("步骤:2/5 - " + msg.getCurrentProgress() + "%");
                }
                break;
            case "prop":
                // Finishing step 3 also starts step 4's progress bar, since "uptotb" messages
                // report only success or failure and carry no percent.
                if (msg.getCurrentstep() >= msg.getTotalstep()) {
                    v_step3.setVisibility(View.VISIBLE);
                    pb_step3.setVisibility(View.GONE);
                    tv_step3.setText("步骤:3/5 - 完成");
                    v_step4.setVisibility(View.GONE);
                    pb_step4.setVisibility(View.VISIBLE);
                } else {
                    v_step3.setVisibility(View.GONE);
                    pb_step3.setVisibility(View.VISIBLE);
                    if (msg.isUploadSuccess()) {
                        tv_step3.setTextColor(getResources().getColor(R.color.blackTxt));
                        tv_fail3.setVisibility(View.GONE);
                        tv_dialogupload_fail3.setVisibility(View.GONE);
                    } else {
                        tv_step3.setTextColor(getResources().getColor(R.color.failebg));
                        tv_fail3.setVisibility(View.VISIBLE);
                        tv_dialogupload_fail3.setVisibility(View.VISIBLE);
                    }
                    tv_step3.setText("步骤:3/5 - " + msg.getCurrentProgress() + "%");
                }
                break;
            case "uptotb":
                // Success completes step 4 and starts step 5's progress bar. Failure shows 0% in
                // the failure color and leaves step 4's plain view and progress bar as they were.
                if (msg.isUploadSuccess()) {
                    tv_dialogupload_fail4.setVisibility(View.GONE);

                    v_step4.setVisibility(View.VISIBLE);
                    pb_step4.setVisibility(View.GONE);
                    tv_step4.setTextColor(getResources().getColor(R.color.blackTxt));
                    tv_step4.setText("步骤:4/5 - 完成");
                    v_step5.setVisibility(View.GONE);
                    pb_step5.setVisibility(View.VISIBLE);
                } else {
                    tv_step4.setTextColor(getResources().getColor(R.color.failebg));
                    tv_step4.setText("步骤:4/5 - 0%");
                    tv_dialogupload_fail4.setVisibility(View.VISIBLE);
                }
                break;
            case "makephonetotb":
                if (msg.isUploadSuccess()){
                    tv_dialogupload_fail5.setVisibility(View.GONE);

                    v_step5.setVisibility(View.VISIBLE);
                    pb_step5.setVisibility(View.GONE);
                    tv_step5.setTextColor(getResources().getColor(R.color.blackTxt));
                    tv_step5.setText("步骤:5/5 - 完成");
                    // This is the only place in the class that closes the dialog. Its destruction
                    // then reaches onDestroy, which unregisters from EventBus.
                    dismiss();
                }else {
                    tv_step5.setTextColor(getResources().getColor(R.color.failebg));
                    tv_step5.setText("步骤:5/5 - 0%");
                    tv_dialogupload_fail5.setVisibility(View.VISIBLE);
                }
            break;
        }
    }

    @Override
    public void onDestroy() {
        // The isRegistered check calls unregister only when the registration in onCreateView
        // actually happened, since onCreateView may never have run.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    public void setOnDialogItemClickListener(DialogItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Implemented by the host to react to the cancel text. The dialog does nothing else on that
     * click.
     */
    public interface DialogItemClickListener {
        void OnDialogItemCancleClick(View view);

    }
}
