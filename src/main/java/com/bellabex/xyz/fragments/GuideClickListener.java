/*
 * A preference click handler that opens GuideActivity from the settings fragment and returns
 * false, so the click is not reported as consumed.
 */
package com.bellabex.xyz.fragments;

import android.content.Intent;
import android.preference.Preference;

import com.bellabex.xyz.activitys.guidepage.GuideActivity;

class GuideClickListener
        implements Preference.OnPreferenceClickListener
{
    final SettingsFragment settings;

    GuideClickListener(final SettingsFragment settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference preference)
    {
        Intent intent = new Intent(settings.getActivity(), GuideActivity.class);
        settings.startActivity(intent);
        return false;
    }
}
