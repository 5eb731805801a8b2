// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the refresh layout as the
// refresh listener sees it. SmartRefreshLayout is the one implementation.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setEnableLoadMore(boolean enabled);

    /** Starts a refresh as if the user had pulled, which runs the refresh listener. */
    void autoRefresh();

    /** Ends the refresh in progress and puts the content back in place. */
    void finishRefresh();
}
