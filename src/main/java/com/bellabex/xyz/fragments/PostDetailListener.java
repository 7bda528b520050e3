package com.bellabex.xyz.fragments;

import android.view.View;

import com.bellabex.xyz.entitys.Posts;

public interface PostDetailListener {
    void onHideHtmlVideoView(View view);

    void onLoadingChanged(boolean loading);

    void onPostSelected(Posts posts, boolean flag);

    void onShowHtmlVideoView(View view);
}
