/*
 * Captures the full generic type PostsResponseObject<Posts> as a Gson TypeToken. This is the kind
 * of value CategoryPostsLoader hands to its PostsListHandler superclass.
 */
package com.bellabex.xyz.activitys;

import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.entitys.PostsResponseObject;
import com.google.gson.reflect.TypeToken;

class CategoryPostsCallback extends TypeToken<PostsResponseObject<Posts>> {
    final CategoryPostsListActivity activity;

    CategoryPostsCallback(CategoryPostsListActivity activity) {
        this.activity = activity;
    }
}
