/*
 * Generic list screen that hands nearly all of its work to a processer built from the provider a
 * subclass supplies. onAttach builds the processer once, by passing createProvider's result into
 * createProcesser, then sets its menu listener and activity. The view, menu, resume and destroy
 * callbacks forward to that same object. Because the processer is only created in onAttach, every
 * forwarding callback relies on attach having run first, which the fragment lifecycle guarantees.
 */
package com.bellabex.xyz.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bellabex.xyz.R;
import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.processers.ListProcesser2;
import com.bellabex.xyz.processers.MenuItemListener;
import com.bellabex.xyz.loader.PostsLoader;

public abstract class BaseListFragment<DataType, Adapter extends BaseListAdapter<DataType>, Provider extends PostsLoader<DataType, Adapter>, Processer extends ListProcesser2<DataType, Provider>> extends Fragment {
    protected Processer processer;
    private MenuItemListener host;

    protected abstract Processer createProcesser(Provider provider);

    protected abstract Provider createProvider();

    public boolean isRefreshable() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.list_layout, container, false);
        this.processer.assumeView(view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The processer is built only on the first attach, so a fragment that is detached and
        // attached again keeps the same processer and loader.
        if (this.processer == null) {
            this.processer = createProcesser(createProvider());
        }
        this.processer.setMenuItemListener(this.host);
        this.processer.attachActivity((AppCompatActivity) activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.processer.createOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.processer.refresh(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return this.processer.onMenuItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Options menu presence follows isRefreshable, which is false unless overridden.
        setHasOptionsMenu(isRefreshable());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.processer.updateLoadState();
    }

    @Override
    public void onDestroy() {
        // The processer is told to detach from onDestroy, not onDetach, and this happens before
        // the superclass teardown.
        this.processer.onDetach();
        super.onDestroy();
    }
}
