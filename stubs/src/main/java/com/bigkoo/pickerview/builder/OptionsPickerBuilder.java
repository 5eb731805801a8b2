// Stand-in for PickerView (com.bigkoo.pickerview): collects the settings of an OptionsPickerView
// and builds it. The listener is called with the picked index when the user confirms.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions options = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        options.titleText = text;
        return this;
    }

    /** @param size option text size in sp */
    public OptionsPickerBuilder setContentTextSize(int size) {
        options.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    /** @param option index selected when the picker opens */
    public OptionsPickerBuilder setSelectOptions(int option) {
        options.selectOption = option;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        options.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        options.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        options.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        options.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        options.submitText = text;
        return this;
    }

    /** Whether the picked position is kept when the options are set again. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        options.restoreItem = restore;
        return this;
    }

    /** @param color colour of the dimmed area around the picker */
    public OptionsPickerBuilder setBackgroundId(int color) {
        options.backgroundId = color;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(options);
    }
}
