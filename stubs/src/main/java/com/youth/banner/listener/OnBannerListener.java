// Stand-in for youth Banner (com.youth.banner): told which page the user tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** @param position index of the tapped page in the images list */
    void onBannerClick(int position);
}
