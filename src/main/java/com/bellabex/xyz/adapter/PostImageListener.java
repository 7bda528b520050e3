/*
 * Fades an image in only on the first completed load of its URI into a visible ImageView. Shown
 * URIs are kept in a static synchronized list, so every instance and loader thread shares it.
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

public class PostImageListener extends SimpleImageLoadingListener
{
  static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<>());

  @Override
public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
  {
    if (loadedImage != null)
    {
      ImageView imageView = (ImageView)view;
      // Hidden views are skipped without recording, so that URI may still fade later.
      boolean notShownYet = !displayedImages.contains(imageUri);
      if ((notShownYet) && (imageView.getVisibility() == View.VISIBLE))
      {
        FadeInBitmapDisplayer.animate(imageView, 500);
        displayedImages.add(imageUri);
      }
    }
  }
}
