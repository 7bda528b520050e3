// Stands in for android-async-http's JsonHttpResponseHandler: the body reaches the app as a JSONObject.
package com.g.a.a;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class r extends ah {

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            Object json = parse(responseBody);
            if (json instanceof JSONObject) {
                a(statusCode, headers, (JSONObject) json);
            } else {
                a(statusCode, headers, new JSONException("Unexpected response type " + (json == null ? "null" : json.getClass().getName())), null);
            }
        } catch (JSONException e) {
            a(statusCode, headers, e, null);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Object json = null;
        try {
            json = parse(responseBody);
        } catch (JSONException ignored) {
        }
        a(statusCode, headers, error, json instanceof JSONObject ? (JSONObject) json : null);
    }

    /** onSuccess(statusCode, headers, response) */
    public void a(int statusCode, Header[] headers, JSONObject response) {
    }

    /** onFailure(statusCode, headers, throwable, errorResponse); errorResponse is null when the body is no JSON object. */
    public void a(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    }

    private Object parse(byte[] responseBody) throws JSONException {
        String text = TextHttpResponseHandler.getResponseString(responseBody, getCharset());
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        return new JSONTokener(text.trim()).nextValue();
    }
}
