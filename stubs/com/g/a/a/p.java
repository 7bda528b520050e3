// Stands in for android-async-http's BinaryHttpResponseHandler: the body reaches the app as bytes.
package com.g.a.a;

import org.apache.http.Header;

public abstract class p extends ah {

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
        a(statusCode, headers, binaryData);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
        a(statusCode, headers, binaryData, error);
    }

    /** onSuccess(statusCode, headers, binaryData) */
    public abstract void a(int statusCode, Header[] headers, byte[] binaryData);

    /** onFailure(statusCode, headers, binaryData, error) */
    public abstract void a(int statusCode, Header[] headers, byte[] binaryData, Throwable error);
}
