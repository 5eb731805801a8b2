/*
 * Static helpers that each wrap one platform call: building a MediaMuxer from a file descriptor,
 * reading a drawer layout's root window insets, building touch-delegate info from a map, setting
 * an editor's accepted content MIME types, and saving styleable attribute data on a RecyclerView
 * or ViewPager2. Methods keep no shared state and need no call order; the overload of m is chosen
 * by argument types.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaMuxer;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Any IOException from the MediaMuxer constructor propagates unchanged; format is passed on
     * unchecked.
     */
    public static /* synthetic */ MediaMuxer m(FileDescriptor fileDescriptor, int format) throws IOException {
        return new MediaMuxer(fileDescriptor, format);
    }

    public static /* synthetic */ WindowInsets m(DrawerLayout drawerLayout) {
        return drawerLayout.getRootWindowInsets();
    }

    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    /**
     * Plain field assignment stores this array reference, replacing any earlier value rather than
     * merging.
     */
    public static /* synthetic */ void m(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    /**
     * Every argument reaches the view's own method in the same order.
     */
    public static /* synthetic */ void m(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    public static /* synthetic */ void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }
}
