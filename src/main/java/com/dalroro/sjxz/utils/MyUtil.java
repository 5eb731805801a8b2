package com.dalroro.sjxz.utils;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.text.InputFilter;
import android.view.View;

import java.util.regex.Pattern;

/**
 * 常用工具
 */
public class MyUtil {

    /**
     * Emoji: the surrogate-pair pictographs and the symbol block U+2600–U+27BF.
     */
    private static final Pattern EMOJI = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udd00-\ud83e\uddff]|[\u2600-\u27bf]");

    /**
     * 拼接字符串: ("¥", "12.50") gives "¥12.50". A null part is appended as "null", as in string
     * concatenation.
     */
    public static String getStringBuilderValue(String... values) {
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            builder.append(value);
        }
        return builder.toString();
    }

    /**
     * 禁止输入表情: input holding an emoji is dropped and a snackbar on the given root view says so;
     * any other input is kept.
     */
    public static InputFilter getInputFilter(Context context, View rootView) {
        return (source, start, end, dest, dstart, dend) -> {
            if (EMOJI.matcher(source.subSequence(start, end)).find()) {
                Snackbar.make(rootView, "暂不支持输入表情", Snackbar.LENGTH_SHORT).show();
                return "";
            }
            return null;
        };
    }
}
