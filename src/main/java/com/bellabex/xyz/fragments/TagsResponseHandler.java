/*
 * Takes the parsed tags reply for CategoryTagsFragment. onParsed casts the result to
 * TagsResponseObject, makes its tags the fragment's list and adapter content, and then saves them
 * locally. onFailure and handleError are empty, so a failed request leaves whatever tags are
 * already shown.
 */
package com.bellabex.xyz.fragments;

import com.bellabex.xyz.entitys.TagsResponseObject;
import com.bellabex.xyz.lib.handler.PostsResponseHandler;
import com.google.gson.reflect.TypeToken;

import org.apache.http.Header;

class TagsResponseHandler extends PostsResponseHandler
{
    final CategoryTagsFragment owner;

    TagsResponseHandler(CategoryTagsFragment fragment, TypeToken callback)
    {
        super(callback);
        this.owner = fragment;
    }

    public void onParsed(int statusCode, Header[] headers, String responseString, Object response)
    {
        TagsResponseObject tagsResponseObject = (TagsResponseObject) response;
        owner.tags = tagsResponseObject.getTags();
        owner.tagsAdapter.setItems(owner.tags);
        owner.tagsAdapter.notifyDataSetChanged();
        // keep a local copy for the next start
        owner.saveTags(owner.tags);
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
    }

    protected void handleError(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
    }
}
