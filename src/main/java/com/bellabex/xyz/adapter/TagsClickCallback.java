/*
 * Receives clicks on tag rows along with the adapter that produced them.
 */
package com.bellabex.xyz.adapter;

import com.bellabex.xyz.entitys.TopicItem;

 public abstract interface TagsClickCallback
 {
   public abstract void onClick(TagsAdapter adapter, TopicItem item);
 }
