/*
 * A preference click handler that opens UseCourseActivity through the settings fragment's
 * startActivity and returns false, so the click is not reported as consumed.
 */
package com.bellabex.xyz.fragments;

import android.content.Intent;
import android.preference.Preference;

import com.bellabex.xyz.activitys.guidepage.UseCourseActivity;

class UseCourseClickListener
        implements Preference.OnPreferenceClickListener
{
    final SettingsFragment settings;

    UseCourseClickListener(final SettingsFragment settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference preference)
    {
        Intent intent = new Intent(settings.getActivity(), UseCourseActivity.class);
        settings.startActivity(intent);
        return false;
    }
}
