// Stand-in for PickerView (com.bigkoo.pickerview): a one-level options picker shown in a Dialog.
// The dialog holds a container (title bar with cancel, title and confirm, and below it a wheel of
// the options, a platform NumberPicker) inside a full-window FrameLayout dimmed with the
// builder's background colour. Confirm calls the OnOptionsSelectListener with the index of the
// option on the wheel and closes the dialog; cancel just closes it. With no options there is
// nothing to pick and confirm only closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView {
    private final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout container;
    private final NumberPicker wheel;
    private boolean pickerSet;
    private int optionCount;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(options.backgroundId);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(options.bgColor != 0 ? options.bgColor : Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        if (options.titleBgColor != 0) {
            titleBar.setBackgroundColor(options.titleBgColor);
        }
        TextView cancel = button(context, options.cancelText, options.cancelColor, pad);
        cancel.setOnClickListener(v -> getDialog().dismiss());
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setGravity(Gravity.CENTER);
        if (options.titleColor != 0) {
            title.setTextColor(options.titleColor);
        }
        TextView submit = button(context, options.submitText, options.submitColor, pad);
        submit.setOnClickListener(this::confirm);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submit);
        container.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Text size and centre colour are applied only on Android 10 and later, where NumberPicker
        // gained these setters; on older versions this stub ignores them, unlike PickerView, whose
        // own wheel applies them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (options.contentTextSize > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        options.contentTextSize, context.getResources().getDisplayMetrics()));
            }
            if (options.textColorCenter != 0) {
                wheel.setTextColor(options.textColorCenter);
            }
        }
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheelParams.setMargins(0, pad, 0, pad);
        container.addView(wheel, wheelParams);
        if (options.dividerColor != 0) {
            View divider = new View(context);
            divider.setBackgroundColor(options.dividerColor);
            container.addView(divider, 1, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        }

        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private static TextView button(Context context, String text, int color, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setPadding(pad, pad, pad, pad);
        if (color != 0) {
            button.setTextColor(color);
        }
        return button;
    }

    /** The options to pick from, shown by their text. */
    public void setPicker(List<?> items) {
        int previous = wheel.getValue();
        int count = items == null ? 0 : items.size();
        // The displayed values are cleared first, as the wheel checks them against its range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, count - 1));
        if (count > 0) {
            String[] labels = new String[count];
            for (int i = 0; i < count; i++) {
                // This stub labels every option with String.valueOf(item), so an IPickerViewData
                // item shows its toString(), unlike PickerView, which shows getPickerViewText()
                // for such items.
                labels[i] = String.valueOf(items.get(i));
            }
            wheel.setDisplayedValues(labels);
        }
        int selected = (!pickerSet || options.restoreItem) ? options.selectOption : previous;
        wheel.setValue(Math.max(0, Math.min(selected, Math.max(0, count - 1))));
        optionCount = count;
        pickerSet = true;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The panel at the bottom of the dialog holding the title bar and the wheel. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
    }

    private void confirm(View submit) {
        if (optionCount > 0 && options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submit);
        }
        dialog.dismiss();
    }
}
