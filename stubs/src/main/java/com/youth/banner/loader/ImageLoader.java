// Stand-in for youth Banner (com.youth.banner): how a Banner gets each page's view and picture.
// Banner asks createImageView for a page's view, then displayImage to show the picture in it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows the picture at path (whatever the images list holds) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** Makes the view of one page. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
