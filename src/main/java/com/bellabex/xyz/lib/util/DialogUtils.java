package com.bellabex.xyz.lib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bellabex.xyz.lib.Constants;
import com.google.gson.Gson;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Messages to the user and small shared helpers. showToast shows a system toast, showMessage a
 * Crouton banner at the top of the activity; a Style or a duration
 * (Constants.SHORT/LONG) may be given to either.
 */
public class DialogUtils {
    /**
     * Bound to the main looper, so posted tasks run on the main thread whichever thread posts
     * them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One Gson instance, shared by every caller of getGson.
     */
    private static final Gson gson = new Gson();

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(Context context, int textResId, int duration) {
        showToast(context, context.getText(textResId), duration);
    }

    /**
     * The alert style stays long, any other short.
     */
    public static void showToast(Context context, CharSequence text, Style style) {
        // Compared by reference: only the Style.ALERT instance itself counts as the alert style.
        showToast(context, text, style == Style.ALERT ? Constants.LONG : Constants.SHORT);
    }

    public static void showToast(Context context, int textResId, Style style) {
        showToast(context, context.getText(textResId), style);
    }

    public static void showMessage(Activity activity, CharSequence text, Style style) {
        Crouton.makeText(activity, text, style).show();
    }

    public static void showMessage(Activity activity, int textResId, Style style) {
        showMessage(activity, activity.getText(textResId), style);
    }

    /**
     * In the info style, shown for the given duration.
     */
    public static void showMessage(Activity activity, CharSequence text, int duration) {
        Configuration configuration = new Configuration.Builder().setDuration(
                duration == Constants.LONG ? Configuration.DURATION_LONG : Configuration.DURATION_SHORT).build();
        Crouton.makeText(activity, text, Style.INFO).setConfiguration(configuration).show();
    }

    /**
     * A dialog with a title, a message and an OK button.
     */
    public static void showDialog(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        // Even a delay of 0 posts the task, so it runs after the work the main thread is already
        // doing.
        mainHandler.postDelayed(task, delayMillis);
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * The stack frame of the code that called the method calling this one (for log tags).
     */
    public static StackTraceElement getCallerStackTraceElement() {
        // Index 0 is this method, 1 the method that calls it, 2 that method's caller. Moving this
        // call into another helper shifts the index by one.
        return new Throwable().getStackTrace()[2];
    }
}
