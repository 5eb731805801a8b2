// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the callback a refresh runs.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called when a refresh starts; the owner calls finishRefresh() once its data is in. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
