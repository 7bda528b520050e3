package com.bellabex.xyz.feed;

import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.entitys.PostsResponseObject;

/**
 * Typed response handler for post lists, bound to the fragment that asked for them.
 */
class PostsResponseHandler extends com.f.a.c.a_2<PostsResponseObject<Posts>> {
    final PostListFragment owner;

    PostsResponseHandler(PostListFragment owner) {
        this.owner = owner;
    }
}
