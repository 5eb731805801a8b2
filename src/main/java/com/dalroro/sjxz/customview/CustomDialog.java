package com.dalroro.sjxz.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalroro.sjxz.R;

/**
 * A confirmation dialog with a message and two buttons, made through its Builder. The buttons do
 * not close the dialog by themselves: each runs its listener, which dismisses the dialog when it
 * is done; a button given no listener just closes it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private View.OnClickListener positiveButtonClickListener;
        private View.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, View.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, View.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Makes a new dialog from the values set so far. The builder keeps them, so a reused
         * builder shows the previous values unless they are set again.
         */
        public CustomDialog createTwoButtonDialog() {
            final CustomDialog dialog = new CustomDialog(context, R.style.CommonRemindDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_customdialog, null);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_customdialog_message);
            TextView tv_positive = (TextView) layout.findViewById(R.id.tv_customdialog_positive);
            TextView tv_negative = (TextView) layout.findViewById(R.id.tv_customdialog_negative);
            tv_message.setText(message);
            tv_positive.setText(positiveButtonText);
            tv_negative.setText(negativeButtonText);
            tv_positive.setOnClickListener(positiveButtonClickListener != null ? positiveButtonClickListener : v -> dialog.dismiss());
            tv_negative.setOnClickListener(negativeButtonClickListener != null ? negativeButtonClickListener : v -> dialog.dismiss());
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
