/*
 * Logs debug and error messages under a tag built from a caller stack frame obtained through
 * DialogUtils. If logSink is set, messages go to it instead of android.util.Log. The public static
 * flags, tagPrefix and logSink are shared by all callers.
 */
package com.bellabex.xyz.lib.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * A simple logger
 */
public class Logger {
    public static LogSink logSink;
    public static String tagPrefix = "";
    public static boolean debugEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean verboseEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean traceEnabled = true;

    private static String formatTag(StackTraceElement element) {
        String originalClassName = element.getClassName();
        String myClasName = originalClassName.substring(
                originalClassName.lastIndexOf(".") + 1);
        String myTag = String.format("%s.%s(L:%d)", myClasName,
                element.getMethodName(), element.getLineNumber());

        // An empty or null prefix leaves the tag unprefixed.
        if (!TextUtils.isEmpty(tagPrefix)) {
            myTag = tagPrefix + ":" + myTag;
        }
        return myTag;
    }

    public static void debug(String message) {
        if (debugEnabled) {
            StackTraceElement element = DialogUtils.getCallerStackTraceElement();
            String myTag = formatTag(element);
            // A set sink replaces Log output entirely rather than adding to it.
            if (logSink != null) {
                logSink.debug(myTag, message);
            } else {
                Log.d(myTag, message);
            }
        }
    }

    public static void error(String message, Throwable t) {
        if (errorEnabled) {
            StackTraceElement element = DialogUtils.getCallerStackTraceElement();
            String myTag = formatTag(element);
            if (logSink != null) {
                logSink.error(myTag, message, t);
            } else {
                Log.e(myTag, message, t);
            }
        }
    }

    public static void error(String message) {
        if (errorEnabled) {
            StackTraceElement element = DialogUtils.getCallerStackTraceElement();
            String myTag = formatTag(element);
            if (logSink != null) {
                // The one-argument error goes to the sink's logError, not its error method.
                logSink.logError(myTag, message);
            } else {
                Log.e(myTag, message);
            }
        }
    }
}
