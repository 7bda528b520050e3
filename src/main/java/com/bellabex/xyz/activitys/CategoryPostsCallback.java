package com.bellabex.xyz.activitys;

import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.entitys.PostsResponseObject;

/**
 * Typed response callback for category post lists; it adds no behaviour of its own.
 */
class CategoryPostsCallback extends com.f.a.c.a_2<PostsResponseObject<Posts>> {
    final CategoryPostsListActivity activity;

    CategoryPostsCallback(CategoryPostsListActivity activity) {
        this.activity = activity;
    }
}
