/*
 * Shows a simple message dialog whose text comes from the DIALOGREMINDMSG argument. The view is
 * inflated and bound in onCreateView and unbound in onDestroyView. The dialog has no title, a
 * transparent background and a window animation style, and it ignores touches outside it.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalroro.sjxz.R;

public class CollectRemindDialogFragment extends DialogFragment{
    @BindView(R.id.tv_collectremind_title)
    TextView tv_collectremind_title;
    private Unbinder unbinder;

    /**
     * Always returns a new fragment, keeping the bundle as its arguments to be read when the view
     * is created.
     */
    public static synchronized CollectRemindDialogFragment getInstance(Bundle bundle)
    {
        CollectRemindDialogFragment collectRemindDialogFragment=new CollectRemindDialogFragment();
        collectRemindDialogFragment.setArguments(bundle);
        return collectRemindDialogFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.popupwindow_collectremind, container);
        unbinder = ButterKnife.bind(this,view);
        Bundle bundle=getArguments();
        if(bundle!=null)
        {
            // A bundle without the key yields null, which leaves the title empty.
            tv_collectremind_title.setText(bundle.getString("DIALOGREMINDMSG"));
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView creates a new binding, so this releases the one made for the view
        // being destroyed.
        unbinder.unbind();
    }
}
