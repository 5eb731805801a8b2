package com.dalroro.sjxz.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter for money amounts: digits with at most one decimal point and at most two digits
 * after it, no leading zero before another digit, and a value not above maxValue. An edit whose
 * result breaks a rule is refused as a whole, so the text keeps its last valid value. A point typed
 * into the front of the field becomes "0.", so the text always parses as a number.
 */
public class CashierInputFilter implements InputFilter {
    /**
     * "0", "12", "12.", "12.5", "0.05" match; ".5", "012", "1.234", "1.2.3" do not.
     */
    private static final Pattern AMOUNT = Pattern.compile("(0|[1-9][0-9]*)(\\.[0-9]{0,2})?");

    private int maxValue;

    public CashierInputFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inserted = source.subSequence(start, end).toString();
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        String result = before + inserted + after;
        if (result.isEmpty()) {
            return null;
        }
        // A point typed at the front, e.g. into an empty field, gets a 0 before it: "." -> "0.".
        if (result.startsWith(".") && inserted.startsWith(".") && dstart == 0) {
            inserted = "0" + inserted;
            result = before + inserted + after;
            if (isValid(result)) {
                return inserted;
            }
            return "";
        }
        if (isValid(result)) {
            return null;
        }
        return "";
    }

    private boolean isValid(String amount) {
        if (!AMOUNT.matcher(amount).matches()) {
            return false;
        }
        // "500." parses as 500.0; with maxValue 500, "500.01" and "501" are refused.
        return Double.parseDouble(amount) <= maxValue;
    }
}
