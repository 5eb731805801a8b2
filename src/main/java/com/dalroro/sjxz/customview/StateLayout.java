/*
 * Frame layout that stacks loading, error and empty views plus one caller-supplied content view,
 * and shows at most one of them at a time. Every show method first calls hideAll and then makes
 * its own view visible, so states never overlap. The retry text in the error view switches back to
 * loading and then calls the reload listener, which the caller uses to fetch again.
 */
package com.dalroro.sjxz.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalroro.sjxz.R;

public class StateLayout extends FrameLayout {

    private View loadingView;
    private View errorView;
    private View emptyView;
    private OnReloadListener listener;
    private View successView;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three state views must exist before hideAll runs, because hideAll dereferences them. The
     * content view is still null at this point.
     */
    private void initView() {
        loadingView = View.inflate(getContext(), R.layout.item_loadingview, null);
        addView(loadingView);

        errorView = View.inflate(getContext(), R.layout.network404_layout, null);
        TextView click_again = (TextView) errorView.findViewById(R.id.click_again);
        click_again.setOnClickListener(v -> {
            // Loading is shown before onReload, so a retry tap gives feedback at once even when no
            // listener is set.
            showLoadingView();
            if (null != listener) {
                listener.onReload();
            }
        });
        addView(errorView);

        emptyView = View.inflate(getContext(), R.layout.empty_layout, null);
        addView(emptyView);

        hideAll();
    }

    /**
     * Only the text changes here. Call showEmptyView to make the empty view visible.
     */
    public void setEmptyText(String text) {
        if (null != emptyView) {
            TextView tv = (TextView) emptyView.findViewById(R.id.empty_tv);
            tv.setText(text);
        }
    }

    /**
     * The view is added as the last child and starts invisible. A second call adds another child,
     * and from then on the show methods track only the newer view. Passing null stops the tracking
     * and adds nothing.
     */
    public void bindSuccessView(View v) {
        successView = v;
        if (null != successView) {
            successView.setVisibility(INVISIBLE);
            addView(successView);
        }
    }

    public void showSuccessView() {
        // With no content view bound, this leaves every child hidden.
        hideAll();
        if (null != successView) {
            successView.setVisibility(VISIBLE);
        }
    }

    public void showEmptyView() {
        hideAll();
        emptyView.setVisibility(VISIBLE);
    }

    public void showEmptyView(boolean showGotoGoods) {
        showEmptyView();
        // goto_goods_tv is shown or hidden on every call, so an earlier call does not carry over.
        emptyView.findViewById(R.id.goto_goods_tv).setVisibility(showGotoGoods ? VISIBLE : GONE);
    }

    public void showErrorView() {
        hideAll();
        errorView.setVisibility(VISIBLE);
    }

    public void showLoadingView() {
        hideAll();
        loadingView.setVisibility(VISIBLE);
    }

    public void hideAll() {
        // INVISIBLE, unlike GONE, keeps each child measured and laid out while it is hidden.
        loadingView.setVisibility(INVISIBLE);
        errorView.setVisibility(INVISIBLE);
        emptyView.setVisibility(INVISIBLE);
        if (null != successView) {
            successView.setVisibility(INVISIBLE);
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
    }

    public interface OnReloadListener {
        void onReload();
    }
}
