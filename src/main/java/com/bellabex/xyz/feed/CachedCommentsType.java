package com.bellabex.xyz.feed;

import com.bellabex.xyz.entitys.CommentListObject;
import com.google.gson.reflect.TypeToken;

/**
 * Type of the comment list cached for a thread, for reading it back.
 */
class CachedCommentsType extends TypeToken<CommentListObject> {
    final CommentFragment owner;

    /**
     * Subclassing TypeToken keeps the generic type for Gson to read at runtime.
     */
    CachedCommentsType(CommentFragment owner) {
        this.owner = owner;
    }
}
