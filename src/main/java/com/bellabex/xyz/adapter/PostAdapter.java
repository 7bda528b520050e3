/*
 * Lists Posts rows; image loading follows the show-images and show-previews settings, both
 * defaulting to true, and the night theme. The constructor builds two loader option sets sharing
 * one PostShadeProcessor and sets dimming from the theme; notifyChanged(true) re-reads settings
 * and theme before redrawing.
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
import com.bellabex.xyz.entitys.Posts;
import com.bellabex.xyz.hoderview.PostListItemHoderView;
import com.bellabex.xyz.lib.ThemeUtils;
import com.bellabex.xyz.lib.util.PrefUtils;

import java.util.List;

public class PostAdapter extends BaseListAdapter<Posts> {

	private static final String TAG = PostAdapter.class.getSimpleName();
  
	/**
	 * The constructor replaces this true initialiser with the stored setting.
	 */
	private boolean showImages = true;
	private boolean showPreviews;
	private DisplayImageOptions imageOptions;
	private DisplayImageOptions dimmedImageOptions;
	private PostImageListener fadeInListener;
	/**
	 * Created before the constructor body so both option sets can take it.
	 */
	private PostShadeProcessor shadeProcessor = new PostShadeProcessor(this);

	public PostAdapter(Context context, List<Posts> items) {
		super(context, items);
		showImages = PrefUtils.getBoolean(context, context.getString(R.string.key_show_images), true);
		showPreviews = PrefUtils.getBoolean(context, context.getString(R.string.key_show_previews), true);
		fadeInListener = new PostImageListener();

		// Honours EXIF orientation, decodes to the exact target size in RGB_565 at 2 bytes per
		// pixel, and shades before memory caching.
		imageOptions = (new DisplayImageOptions.Builder())
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.EXACTLY)
		.showImageOnLoading(R.drawable.loading)
		.showImageOnFail(R.drawable.loading_failed)
		.preProcessor(shadeProcessor)
		.displayer(new SimpleBitmapDisplayer())
		.build();

		// Only the loading and failure placeholders differ from imageOptions.
		dimmedImageOptions = (new DisplayImageOptions.Builder())
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.EXACTLY)
		.showImageOnLoading(R.drawable.loading_dimmed_drawable)
		.showImageOnFail(R.drawable.loading_default_drawable)
		.preProcessor(shadeProcessor)
		.displayer(new SimpleBitmapDisplayer())
		.build();

		// The option sets hold the processor itself, so this flag and later changes to it apply to
		// images decoded afterwards.
		shadeProcessor.setDimmed(ThemeUtils.isNightMode(context));
	}

	@Override
	protected View createView(LayoutInflater inflater, int position, View convertView, ViewGroup parent) {
		PostListItemHoderView itemHoderView = (PostListItemHoderView) convertView;
		if (itemHoderView == null) {
			itemHoderView = (PostListItemHoderView) inflater.inflate(R.layout.list_item_post, parent, false);
		}
		itemHoderView.bind(getItemAt(position), showPreviews, showImages, imageOptions, dimmedImageOptions, fadeInListener);
		return itemHoderView;
	}

	@Override
	public void notifyChanged(boolean reloadPreferences) {
		// False skips the preference reads and only redraws.
		if (reloadPreferences) {
			showImages = PrefUtils.getBoolean(context, context.getString(R.string.key_show_images), true);
			showPreviews = PrefUtils.getBoolean(context, context.getString(R.string.key_show_previews), true);
			shadeProcessor.setDimmed(ThemeUtils.isNightMode(context));
		}
		super.notifyDataSetChanged();
	}

}
