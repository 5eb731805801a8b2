package com.dalroro.sjxz.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * Gives every item the same offsets, read in pixels from the map keys "top_decoration",
 * "bottom_decoration", "left_decoration" and "right_decoration"; a missing key means 0.
 */
public class RecyclerviewSpaceItemDecotation extends RecyclerView.ItemDecoration {
    private HashMap<String, Integer> mSpaceValueMap;

    public RecyclerviewSpaceItemDecotation(HashMap<String, Integer> mSpaceValueMap) {
        this.mSpaceValueMap = mSpaceValueMap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = valueOf("top_decoration");
        outRect.bottom = valueOf("bottom_decoration");
        outRect.left = valueOf("left_decoration");
        outRect.right = valueOf("right_decoration");
    }

    private int valueOf(String key) {
        Integer value = mSpaceValueMap.get(key);
        return value == null ? 0 : value;
    }
}
