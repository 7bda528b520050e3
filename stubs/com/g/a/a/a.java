// Stands in for android-async-http's AsyncHttpClient: hands each request on to the real client.
package com.g.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class a {
    private final AsyncHttpClient client = new AsyncHttpClient();

    /** get(url, handler) */
    public void a(String url, h handler) {
        client.get(url, handler);
    }

    /** get(context, url, headers, params, handler) */
    public void a(Context context, String url, Header[] headers, RequestParams params, h handler) {
        client.get(context, url, headers, params, handler);
    }

    /** post(context, url, headers, params, contentType, handler) */
    public void b(Context context, String url, Header[] headers, RequestParams params, String contentType, h handler) {
        client.post(context, url, headers, params, contentType, handler);
    }
}
