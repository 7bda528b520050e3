/*
 * Callbacks a host implements to hear about news item clicks, source choices, loading changes, and
 * HTML video views being shown or hidden.
 */
package com.bellabex.xyz.fragments;

import android.view.View;

import com.bellabex.xyz.entitys.NewsItem;

public interface NewsListener {
    void onHideHtmlVideoView(View view);

    void onLoadingChanged(boolean loading);

    void onNewsItemClicked(NewsItem newsItem, boolean flag);

    void onShowHtmlVideoView(View view);

    void onSourceSelected(int position, String key, String title);
}
