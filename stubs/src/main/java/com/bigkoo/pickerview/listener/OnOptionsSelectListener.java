// Stand-in for PickerView (com.bigkoo.pickerview): told what the user picked in an
// OptionsPickerView when they confirm.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * @param options1 index of the picked option in the list given to setPicker
     * @param options2 second-level index; always 0, as the picker has one level
     * @param options3 third-level index; always 0, as the picker has one level
     * @param v        the confirm button
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
