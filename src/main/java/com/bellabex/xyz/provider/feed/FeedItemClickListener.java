package com.bellabex.xyz.provider.feed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bellabex.xyz.activitys.PostsDetailActivity;
import com.bellabex.xyz.entitys.Posts;

/**
 * Opens the detail screen for the tapped post, with the extras PostsDetailActivity reads.
 */
class FeedItemClickListener implements AdapterView.OnItemClickListener {
    final FeedProvider owner;

    FeedItemClickListener(FeedProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list's own lookup skips header rows; header and footer rows hold no post.
        Posts posts = (Posts) adapterView.getItemAtPosition(position);
        if (posts == null) {
            return;
        }
        Intent intent = new Intent(this.owner.getActivity(), PostsDetailActivity.class);
        intent.putExtra("id", posts.getId());
        intent.putExtra("title", posts.getTitle());
        intent.putExtra("author", posts.getAuthorName());
        intent.putExtra("date", posts.getDate());
        intent.putExtra("excerpt", posts.getExcerpt());
        intent.putExtra("content", posts.getContent());
        intent.putExtra("postUrl", posts.getUrl());
        this.owner.getActivity().startActivity(intent);
    }
}
