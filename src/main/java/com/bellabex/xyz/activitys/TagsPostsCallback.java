/*
 * Captures the generic type PostsResponseObject<Posts> as a Gson TypeToken, the kind of value
 * TagsPostsLoader passes to its superclass.
 */
package com.bellabex.xyz.activitys;

import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.entitys.PostsResponseObject;
import com.google.gson.reflect.TypeToken;

class TagsPostsCallback extends TypeToken<PostsResponseObject<Posts>> {
    final TagsPostsListActivity activity;

    TagsPostsCallback(TagsPostsListActivity activity) {
        this.activity = activity;
    }
}
