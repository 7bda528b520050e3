/*
 * Starts a ClearCacheTask when the cache preference is tapped, after a short notice.
 * settings.isClearing blocks a second clear while one is running, and the task resets the flag
 * when it is done.
 */
package com.bellabex.xyz.fragments;

import android.preference.Preference;

import com.bellabex.xyz.lib.Constants;
import com.bellabex.xyz.lib.util.DialogUtils;

class ClearCacheClickListener
        implements Preference.OnPreferenceClickListener
{
    final SettingsFragment settings;

    ClearCacheClickListener(final SettingsFragment settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference preference)
    {
        if (!settings.isClearing)
        {
            settings.isClearing = true;
            DialogUtils.showMessage(settings.getActivity(),
                    "\u6b63\u5728\u6e05\u7406\u7f13\u5b58\u4e2d\u3002\u8bf7\u7a0d\u5019\u3002\u3002",
                    Constants.SHORT);
            new ClearCacheTask(this,
                    preference)
                    .execute();
        }
        // Returning false reports the click as not consumed by this listener.
        return false;
    }
}
