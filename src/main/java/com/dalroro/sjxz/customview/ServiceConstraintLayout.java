/*
 * Compound view that inflates a service row layout into itself and binds its title text, trailing
 * image and info text through ButterKnife. Callers change the row only through setTitleText and
 * setInfoText, once construction has finished.
 */
package com.dalroro.sjxz.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;

public class ServiceConstraintLayout extends ConstraintLayout {
    @BindView(R.id.tel_name_tv)
    TextView telNameTv;
    @BindView(R.id.tel_enter_tv)
    ImageView telEnterTv;
    @BindView(R.id.tel_info)
    TextView telInfo;

    public ServiceConstraintLayout(Context context) {
        super(context);
        initView(context);
    }

    public ServiceConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ServiceConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors end here. The layout is inflated with attachToRoot set to true, so
     * its children become this view's own children. Binding has to run after that step, so the id
     * lookups find those children.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_view_service, this, true);
        ButterKnife.bind(this);
    }

    public void setTitleText(String title) {
        if (title != null && telNameTv != null) {
            telNameTv.setText(title);
        }
    }

    /**
     * With type 1, stringValue becomes the info text and resId is ignored. With type 2, resId
     * becomes the info view's background and stringValue is ignored. Any other type changes
     * nothing. For example, setInfoText(2, null, id) only swaps the background.
     */
    public void setInfoText(int type, String stringValue, int resId) {
        switch (type) {
            case 1:
                telInfo.setText(stringValue);
                break;
            case 2:
                telInfo.setBackgroundResource(resId);
                break;
        }
    }
}
