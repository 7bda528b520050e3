package com.bellabex.xyz.fragments;

import com.bellabex.xyz.entitys.TagsResponseObject;

/**
 * Typed callback for the tags request; it adds no behaviour of its own.
 */
class TagsRequestCallback extends com.f.a.c.a_2<TagsResponseObject>
{
    final CategoryTagsFragment owner;

    TagsRequestCallback(CategoryTagsFragment fragment)
    {
        this.owner = fragment;
    }
}
