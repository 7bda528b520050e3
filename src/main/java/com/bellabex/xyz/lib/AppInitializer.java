package com.bellabex.xyz.lib;

import android.app.Application;
import android.preference.PreferenceManager;

import com.bellabex.xyz.R;

/**
 * App start-up: the settings get their default values from xml/settings once, so every reader
 * of a setting sees the same default.
 */
public class AppInitializer {

    public static void init(Application app) {
        // With false the defaults are written only on the first call ever; values the user set are
        // kept.
        PreferenceManager.setDefaultValues(app, R.xml.settings, false);
    }
}
