/*
 * Passes a tag row click, with the TopicItem stored as the view's tag, to the owner's callback
 * when one is set.
 */
package com.bellabex.xyz.adapter;

import android.view.View;

import com.bellabex.xyz.entitys.TopicItem;

class TagsClickListener
  implements View.OnClickListener
{
  final TagsAdapter owner;

  TagsClickListener(TagsAdapter adapter)
  {
    this.owner = adapter;
  }

  @Override
  public void onClick(View view)
  {
    TopicItem item = (TopicItem)view.getTag();
    if (this.owner.clickCallback != null)
      this.owner.clickCallback.onClick(this.owner, item);
  }
}
