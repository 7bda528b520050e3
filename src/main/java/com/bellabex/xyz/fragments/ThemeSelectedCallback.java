/*
 * Applies the chosen theme index. When the host is MainActivity it first sets allowExit. It then
 * clears the image loader's memory cache and passes the index to ThemeUtils.changeTheme for the
 * settings fragment's activity.
 */
package com.bellabex.xyz.fragments;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellabex.xyz.activitys.MainActivity;
import com.bellabex.xyz.lib.ThemeUtils;

class ThemeSelectedCallback
        implements OnChoiceSelectedListener
{
    final ThemeClickListener themeListener;

    ThemeSelectedCallback(final ThemeClickListener themeListener)
    {
        this.themeListener = themeListener;
    }

    public void onChoiceSelected(int pos)
    {
        if (themeListener.settings.getActivity() instanceof MainActivity)
        {
            ((MainActivity) themeListener.settings.getActivity()).allowExit = true;
        }
        ImageLoader.getInstance().clearMemoryCache();
        ThemeUtils.changeTheme(themeListener.settings.getActivity(), pos);
    }
}
