/*
 * Shows one post by handing the view, menu, key and lifecycle events to a PostDetailProcesser; the
 * post arrives as strings in the arguments from newInstance. onAttach builds the processer once
 * over a PostDetailProvider, and registers the activity as its PostDetailListener when the
 * activity implements that interface. onCreate copies the arguments into fields. onCreateView
 * gives the view and those fields to the processer, and onViewCreated starts the load. Every
 * processer call therefore depends on onAttach having run, which the lifecycle ensures before
 * onCreate and onCreateView.
 */
package com.bellabex.xyz.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bellabex.xyz.R;
import com.bellabex.xyz.processers.PostDetailProcesser;
import com.bellabex.xyz.provider.feed.PostDetailProvider;

public class PostDetailFragment extends Fragment {
    /**
     * This default author survives only when the arguments lack id or title. Once both are
     * present, author is read from the arguments even if it is null.
     */
    private String postAuthor = "示例站点";
    private String postContent;
    private String postDate;
    private String postExcerpt;
    private String postId;
    private String postTitle;
    private String postUrl;
    private PostDetailProcesser processer;

    public static PostDetailFragment newInstance(String id, String title, String author, String date, String excerpt, String content, String postUrl) {
        PostDetailFragment fragment = new PostDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("title", title);
        args.putString("author", author);
        args.putString("date", date);
        args.putString("excerpt", excerpt);
        args.putString("content", content);
        args.putString("postUrl", postUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_posts_detail, container, false);
        this.processer.assumeView(view);
        // The fields used here were filled in onCreate, which runs before onCreateView.
        this.processer.showPost(10, this.postTitle, this.postAuthor, this.postDate, this.postExcerpt, this.postContent, this.postUrl);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (this.processer == null) {
            this.processer = new PostDetailProcesser(new PostDetailProvider(activity));
        }
        this.processer.attachActivity((AppCompatActivity) activity);
        // If the host is not a PostDetailListener, the processer simply gets no listener.
        if (activity instanceof PostDetailListener) {
            this.processer.setPostDetailListener((PostDetailListener) activity);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.processer.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.processer.load(true);
    }

    /**
     * This is not a Fragment callback. The hosting activity has to forward its key presses here
     * for the processer to see them.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return this.processer.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return this.processer.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        // Both id and title must be present, or every field keeps its initial value. For example,
        // arguments without a title leave postTitle null and the author at its default.
        if (args != null && args.containsKey("id") && args.containsKey("title")) {
            this.postId = args.getString("id");
            this.postTitle = args.getString("title");
            this.postAuthor = args.getString("author");
            this.postDate = args.getString("date");
            this.postExcerpt = args.getString("excerpt");
            this.postContent = args.getString("content");
            this.postUrl = args.getString("postUrl");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.processer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.processer.onPause();
    }

    @Override
    public void onDestroy() {
        // Unlike BaseListFragment, the superclass runs first here and the processer is torn down
        // afterwards.
        super.onDestroy();
        this.processer.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.processer.onConfigurationChanged(newConfig);
    }
}
