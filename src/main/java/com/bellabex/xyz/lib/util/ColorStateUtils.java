package com.bellabex.xyz.lib.util;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Colour state lists and dp sizes.
 */
public class ColorStateUtils {

    /**
     * normalColor, with checkedColor for checked, activated, selected and pressed views.
     */
    public static ColorStateList createColorStateList(int normalColor, int checkedColor) {
        // A ColorStateList takes the first state set that matches. The empty set matches
        // everything, so it must stay last or it would hide the checked colour.
        int[][] states = {{android.R.attr.state_checked}, {android.R.attr.state_activated},
                {android.R.attr.state_selected}, {android.R.attr.state_pressed}, {}};
        int[] colors = {checkedColor, checkedColor, checkedColor, checkedColor, normalColor};
        return new ColorStateList(states, colors);
    }

    /**
     * dp to pixels, rounded.
     */
    public static int dpToPx(Context context, float dp) {
        // For example, 3 dp at density 1.5 is 4.5, which rounds to 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
