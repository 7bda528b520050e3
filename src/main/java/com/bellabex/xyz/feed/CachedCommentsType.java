package com.bellabex.xyz.feed;

import com.bellabex.xyz.entitys.CommentListObject;

/**
 * Type of the comment list cached for a thread, for reading it back.
 */
class CachedCommentsType extends com.f.a.c.a_2<CommentListObject> {
    final CommentFragment owner;

    CachedCommentsType(CommentFragment owner) {
        this.owner = owner;
    }
}
