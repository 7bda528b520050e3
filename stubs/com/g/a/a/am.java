// Stands in for android-async-http's TextHttpResponseHandler: the body reaches the app as a String.
package com.g.a.a;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public abstract class am extends ah {

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        a(statusCode, headers, TextHttpResponseHandler.getResponseString(responseBody, getCharset()));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        a(statusCode, headers, TextHttpResponseHandler.getResponseString(responseBody, getCharset()), error);
    }

    /** onSuccess(statusCode, headers, responseString) */
    public abstract void a(int statusCode, Header[] headers, String responseString);

    /** onFailure(statusCode, headers, responseString, throwable) */
    public abstract void a(int statusCode, Header[] headers, String responseString, Throwable throwable);
}
