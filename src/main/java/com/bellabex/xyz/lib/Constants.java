package com.bellabex.xyz.lib;

import android.text.Html;
import android.widget.Toast;

import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Message durations and styles for DialogUtils.
 */
public class Constants {
    /** Short display duration (as Toast.LENGTH_SHORT). */
    public static final int SHORT = Toast.LENGTH_SHORT;
    /** Long display duration (as Toast.LENGTH_LONG). */
    public static final int LONG = Toast.LENGTH_LONG;

    /**
     * The message style a page asks for by name: "alert" or "error" give the alert style, any
     * other name the info style.
     */
    public static Style getStyle(String name) {
        // Case is ignored, so "Error" also matches; a null name gives the info style.
        return "alert".equalsIgnoreCase(name) || "error".equalsIgnoreCase(name) ? Style.ALERT : Style.INFO;
    }

    /**
     * A page's message as plain text: its HTML markup is dropped and entities decoded.
     */
    public static String formatMessage(String message) {
        // A null message becomes empty text instead of failing.
        return Html.fromHtml(message == null ? "" : message).toString().trim();
    }
}
