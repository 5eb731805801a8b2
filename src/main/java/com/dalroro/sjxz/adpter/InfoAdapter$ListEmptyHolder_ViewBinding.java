/*
 * Connects a ListEmptyHolder to its layout. The constructor runs when ButterKnife.bind is called
 * in the holder's constructor; it finds the required text view by id and stores it in the holder.
 * unbind clears that field, and a second call throws.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class InfoAdapter$ListEmptyHolder_ViewBinding implements Unbinder {
    private InfoAdapter.ListEmptyHolder target;

    @UiThread
    public InfoAdapter$ListEmptyHolder_ViewBinding(InfoAdapter.ListEmptyHolder target, View source) {
        this.target = target;

        target.tv_infoempty_click = Utils.findRequiredViewAsType(source, R.id.tv_infoempty_click, "field 'tv_infoempty_click'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoAdapter.ListEmptyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_infoempty_click = null;
    }
}
