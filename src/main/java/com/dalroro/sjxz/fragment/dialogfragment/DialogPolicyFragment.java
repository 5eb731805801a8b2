/*
 * Shows a modal consent dialog whose text joins a greeting, two tappable document titles and a
 * permission list, colouring each piece by character range and opening a document screen when a
 * title is tapped. onCreateView inflates the layout, binds the views through ButterKnife, builds
 * the styled text, attaches the button handlers and configures the dialog window; onDestroyView
 * releases the binding. The two buttons only report taps through OnDialogBtnClick, which the
 * caller sets with setOnDialogClickListener, and the back key and outside touches do not close the
 * dialog.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.AgreementAndPolicyActivity;

public class DialogPolicyFragment extends DialogFragment {
    @BindView(R.id.tv_compulsoryrenew_title)
    TextView tv_title;
    @BindView(R.id.tv_compulsoryrenewal_immediateupdate)
    TextView tv_renewalimmediate;
    @BindView(R.id.tv_compulsoryrenewal_notnow)
    TextView tv_renewalnotnow;

    private Unbinder unbinder;
    static final String KEY_MSG = "msg";
    static final String KEY_DIMABLE = "dimable";
    /**
     * Optional; when it is null, button taps are ignored and the dialog stays open.
     */
    private OnDialogBtnClick mOnDialogBtnClick = null;//两个按钮的点击监听接口

    /**
     * These pieces are concatenated in this order, and their lengths decide every span offset in
     * onCreateView.
     */
    private String string = "感谢您使用优品批发通！我们非常重视您的个人 信息和隐私安全，为了更好保障您个人权益，在 您使用我们的产品前，请您认真阅读";
    private String agreement = "《用户服务协议》";
    private String and = "和";
    private String policy = "《隐私政策》";
    private String end = "的全部内容，同意并接受 全部条款后开始使用我们的产品和服务。我们会严格按照政策内容使用和保存您的个人信息，感 谢您的信任。在使用APP过程中，我们基于您的 授权会获取以下权限，您有权拒绝或取消授权 \n1、访问相机权限 ：扫码、拍摄直接上传图片  \n2、访问位置信息权限：提供适合您需求的页面展 示  \n3、访问麦克风权限：提供短视频服务  \n4、访问通讯录权限：方便购物时取用您的联系人 信息  \n5、访问相册权限：帮助您实现图片和文件的保存和读取";


    /**
     * Returns a fresh fragment on each call and sets no arguments.
     */
    public static synchronized DialogPolicyFragment getInstance() {
        DialogPolicyFragment dialogPolicyFragment = new DialogPolicyFragment();
        return dialogPolicyFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_policy, container);
        unbinder = ButterKnife.bind(this, view);
        getArguments();
        // The colour and link spans below use fixed offsets that assume the agreement text starts
        // at index 60. Editing `string` means moving 60 as well. With the current
        // pieces, agreement covers 60–68 (8 chars), "和" covers 68–69 and policy covers 69–75.
        SpannableString spannableString = new SpannableString(string + agreement + and + policy + end);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Five colour spans tile the whole text: dark grey, orange for the agreement title, dark
        // grey for the joining word, orange for the policy title, then dark grey to the end, which
        // with the current pieces runs from 75 to the full length.
        spannableString.setSpan(foregroundColorSpan, 0, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff4400"));
        spannableString.setSpan(foregroundColorSpan1, 60, 60 + agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(foregroundColorSpan2, 60 + agreement.length(), 60 + agreement.length() + and.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#ff4400"));
        spannableString.setSpan(foregroundColorSpan3, 60 + agreement.length() + and.length(), 60 + agreement.length() + and.length() + policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(foregroundColorSpan4, 60 + agreement.length() + and.length() + policy.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans set
        // below.
        tv_title.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan clickableSpan = new ClickableSpan() {
            // Not calling super skips the default link colour, so the orange colour span stays
            // visible, and the underline is turned off.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Opens the document screen with a title and a page address in the extras; the
                // second span does the same for the privacy policy.
                Intent intent = new Intent();
                intent.setClass(getContext(), AgreementAndPolicyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户服务协议");
                bundle.putString("url", "http://appinterface.shop.example/datas/appService.htm");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        // 33 is the value of Spannable.SPAN_EXCLUSIVE_EXCLUSIVE; the range 60 to 68 matches the
        // orange agreement span, so only the agreement title is tappable.
        spannableString.setSpan(clickableSpan, 60, 60 + agreement.length(), 33);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(getContext(), AgreementAndPolicyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", "http://appinterface.shop.example/datas/appPrivate.htm");
                intent.putExtras(bundle);
                intent.setClass(getContext(), AgreementAndPolicyActivity.class);
                startActivity(intent);
            }
        };
        // Covers 69 to 75, the policy title, leaving the joining character at 68 untappable.
        spannableString.setSpan(clickableSpan1, 60 + agreement.length() + and.length(), 60 + agreement.length() + and.length() + policy.length(), 33);
        tv_title.setText(spannableString);

        tv_renewalnotnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers only forward the tap; neither dismisses the dialog, so the
                // listener decides what happens next.
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.onNagtiveClick(v);//传回点击事件
                }
            }
        });
        tv_renewalimmediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.onPositiveClick(v);//传回点击事件
                }
            }
        });


        // The transparent window background lets the layout's own drawing define the visible shape
        // of the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.commonDialogAnim;
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置dialog不随返回按钮消失
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key, on both press and release, keeps the dialog open; every
                // other key returns false and gets default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    return true;
                }
                return false;
            }
        });
        return view;
    }

    public void setOnDialogClickListener(OnDialogBtnClick onDialogBtnClick) {
        this.mOnDialogBtnClick = onDialogBtnClick;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call would throw, because the binding forgets its
        // target after the first.
        unbinder.unbind();
    }


    /**
     * 点击事件的借口
     */
    public interface OnDialogBtnClick {
        /**
         * Called when the view bound to tv_renewalimmediate is tapped.
         */
        void onPositiveClick(View v);

        /**
         * Called when the view bound to tv_renewalnotnow is tapped.
         */
        void onNagtiveClick(View v);

    }


}
