/*
 * Writes a given list of tags to the app's database on its own thread, so the write runs off the
 * caller's thread; a DbException is caught and ignored.
 */
package com.bellabex.xyz.fragments;

import com.bellabex.xyz.MyApplication;
import com.bellabex.xyz.lib.db.exception.DbException;

import java.util.List;

class SaveTagsThread extends Thread
{
    final CategoryTagsFragment owner;
    final List tags;

    SaveTagsThread(CategoryTagsFragment fragment, List tags)
    {
        this.owner = fragment;
        this.tags = tags;
    }

    public void run()
    {
        super.run();
        try
        {
            MyApplication.getInstance().getDataManager().saveAll(tags);
        }
        catch (DbException e)
        {

        }
    }
}
