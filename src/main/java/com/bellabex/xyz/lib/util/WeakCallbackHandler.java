/*
 * Delivers string results to a StringCallback on the main looper while holding it only weakly, so
 * a callback that has been garbage collected is skipped.
 */
package com.bellabex.xyz.lib.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakCallbackHandler extends Handler {
    private WeakReference<StringCallback> callbackRef;

    WeakCallbackHandler(StringCallback callback) {
        super(Looper.getMainLooper());
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 1 is handled; other messages reach just the base handler.
        switch (msg.what) {
            case 1:
                StringCallback callback = callbackRef != null ? callbackRef.get() : null;
                if (callback != null) {
                    callback.onResult((String)msg.obj);
                }
                break;
        }
        super.handleMessage(msg);
    }
}
