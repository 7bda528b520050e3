/*
 * The settings screen, built from the settings XML. onCreate fills in the version and cache-size
 * summaries and shows the current theme name. It also attaches click listeners for clearing the
 * cache, choosing a theme, the guide, the usage course and update checks. getCacheSizeText adds up
 * the same three locations that ClearCacheTask deletes, so the summary refreshed after a clear
 * shows the new total. isClearing is shared with ClearCacheClickListener and ClearCacheTask so
 * that clears do not overlap.
 */
package com.bellabex.xyz.fragments;

import android.os.Bundle;
import android.preference.Preference;
import android.support.v4.preference.PreferenceFragment;
import android.text.format.Formatter;

import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.ThemeUtils;
import com.bellabex.xyz.lib.util.FileUtils;

import java.io.File;

public class SettingsFragment extends PreferenceFragment
{
    private Preference cacheClearPref;
    private Preference themePref;
    private Preference aboutPref;
    private Preference useCoursePref;
    private Preference versionPref;
    boolean isClearing = false;

    final String getCacheSizeText()
    {
        long cacheLong = 0;
        cacheLong += FileUtils.getSize(getActivity().getCacheDir());
        try
        {
            cacheLong += FileUtils.getSize(getActivity().getExternalCacheDir());
        }
        catch (Exception e)
        {
            // external storage may be unavailable
        }
        // the WebView data directory sits next to the cache directory
        cacheLong += FileUtils.getSize(new File(getActivity().getCacheDir().getAbsolutePath() + "/../app_webview"));

        // formatFileSize turns the byte total into a readable size with a unit, e.g. 1536 bytes
        // shows as about 1.5 kilobytes.
        return Formatter.formatFileSize(getActivity(), cacheLong);
    }

    private String getVersionText()
    {
        return "Ver. 1.9 Build 20160101163318 release";
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.settings);

        findPreference(getString(R.string.pref_version_key)).setSummary(getVersionText());

        cacheClearPref = findPreference(getString(R.string.pref_clean_cache_key));
        cacheClearPref.setSummary(getCacheSizeText());
        cacheClearPref.setOnPreferenceClickListener(new ClearCacheClickListener(this));

        themePref = findPreference("theme");
        String[] themes = getResources().getStringArray(R.array.theme_string_array);
        // ThemeUtils.getThemeIndex must return a valid index into theme_string_array, or this
        // lookup throws.
        themePref.setSummary(themes[ThemeUtils.getThemeIndex(getActivity())]);
        themePref.setOnPreferenceClickListener(new ThemeClickListener(this));

        aboutPref = findPreference("about");
        aboutPref.setOnPreferenceClickListener(new GuideClickListener(this));

        useCoursePref = findPreference("use_course");
        useCoursePref.setOnPreferenceClickListener(new UseCourseClickListener(this));

        versionPref = findPreference("version");
        versionPref.setOnPreferenceClickListener(new UpdateClickListener(this));
    }
}
