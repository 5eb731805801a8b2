// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): the callback a refresh runs.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}
