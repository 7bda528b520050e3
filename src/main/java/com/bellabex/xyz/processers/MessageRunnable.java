/*
 * Shows a dialog on the processer's activity, reached through the JavaScript interface. The dialog
 * has the given title and the message after Constants.formatMessage has processed it.
 */
package com.bellabex.xyz.processers;

import com.bellabex.xyz.lib.Constants;
import com.bellabex.xyz.lib.util.DialogUtils;

class MessageRunnable implements Runnable {
    final PostDetailProcesser.JavaScriptInterface jsInterface;
    final String title;
    final String message;

    MessageRunnable(PostDetailProcesser.JavaScriptInterface jsInterface, String title, String message) {
        this.jsInterface = jsInterface;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        DialogUtils.showDialog(jsInterface.processer.activity, title, Constants.formatMessage(message));
    }
}
