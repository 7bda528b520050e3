package com.bellabex.xyz.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.util.PrefUtils;

/**
 * The theme chosen in the settings, stored as an index into THEMES (and R.array.theme_title).
 */
public class ThemeUtils {
    private static final String KEY_THEME = "theme_index";
    /** Index of the night theme. */
    private static final int NIGHT = 1;
    private static final int[] THEMES = {R.style.AppTheme, R.style.AppTheme_Dark, R.style.AppTheme_Blue,
            R.style.AppTheme_Green};

    public static int getThemeIndex(Context context) {
        int index = PrefUtils.getInt(context, KEY_THEME, 0);
        // An index out of range, e.g. 4 with four themes, falls back to the first theme.
        return index >= 0 && index < THEMES.length ? index : 0;
    }

    /**
     * The style resource of the chosen theme.
     */
    public static int getTheme(Context context) {
        return THEMES[getThemeIndex(context)];
    }

    public static int getDialogTheme(Context context) {
        return isNightMode(context) ? R.style.AppDialogTheme_Dark : R.style.AppDialogTheme;
    }

    public static boolean isNightMode(Context context) {
        // Only index NIGHT counts as night mode; the dialog theme follows it.
        return getThemeIndex(context) == NIGHT;
    }

    /**
     * Stores the new theme and restarts the activity so that it is drawn with it.
     */
    public static void changeTheme(Activity activity, int index) {
        // The current index does nothing; an out-of-range one is stored but read back as 0.
        if (index == getThemeIndex(activity)) {
            return;
        }
        PrefUtils.putInt(activity, KEY_THEME, index);
        Intent intent = new Intent(activity, activity.getClass());
        // The new instance reads the stored theme as it starts; finishing this one leaves a single
        // copy on the stack.
        activity.finish();
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
