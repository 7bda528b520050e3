/*
 * Opens PostsDetailActivity for a tapped post in the category list. The post's id, title, author
 * name, date, excerpt, content and URL are copied into intent extras under fixed keys, and the
 * activity's context starts the screen.
 */
package com.bellabex.xyz.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bellabex.xyz.entitys.Posts;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryPostsListActivity activity;

    CategoryItemClickListener(CategoryPostsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, PostsDetailActivity.class);
        // List positions are one ahead of adapter indices, so position 1 maps to adapter item 0. A
        // tap on position 0 would ask the adapter for index -1.
        Posts posts = activity.postsAdapter.getItemAt(position - 1);
        intent.putExtra("id", posts.getId());
        intent.putExtra("title", posts.getTitle());
        intent.putExtra("author", posts.getAuthorName());
        intent.putExtra("date", posts.getDate());
        intent.putExtra("excerpt", posts.getExcerpt());
        intent.putExtra("content", posts.getContent());
        intent.putExtra("postUrl", posts.getUrl());
        this.activity.context.startActivity(intent);
    }
}
