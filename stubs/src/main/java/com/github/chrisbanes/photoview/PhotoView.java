// Stand-in for PhotoView (com.github.chrisbanes.photoview): the full-screen picture view of the
// image pager. Here it is a plain ImageView (no pinch zoom); the callers load into it with Glide
// and set click and long-click listeners. No XML attributes of its own are read.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
