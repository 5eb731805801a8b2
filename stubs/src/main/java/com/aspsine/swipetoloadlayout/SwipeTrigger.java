// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): the stages a header or footer
// view goes through as SwipeToLoadLayout moves it. A header or footer that implements this gets
// them called.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {

    /** The view starts to come into sight. */
    void onPrepare();

    /**
     * The view moved.
     *
     * @param yScrolled  how far it is pulled out, in pixels
     * @param isComplete true while it goes back after the work completed
     * @param automatic  true when the move comes from code rather than from a finger
     */
    void onMove(int yScrolled, boolean isComplete, boolean automatic);

    /** Let go far enough to start the work. */
    void onRelease();

    /** The work is done. */
    void onComplete();

    /** The view is back out of sight. */
    void onReset();
}
