/*
 * Lists Posts rows whose image loading follows user preferences and the night theme. The
 * constructor reads the show-images setting (default false) and the show-previews setting (default
 * true). It builds two loader option sets that share one ShadeProcessor and sets dimming from the
 * theme; notifyChanged(true) re-reads all three before redrawing.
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
import com.bellabex.xyz.hoderview.FoundListItemHoderView;
import com.bellabex.xyz.lib.ThemeUtils;
import com.bellabex.xyz.lib.util.PrefUtils;

import java.util.List;

public class FoundAdapter extends BaseListAdapter<Posts> {

	private static final String TAG = FoundAdapter.class.getSimpleName();
	
	private boolean showImages;
	private boolean showPreviews;
	private DisplayImageOptions imageOptions;
	private DisplayImageOptions dimmedImageOptions;
	private FadeInListener fadeInListener;
	/**
	 * Created in the field initialiser, so it exists before the constructor passes it to both
	 * option sets.
	 */
	private ShadeProcessor shadeProcessor = new ShadeProcessor(this);

	public FoundAdapter(Context context, List<Posts> items) {
		super(context, items);
		showImages = PrefUtils.getBoolean(context, context.getString(R.string.key_show_images), false);
		showPreviews = PrefUtils.getBoolean(context, context.getString(R.string.key_show_previews), true);
		fadeInListener = new FadeInListener();

		// Normal placeholders; images are decoded to the exact target size in RGB_565, 2 bytes per
		// pixel instead of 4, and shaded before memory caching.
		imageOptions = (new DisplayImageOptions.Builder())
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showImageOnLoading(R.drawable.loading)
		.showImageOnFail(R.drawable.loading_failed)
		.preProcessor(shadeProcessor)
		.displayer(new SimpleBitmapDisplayer())
		.build();

		// Same as imageOptions except for the loading and failure placeholders.
		dimmedImageOptions = (new DisplayImageOptions.Builder())
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showImageOnLoading(R.drawable.loading_dimmed_drawable)
		.showImageOnFail(R.drawable.loading_default_drawable)
		.preProcessor(shadeProcessor)
		.displayer(new SimpleBitmapDisplayer())
		.build();

		// Set after both option sets are built; they hold the processor itself, so this call and
		// later setDimmed calls apply to images decoded afterwards.
		shadeProcessor.setDimmed(ThemeUtils.isNightMode(context));
	}

	@Override
	protected View createView(LayoutInflater inflater, int position, View convertView, ViewGroup parent) {
		FoundListItemHoderView itemHoderView = (FoundListItemHoderView) convertView;
		
		if (itemHoderView == null) {
			itemHoderView = (FoundListItemHoderView) inflater.inflate(R.layout.list_item_found, parent, false);
		}
		
		// Both option sets and the shared fade listener go to the row view, along with the current
		// flags.
		itemHoderView.bind(getItemAt(position),showPreviews, showImages, imageOptions, dimmedImageOptions, fadeInListener);
		return itemHoderView;
	}

	@Override
	public void notifyChanged(boolean reloadPreferences) {
		if (reloadPreferences) {
			showImages = PrefUtils.getBoolean(context, context.getString(R.string.key_show_images), false);
			showPreviews = PrefUtils.getBoolean(context, context.getString(R.string.key_show_previews), true);
			shadeProcessor.setDimmed(ThemeUtils.isNightMode(context));
		}
		super.notifyDataSetChanged();
	}

}
