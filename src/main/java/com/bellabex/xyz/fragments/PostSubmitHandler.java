/*
 * Handles the reply to a submit from a CommentDialogFragment, where postType "0" gets the publish
 * wording and any other value gets the reply wording. A JSON state of "success" shows the success
 * text and dismisses the dialog. A state of "error" shows the server's error field. Any other
 * state, or a missing field, goes to onFailure, which shows the failure text.
 */
package com.bellabex.xyz.fragments;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PostSubmitHandler extends JsonHttpResponseHandler
{
    final CommentDialogFragment owner;

    PostSubmitHandler(final CommentDialogFragment commentDialogFragment)
    {
        super();
        this.owner = commentDialogFragment;
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response)
    {
        throwable.printStackTrace();
        String typeText = "0".equals(owner.postType) ? "发布" : "回复";
        owner.showMessage(typeText + "失败");
    }

    /**
     * A reply that is no JSON object (text, an empty body) fails like any other.
     */
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        onFailure(statusCode, headers, throwable, (JSONObject) null);
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        System.out.println("statusCode = [" + statusCode + "], response = [" + response + "]");
        try
        {
            if ("success".equals(response.getString("state")))
            {
                String typeText = "0".equals(owner.postType) ? "发布" : "回复";
                owner.showMessage(typeText + "成功");
                owner.dismiss();
            }
            else if ("error".equals(response.getString("state")))
            {
                owner.showMessage("" + response.getString("error"));
            }
            else
            {
                throw new JSONException("response error");
            }
        }
        catch (JSONException e)
        {
            // The JSONException is passed on as the throwable, so onFailure has a non-null error
            // to print.
            onFailure(statusCode, headers, e, response);
        }
    }
}
