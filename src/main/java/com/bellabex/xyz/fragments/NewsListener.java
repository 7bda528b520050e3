package com.bellabex.xyz.fragments;

import android.view.View;

import com.bellabex.xyz.entitys.NewsItem;

/**
 * Callbacks from a news list to its host: loading state, item clicks, source choice and showing or
 * hiding an HTML video view.
 */
public interface NewsListener {
    void onHideHtmlVideoView(View view);

    void onLoadingChanged(boolean z);

    void onNewsItemClicked(NewsItem newsItem, boolean z);

    void onShowHtmlVideoView(View view);

    void onSourceSelected(int i, String str, String str2);
}
