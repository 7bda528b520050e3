/*
 * Opens CategoryPostsListActivity for the tapped grid cell and passes that category's slug and
 * title as extras. The position indexes the categories adapter's current items, which is the
 * adapter the grid shows.
 */
package com.bellabex.xyz.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bellabex.xyz.activitys.CategoryPostsListActivity;
import com.bellabex.xyz.entitys.Categories;

class CategoryItemClickListener
        implements AdapterView.OnItemClickListener
{
    final CategoryTagsFragment owner;

    CategoryItemClickListener(final CategoryTagsFragment owner)
    {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Categories category = owner.categoriesAdapter.getItems().get(position);
        Intent categoryIntent = new Intent(owner.getActivity(), CategoryPostsListActivity.class);
        categoryIntent.putExtra("Category_Slug", category.getSlug());
        categoryIntent.putExtra("Category_Title", category.getTitle());
        owner.getActivity().startActivity(categoryIntent);
    }
}
