/*
 * Receives each page of posts for a PostListFragment. It trims every excerpt to plain text of at
 * most 140 characters and counts posts newer than the owner's saved threadId. It then replaces the
 * adapter list on the first load or page 1, appends on later pages, and advances pageNumber.
 * onFinish passes addedCount to the owner's loadListener and then clears it for the next request.
 */
package com.bellabex.xyz.feed;

import android.app.Activity;
import android.text.Html;

import com.bellabex.xyz.adapter.FoundAdapter;
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.lib.handler.PostsListHandler;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PostsPageCallback extends PostsListHandler<Posts> {
    final PostListFragment owner;
    /**
     * Posts the last page brought; 0 when it brought none.
     */
    private int addedCount;

    PostsPageCallback(PostListFragment owner, TypeToken callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    protected void onPostsLoaded(List<Posts> thelist, int total_found, int total_page) {
        List<Posts> postsList = ((FoundAdapter) this.owner.getAdapter()).getItems();
        addedCount = thelist.size();
        boolean repeated = false;
        int currentItem = 0;
        int newCount = 0;

        while (currentItem < thelist.size()) {
            Posts posts = thelist.get(currentItem);
            // Removes tags and line breaks with the regex, then decodes the remaining HTML through
            // Html.fromHtml.
            StringBuilder stringBuilder = new StringBuilder(Html.fromHtml(posts.getExcerpt().replaceAll("<.*?>|[\\r\\n]", "")));
            // Longer text keeps its first 140 characters plus "...", so 200 characters become 143.
            if (stringBuilder.length() > 140) {
                posts.setExcerpt(stringBuilder.replace(140, stringBuilder.length(), "...").toString());
            } else {
                posts.setExcerpt(stringBuilder.toString());
            }

            // Counts the posts before the first one whose id equals the saved threadId; ids 9, 8,
            // 7 with threadId 8 give newCount 1.
            if (!repeated && posts.getId() != this.owner.threadId) {
                ++newCount;
            } else if (!repeated) {
                repeated = true;
            }

            ++currentItem;
        }

        // When no post matched, newCount ends one above the page size; a page of 3 posts gives 4.
        if (!repeated) {
            ++newCount;
        }

        // Once data is shown, pages after the first are appended; the first response or page 1
        // replaces the list.
        if (this.owner.dataLoaded && (this.owner.pageNumber != 1 || newCount < 0)) {
            if (this.owner.pageNumber > 1) {
                postsList.addAll(thelist);
            }
        } else {
            this.owner.dataLoaded = true;
            ((FoundAdapter) this.owner.getAdapter()).setItems(thelist);
            // The newest id is saved when the page has posts; otherwise the previous threadId stays.
            if (thelist.size() > 0) {
                this.owner.threadId = thelist.get(0).getId();
            }

            this.owner.displayPosts(thelist, newCount);
        }

        // Advances even when the page brought no posts.
        ++this.owner.pageNumber;
    }

    @Override
    public void onFinish() {
        if (this.owner.loadListener != null) {
            // Reports how many posts the request brought, so an empty page ends the list.
            this.owner.loadListener.onLoadFinished(addedCount);
        }
        addedCount = 0;

    }

    @Override
    protected Activity getActivity() {
        return this.owner.getActivity();
    }
}
