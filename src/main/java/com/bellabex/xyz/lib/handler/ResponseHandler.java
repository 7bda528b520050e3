/*
 * Parses a JSON text response into the type held by a TypeToken, using the shared Gson from
 * DialogUtils, and routes the result to onParsed, onFailure or handleError. Subclasses such as
 * StateResponseHandler implement onParsed and handleError.
 */
package com.bellabex.xyz.lib.handler;

import com.loopj.android.http.TextHttpResponseHandler;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.apache.http.Header;

public abstract class ResponseHandler<T> extends TextHttpResponseHandler {
    protected Type responseType;

    public ResponseHandler(TypeToken<T> callback) {
        // The stored Type keeps generic arguments like ResponseObject<T>, which a plain Class
        // could not carry.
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
        // A status other than 200 triggers no callback at all.
        if (statusCode == 200) {
            try {
                T data = DialogUtils.getGson().fromJson(responseString, responseType);
                if (data != null) {
                    onParsed(statusCode, headers, responseString, data);
                } else {
                    // A body that parses to null goes to onFailure rather than handleError.
                    onFailure(statusCode, headers, responseString,
                            new RuntimeException("response empty"));
                }
            } catch (Exception e) {
                // Exceptions from parsing and from onParsed both end here.
                handleError(statusCode, headers, responseString, e);
            }
        }
    }
}
