/*
 * Catches incoming SMS broadcasts, joins the bodies of all message parts into one text, pulls a
 * six-character code out of it and posts that code on the default EventBus inside an
 * AuthShortMsgEvent; when no code is found the event still goes out, carrying an empty string.
 */
package com.dalroro.sjxz.filter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.dalroro.sjxz.event.message.AuthShortMsgEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听短信验证码
 */

public class SmsReceiver extends BroadcastReceiver {
    private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(SMS_RECEIVED_ACTION)) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Each entry of the pdus extra is one raw message part, decoded below in arrival
                // order so the joined body reads in sequence.
                Object[] pdus = (Object[]) bundle.get("pdus");
                if (pdus == null || pdus.length == 0) {
                    return;
                }
                SmsMessage[] messages = new SmsMessage[pdus.length];
                for (int i = 0; i < messages.length; i++) {
                    messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                }
                StringBuffer sb = new StringBuffer();
                StringBuffer scNumberSB = new StringBuffer();
                //接收到短信内容
                for (SmsMessage message : messages) {
                    sb.append(message.getMessageBody());// 短消息
                    scNumberSB.append(message.getOriginatingAddress());// 发送者号码
                }
                System.out.println("发送者号码："+scNumberSB.toString());
                EventBus.getDefault().post(new AuthShortMsgEvent(getDynamicPassword(sb.toString())));
            }
        }
    }

    /**
     * 用正则表达式提取短信中的6位数字的动态密码
     */
    public String getDynamicPassword(String str) {
        // Scans runs of digits and dots and keeps the last run exactly six characters long; e.g.
        // "code 123456, 5 min" yields runs 123456 and 5 and returns 123456, while text with no
        // such run returns an empty string.
        String regEx = "[0-9\\.]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        String pwd = "";
        while (m.find()) {
            if (m.group().length() == 6) {
                pwd = m.group();
            }
        }
        return pwd;
    }
}
