/*
 * Fixed-size popup offering three entries: order number, phone number and recipient name. A tap
 * posts an UpToStepEvent on the default EventBus and dismisses the popup, so subscribers receive
 * the choice through the bus instead of through a callback.
 */
package com.dalroro.sjxz.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.event.message.UpToStepEvent;

import org.greenrobot.eventbus.EventBus;

public class SwitchOrderKeyPopupWindow extends PopupWindow {

    private View mPopView;
    @BindView(R.id.tv_switchorder_ordernum)
    TextView tv_ordernum;//订单编号
    @BindView(R.id.tv_switchorder_phonenum)
    TextView tv_phonenum;//手机号
    @BindView(R.id.tv_switchorder_addressee)
    TextView tv_addressee;//收件人姓名

    public SwitchOrderKeyPopupWindow(Context context) {
        super(context);
        init(context);
        setPopupWindow(context);
    }

    private void init(Context context){
        mPopView = LayoutInflater.from(context).inflate(R.layout.popupwindow_switchorderkey,null);
        // Binds against mPopView rather than this, because a PopupWindow is not a view. Once this
        // returns, the three fields and the click routing to onViewClicked are in place.
        ButterKnife.bind(this,mPopView);
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow(Context context) {
        this.setContentView(mPopView);
        // getDimension returns pixels as a float, and the cast drops any fraction.
        this.setWidth((int) context.getResources().getDimension(R.dimen.dimen_eighty_eight));
        this.setHeight((int) context.getResources().getDimension(R.dimen.dimen_138dp));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Color 0 is fully transparent. A non-null background lets an outside tap close the popup.
        ColorDrawable dw = new ColorDrawable(0000);
        this.setBackgroundDrawable(dw);
    }

    @OnClick({R.id.tv_switchorder_ordernum, R.id.tv_switchorder_phonenum, R.id.tv_switchorder_addressee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Order number posts 1, recipient name posts 2 and phone number posts 3. The values do
            // not follow the order of the entries in this switch, so any change here must match
            // whatever reads UpToStepEvent.
            case R.id.tv_switchorder_ordernum: //订单编号
                EventBus.getDefault().post(new UpToStepEvent(1));
                dismiss();
                break;
            case R.id.tv_switchorder_phonenum: //手机号
                EventBus.getDefault().post(new UpToStepEvent(3));
                dismiss();
                break;
            case R.id.tv_switchorder_addressee: //收件人姓名
                EventBus.getDefault().post(new UpToStepEvent(2));
                dismiss();
                break;
        }
    }
}
