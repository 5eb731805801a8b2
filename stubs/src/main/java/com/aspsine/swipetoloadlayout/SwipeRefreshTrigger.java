// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): a refresh header is told here
// that the refresh has started.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {

    void onRefresh();
}
