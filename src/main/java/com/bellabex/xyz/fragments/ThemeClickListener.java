package com.bellabex.xyz.fragments;

/**
 * Opens a single-choice dialog and applies the picked theme through ThemeSelectedCallback.
 */
class ThemeClickListener
        implements android.preference.Preference.OnPreferenceClickListener
{
    final SettingsFragment settings;

    ThemeClickListener(final SettingsFragment settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(android.preference.Preference preference)
    {
        // The "theme" tag identifies this dialog in the activity's fragment manager.
        new SingleChoiceDialogFragment().setListener(new ThemeSelectedCallback(this))
                .show(settings.getActivity().getFragmentManager(), "theme");
        return false;
    }
}
