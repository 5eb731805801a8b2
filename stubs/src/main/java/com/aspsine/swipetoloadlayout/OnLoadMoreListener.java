// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): the callback a load-more runs.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {

    void onLoadMore();
}
