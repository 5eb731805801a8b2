/*
 * Callback for taps on a left item, a right item and a right image.
 */
package com.dalroro.sjxz.customview;

public interface ClickCallback {
    void onLeftClick();
    void onRightClick();
    void onRightImgClick();

}
