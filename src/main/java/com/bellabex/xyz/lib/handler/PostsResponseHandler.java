/*
 * Base for text HTTP handlers that parse a JSON body into the type captured by a TypeToken, using
 * the shared Gson from DialogUtils. onSuccess parses the body and then dispatches to onParsed,
 * onFailure or handleError, and subclasses decide what onParsed and handleError do.
 */
package com.bellabex.xyz.lib.handler;

import com.loopj.android.http.TextHttpResponseHandler;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.apache.http.Header;

public abstract class PostsResponseHandler<T> extends TextHttpResponseHandler {
    protected Type responseType;

    public PostsResponseHandler(TypeToken<T> callback) {
        // Keeping the TypeToken's Type preserves generic arguments such as PostsResponseObject<T>
        // that erasure would otherwise drop.
        this.responseType = callback.getType();
    }

    public abstract void onParsed(int statusCode,
                                  Header[] headers, String responseString, T data);

    protected abstract void handleError(int statusCode,
                                        Header[] headers, String responseString, Throwable error);

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Only status 200 is parsed; any other success status returns with no callback.
        if (statusCode == 200) {
            try {
                T data = DialogUtils.getGson().fromJson(responseString, responseType);
                if (data != null) {
                    onParsed(statusCode, headers, responseString, data);
                } else {
                    onFailure(statusCode, headers, responseString,
                        new RuntimeException("response empty"));
                }
            } catch (Exception e) {
                // The catch also covers exceptions thrown inside onParsed, so a subclass failure
                // lands in handleError too.
                handleError(statusCode, headers, responseString, e);
            }
        }
    }
}
