/*
 * Shows a SingleChoiceDialogFragment, tagged "theme", on the activity's fragment manager, with a
 * ThemeSelectedCallback that applies the chosen entry.
 */
package com.bellabex.xyz.fragments;

import android.preference.Preference;

class ThemeClickListener
        implements Preference.OnPreferenceClickListener
{
    final SettingsFragment settings;

    ThemeClickListener(final SettingsFragment settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference preference)
    {
        new SingleChoiceDialogFragment().setListener(new ThemeSelectedCallback(this))
                .show(settings.getActivity().getFragmentManager(), "theme");
        return false;
    }
}
