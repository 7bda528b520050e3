/*
 * Opens PostsDetailActivity for the tapped post and passes its id, title, author, date, excerpt,
 * content and URL as intent extras.
 */
package com.bellabex.xyz.feed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bellabex.xyz.activitys.PostsDetailActivity;
import com.bellabex.xyz.adapter.FoundAdapter;
import com.bellabex.xyz.entitys.Posts;

class PostItemClickListener implements AdapterView.OnItemClickListener {
    final PostListFragment owner;

    PostItemClickListener(PostListFragment postListFragment) {
        this.owner = postListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.owner.getActivity(), PostsDetailActivity.class);
        // The adapter index is one less than the clicked list position.
        Posts posts = ((FoundAdapter) this.owner.getAdapter()).getItemAt(position - 1);
        // These extra keys must match the ones PostsDetailActivity reads.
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
