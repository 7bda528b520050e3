/*
 * Captures the generic type ResponseObject<CommentListObject> as a Gson TypeToken, which
 * CommentFragment passes to CommentLoadCallback for parsing.
 */
package com.bellabex.xyz.feed;

import com.bellabex.xyz.entitys.CommentListObject;
import com.bellabex.xyz.entitys.ResponseObject;
import com.google.gson.reflect.TypeToken;

class CommentResponseHandler extends TypeToken<ResponseObject<CommentListObject>> {
    final CommentFragment owner;

    CommentResponseHandler(CommentFragment owner) {
        this.owner = owner;
    }
}
