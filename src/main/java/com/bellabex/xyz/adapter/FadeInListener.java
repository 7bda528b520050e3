/*
 * Fades an image in the first time its URI finishes loading into a visible ImageView; later loads
 * of that URI appear without animation.
 */
package com.bellabex.xyz.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInListener extends SimpleImageLoadingListener {

	/**
	 * Static and synchronized, so every instance and loader thread shares this record.
	 */
	static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean notShownYet = !displayedImages.contains(imageUri);
			// A hidden view is neither animated nor recorded, so its URI can still fade in later.
			if ((notShownYet) && (imageView.getVisibility() == View.VISIBLE)) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}

}
