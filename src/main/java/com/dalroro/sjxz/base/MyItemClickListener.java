package com.dalroro.sjxz.base;

import android.view.View;

/**
 * Row callbacks of BaseRVAdapter lists: a tap on the row and a tap on the row's button.
 */
public interface MyItemClickListener {
    void onItemClick(View view, int position);

    void onBtnClick(View view, int position);
}
