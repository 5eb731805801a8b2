/*
 * Checks user input: two fields for emptiness, a string against a mobile-number or e-mail pattern,
 * and masks characters of a string for display. All methods are static and keep no state.
 */
package com.dalroro.sjxz.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.dalroro.sjxz.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText的判断辅助类
 */

public class EditTextJudgeUtils {
    //判断两个输入框是否为空
    public static String JudgeEditTextIsEmpty(Context mContext,EditText mEditTextA, EditText mEditTextB){
        // Checks A before B and returns the message for the first empty field, or null when both
        // have text; text of only spaces counts as filled.
        if (mEditTextA.getText().toString().isEmpty()){
            return mContext.getResources().getString(R.string.loginerror_msg2);
        }else{
            String EditTextB=mEditTextB.getText().toString();
            if (EditTextB.isEmpty()){
                return mContext.getResources().getString(R.string.loginerror_msg4);
            }else{
                return null;
            }
        }
    }

    //判断是否为手机号码
    public static boolean isMobileNum(String mobileNum){
        if (TextUtils.isEmpty(mobileNum)) {
            return false;
        }
        // The whole string must fit: 11 characters, a leading 1, a second digit from 2, 3, 4, 5,
        // 7, 8 or 9, then nine digits. For example, 12345678901 passes, but a second digit of 6
        // fails.
        return mobileNum.matches("[1][2345789]\\d{9}");
    }

    //判断是否为邮箱地址
    public static boolean isEmail(String email){
        if (null==email || "".equals(email)){
            return false;
        }else{
            Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
            Matcher m = p.matcher(email);
            return m.matches();
        }
    }

    //隐藏敏感信息，将下标3-6的字符显示为*号
    public static String showPhoneStar(String data){
        StringBuilder buf =new StringBuilder();
        char ch;
        //逐字符追加到StringBuilder中，下标3-6的字符替换为*号
        for (int i=0;i<data.length();i++){
            ch = data.charAt(i);
            if(i>=3&&i<=6){
                ch = '*';
            }
            buf.append(ch);
        }
        return buf.toString();
    }
}
