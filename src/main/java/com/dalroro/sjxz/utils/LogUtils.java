/*
 * Wraps Android's Log calls so each message is tagged with the caller's file name and prefixed by
 * the caller's method and line. Each level method first returns early unless debugging is on. It
 * then takes a fresh stack trace, copies the caller's details into three static fields, and
 * formats the message from those fields. Because the level methods are synchronized on the class,
 * another logging thread cannot overwrite the fields between the capture and the Log call.
 */
package com.dalroro.sjxz.utils;

import android.util.Log;

public class LogUtils {
    private LogUtils() {

    }

    static String className;
    static  String methodName;
    static  int lineNumber;

    private static String createLog(String log) {

        StringBuffer buffer = new StringBuffer();
        buffer.append(methodName);
        buffer.append("(").append(className).append(":").append(lineNumber).append(")");
        buffer.append(log);

        return buffer.toString();
    }

    private static void getMethodNames(StackTraceElement[] sElements){
        // Index 0 is the level method that created the Throwable, so index 1 is its caller.
        // Creating the Throwable one call deeper would shift this to the wrong frame.
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    public static synchronized void e(String message) {
        if (!isDebuggable())
            return;
        // Throwable instance must be created before any methods
        getMethodNames(new Throwable().getStackTrace());
            Log.e(className, createLog(message));
    }

    public static synchronized void i(String message) {
        if (!isDebuggable())
        return;
        getMethodNames(new Throwable().getStackTrace());
        Log.i(className, createLog(message));
    }

    public static synchronized void d(String message) {
        if (!isDebuggable())
        return;
        getMethodNames(new Throwable().getStackTrace());
        Log.d(className, createLog(message));
    }

    public static synchronized void v(String message) {
        if (!isDebuggable())
        return;
        getMethodNames(new Throwable().getStackTrace());
        Log.v(className, createLog(message));
    }

    public static synchronized void w(String message) {
        if (!isDebuggable())
        return;
        getMethodNames(new Throwable().getStackTrace());
        Log.w(className, createLog(message));
    }

    public static synchronized void wtf(String message) {
        if (!isDebuggable())
        return;
        getMethodNames(new Throwable().getStackTrace());
        Log.wtf(className, createLog(message));
    }

    /**
     * @return 是否在调试状态
     */
    public static boolean isDebuggable() {
        // Always true, so every level method logs.
        return true;
    }
}
