/*
 * Background thread that writes text through a FileCache and then signals a WeakCallbackHandler;
 * FileCache.loadAsync creates and starts it.
 */
package com.bellabex.xyz.lib.util;

import android.os.Message;

class FetchThread extends Thread {
    final FileCache owner;
    private WeakCallbackHandler callback;
    private String name;
    private String content;
    private String extension;

    protected FetchThread(FileCache owner, String name, String content,
                          String extension, WeakCallbackHandler callback) {
        super();
        this.owner = owner;
        this.name = name;
        this.content = content;
        this.extension = extension;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The write finishes before the message is sent, so the callback only runs after save
        // returns.
        owner.save(name, content, extension);
        if (callback != null) {
            Message msg = new Message();
            // WeakCallbackHandler acts only on what 1, and the result passed is always an empty
            // string.
            msg.what = 1;
            msg.obj = "";
            callback.sendMessage(msg);
        }
    }
}
