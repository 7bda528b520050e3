/*
 * A background job that deletes the app's internal cache, its external cache and the WebView data
 * folder next to the cache. Back on the main thread it shows a completion message and refreshes
 * the preference summary with the recomputed size. It then clears the settings' isClearing flag so
 * another clear can start.
 */
package com.bellabex.xyz.fragments;

import android.os.AsyncTask;
import android.preference.Preference;

import com.bellabex.xyz.lib.Constants;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.bellabex.xyz.lib.util.FileUtils;

import java.io.File;

class ClearCacheTask extends AsyncTask<Object, Object, Object>
{
    final ClearCacheClickListener clickListener;
    final Preference cachePreference;

    ClearCacheTask(ClearCacheClickListener clickListener, Preference cachePreference)
    {
        super();
        this.clickListener = clickListener;
        this.cachePreference = cachePreference;
    }

    protected Object doInBackground(Object params[])
    {
        FileUtils.delete(clickListener.settings.getActivity().getCacheDir());
        try
        {
            FileUtils.delete(clickListener.settings.getActivity().getExternalCacheDir());
        }
        catch (Exception e)
        {
            // external storage may be unavailable
        }
        // the WebView data directory sits next to the cache directory
        FileUtils.delete(new File(clickListener.settings.getActivity().getCacheDir().getAbsolutePath() + "/../app_webview"));
        return null;
    }

    protected void onPostExecute(Object result)
    {
        // onPostExecute runs on the UI thread, so the message and the preference summary are
        // updated here and not in doInBackground.
        DialogUtils.showMessage(clickListener.settings.getActivity(), "\u7f13\u5b58\u6e05\u7406\u5b8c\u6210", Constants.LONG);
        cachePreference.setSummary(clickListener.settings.getCacheSizeText());
        clickListener.settings.isClearing = false;
    }
}
