/*
 * Runs a manual update check. Auto popup is turned off and an UpdateResultListener is registered
 * before update is called, so the result is reported only through that listener.
 */
package com.bellabex.xyz.fragments;

import android.preference.Preference;

import com.umeng.update.UmengUpdateAgent;

class UpdateClickListener
        implements Preference.OnPreferenceClickListener
{
    final SettingsFragment settings;

    UpdateClickListener(final SettingsFragment settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference preference)
    {
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UpdateResultListener(this));
        UmengUpdateAgent.update(settings.getActivity());
        return false;
    }
}
