/*
 * Turns the update agent's return code into feedback on the settings activity. Code 0 shows the
 * agent's update dialog with the response, codes 1 to 3 each show their own long message, and any
 * other code does nothing.
 */
package com.bellabex.xyz.fragments;

import com.bellabex.xyz.lib.Constants;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResultListener
        implements UmengUpdateListener
{
    final UpdateClickListener clickListener;

    UpdateResultListener(final UpdateClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    public void onUpdateReturned(int returnCode, UpdateResponse updateResponse)
    {
        switch (returnCode)
        {
            case 0:
                // Only this case uses updateResponse; the message cases ignore it.
                UmengUpdateAgent.showUpdateDialog(clickListener.settings.getActivity(), updateResponse);
                break;
            case 1:
                DialogUtils.showMessage(clickListener.settings.getActivity(), "\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c\u4e86", Constants.LONG);
                break;
            case 2:
                DialogUtils.showMessage(clickListener.settings.getActivity(), "\u6ca1\u6709wifi\u8fde\u63a5\uff0c \u53ea\u5728wifi\u4e0b\u66f4\u65b0", Constants.LONG);
                break;
            case 3:
                DialogUtils.showMessage(clickListener.settings.getActivity(), "\u8fde\u63a5\u8d85\u65f6", Constants.LONG);
                break;
            default:
                break;
        }
    }
}
