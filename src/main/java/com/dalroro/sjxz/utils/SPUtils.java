package com.dalroro.sjxz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences的存取. The search histories are stored as one string, the keywords joined
 * with "##", newest first.
 */
public class SPUtils {
    /**搜索记录的分隔符*/
    public static final String SEPARATOR = "##";

    /**
     * 获取存储的值, "" when the key is not stored.
     */
    public static String getKeyMessage(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The default literal itself comes back for a missing key, which is what the callers'
        // == "" checks rely on.
        return sp.getString(key, "");
    }

    /**
     * 存储值, true when it was written.
     */
    public static boolean putKeyToSp(Context context, String fileName, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * 清空整个文件
     */
    public static void clearHisSp(Context context, String fileName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 解析搜索记录: "a##b##c" gives [a, b, c]; null or "" gives an empty list. Empty parts are
     * skipped.
     */
    public static List<String> getHisList(String hisString) {
        ArrayList<String> list = new ArrayList<>();
        if (hisString == null || hisString.isEmpty()) {
            return list;
        }
        for (String item : hisString.split(SEPARATOR)) {
            if (!item.isEmpty()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 搜索记录转换为存储的字符串: [a, b] gives "a##b", an empty list "".
     */
    public static String setListToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * 删除一条搜索记录: removes the element from the given list itself, stores what is left under the
     * key and returns the same list.
     */
    public static List<String> removeAppointElement(Context context, String fileName, String key, List<String> list, String element) {
        list.remove(element);
        putKeyToSp(context, fileName, key, setListToString(list));
        return list;
    }
}
