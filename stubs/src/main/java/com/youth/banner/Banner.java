// Stand-in for youth Banner (com.youth.banner): a plain FrameLayout around a ViewPager. start()
// builds one page per image: the page view comes from the ImageLoader's createImageView and the
// picture is shown through its displayImage. A tap on a page reports the page's index to the
// OnBannerListener. With more than one page, start() also turns the pages every few seconds until
// stopAutoPlay(). No XML attributes are read.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final long AUTO_PLAY_DELAY_MS = 3000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private boolean autoPlaying;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            }
            handler.postDelayed(this, AUTO_PLAY_DELAY_MS);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The pictures to show, one page each; they take effect at the next start(). */
    public void setImages(List<?> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
    }

    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
    }

    /** Builds the pages from the images and the loader, shows the first, and starts turning. */
    public void start() {
        pages.clear();
        if (imageLoader != null) {
            Context context = getContext();
            for (int i = 0; i < images.size(); i++) {
                ImageView page = imageLoader.createImageView(context);
                imageLoader.displayImage(context, images.get(i), page);
                final int position = i;
                page.setOnClickListener(v -> {
                    if (bannerListener != null) {
                        bannerListener.onBannerClick(position);
                    }
                });
                pages.add(page);
            }
        }
        pager.setAdapter(new PagesAdapter(new ArrayList<>(pages)));
        stopAutoPlay();
        if (pages.size() > 1) {
            autoPlaying = true;
            handler.postDelayed(turnPage, AUTO_PLAY_DELAY_MS);
        }
    }

    public void stopAutoPlay() {
        autoPlaying = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlaying) {
            handler.removeCallbacks(turnPage);
            handler.postDelayed(turnPage, AUTO_PLAY_DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Out of the window the pages stop turning; they go on when it comes back.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private static class PagesAdapter extends PagerAdapter {
        private final List<ImageView> views;

        PagesAdapter(List<ImageView> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
