/*
 * Turns a parsed posts response into either a page of posts for the subclass or an alert on
 * screen. PostsResponseHandler parses the body and calls onParsed, which checks the status and
 * count before calling onPostsLoaded or handleError. Both failure paths need getActivity to show
 * their alert.
 */
package com.bellabex.xyz.lib.handler;

import de.keyboardsurfer.android.widget.crouton.Style;

import android.app.Activity;
import android.util.Log;

import com.bellabex.xyz.R;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.entitys.PostsResponseObject;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.http.Header;

public abstract class PostsListHandler<T> extends PostsResponseHandler<PostsResponseObject<T>> {

    protected PostsListHandler(TypeToken<PostsResponseObject<T>> cb) {
        super(cb);
    }

    @Override
    public void onParsed(int statusCode, Header[] headers, String responseString,
                         PostsResponseObject<T> res) {

        // A response with status "ok" but a count of 0 still goes to handleError, so an empty
        // result shows the no-data alert.
        if ("ok".equals(res.getStatus())
                && res.getCount() > 0) {
            onPostsLoaded((List<Posts>)res.getPosts(), res.getCount_total(), res.getPages());
        } else {
            handleError(statusCode, headers, responseString, new Exception("load news list fail"));
        }

    }

    protected abstract void onPostsLoaded(List<Posts> postsList,
                                          int totalCount, int pageCount);

    protected abstract Activity getActivity();

    @Override
    protected void handleError(int statusCode, Header[] headers, String responseString,
                               Throwable error){
        // Appending "" makes a null body log as the text "null".
        Log.e(this.getClass().getSimpleName(), responseString + "");
        DialogUtils.showMessage(getActivity(), R.string.message_no_netdata, Style.ALERT);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                                      Throwable error) {
        // Transport failures show the no-network alert, while status and parse failures in
        // handleError show the no-data alert.
        error.printStackTrace();
        DialogUtils.showMessage(getActivity(), R.string.message_no_network, Style.ALERT);
    }
}
