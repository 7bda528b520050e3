package com.bellabex.xyz.fragments;

import android.content.Intent;

import com.bellabex.xyz.activitys.guidepage.UseCourseActivity;

/**
 * Opens UseCourseActivity from the "use_course" entry.
 */
class UseCourseClickListener
        implements android.preference.Preference.OnPreferenceClickListener
{
    final SettingsFragment settings;

    UseCourseClickListener(final SettingsFragment settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(android.preference.Preference preference)
    {
        // Built from the host activity, so the fragment must be attached when clicked.
        Intent intent = new Intent(settings.getActivity(), UseCourseActivity.class);
        settings.startActivity(intent);
        return false;
    }
}
