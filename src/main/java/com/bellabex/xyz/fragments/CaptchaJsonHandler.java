/*
 * The first step in loading a captcha for a CommentDialogFragment. The JSON reply carries the
 * image path under "url". That path is appended to the API host and fetched with a
 * CaptchaImageHandler chained to this handler. onStart starts the progress wheel. Any failure at
 * this step shows a message, clears the loading flag and swaps the wheel for the image view,
 * because the image step that would otherwise do this never runs.
 */
package com.bellabex.xyz.fragments;

import android.view.View;

import com.bellabex.xyz.lib.util.ApiClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CaptchaJsonHandler extends JsonHttpResponseHandler
{
    final CommentDialogFragment owner;

    CaptchaJsonHandler(final CommentDialogFragment commentDialogFragment)
    {
        super();
        this.owner = commentDialogFragment;
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response)
    {
        owner.showMessage("\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\u4e86");
        owner.captchaLoading = false;
        owner.captchaImage.setImageBitmap(null);
        owner.captchaImage.setVisibility(View.VISIBLE);
        owner.captchaProgress.setVisibility(View.GONE);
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
        try
        {
            String captchaUrl = response.getString("url");
            // The path is joined to the host directly, e.g. host H and url /c.png give H/c.png;
            // the request carries the shared headers and no parameters.
            ApiClient.getInstance().getHttpClient().get(owner.getActivity(), ApiClient.getInstance().getHost() + captchaUrl, ApiClient.getHeaders(), null, new CaptchaImageHandler(this));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            owner.showMessage("获取验证码失败了");
            // Resets the views as the failure callback does.
            owner.captchaLoading = false;
            owner.captchaImage.setVisibility(View.VISIBLE);
            owner.captchaProgress.setVisibility(View.GONE);
        }
    }

    public void onStart()
    {
        owner.captchaProgress.startSpinning();
    }
}
