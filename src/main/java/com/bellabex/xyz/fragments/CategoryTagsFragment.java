/*
 * A tab that shows a fixed grid of categories above a list of tags. onCreateView finds both views,
 * and onViewCreated binds the adapters and item-click listeners, then calls loadTags. loadTags
 * schedules LoadTagsRunnable, which fills the tags from the local database, builds the categories
 * and, when the network may be used, asks the server for tags. TagsResponseHandler takes the
 * server reply, replaces the tag list and stores it again through saveTags on a separate thread.
 * The tags field and the adapters are package-visible because those helper classes update them.
 */
package com.bellabex.xyz.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bellabex.xyz.R;
import com.bellabex.xyz.adapter.CategoriesAdapter;
import com.bellabex.xyz.adapter.TagsAdapter;
import com.bellabex.xyz.entitys.Categories;
import com.bellabex.xyz.entitys.Tags;
import com.bellabex.xyz.lib.util.ApiClient;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.bellabex.xyz.widget.GridViewForListView;

import java.util.ArrayList;
import java.util.List;

public class CategoryTagsFragment extends Fragment
{
    private List<Categories> categories = new ArrayList<>();
    List<Tags> tags = new ArrayList<>();
    private ListView tagsListView;
    private GridViewForListView categoriesGrid;
    TagsAdapter tagsAdapter;
    CategoriesAdapter categoriesAdapter;

    /**
     * Paired by index with categoryTitles, so both arrays must keep the same length and order;
     * index i becomes the category with id i.
     */
    private String[] categorySlugs = new String[]{
            "video-resource",
            "software-resources",
            "learning-resources",
            "book-resources",
            "internet-information",
            "others"};

    private String[] categoryTitles = new String[]{
            "影视资源",
            "软件资源",
            "学习资源",
            "图书资源",
            "网络资讯",
            "其他"};

    private void loadTags()
    {
        // The stored tags load after a 200 ms delay, and categories are filled in that same step;
        // LoadTagsRunnable then asks the server, whose tags replace the stored ones.
        DialogUtils.postDelayed(new LoadTagsRunnable(this), 200);
    }

    /**
     * The list is appended to without being cleared, so each call adds all six slug and title
     * pairs again.
     */
    final void populateCategories()
    {
        for (int i = 0; i < categoryTitles.length; i++)
        {
            categories.add(new Categories(i, categoryTitles[i], categorySlugs[i]));
        }

        categoriesAdapter.setItems(categories);
        categoriesAdapter.notifyDataSetChanged();
    }

    void loadTagsFromServer()
    {
        ApiClient.getInstance().requestTags(new TagsResponseHandler(this, new TagsRequestCallback(this)));
    }

    void saveTags(List<Tags> tags)
    {
        new SaveTagsThread(this, tags).start();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View tagsView = inflater.inflate(R.layout.fragment_category_tags, container, false);
        tagsListView = (ListView) tagsView.findViewById(android.R.id.list);
        categoriesGrid = (GridViewForListView) tagsView.findViewById(R.id.categories_grid);
        return tagsView;
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Both adapters start on the same list objects the fields hold; later loads replace the
        // tag list through setItems.
        tagsAdapter = new TagsAdapter(getActivity(), tags);
        categoriesAdapter = new CategoriesAdapter(getActivity(), categories);
        categoriesGrid.setAdapter(categoriesAdapter);
        categoriesGrid.setOnItemClickListener(new CategoryItemClickListener(this));
        tagsListView.setAdapter(tagsAdapter);
        tagsListView.setOnItemClickListener(new TagItemClickListener(this));
        loadTags();
    }
}
