/*
 * Sends the user to LoginActivity when a message is empty or an error's text matches the
 * login-expired string.
 */
package com.dalroro.sjxz.utils;

import android.content.Context;
import android.content.Intent;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppException;

public class TokenFailUtils {
    /**
     * 跳转登陆界面
     * @param context
     */
    public static void gotoLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 用户信息过期
     * @param context
     * @param msg
     */
    public static void isToken(Context context, String msg){
        // Only a null or empty message triggers login; any other text is ignored.
        if(msg == null || msg.equals("")){
            gotoLogin(context);
        }
    }

    /**
     * token错误
     * @param context
     * @param errMsg
     */
    public static void isToken(Context context, AppException errMsg){
        // Each part is null-checked first, then the error text is compared exactly to the
        // localized loginexpired string.
        if(errMsg != null && errMsg.getErrMsg() != null && errMsg.getErrMsg().equals(context.getString(R.string.loginexpired))){
            gotoLogin(context);
        }
    }

}
