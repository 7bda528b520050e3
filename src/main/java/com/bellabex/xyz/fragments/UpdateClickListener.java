package com.bellabex.xyz.fragments;

/**
 * Starts a manual update check and routes the result to UpdateResultListener.
 */
class UpdateClickListener
        implements android.preference.Preference.OnPreferenceClickListener
{
    final SettingsFragment settings;

    UpdateClickListener(final SettingsFragment settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(android.preference.Preference preference)
    {
        com.umeng.update.UmengUpdateAgent.setUpdateAutoPopup(false);
        // The listener is set before the check begins so the result is not missed.
        com.umeng.update.UmengUpdateAgent.setUpdateListener(new UpdateResultListener(this));
        com.umeng.update.UmengUpdateAgent.update(settings.getActivity());
        return false;
    }
}
