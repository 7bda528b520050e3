/*
 * Lists NewsItem rows and adapts image loading to user settings and the night theme. Both the
 * show-images and show-previews settings default to true here. The constructor reads them, builds
 * two loader option sets that share one NewsShadeProcessor and sets dimming from the theme;
 * notifyChanged(true) repeats the reads before redrawing.
 */
package com.bellabex.xyz.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.bellabex.xyz.R;
import com.bellabex.xyz.entitys.NewsItem;
import com.bellabex.xyz.hoderview.NewsListItemHoderView;
import com.bellabex.xyz.lib.ThemeUtils;
import com.bellabex.xyz.lib.util.PrefUtils;

import java.util.List;

public class NewsAdapter extends BaseListAdapter<NewsItem> {

  private static final String TAG = NewsAdapter.class.getSimpleName();
  private boolean showImages;
  private boolean showPreviews;
  private DisplayImageOptions imageOptions;
  private DisplayImageOptions dimmedImageOptions;
  private NewsImageListener fadeInListener;
  /**
   * Initialised with the field, before the constructor body, so both option sets can reference it.
   */
  private NewsShadeProcessor shadeProcessor = new NewsShadeProcessor(this);

  public NewsAdapter(Context context, List<NewsItem> items) {
    super(context, items);
    this.showImages = PrefUtils.getBoolean(context, context.getString(R.string.key_show_images), true);
    this.showPreviews = PrefUtils.getBoolean(context, context.getString(R.string.key_show_previews), true);
    this.fadeInListener = new NewsImageListener();
    // Decodes to the exact target size in RGB_565, 2 bytes per pixel rather than 4, and runs the
    // shade processor before the bitmap is cached in memory.
    this.imageOptions = new DisplayImageOptions.Builder()
    .cacheInMemory(true)
    .cacheOnDisk(true)
    .imageScaleType(ImageScaleType.EXACTLY)
    .bitmapConfig(Bitmap.Config.RGB_565)
    .showImageOnLoading(R.drawable.loading)
    .showImageOnFail(R.drawable.loading_failed)
    .preProcessor(this.shadeProcessor)
    .displayer(new SimpleBitmapDisplayer())
    .build();

    // Differs from imageOptions only in the loading and failure placeholders.
    this.dimmedImageOptions = new DisplayImageOptions.Builder()
    .cacheInMemory(true)
    .cacheOnDisk(true)
    .imageScaleType(ImageScaleType.EXACTLY)
    .bitmapConfig(Bitmap.Config.RGB_565)
    .showImageOnLoading(R.drawable.loading_dimmed_drawable)
    .showImageOnFail(R.drawable.loading_default_drawable)
    .preProcessor(this.shadeProcessor)
    .displayer(new SimpleBitmapDisplayer())
    .build();

    this.shadeProcessor.setDimmed(ThemeUtils.isNightMode(context));
  }

  @Override
  protected View createView(LayoutInflater inflater, int position, View convertView, ViewGroup parent) {

    // A recycled row is reused and rebound; a new one is inflated and cast, so the layout root
    // must be a NewsListItemHoderView.
    NewsListItemHoderView itemHoderView = (NewsListItemHoderView) convertView;
    if (itemHoderView == null) {
      itemHoderView = (NewsListItemHoderView)inflater.inflate(R.layout.list_item_news, parent, false);
    }
    itemHoderView.bind(getItemAt(position), this.showPreviews, this.showImages, this.imageOptions, this.dimmedImageOptions, this.fadeInListener);
    return itemHoderView;

  }

  @Override
  public void notifyChanged(boolean reloadPreferences) {
    // Only a true flag re-reads settings and theme; false just redraws with the current values.
    if (reloadPreferences) {
      this.showImages = PrefUtils.getBoolean(context, context.getString(R.string.key_show_images), true);
      this.showPreviews = PrefUtils.getBoolean(this.context, this.context.getString(R.string.key_show_previews), true);
      this.shadeProcessor.setDimmed(ThemeUtils.isNightMode(this.context));
    }
    super.notifyDataSetChanged();
  }

}
