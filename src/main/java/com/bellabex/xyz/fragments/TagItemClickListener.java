/*
 * Opens TagsPostsListActivity for the tapped tag and passes its slug and title as extras. The tag
 * is looked up by position in the adapter's current items, which hold either the stored tags or,
 * once the reply arrives, the server's tags.
 */
package com.bellabex.xyz.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bellabex.xyz.activitys.TagsPostsListActivity;
import com.bellabex.xyz.entitys.Tags;

class TagItemClickListener
        implements AdapterView.OnItemClickListener
{
    final CategoryTagsFragment owner;

    TagItemClickListener(final CategoryTagsFragment owner)
    {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Tags tags = owner.tagsAdapter.getItems().get(position);
        Intent tagIntent = new Intent(owner.getActivity(), TagsPostsListActivity.class);
        tagIntent.putExtra("Tags_Slug", tags.getSlug());
        tagIntent.putExtra("Tags_Title", tags.getTitle());
        owner.getActivity().startActivity(tagIntent);
    }
}
