/*
 * Receives a string result; WeakCallbackHandler calls it on the main thread.
 */
package com.bellabex.xyz.lib.util;

public interface StringCallback {
    void onResult(String result);
}
