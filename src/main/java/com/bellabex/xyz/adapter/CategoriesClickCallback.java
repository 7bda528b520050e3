/*
 * Receives clicks on category rows together with the adapter that produced them.
 */
package com.bellabex.xyz.adapter;

import com.bellabex.xyz.entitys.TopicItem;

 public abstract interface CategoriesClickCallback
 {
   public abstract void onClick(CategoriesAdapter adapter, TopicItem item);
 }
