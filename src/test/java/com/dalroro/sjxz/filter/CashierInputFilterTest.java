package com.dalroro.sjxz.filter;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The money input the wallet screens accept (PullCashActivity: at most 500; recharge: 50000). */
@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    private final CashierInputFilter filter = new CashierInputFilter(500);

    /** The text after typing the input at the end of the field. */
    private String type(String field, String input) {
        CharSequence out = filter.filter(input, 0, input.length(), new SpannableStringBuilder(field), field.length(), field.length());
        return field + (out == null ? input : out.toString());
    }

    @Test
    public void acceptsAmountsWithinTheLimit() {
        assertEquals("12.5", type("12", ".5"));
        assertEquals("500.0", type("500.", "0"));
        assertEquals("0.", type("", "."));
    }

    @Test
    public void refusesWhatIsNoAmountOrAboveTheLimit() {
        assertEquals("1.23", type("1.23", "4"));
        assertEquals("1.2", type("1.2", "."));
        assertEquals("0", type("0", "5"));
        assertEquals("12", type("12", "a"));
        assertEquals("50", type("50", "1"));
        assertEquals("500.0", type("500.0", "1"));
    }
}
