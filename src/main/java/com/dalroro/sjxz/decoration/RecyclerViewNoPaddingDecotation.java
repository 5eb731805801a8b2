/*
 * Sets spacing for RecyclerView items by the parity of each item's adapter position. Position 0
 * gets no offsets at all. Even positions take half of mSpace on the left and mEdgeSpace on the
 * right, and odd positions take the mirror image.
 */
package com.dalroro.sjxz.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewNoPaddingDecotation extends RecyclerView.ItemDecoration {
    /**
     * Gap between neighbouring items in pixels. It is halved for the inner side and used whole as
     * the bottom offset.
     */
    private int mSpace;
    /**
     * Pixel offset for the outer side of each item, and for the top of every item after positions
     * 0, 1 and 2.
     */
    private int mEdgeSpace;

    public RecyclerViewNoPaddingDecotation(int mSpace, int mEdgeSpace) {
        this.mSpace = mSpace;
        this.mEdgeSpace = mEdgeSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with mSpace 15 and mEdgeSpace 20: position 5 lands in case 1 and gets left 20,
        // right 7 (15/2.0 truncated), bottom 15 and top 20. A position of -1 gives -1 % 2 = -1,
        // which matches no case, so outRect is left as passed in.
        switch (parent.getChildAdapterPosition(view) % 2) {
            case 0:
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.bottom = 0;
                    outRect.top = 0;
                } else {
                    outRect.left = (int) (mSpace/(2.0));
                    outRect.right = mEdgeSpace;
                    outRect.bottom = mSpace;
                    // Positions 1 and 2 are the first pair after position 0, so they get no top
                    // offset.
                    if (parent.getChildAdapterPosition(view) != 2) {
                      outRect.top = mEdgeSpace;
                    } else {
                      outRect.top = 0;
                    }
                }
                break;
            case 1:
                outRect.left = mEdgeSpace;
                outRect.right = (int) (mSpace/(2.0));
                outRect.bottom = mSpace;
                if (parent.getChildAdapterPosition(view) != 1) {
                    outRect.top = mEdgeSpace;
                } else {
                    outRect.top = 0;
                }
                break;
        }
    }
}
