/*
 * Caps an editable text's length, trimming each insertion to the room left and showing a limit
 * reminder when an insertion must be cut.
 */
package com.dalroro.sjxz.filter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;

public class MaxTextLengthFilter implements InputFilter {

    private Context mContext;
    private View mViewRoot;
    private FragmentManager mFragmentManager;
    private int mMaxLength;
    public MaxTextLengthFilter(int max,Context context,View viewroot,FragmentManager fragmentManager) {
        // Kept one below the given maximum.
        mMaxLength = max - 1;
        this.mContext =context;
        this.mViewRoot=viewroot;
        this.mFragmentManager=fragmentManager;

    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        // Room left once the replaced span is gone; e.g. max 10 stores 9, so with 8 characters and
        // no selection keep is 1, and typing 3 characters shows the reminder and inserts only the
        // first.
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        int nn=end - start;
        if (keep < nn) {
            CommonRemindShowUtil.ShowCommonRemind(mContext.getResources().getString(R.string.limtednumofwords),mFragmentManager,1,null);
        }

        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            return source.subSequence(start, start + keep);
        }

    }


}
