/*
 * Captures PostsResponseObject<Posts> as a Gson TypeToken, which PostListFragment hands to
 * PostsPageCallback for parsing.
 */
package com.bellabex.xyz.feed;

import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.entitys.PostsResponseObject;
import com.google.gson.reflect.TypeToken;

class PostsResponseHandler extends TypeToken<PostsResponseObject<Posts>> {
    final PostListFragment owner;

    PostsResponseHandler(PostListFragment owner) {
        this.owner = owner;
    }
}
