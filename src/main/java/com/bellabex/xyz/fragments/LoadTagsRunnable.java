/*
 * It writes straight to the fragment's tags field and tags adapter, so the fragment's view and
 * adapters must already exist when it runs.
 */
package com.bellabex.xyz.fragments;

import com.bellabex.xyz.MyApplication;
import com.bellabex.xyz.entitys.Tags;
import com.bellabex.xyz.lib.db.exception.DbException;
import com.bellabex.xyz.lib.util.ApiClient;

/**
 * Loads stored tags from the database, fills the categories, then asks the server for the tags.
 */
class LoadTagsRunnable implements Runnable
{
    final CategoryTagsFragment owner;

    LoadTagsRunnable(CategoryTagsFragment fragment)
    {
        this.owner = fragment;
    }

    public void run()
    {
        try
        {
            owner.tags = MyApplication.getInstance().getDataManager().findAll(Tags.class);
            owner.tagsAdapter.setItems(owner.tags);
            owner.tagsAdapter.notifyDataSetChanged();
            // The categories are built only when the database read succeeds; a DbException skips
            // both this step and the tag refresh above it.
            owner.populateCategories();
        }
        catch (DbException e)
        {

        }
        // The server request is still tried after a failed read, so tags can arrive from the
        // network alone.
        if (ApiClient.getInstance().canLoadFromNetwork())
        {
            owner.loadTagsFromServer();
        }
    }
}
