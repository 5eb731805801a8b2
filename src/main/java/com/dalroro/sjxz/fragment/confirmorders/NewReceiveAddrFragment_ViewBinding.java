/*
 * Binds the fragment's view fields to views looked up by id in the inflated layout, and clears
 * them again on unbind. The constructor assigns all fourteen fields from the source view, and
 * unbind nulls the same fourteen. The fragment's callbacks check et_newreceiveaddr_name for null
 * because of this clearing.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class NewReceiveAddrFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind, which sets it to null so a second unbind can be
     * detected.
     */
    private NewReceiveAddrFragment target;

    @UiThread
    public NewReceiveAddrFragment_ViewBinding(NewReceiveAddrFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or the view has
        // another type; the quoted field name is used in that error message.
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.tv_newreceiveaddr_saveanduse = Utils.findRequiredViewAsType(source, R.id.tv_newreceiveaddr_saveanduse, "field 'tv_newreceiveaddr_saveanduse'", TextView.class);
        target.et_newreceiveaddr_name = Utils.findRequiredViewAsType(source, R.id.et_newreceiveaddr_name, "field 'et_newreceiveaddr_name'", EditText.class);
        target.et_newreceiveaddr_phonenum = Utils.findRequiredViewAsType(source, R.id.et_newreceiveaddr_phonenum, "field 'et_newreceiveaddr_phonenum'", EditText.class);
        target.tv_newreceiveaddr_onekeyparsing = Utils.findRequiredViewAsType(source, R.id.tv_newreceiveaddr_onekeyparsing, "field 'tv_newreceiveaddr_onekeyparsing'", TextView.class);
        target.rl_newreceiveaddr_area = Utils.findRequiredViewAsType(source, R.id.rl_newreceiveaddr_area, "field 'rl_newreceiveaddr_area'", RelativeLayout.class);
        target.et_newreceiveaddr_input = Utils.findRequiredViewAsType(source, R.id.et_newreceiveaddr_input, "field 'et_newreceiveaddr_input'", EditText.class);
        target.et_newreceiveaddr_inputdetail = Utils.findRequiredViewAsType(source, R.id.et_newreceiveaddr_inputdetail, "field 'et_newreceiveaddr_inputdetail'", EditText.class);
        target.tv_newreceiveaddr_collectnum = Utils.findRequiredViewAsType(source, R.id.tv_newreceiveaddr_collectnum, "field 'tv_newreceiveaddr_collectnum'", TextView.class);
        target.tv_newreceiveaddr_choosearea = Utils.findRequiredViewAsType(source, R.id.tv_newreceiveaddr_choosearea, "field 'tv_newreceiveaddr_choosearea'", TextView.class);
        target.tv_newreceiveaddr_collect = Utils.findRequiredViewAsType(source, R.id.tv_newreceiveaddr_collect, "field 'tv_newreceiveaddr_collect'", TextView.class);
        target.rl_newreceiveaddr_phone = Utils.findRequiredViewAsType(source, R.id.rl_newreceiveaddr_phone, "field 'rl_newreceiveaddr_phone'", RelativeLayout.class);
        target.rl_newreceiveaddr_name = Utils.findRequiredViewAsType(source, R.id.rl_newreceiveaddr_name, "field 'rl_newreceiveaddr_name'", RelativeLayout.class);
        target.rl_newreceiveaddr_backtocollect = Utils.findRequiredViewAsType(source, R.id.rl_newreceiveaddr_backtocollect, "field 'rl_newreceiveaddr_backtocollect'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewReceiveAddrFragment target = this.target;
        // A second unbind throws IllegalStateException because the target was already cleared by
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views; code that runs later, such as the reminder
        // callback, must null-check them.
        target.rl_back = null;
        target.tv_newreceiveaddr_saveanduse = null;
        target.et_newreceiveaddr_name = null;
        target.et_newreceiveaddr_phonenum = null;
        target.tv_newreceiveaddr_onekeyparsing = null;
        target.rl_newreceiveaddr_area = null;
        target.et_newreceiveaddr_input = null;
        target.et_newreceiveaddr_inputdetail = null;
        target.tv_newreceiveaddr_collectnum = null;
        target.tv_newreceiveaddr_choosearea = null;
        target.tv_newreceiveaddr_collect = null;
        target.rl_newreceiveaddr_phone = null;
        target.rl_newreceiveaddr_name = null;
        target.rl_newreceiveaddr_backtocollect = null;
    }
}
