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
  /**
   * Static and only grows: each URI fades in once per process, shared by every PostImageListener.
   */
  static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<>());

  @Override
public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
    if (paramBitmap != null)
    {
      ImageView localImageView = (ImageView)paramView;
      boolean bool = !displayedImages.contains(paramString);
      // Only visible views that have not yet shown this URI get the 500 ms fade and are recorded.
      if ((bool) && (localImageView.getVisibility() == View.VISIBLE))
      {
        FadeInBitmapDisplayer.animate(localImageView, 500);
        displayedImages.add(paramString);
      }
    }
  }
}
