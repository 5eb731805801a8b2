// Stand-in for PickerView (com.bigkoo.pickerview): the settings an OptionsPickerBuilder collects
// and an OptionsPickerView is built from. A value of 0 for a colour or size means "leave the
// platform default".
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String titleText = "";
    public String submitText = "OK";
    public String cancelText = "Cancel";
    /** Option text size in sp. */
    public int contentTextSize;
    public int dividerColor;
    /** Index selected when the picker opens. */
    public int selectOption;
    public int bgColor;
    public int titleBgColor;
    public int titleColor;
    public int submitColor;
    public int cancelColor;
    public int textColorCenter;
    public boolean restoreItem;
    /** Colour of the dimmed area around the picker. */
    public int backgroundId;
}
