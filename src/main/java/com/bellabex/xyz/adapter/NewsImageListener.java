/*
 * Fades each image in the first time its URI loads into a visible ImageView. Shown URIs are kept
 * in a static synchronized list that every instance and loader thread shares.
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

public class NewsImageListener extends SimpleImageLoadingListener
{
  static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<>());

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
  {
    if (loadedImage != null)
    {
      ImageView imageView = (ImageView)view;
      boolean notShownYet = !displayedImages.contains(imageUri);
      // 0 is View.VISIBLE; an invisible view gets no fade and its URI is not recorded.
      if ((notShownYet) && (imageView.getVisibility() == 0))
      {
        FadeInBitmapDisplayer.animate(imageView, 500);
        displayedImages.add(imageUri);
      }
    }
  }
}
