/*
 * List fragment for one site, identified by the id and name passed to newInstance, whose loading
 * waits until the page is visible. The loader is a CommentFragment and the processer is a
 * SiteProcesser built over it. loadSite gives the processer the site, loads it, and sets the
 * loaded flag, which each new view resets. The load fires from setUserVisibleHint without adding
 * to history, or from onViewCreated with history when the page is already visible.
 */
package com.bellabex.xyz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellabex.xyz.processers.ListProcesser;
import com.bellabex.xyz.processers.SiteProcesser;
import com.bellabex.xyz.loader.PostsLoader;
import com.bellabex.xyz.feed.CommentFragment;

public class SiteFragment extends BaseListFragment2 {
    /**
     * Cleared when a view is created and set by loadSite. Both load paths skip while it is true.
     */
    private boolean loaded;
    private int siteId;
    private String siteName;

    public static SiteFragment newInstance(int sid, String sn) {
        Bundle args = new Bundle();
        args.putInt("key_sid", sid);
        args.putString("key_sn", sn);
        SiteFragment fragment = new SiteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadSite(boolean addToHistory) {
        ((SiteProcesser) this.processer).setSite(this.siteId, this.siteName);
        ((SiteProcesser) this.processer).load(addToHistory);
        this.loaded = true;
    }

    @Override
    protected PostsLoader createProvider() {
        return createSiteProvider();
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    protected CommentFragment createSiteProvider() {
        return new CommentFragment(getActivity());
    }

    protected SiteProcesser createSiteProcesser(CommentFragment provider) {
        return new SiteProcesser(provider);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.loaded = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Replaces the base load: it loads only when getUserVisibleHint() holds, and this path
        // adds to history.
        if (getUserVisibleHint() && !this.loaded) {
            loadSite(true);
        }
    }

    @Override
    protected ListProcesser createProcesser(PostsLoader provider) {
        return createSiteProcesser((CommentFragment) provider);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Unless both keys are present, the site id stays 0 and the name stays null.
        if (args != null && args.containsKey("key_sid") && args.containsKey("key_sn")) {
            this.siteId = args.getInt("key_sid");
            this.siteName = args.getString("key_sn");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !this.loaded) {
            loadSite(false);
        }
    }
}
