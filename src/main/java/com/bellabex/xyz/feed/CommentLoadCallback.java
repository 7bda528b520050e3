/*
 * Handles the comment request for a CommentFragment. A parsed result goes to applyComments as a
 * live, non-silent load. A failure tries the cache before the base handling, and an error tries it
 * after.
 */
package com.bellabex.xyz.feed;

import android.app.Activity;

import com.bellabex.xyz.entitys.CommentListObject;
import com.bellabex.xyz.lib.handler.StateResponseHandler;
import com.google.gson.reflect.TypeToken;

import org.apache.http.Header;

class CommentLoadCallback extends StateResponseHandler<CommentListObject> {
    final CommentFragment owner;

    CommentLoadCallback(CommentFragment owner, TypeToken callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
        // Base failure handling runs only on a cache miss; a hit shows the cached list with a
        // "cached" toast instead.
        if (!this.owner.loadCachedComments(false, false)) {
            super.onFailure(statusCode, headers, responseBody, error);
        }
    }

    @Override
    protected void onSuccess(CommentListObject data) {
        this.owner.applyComments(data, false, false);
    }

    @Override
    protected void handleError(int errorCode, Header[] headers, String responseBody, Throwable error) {
        super.handleError(errorCode, headers, responseBody, error);
        // After the base error handling, the cached copy is applied silently, so no second toast
        // appears.
        this.owner.loadCachedComments(true, true);
    }

    @Override
    public void onFinish() {
        if (this.owner.loadListener != null) {
            // Reports 1 whatever the response held.
            this.owner.loadListener.onLoadFinished(1);
        }
    }

    @Override
    protected Activity getActivity() {
        return this.owner.getActivity();
    }
}
