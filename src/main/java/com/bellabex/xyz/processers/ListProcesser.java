package com.bellabex.xyz.processers;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.melnykov.fab.FloatingActionButton;
import com.bellabex.xyz.R;
import com.bellabex.xyz.adapter.BaseListAdapter;
import com.bellabex.xyz.loader.PostsLoader;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.bellabex.xyz.lib.util.PrefUtils;
import com.bellabex.xyz.widget.InfiniteListHelper;
import com.bellabex.xyz.widget.LoadMode;

import java.util.List;

/**
 * 列表视图基本Processer
 * <p/>
 * Provides means and utility methods for populating and interfacing with a list
 * view. The adapter and the item listeners come from the data provider.
 * <p/>
 */
public class ListProcesser<DataType, DataProvider extends PostsLoader<DataType, ? extends BaseListAdapter<DataType>>> extends
        BaseProcesser<List<DataType>, DataProvider> implements SwipeRefreshLayout.OnRefreshListener {
    private ListView listView;
    private InfiniteListHelper loader;
    SwipeRefreshLayout swipeRefresh;
    private FloatingActionButton floatingButton;
    private TextView typeLabel;

    public ListProcesser(DataProvider dataProvider) {
        super(dataProvider);
    }


    /**
     * 列表获取ItemLongClickListener
     *
     * @return Item长按事件
     */
    private AdapterView.OnItemLongClickListener getItemLongClickListener() {
        return dataProvider.getOnItemLongClickListener();
    }

    /**
     * 列表获取ItemClickListener
     *
     * @return Item单机事件
     */
    private AdapterView.OnItemClickListener getItemClickListener() {
        return dataProvider.getOnItemClickListener();
    }

    /**
     * Method calls back when the list adapter has data, on initialization
     * and on every refresh.
     *
     * @param addedItemsSize Number of results returned from search.
     */
    @Override
    public void onLoadFinished(int addedItemsSize) {
        // Notifies first so the count checked below reflects the items just added.
        dataProvider.getAdapter().notifyDataSetChanged();

        // More pages are offered only when the adapter holds at least one full page and the last
        // load added items; otherwise the helper is told the list has ended, so an empty result
        // stops further loading.
        if (dataProvider.getAdapter().getCount() >= dataProvider.getLimit() &&
                addedItemsSize != 0)
            loader.loadFinished(false);
        else
            loader.loadEnded();

        // Clears the pull-to-refresh spinner after any load, so a refresh that returns nothing
        // still stops spinning.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }


    /**
     * Set a type label at the top of the list. Type will be concatenated
     * with string 'Type: {type}' to form the label.
     *
     * @param type Type to set label to.
     */
    public void setTypeLabel(String type) {
        // Before assumeView has run the label does not exist yet, so the call is then ignored.
        if (typeLabel != null) {
            typeLabel.setText("类型：" + type);
        }
    }

    @Override
    public void onDataLoaded(List<DataType> items) {
    }

    /**
     * Refresh the view
     */
    @Override
    public void refresh(boolean forceRefresh) {
        // A forced refresh is delayed by 260 ms; a normal refresh is posted with no delay.
        DialogUtils.postDelayed(new SearchRefreshRunnable(this, forceRefresh), forceRefresh ? 260L : 0L);
    }

    /**
     * Must run before refresh, onLoadFinished or updateLoadState, which use the views and helper
     * assigned here.
     */
    public void assumeView(View view) {
        /** Find views **/
        listView = (ListView) view.findViewById(android.R.id.list);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        floatingButton = (FloatingActionButton) view.findViewById(R.id.fab);

        /** Setup FAB **/
        floatingButton.setVisibility(View.VISIBLE);
        floatingButton.setOnClickListener(new SearchClickListener(this));

        /** Setup swipe to refresh **/
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(primaryColor, accentColor, refreshColor);

        /** 类型标签 **/
        typeLabel = (TextView) LayoutInflater.from(activity)
                .inflate(R.layout.header_search_list_type, listView, false);
        typeLabel.setText("类型：" + dataProvider.getTypeName());
        // Added as a non-selectable header, so list positions seen by the item listeners include
        // this extra row.
        listView.addHeaderView(typeLabel, null, false);

        SearchLoadMoreListener onLoadNextListener = new SearchLoadMoreListener(this);


        /** Set up the list helper with an OnLoadMoreListener **/
        // 设置加载更多List项目的帮助类
        loader = InfiniteListHelper.with(listView)
                .setFooterText(R.string.end)
                .setOnLoadMoreListener(onLoadNextListener)
                .build();

        loader.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

        // Set through the helper after its footer and load-more listener are built, so the helper
        // can wrap the list adapter.
        loader.setAdapter(dataProvider.getAdapter());


        /** Item click listeners are provided by the data provider
         * 列表项目的点击监听器由数据提供者提供**/
        listView.setOnItemClickListener(getItemClickListener());

        listView.setOnItemLongClickListener(getItemLongClickListener());
    }

    @Override
    public void onViewDestroyed() {
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the provider; onLoadFinished later stops the spinner.
        dataProvider.reload();
    }


    @Override
    public void onStart() {
    }

    @Override
    public void updateLoadState() {
        // Auto-load is the default when the preference has never been set.
        if (PrefUtils.getBoolean(
                activity,
                activity.getString(R.string.pref_autoload),
                true))
            loader.setLoadMode(LoadMode.AUTO_LOAD);
        else
            loader.setLoadMode(LoadMode.CLICK_TO_LOAD);
    }


    public ListView getListView() {
        return listView;
    }

    public InfiniteListHelper getLoader() {
        return loader;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefresh;
    }

    public DataProvider getDataProvider() {
        return dataProvider;
    }
}
