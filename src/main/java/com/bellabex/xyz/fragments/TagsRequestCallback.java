/*
 * A Gson type token for TagsResponseObject that CategoryTagsFragment passes to the
 * TagsResponseHandler constructor.
 */
package com.bellabex.xyz.fragments;

import com.bellabex.xyz.entitys.TagsResponseObject;
import com.google.gson.reflect.TypeToken;

class TagsRequestCallback extends TypeToken<TagsResponseObject>
{
    final CategoryTagsFragment owner;

    TagsRequestCallback(CategoryTagsFragment fragment)
    {
        this.owner = fragment;
    }
}
