package com.bellabex.xyz.feed;

import com.bellabex.xyz.entitys.CommentListObject;
import com.bellabex.xyz.entitys.ResponseObject;

/**
 * Typed response handler for comment lists, bound to the comment fragment.
 */
class CommentResponseHandler extends com.f.a.c.a_2<ResponseObject<CommentListObject>> {
    final CommentFragment owner;

    CommentResponseHandler(CommentFragment owner) {
        this.owner = owner;
    }
}
