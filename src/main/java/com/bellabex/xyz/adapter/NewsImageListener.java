package com.bellabex.xyz.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.i.a.b.c.b_2;
import com.i.a.b.f.d;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NewsImageListener extends d
{
  /**
   * Static and never cleared, so each image URI fades in at most once per process across all
   * adapters using this listener.
   */
  static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<>());

  @Override
  public void a(String paramString, View paramView, Bitmap paramBitmap)
  {
    if (paramBitmap != null)
    {
      ImageView localImageView = (ImageView)paramView;
      boolean bool = !displayedImages.contains(paramString);
      // 0 is View.VISIBLE; hidden views skip the 500 ms fade and are not recorded.
      if ((bool) && (localImageView.getVisibility() == 0))
      {
        b_2.a(localImageView, 500);
        displayedImages.add(paramString);
      }
    }
  }
}
